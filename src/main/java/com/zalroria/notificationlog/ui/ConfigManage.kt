/*
 * Caches app settings from the default SharedPreferences in companion fields that every instance
 * shares, and offers typed getters and setters over the same store. The first instance built loads
 * the sync token, forceLight and the fields handled by updateKey, then sets _loaded so later
 * instances skip that read until invalidConf() clears the flag. updateKey refreshes the cached
 * fields after a setting changes. The quick-reply and pin-message properties read through
 * defaultSharedPreferences, which init assigns on every construction.
 */
package com.zalroria.notificationlog.ui

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.util.Log

import androidx.preference.PreferenceManager

import com.zalroria.notificationlog.R

import miveren.hlibs.android.helper.Random

import org.json.JSONObject

class ConfigManage(var context: Context) {
    lateinit var defaultSharedPreferences: SharedPreferences

    /**
     * A null keyName reloads every cached field. A non-null keyName reloads only the field whose
     * resource key string equals it, so passing the conf_dismiss_notify string changes
     * isAutoDismiss alone, and an unknown key changes nothing. forceLight is not handled here.
     */
    fun updateKey(keyName: String? = null) {
        Log.e(context.packageName, "Settings reloaded!")
        if (keyName == null || keyName == context.getString(miveren.hlibs.R.string.hconf_acra))
            forceAcra = getBool(context.getString(miveren.hlibs.R.string.hconf_acra))
        if (keyName == null || keyName == context.getString(R.string.conf_dismiss_notify))
            isAutoDismiss = getBool(context.getString(R.string.conf_dismiss_notify))
        if (keyName == null || keyName == context.getString(R.string.conf_device_name))
            _customDeviceName = getString(context.getString(R.string.conf_device_name))
        if (keyName == null || keyName == context.getString(R.string.conf_lazy_location_notify))
            removeLazyLocationNotify =
                getBool(context.getString(R.string.conf_lazy_location_notify))
        if (keyName == null || keyName == context.getString(R.string.conf_lazy_nfc_notify))
            removeLazyNFCNotify = getBool(context.getString(R.string.conf_lazy_nfc_notify))
    }

    fun getInt(confKey: String): Int {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(confKey, 0)
    }

    /**
     * A missing key reads as 0 in getInt, true here and false in getBool, so the caller picks the
     * default by choosing the getter.
     */
    fun getBoolTrue(confKey: String): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(confKey, true)
    }

    fun getBool(confKey: String): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(confKey, false)
    }

    /**
     * commit writes synchronously and its boolean result is discarded, whereas setInt and
     * setString use apply, which writes in the background.
     */
    fun setBool(confKey: String, value: Boolean) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putBoolean(confKey, value).commit()
    }

    fun getString(confKey: String): String {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(confKey, "") ?: ""
    }

    fun setInt(confKey: String, value: Int) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(confKey, value).apply()
    }

    fun setString(confKey: String, value: String) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(confKey, value)
            .apply()
    }

    /**
     * An empty cached SYNC_TOKEN, meaning nothing was loaded from KEY_SYNC_TOKEN in init, makes
     * this call generate one with Random.getRandomString(128), keep it in the companion and
     * persist it. Later calls from any instance then return that same token.
     */
    fun getSyncToken(): String {
        if (SYNC_TOKEN == "") {
            SYNC_TOKEN = Random.getRandomString(128)
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(KEY_SYNC_TOKEN, SYNC_TOKEN).apply()
        }
        return SYNC_TOKEN
    }

    val messageSlot1: String
        get() = defaultSharedPreferences.getString("conf_quick_reply_1", "")?: ""
    val messageSlot2: String
        get() = defaultSharedPreferences.getString("conf_quick_reply_2", "")?: ""
    val messageSlot3: String
        get() = defaultSharedPreferences.getString("conf_quick_reply_3", "")?: ""
    val messageSlot4: String
        get() = defaultSharedPreferences.getString("conf_quick_reply_4", "")?: ""
    val messageSlot5: String
        get() = defaultSharedPreferences.getString("conf_quick_reply_5", "")?: ""

    /**
     * The value is stored as JSON text under conf_pin_message. Reading an absent or empty value
     * gives null, and assigning null writes an empty string so the next read returns null again.
     * Stored text that is not valid JSON makes the getter throw JSONException.
     */
    var pinMessage:JSONObject?
        get() {
            val jsonString = defaultSharedPreferences.getString("conf_pin_message", "")?: ""
            return if(jsonString == "") null
            else JSONObject(jsonString)
        }
        set(value) {
            defaultSharedPreferences.edit().putString("conf_pin_message", value?.toString() ?: "").apply()
        }

    companion object {
        var _customDeviceName = ""
        var forceLight = false
        var forceAcra = false
        var isAutoDismiss = false
        var removeLazyLocationNotify = false
        var removeLazyNFCNotify = false

        fun invalidConf() {
            _loaded = false
        }

        /**
         * A non-empty custom name wins. Otherwise the brand and model are joined with a dash, so
         * brand acme and model X1 give acme-X1. syncName below always uses that joined form and
         * ignores the custom name.
         */
        val deviceName: String
            get() {
                if (_customDeviceName != "")
                    return _customDeviceName
                return "${Build.BRAND}-${Build.MODEL}"
            }

        val syncName: String
            get() {
                return "${Build.BRAND}-${Build.MODEL}"
            }

        var isSubmitNotification = false
        private var _loaded = false
        private var SYNC_TOKEN = ""

        const val KEY_LOGGED = "KEY_LOGGED"
        const val KEY_SYNC_TOKEN = "KEY_SYNC_TOKEN"
        const val KEY_DONT_ASK_NOTIFY_ACCESS = "KEY_DONT_ASK_NOTIFY_ACCESS"

        const val APPDATA_URL = "https://appdata.appmaker.example"

        const val DEVICE_FIREBASE_TOKEN = "DEVICE_FIREBASE_TOKEN"
    }

    init {
        // Shared settings are read once until invalidConf() is called
        if (!_loaded) {
            SYNC_TOKEN = getString(KEY_SYNC_TOKEN)

            // forceLight is loaded only here, so a change to it takes effect only after
            // invalidConf() and a new instance.
            forceLight = getBool(context.getString(R.string.conf_force_light))
            updateKey()
            _loaded = true
        }
        defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    }
}
