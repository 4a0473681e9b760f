/*
 * Declares the Room database with the single RawNotification table at schema version 11; Room
 * generates the implementation and applies the listed automatic migrations between consecutive
 * versions.
 */
package com.zalroria.notificationlog

import androidx.room.AutoMigration
import androidx.room.RoomDatabase
import com.zalroria.notificationlog.data.dao.RawNotificationDao

@androidx.room.Database(
    entities = [RawNotification::class],
    version = 11,
    autoMigrations = [
        AutoMigration(from = 1, to = 2),
        AutoMigration(from = 3, to = 4),
        AutoMigration(from = 4, to = 5),
        AutoMigration(from = 5, to = 6),
        AutoMigration(from = 6, to = 7),
        AutoMigration(from = 7, to = 8),
        AutoMigration(from = 8, to = 9),
        AutoMigration(from = 9, to = 10),
        AutoMigration(from = 10, to = 11),
    ])
abstract class Database : RoomDatabase() {
    /**
     * Room generates the body of this accessor.
     */
    abstract fun rawNotificationDao(): RawNotificationDao
}
