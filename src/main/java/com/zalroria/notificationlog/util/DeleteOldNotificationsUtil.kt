/*
 * Removes stored notifications older than the keep-days setting, on NotificationStore.io. with()
 * keeps one instance per application context and builds a new one only when that context changes,
 * and building one runs a clean-up.
 */
package com.zalroria.notificationlog.util

import android.content.Context
import com.zalroria.notificationlog.data.NotificationStore
import java.util.concurrent.TimeUnit

/**
 * Deletes the notifications older than Configuration.notificationKeepingDays. The first with()
 * of an application runs the clean-up once.
 */
class DeleteOldNotificationsUtil private constructor(private val context: Context) {
    init {
        cleanupDatabaseAsync()
    }

    fun cleanupDatabaseAsync() {
        val days = Configuration.with(context).notificationKeepingDays
        if (days == 0) return
        // With 2 days the cut-off is now minus 172,800,000 ms, computed on the caller's thread
        // before the delete is queued.
        val oldest = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days.toLong())
        NotificationStore.io.execute {
            NotificationStore.with(context).rawNotificationDao().deleteOlderThan(oldest)
        }
    }

    companion object {
        private var instance: DeleteOldNotificationsUtil? = null

        @Synchronized
        fun with(context: Context): DeleteOldNotificationsUtil {
            val app = context.applicationContext
            return instance?.takeIf { it.context === app } ?: DeleteOldNotificationsUtil(app).also { instance = it }
        }
    }
}
