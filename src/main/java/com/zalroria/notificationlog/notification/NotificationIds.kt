/*
 * Finds the view ids that the default notification layout uses for title and text. It builds a
 * sample notification with marker strings, inflates and fills its content view, then walks the
 * view tree for TextViews showing those markers. with() keeps the result in a shared companion
 * instance behind a lock, so the search runs once and later calls return the cached ids.
 * NotificationParser uses these ids to pick title and text out of content-view strings on releases
 * below API 24.
 */
package com.zalroria.notificationlog.notification

import android.content.Context
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.app.NotificationCompat

data class NotificationIds(val titleId: Int, val textId: Int) {

    companion object {

        private var instance: NotificationIds? = null
        private val lock = Any()

        fun with(context: Context): NotificationIds {
            if (instance == null) {
                synchronized(lock) {
                    if (instance == null) {
                        try {
                            // Looper.prepare throws if this thread already has a looper; that is
                            // ignored, so the call works on threads with or without one.
                            Looper.prepare()
                        } catch (ignore: RuntimeException) {
                        }

                        // Inflate a sample notification to find which view ids hold the title and the text
                        val notification = NotificationCompat.Builder(context, "CHANNEL")
                            .setContentTitle("TITLE")
                            .setContentText("TEXT")
                            .build()
                        // Inflating with no parent and then reapplying the RemoteViews puts the
                        // marker texts into the views, so the search can match them.
                        val groupView = LayoutInflater.from(context).inflate(notification.contentView.layoutId, null) as ViewGroup
                        notification.contentView.reapply(context, groupView)
                        instance = detectNotificationViewGroupIds(groupView)
                    }
                }
            }
            return instance!!
        }

        private fun detectNotificationViewGroupIds(viewGroup: ViewGroup): NotificationIds {
            val notificationIds = NotificationIdsBuilder.create()
            detectNotificationViewGroupIds(viewGroup, notificationIds)
            return notificationIds.toNotificationIds()
        }

        /**
         * Depth-first over all children: a later TextView with the same marker overwrites an
         * earlier id. If a marker is never found, that id stays null and toNotificationIds throws.
         */
        private fun detectNotificationViewGroupIds(viewGroup: ViewGroup, notificationIds: NotificationIdsBuilder) {
            val viewGroupCount = viewGroup.childCount

            for (i in 0 until viewGroupCount) {
                val child = viewGroup.getChildAt(i)
                if (child is ViewGroup) {
                    detectNotificationViewGroupIds(child, notificationIds)
                } else if (child is TextView) {
                    val text = child.text.toString()
                    if (text == "TITLE") {
                        notificationIds.titleId = child.id
                    } else if (text == "TEXT") {
                        notificationIds.textId = child.id
                    }

                }
            }
        }
    }
}
