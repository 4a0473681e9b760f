/*
 * Stores rows through the DAO and reads them back per package, arranged by
 * AppDetailActivity.arrange with the current sorting and version settings. It also checks the
 * keep-days clean-up.
 */
package com.zalroria.notificationlog

import com.zalroria.notificationlog.ui.appdetail.AppDetailActivity
import com.zalroria.notificationlog.util.Configuration
import com.zalroria.notificationlog.util.Configuration.Sorting
import com.zalroria.notificationlog.util.DeleteOldNotificationsUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StoreTest {
    private val app = RuntimeEnvironment.getApplication()
    private val configuration = Configuration.with(app)
    private val day = TimeUnit.DAYS.toMillis(1)

    /**
     * The settings are read at each call, so a change to configuration in a test applies to the
     * next read.
     */
    private fun titlesOf(packageName: String) = AppDetailActivity.arrange(
        notificationsOf(packageName), configuration.sorting, configuration.versionHandling
    ).map { it.title }

    @Test
    fun notificationsAreReadBackPerAppInTheChosenOrder() {
        store("com.a", "k1", "a1", 1000)
        store("com.b", "k2", "b1", 2000)
        store("com.a", "k3", "a2", 3000)
        // Sorting is OldestFirst by default, so com.a's rows come back by ascending time, and
        // com.b's row stays apart.
        assertEquals(listOf("a1", "a2"), titlesOf("com.a"))
        assertEquals(listOf("b1"), titlesOf("com.b"))
        configuration.sorting = Sorting.NewestFirst
        assertEquals(listOf("a2", "a1"), titlesOf("com.a"))
    }

    @Test
    fun cleanupDeletesWhatIsOlderThanTheKeptDays() {
        val now = System.currentTimeMillis()
        store("com.a", "k1", "three days", now - 3 * day)
        store("com.a", "k2", "one day", now - day)
        // With 2 days the cut-off is now minus 2 days: the row 3 days old falls before it and the
        // row 1 day old after it.
        configuration.notificationKeepingDays = 2
        DeleteOldNotificationsUtil.with(app).cleanupDatabaseAsync()
        io { }
        assertEquals(listOf("one day"), titlesOf("com.a"))
    }

    @Test
    fun cleanupKeepsEverythingWithZeroDays() {
        store("com.a", "k1", "a year", System.currentTimeMillis() - 365 * day)
        configuration.notificationKeepingDays = 0
        DeleteOldNotificationsUtil.with(app).cleanupDatabaseAsync()
        io { }
        assertEquals(listOf("a year"), titlesOf("com.a"))
    }
}
