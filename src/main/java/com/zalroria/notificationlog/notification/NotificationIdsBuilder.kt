/*
 * Collects title and text ids during the view search; toNotificationIds throws
 * NullPointerException if either id was never set.
 */
package com.zalroria.notificationlog.notification

internal data class NotificationIdsBuilder(var titleId: Int?, var textId: Int?) {
    companion object {
        fun create(): NotificationIdsBuilder {
            return NotificationIdsBuilder(null, null)
        }
    }

    fun toNotificationIds(): NotificationIds {
        return NotificationIds(titleId!!, textId!!)
    }
}
