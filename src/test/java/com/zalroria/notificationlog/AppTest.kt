/*
 * Checks what App.onCreate() sets up from saved preferences: the upload and server settings, the
 * battery switch, the user blacklist and ACRA. Tests write preferences first and then run
 * onCreate() again on the same application object through restart().
 */
package com.zalroria.notificationlog

import androidx.preference.PreferenceManager
import com.zalroria.notificationlog.ui.ConfigManage
import org.acra.ACRA
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val app = RuntimeEnvironment.getApplication() as App

    /** Starts the app again, as a new process would, over the saved settings. */
    private fun restart() {
        ConfigManage.invalidConf()
        app.onCreate()
    }

    @Test
    fun startsWithNoSavedSettings() {
        restart()
        // Absent keys come out as empty strings rather than null.
        assertEquals("", App.UPLOAD_TOKEN)
        assertEquals("", App.UPLOAD_URL)
        assertEquals("", App.CONNECT_SERVER)
        assertFalse(ConfigManage.forceAcra)
    }

    @Test
    fun savedSettingsAreLoadedAtStart() {
        // commit() writes before it returns, so restart() reads these values. The blacklist is a
        // JSON object from package name to label, and it ends up in App.blackListByUser.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("pref_upload_url", "https://u.example/up")
            .putString("pref_upload_token", "tok")
            .putString("pref_connect_server", "srv")
            .putBoolean("pref_battery_notify", true)
            .putString(App.CONF_USER_BLACKLIST, """{"com.a":"A","com.b":"B"}""")
            .commit()
        restart()
        assertEquals("https://u.example/up", App.UPLOAD_URL)
        assertEquals("tok", App.UPLOAD_TOKEN)
        assertEquals("srv", App.CONNECT_SERVER)
        assertTrue(App.BATTERY_NOTIFY)
        assertEquals("A", App.blackListByUser["com.a"])
        assertEquals("B", App.blackListByUser["com.b"])
    }

    @Test
    fun acraIsInitialisedWhenSwitchedOn() {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean(app.getString(miveren.hlibs.R.string.hconf_acra), true).commit()
        restart()
        assertTrue(ConfigManage.forceAcra)
        assertTrue(ACRA.isInitialised)
    }
}
