/*
 * Holds the fields parsed from one notification.
 */
package com.zalroria.notificationlog.notification

import android.text.TextUtils

class NotificationData(var title: String, var text: String, val progress: Int, var image: String, var data: String, val progressMax: Int, val progressIndeterminate: Boolean, var packageName: String, var target: String) {
    /**
     * Computed once on first read, so later changes to the mutable title or text do not update it.
     */
    val isEmpty by lazy {
        TextUtils.isEmpty(title) && TextUtils.isEmpty(text)
    }
}
