/*
 * Receives notifications from the system and logs those from apps on none of the three ignore
 * lists. onNotificationPosted keeps the first action that takes remote input in
 * App.remoteReplyInputs under the notification key, and onNotificationRemoved drops it. The parsed
 * title and text go into a RawNotification, written on the store's single background thread,
 * followed by saving the content intent under the new row id and a broadcast naming the package.
 */
package com.zalroria.notificationlog.service

import android.app.Notification
import android.content.Intent
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import com.zalroria.notificationlog.App
import com.zalroria.notificationlog.RawNotification
import com.zalroria.notificationlog.data.NotificationStore
import com.zalroria.notificationlog.notification.NotificationParser
import com.zalroria.notificationlog.util.PendingIntentHolder
import miveren.hlibs.android.simple.LazyBroadcast

/**
 * Logs each posted notification of the apps that are not ignored.
 */
class NotificationListener : NotificationListenerService() {
    /** A notification's reply action, kept while the notification is shown. */
    class ReplyAppAction(val packageName: String, val action: Notification.Action)

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        val packageName = sbn.packageName
        if (packageName in App.blackListPackages || App.blackListByUser.containsKey(packageName) || packageName in App.ignoreApps) {
            return
        }
        val notification = sbn.notification
        notification.actions?.firstOrNull { it.remoteInputs != null }?.let {
            App.remoteReplyInputs[sbn.key] = ReplyAppAction(packageName, it)
        }
        val data = NotificationParser.parse(notification, packageName, this)
        /**
         * Notifications that parse to nothing are not logged, though their reply action is already
         * stored.
         */
        if (data.isEmpty) return
        val row = RawNotification(packageName = packageName, notificationKey = sbn.key, title = data.title, text = data.text, time = sbn.postTime)
        NotificationStore.io.execute {
            // The insert must come first: its returned id is the key PendingIntentHolder saves
            // under, which AppDetailActivity later reads by row id.
            val id = NotificationStore.with(this).rawNotificationDao().insert(row)
            notification.contentIntent?.let { PendingIntentHolder.save(id, it) }
            LazyBroadcast.send(Intent(ACTION_NOTIFICATION_LOGGED).putExtra(App.EXTRA_PACKAGE_NAME, packageName))
        }
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification) {
        App.remoteReplyInputs.remove(sbn.key)
    }

    companion object {
        const val ACTION_NOTIFICATION_LOGGED = "com.zalroria.notificationlog.NOTIFICATION_LOGGED"
    }
}
