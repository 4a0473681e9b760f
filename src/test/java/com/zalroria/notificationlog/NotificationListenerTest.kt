/*
 * Feeds hand-built StatusBarNotifications straight into NotificationListener.onNotificationPosted.
 * It checks what lands in the store, what PendingIntentHolder keeps, and how remote-reply inputs
 * are held and dropped. It also checks NotificationParser.restoreLinkText on its own.
 */
package com.zalroria.notificationlog

import android.app.Notification
import android.app.PendingIntent
import android.app.RemoteInput
import android.content.Intent
import android.os.UserHandle
import android.service.notification.StatusBarNotification
import com.zalroria.notificationlog.notification.NotificationParser
import com.zalroria.notificationlog.service.NotificationListener
import com.zalroria.notificationlog.ui.appdetail.AppDetailActivity
import com.zalroria.notificationlog.util.PendingIntentHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class NotificationListenerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val service = Robolectric.buildService(NotificationListener::class.java).create().get()

    private fun notification() = Notification.Builder(app, "channel")

    /**
     * Package and op package are the same, tag and override group key are null, and uid is 0. The
     * notification is returned so its key can be used for removal later.
     */
    private fun post(packageName: String, id: Int, notification: Notification, time: Long) =
        StatusBarNotification(packageName, packageName, id, null, 0, 0, notification, UserHandle.getUserHandleForUid(0), null, time)
            .also { service.onNotificationPosted(it) }

    @Test
    fun logsEachPostedNotificationOfAppsNotIgnored() {
        Robolectric.buildActivity(AppDetailActivity::class.java).setup()
        val contentIntent = PendingIntent.getActivity(app, 0, Intent("open.link"), PendingIntent.FLAG_IMMUTABLE)
        val reply = Notification.Action.Builder(null, "Reply", contentIntent).addRemoteInput(RemoteInput.Builder("text").build()).build()
        post("com.example.chat", 1, notification().setContentTitle("Link").setContentText("short").setContentIntent(contentIntent)
            .setStyle(Notification.BigTextStyle().bigText("see example.com/page")).build(), 1000)
        val progress = post("com.example.chat", 2, notification().setContentTitle("Download").setContentText("50%")
            .setProgress(100, 50, false).addAction(reply).build(), 2000)
        post(App.blackListPackages[0], 3, notification().setContentTitle("Coffee").build(), 3000)
        // This notification has neither title nor text, and the rows read back hold no entry with
        // time 4000.
        post("com.example.chat", 4, notification().build(), 4000)

        // The empty task waits behind the listener's inserts on NotificationStore.io; the test
        // relies on that executor running tasks in order.
        io { }
        val rows = notificationsOf("com.example.chat")
        assertEquals(listOf("Link", "Download"), rows.map { it.title })
        assertEquals(listOf("see https://example.com/page", "50%"), rows.map { it.text })
        assertEquals(listOf(1000L, 2000L), rows.map { it.time })
        assertSame(contentIntent, PendingIntentHolder.read(rows[0].id))
        waitUntil("New notify") { ShadowLog.getLogs().any { it.msg == "New notify" } }

        // The progress notification carried a reply action with a RemoteInput, so its key is held
        // in App.remoteReplyInputs until the notification is removed.
        assertTrue(App.remoteReplyInputs.containsKey(progress.key))
        service.onNotificationRemoved(progress)
        assertFalse(App.remoteReplyInputs.containsKey(progress.key))
    }

    @Test
    fun onlyBareLinksGetAScheme() = assertEquals(
        "see https://example.com/a, https://example.com/b and https://example.com/c",
        NotificationParser.restoreLinkText("see https://example.com/a, example.com/b and example.com/c"))
}
