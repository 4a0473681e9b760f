/*
 * Builds SettingActivity and its SettingsFragment for each test and checks that changed
 * preferences update ConfigManage at once. It also checks that the user blacklist is filled
 * through ActivityAppSelector, that other screens and layouts inflate, and that a cleared pinned
 * message reads back as null.
 */
package com.zalroria.notificationlog.ui

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.LayoutInflater
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreferenceCompat
import com.zalroria.notificationlog.App
import com.zalroria.notificationlog.R
import com.zalroria.notificationlog.databinding.NotificationPlaybackBinding
import com.zalroria.notificationlog.databinding.NotificationPlaybackHeapupBinding
import com.zalroria.notificationlog.ui.Activity.AppHandler
import com.zalroria.notificationlog.ui.Activity.SettingActivity
import com.zalroria.notificationlog.waitUntil
import miveren.hlibs.android.list.LazyCardViewAdapter
import org.json.JSONObject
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

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for every test, so each test gets a fresh activity and fragment.
     */
    private val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
    private val settings = activity.supportFragmentManager.findFragmentById(R.id.fragment_settings) as SettingActivity.SettingsFragment

    /**
     * Registers a package with ShadowPackageManager; nonLocalizedLabel gives it the label the
     * selector shows and searches.
     */
    private fun install(packageName: String, label: String) = shadowOf(app.packageManager).installPackage(PackageInfo().also {
        it.packageName = packageName
        it.applicationInfo = ApplicationInfo().apply { this.packageName = packageName; nonLocalizedLabel = label }
    })

    @Test
    fun customDeviceNameChangesTheDeviceName() {
        // Setting the preference's text stores it, and the test expects ConfigManage.deviceName to
        // read the new name at once.
        settings.findPreference<EditTextPreference>("conf_device_name")!!.text = "Desk phone"
        assertEquals("Desk phone", ConfigManage.deviceName)
    }

    @Test
    fun dismissSwitchTurnsAutoDismissOnAtOnce() {
        ConfigManage.isAutoDismiss = false
        // performClick toggles the switch from its off state, and ConfigManage.isAutoDismiss must
        // follow at once.
        settings.findPreference<SwitchPreferenceCompat>("conf_dismiss_notify")!!.performClick()
        assertTrue(ConfigManage.isAutoDismiss)
    }

    @Test
    fun pickedAppJoinsTheUserBlacklist() {
        install("com.example.alpha", "Alpha Notes")
        install("org.beta.mail", "Beta Mail")
        settings.findPreference<Preference>("pref_user_blacklist")!!.performClick()
        // The preference starts ActivityAppSelector for result. Its request intent is reused to
        // build the selector, and the selector's result is later handed back by hand with
        // receiveResult.
        val request = shadowOf(activity).nextStartedActivityForResult
        val selector = Robolectric.buildActivity(ActivityAppSelector::class.java, request.intent).setup().get()
        @Suppress("UNCHECKED_CAST")
        fun labels() = (selector.bindingLayout.RecyclerView.adapter as LazyCardViewAdapter<ActivityAppSelector.AppData>).mDataset.map { it.appName }
        assertTrue(labels().containsAll(listOf("Alpha Notes", "Beta Mail")))
        // The search ignores case and also matches package names, so NOTES finds Alpha Notes and
        // org.beta finds Beta Mail.
        selector.bindingLayout.searchView.setQuery("NOTES", true)
        assertEquals(listOf("Alpha Notes"), labels())
        selector.bindingLayout.searchView.setQuery("org.beta", true)
        assertEquals(listOf("Beta Mail"), labels())
        selector.bindingLayout.searchView.setQuery("", true)
        assertEquals(listOf("Beta Mail"), labels())

        waitUntil("row") { selector.bindingLayout.RecyclerView.childCount == 1 }
        selector.bindingLayout.RecyclerView.getChildAt(0).performClick()
        // Passing the result back is what adds the app to App.blackListByUser and to the JSON
        // object saved under CONF_USER_BLACKLIST.
        shadowOf(activity).receiveResult(request.intent, shadowOf(selector).resultCode, shadowOf(selector).resultIntent)
        assertEquals(Activity.RESULT_OK, shadowOf(selector).resultCode)
        assertEquals("Beta Mail", App.blackListByUser["org.beta.mail"])
        val saved = PreferenceManager.getDefaultSharedPreferences(app).getString(App.CONF_USER_BLACKLIST, "{}")
        assertEquals("Beta Mail", JSONObject(saved!!).getString("org.beta.mail"))
        // Once blacklisted, the app drops out of the selector's full sorted list.
        assertFalse(selector.getSortedAllApp().any { it.appName == "Beta Mail" })
    }

    @Test
    fun remainingScreensAndLayoutsInflate() {
        assertFalse(Robolectric.buildActivity(AppHandler::class.java).setup().get().isFinishing)
        val inflater = LayoutInflater.from(activity)
        // Inflating both bindings and clicking the play button must not throw.
        NotificationPlaybackBinding.inflate(inflater).buttonPlay.performClick()
        NotificationPlaybackHeapupBinding.inflate(inflater).notificationTitle.text = "t"
    }

    @Test
    fun clearedPinnedMessageReadsAsNone() {
        val configManage = ConfigManage(app)
        configManage.pinMessage = JSONObject().put("text", "hi")
        assertEquals("hi", configManage.pinMessage!!.getString("text"))
        // Assigning null clears the message, so the getter returns null.
        configManage.pinMessage = null
        assertNull(configManage.pinMessage)
    }
}
