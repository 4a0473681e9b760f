/*
 * Opens AppDetailActivity for package com.a over rows stored beforehand and checks the list it
 * shows. It covers version filtering, sort order, the auto-delete choice, the device-credential
 * prompt and tapping a row. Helpers read titles straight from the adapter's dataset and answer the
 * menu's list dialogs by position, waiting on the main looper because data loads on other threads.
 */
package com.zalroria.notificationlog.ui

import android.app.Activity
import android.app.KeyguardManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.zalroria.notificationlog.App
import com.zalroria.notificationlog.R
import com.zalroria.notificationlog.RawNotification
import com.zalroria.notificationlog.io
import com.zalroria.notificationlog.store
import com.zalroria.notificationlog.ui.appdetail.AppDetailActivity
import com.zalroria.notificationlog.util.Configuration
import com.zalroria.notificationlog.util.PendingIntentHolder
import com.zalroria.notificationlog.waitUntil
import miveren.hlibs.android.list.LazyCardViewAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppDetailActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val intent = Intent(app, AppDetailActivity::class.java).putExtra(App.EXTRA_PACKAGE_NAME, "com.a")

    private fun open() = Robolectric.buildActivity(AppDetailActivity::class.java, intent).setup()

    /**
     * The first child of the content view is taken as the list, so this depends on the
     * RecyclerView being the layout's root.
     */
    private val AppDetailActivity.list get() = findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView

    /**
     * Reading mDataset gives the arranged rows even before the RecyclerView has laid out any child
     * views.
     */
    @Suppress("UNCHECKED_CAST")
    private fun AppDetailActivity.titles() = (list.adapter as LazyCardViewAdapter<RawNotification>).mDataset.map { it.title }

    /**
     * Clicks the menu item, waits for an AlertDialog, clicks the list entry at position choice and
     * waits until the dialog no longer shows. The positions follow the dialog's item order.
     */
    private fun AppDetailActivity.choose(menuItem: Int, choice: Int) {
        shadowOf(this).clickMenuItem(menuItem)
        waitUntil("dialog") { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, choice, 0)
        waitUntil("dialog closed") { !ShadowDialog.getLatestDialog().isShowing }
    }

    @Test
    fun showsAllOrOnlyTheOldestOrNewestVersion() {
        // k1 is stored twice, which makes first and second two versions of one notification. The
        // com.b row must never appear.
        store("com.a", "k1", "first", 1000)
        store("com.a", "k1", "second", 2000)
        store("com.a", "k2", "other", 3000)
        store("com.b", "k3", "elsewhere", 4000)
        val activity = open().get()
        waitUntil("list") { activity.titles().size == 3 }
        assertEquals(listOf("first", "second", "other"), activity.titles())
        // Position 1 keeps only the oldest version of k1 and position 2 only the newest, while k2
        // has one version either way.
        activity.choose(R.id.action_version, 1)
        assertEquals(listOf("first", "other"), activity.titles())
        activity.choose(R.id.action_version, 2)
        assertEquals(listOf("second", "other"), activity.titles())
    }

    @Test
    fun sortingReversesTheOrder() {
        store("com.a", "k1", "old", 1000)
        store("com.a", "k2", "new", 2000)
        val activity = open().get()
        waitUntil("list") { activity.titles().size == 2 }
        activity.choose(R.id.action_sort, 1)
        assertEquals(listOf("new", "old"), activity.titles())
    }

    @Test
    fun deleteOldWithOneDayRemovesAnOlderNotification() {
        val now = System.currentTimeMillis()
        // 86,400,000 ms is one day, so this row is two days old and falls before a one-day
        // cut-off.
        store("com.a", "k1", "two days", now - 2 * 86_400_000L)
        store("com.a", "k2", "now", now)
        val activity = open().get()
        waitUntil("list") { activity.titles().size == 2 }
        activity.choose(R.id.action_auto_delete, 1)
        // Waits for the delete queued on NotificationStore.io before waiting for the list to
        // update.
        io { }
        waitUntil("old one deleted") { activity.titles() == listOf("now") }
    }

    @Test
    fun requiresAuthenticationWhenSwitchedOn() {
        Configuration.with(app).requireAuth = true
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        store("com.a", "k1", "secret", 1000)
        val cancelled = open().get()
        // With requireAuth on and a secure device, the screen asks for the device credential for
        // result as soon as it opens.
        val prompt = shadowOf(cancelled).nextStartedActivityForResult
        assertEquals("android.app.action.CONFIRM_DEVICE_CREDENTIAL", prompt.intent.action)
        shadowOf(cancelled).receiveResult(prompt.intent, Activity.RESULT_CANCELED, null)
        assertTrue(cancelled.isFinishing)

        val controller = open()
        val confirmed = controller.get()
        shadowOf(confirmed).receiveResult(shadowOf(confirmed).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        // A pause and resume right after a successful check starts no new prompt.
        controller.pause().resume()
        assertFalse(confirmed.isFinishing)
        assertNull(shadowOf(confirmed).nextStartedActivityForResult)
        waitUntil("list") { confirmed.titles() == listOf("secret") }
        controller.pause()
        // Moving the looper clock on two seconds while paused makes the next resume ask again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        controller.resume()
        assertEquals("android.app.action.CONFIRM_DEVICE_CREDENTIAL", shadowOf(confirmed).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun tapSendsTheKeptIntentOrSaysItExpired() {
        // store() returns the new row's id, which is the key PendingIntentHolder uses. The rows
        // show oldest first, so kept is child 0.
        val kept = store("com.a", "k1", "kept", 1000)
        store("com.a", "k2", "expired", 2000)
        PendingIntentHolder.save(kept, PendingIntent.getActivity(app, 0, Intent("open.kept"), PendingIntent.FLAG_IMMUTABLE))
        val activity = open().get()
        waitUntil("rows") { activity.list.childCount == 2 }
        activity.list.getChildAt(0).performClick()
        assertEquals("open.kept", shadowOf(app).nextStartedActivity.action)
        activity.list.getChildAt(1).performClick()
        // The second row has no saved intent, so the tap shows the expired toast instead.
        assertEquals(app.getString(R.string.open_notification_action_expired), ShadowToast.getTextOfLatestToast())
    }
}
