/*
 * Starts MainActivity under Robolectric and checks each toolbar menu item and the navigation
 * button's delayed close. It also checks the permission requests made at start, the update
 * snackbar and the list of apps that have stored notifications.
 */
package com.zalroria.notificationlog.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.widget.ImageButton
import com.zalroria.notificationlog.App
import com.zalroria.notificationlog.BuildConfig
import com.zalroria.notificationlog.R
import com.zalroria.notificationlog.clickMenu
import com.zalroria.notificationlog.findText
import com.zalroria.notificationlog.offline
import com.zalroria.notificationlog.store
import com.zalroria.notificationlog.ui.Activity.SettingActivity
import com.zalroria.notificationlog.ui.appdetail.AppDetailActivity
import com.zalroria.notificationlog.waitUntil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun accountItemWithNoNetworkShowsAnError() = offline {
        start().clickMenu(R.id.menu_account)
        waitUntil("error toast") { ShadowToast.getLatestToast() != null }
    }

    @Test
    fun infoItemShowsTheVersion() {
        start().clickMenu(R.id.menu_info)
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.contains("Version: ${BuildConfig.VERSION_NAME}"))
    }

    @Test
    fun settingsItemOpensSettings() {
        val activity = start()
        activity.clickMenu(R.id.menu_settings)
        assertEquals(SettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun navigationButtonClosesTheScreenAfter100ms() {
        val activity = start()
        // The navigation button is found as the toolbar's first ImageButton child.
        val toolbar = activity.bindingLayout.toolbar
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        // After 99 ms of looper time the activity is not yet finishing, and after one more it is,
        // so the close is posted with a 100 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(99))
        assertFalse(activity.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun asksForNotificationsThenForBatteryOptimisation() {
        val activity = start()
        // Starting the activity asks for POST_NOTIFICATIONS. Robolectric records the request and
        // also as a started activity with the permission-request action, and nothing else is
        // queued until a result arrives.
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions)
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).nextStartedActivity.action)
        assertEquals(null, shadowOf(activity).peekNextStartedActivity())
        // Only after the grant is passed back does the activity ask to be left out of battery
        // optimisation.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun updateSnackbarShowsTheNewVersionAndOpensIt() {
        val activity = start()
        // The snackbar's text holds the new version in parentheses. Its action button is found by
        // its label and must open a view intent whose data names that version.
        waitUntil("update snackbar") { activity.window.decorView.findText("(1.1.133)") != null }
        activity.window.decorView.findText("Cập nhật")!!.performClick()
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertTrue(page.dataString!!.contains("version=1.1.133"))
    }

    @Test
    fun listShowsTheAppsWithNotificationsAndOpensTheirDetail() {
        store("com.a", "k1", "a", 1000)
        store("com.b", "k2", "b", 2000)
        val activity = start()
        val list = activity.bindingLayout.recyclerView
        waitUntil("both apps listed") { list.childCount == 2 }
        // The row is the TextView's parent, so clicking it must open AppDetailActivity with that
        // package in EXTRA_PACKAGE_NAME.
        list.findText("com.b")!!.let { it.parent as android.view.View }.performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(AppDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("com.b", detail.getStringExtra(App.EXTRA_PACKAGE_NAME))

        // A long click on a row opens a dialog whose first item is Add Handler.
        list.getChildAt(0).performLongClick()
        assertEquals("Add Handler", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).items[0])
    }
}
