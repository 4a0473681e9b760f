/*
 * Exercises the account link and logout flows from MainActivity and SyncSettings against the sync
 * service's HTTP endpoints, reached through Web().JSONSync and plain GETs made with visit().
 * Linking is completed by visiting the returned page with name and email added as query
 * parameters, as a browser would.
 */
package com.zalroria.notificationlog.ui

import android.content.Intent
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import com.zalroria.notificationlog.R
import com.zalroria.notificationlog.clickMenu
import com.zalroria.notificationlog.offline
import com.zalroria.notificationlog.visit
import com.zalroria.notificationlog.waitUntil
import miveren.hlibs.android.Web
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SyncTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun newSyncToken() = ConfigManage.invalidConf()

    /**
     * Posts the name and token as JSON to the login endpoint and parses the reply; the tests read
     * its url and status fields.
     */
    private fun login(token: String) =
        JSONObject(Web().JSONSync("https://sync.example/login", JSONObject().put("name", "n").put("token", token).toString()))

    private fun profile(): SyncSettings {
        val sync = Robolectric.buildActivity(SyncSettings::class.java).setup().get()
        // SyncSettings shows its profile only once the progress bar is gone.
        waitUntil("profile loaded") { sync.binding.progressBar.visibility == View.GONE }
        return sync
    }

    @Test
    fun accountItemOpensTheLinkPageThenTheProfile() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Clears what start-up queued, such as the permission request, so the next started
        // activity is the link page.
        shadowOf(main).clearNextStartedActivities()
        main.clickMenu(R.id.menu_account)
        waitUntil("link page") { shadowOf(main).peekNextStartedActivity() != null }
        val tab = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        // The link page opens as a Custom Tab, which carries EXTRA_SESSION.
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION))
        visit(tab.dataString + "&name=Ann&email=ann%40example.org")

        // Once the account is linked, the same menu item opens SyncSettings instead.
        main.clickMenu(R.id.menu_account)
        waitUntil("sync settings") { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(SyncSettings::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        val sync = profile()
        assertEquals(View.VISIBLE, sync.binding.mainLayout.visibility)
        assertEquals("Ann", sync.binding.textName.text.toString())
        // The percent-encoded @ in the query comes back decoded.
        assertEquals("ann@example.org", sync.binding.textEmail.text.toString())
        assertEquals("Using sample push service.", sync.binding.textFirebaseStatus.text.toString())
    }

    @Test
    fun profileWithNoNetworkCloses() = offline {
        val sync = Robolectric.buildActivity(SyncSettings::class.java).setup().get()
        waitUntil("screen closed") { sync.isFinishing }
    }

    @Test
    fun logoutUploadsThePushTokensThenUnlinks() {
        val configManage = ConfigManage(app)
        val token = configManage.getSyncToken()
        visit(login(token).getString("url") + "&name=Bo&email=bo%40example.org")
        configManage.setBool(ConfigManage.KEY_LOGGED, true)
        val sync = profile()
        sync.binding.btnLogout.performClick()
        waitUntil("screen closed") { sync.isFinishing }

        val download = Web().JSONSync("https://sync.example/download", JSONObject().put("token", token).put("app", app.packageName).toString())
        // The uploaded payload is a JSON string nested twice under data, so it is parsed three
        // times before pushTokens can be found.
        val uploaded = JSONObject(JSONObject(JSONObject(download).getString("data")).getString("data"))
        assertTrue(uploaded.has("pushTokens"))
        // After logout the token is no longer linked, and KEY_LOGGED is false.
        assertFalse(login(token).getBoolean("status"))
        assertFalse(configManage.getBool(ConfigManage.KEY_LOGGED))
    }
}
