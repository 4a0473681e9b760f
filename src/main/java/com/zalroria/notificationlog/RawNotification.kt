package com.zalroria.notificationlog

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One logged notification. Versions of one notification (it was updated or posted again) share
 * the same notificationKey.
 */
@Entity(indices = [Index("packageName")])
data class RawNotification(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val packageName: String,
    val notificationKey: String,
    val title: String,
    val text: String,
    val time: Long,
)
