package com.zalroria.notificationlog.data

import android.content.Context
import androidx.room.Room
import com.zalroria.notificationlog.Database
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The one place that builds the app's database, once per application.
 */
object NotificationStore {
    /** Runs the store's writes off the main thread, one after another. */
    val io: ExecutorService = Executors.newSingleThreadExecutor()

    private var database: Database? = null
    private var application: Context? = null

    @Synchronized
    fun with(context: Context): Database {
        val app = context.applicationContext
        if (application !== app) {
            database = Room.databaseBuilder(app, Database::class.java, "notifications").build()
            application = app
        }
        return database!!
    }
}
