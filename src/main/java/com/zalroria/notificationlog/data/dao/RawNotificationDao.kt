/*
 * Room queries over RawNotification: insert returns the new row id, the two LiveData reads refresh
 * their observers on table changes, and deleteOlderThan removes rows by time.
 */
package com.zalroria.notificationlog.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.zalroria.notificationlog.RawNotification

@Dao
interface RawNotificationDao {
    @Insert
    fun insert(notification: RawNotification): Long

    /** The packages that have logged notifications. */
    @Query("SELECT DISTINCT packageName FROM RawNotification ORDER BY packageName")
    fun getPackages(): LiveData<List<String>>

    /** One app's notifications, oldest first. */
    @Query("SELECT * FROM RawNotification WHERE packageName = :packageName ORDER BY time, id")
    fun getNotifications(packageName: String): LiveData<List<RawNotification>>

    /**
     * Returns the count of deleted rows; a row whose time equals the cutoff is kept.
     */
    @Query("DELETE FROM RawNotification WHERE time < :time")
    fun deleteOlderThan(time: Long): Int
}
