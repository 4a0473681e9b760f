/*
 * Typed properties over the default SharedPreferences for the notification list: an auth switch,
 * the sort order, which versions of a notification to show, and how many days to keep them. Each
 * get reads the preference and each set writes it, so every Configuration from with() sees the
 * same values.
 */
package com.zalroria.notificationlog.util

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/**
 * The notification list's settings, kept in the app's preferences.
 */
class Configuration private constructor(private val preferences: SharedPreferences) {
    enum class Sorting { OldestFirst, NewestFirst }

    enum class VersionHandling { ShowAllVersions, ShowOldestVersionOnly, ShowNewestVersionOnly }

    var requireAuth: Boolean
        get() = preferences.getBoolean(KEY_REQUIRE_AUTH, false)
        set(value) = preferences.edit().putBoolean(KEY_REQUIRE_AUTH, value).apply()

    /**
     * Enums are stored by their name. An unset key falls back to OldestFirst, and a stored name
     * that matches no constant makes valueOf throw.
     */
    var sorting: Sorting
        get() = Sorting.valueOf(preferences.getString(KEY_SORTING, null) ?: Sorting.OldestFirst.name)
        set(value) = preferences.edit().putString(KEY_SORTING, value.name).apply()

    var versionHandling: VersionHandling
        get() = VersionHandling.valueOf(preferences.getString(KEY_VERSION_HANDLING, null) ?: VersionHandling.ShowAllVersions.name)
        set(value) = preferences.edit().putString(KEY_VERSION_HANDLING, value.name).apply()

    /** 0 keeps notifications for ever. */
    var notificationKeepingDays: Int
        get() = preferences.getInt(KEY_KEEPING_DAYS, 0)
        set(value) = preferences.edit().putInt(KEY_KEEPING_DAYS, value).apply()

    companion object {
        const val KEY_REQUIRE_AUTH = "require_auth"
        private const val KEY_SORTING = "sorting"
        private const val KEY_VERSION_HANDLING = "version_handling"
        private const val KEY_KEEPING_DAYS = "notification_keeping_days"

        fun with(context: Context) = Configuration(PreferenceManager.getDefaultSharedPreferences(context))
    }
}
