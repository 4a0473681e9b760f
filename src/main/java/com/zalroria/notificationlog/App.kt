/*
 * Sets up process-wide state at startup and keeps it in companion-object fields. onCreate applies
 * dynamic colors, makes Conscrypt the first security provider, and forces night mode below Android
 * P. It then calls DeleteOldNotificationsUtil and lets loadConf fill the preference-backed fields.
 * After that it creates ConfigManage and the Web handler, and sets up ACRA crash reporting only if
 * ConfigManage.forceAcra is true at that point.
 */
package com.zalroria.notificationlog

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex
import androidx.preference.PreferenceManager
import com.google.android.material.color.DynamicColors
import com.zalroria.notificationlog.service.NotificationListener
import com.zalroria.notificationlog.ui.CheckAuthUtil
import com.zalroria.notificationlog.ui.ConfigManage
import com.zalroria.notificationlog.util.DeleteOldNotificationsUtil
import miveren.hlibs.android.Web
import java.security.Security
import org.acra.config.httpSender
import org.acra.config.toast
import org.acra.data.StringFormat
import org.acra.ktx.initAcra
import org.conscrypt.Conscrypt
import org.json.JSONObject
import org.acra.sender.HttpSender

class App : Application() {
    companion object {
        const val EXTRA_NAME = "extra-name"
        const val EXTRA_PACKAGE_NAME = "extra-package-name"
        const val CONF_USER_BLACKLIST = "conf-user-blacklist"

        val ignoreApps: List<String> = ArrayList()

        /**
         * A fixed package list built into the app; unlike blackListByUser, it cannot change at
         * runtime.
         */
        val blackListPackages: List<String> = listOf(
            "com.github.muellerma.coffee",
            "zalroria.antigoo.push",
            "miveren.notifystore",
            "com.android.nfc",
            "org.schapi.newpipe",
            "com.zalroria.things_connect",
            "com.sec.android.app.samsungapps",
            "com.samsung.android.app.smartcapture",
            "com.samsung.android.da.daagent",
            "com.sec.android.app.shealth",
            "com.xiaomi.mi_connect_service",
            "com.zalroria.store",
            "vsys.iota",
            "com.aurora.store",
            "com.zalroria.tasker",
            "com.samsung.accessory",
            "com.samsung.android.samsungpay.gear",
            "com.samsung.android.email.provider",
            "com.google.android.permissioncontroller"
        )

        /**
         * Maps package name to name and is filled by loadConf from saved JSON; LinkedHashMap keeps
         * key order, and a repeated key overwrites the earlier value.
         */
        var blackListByUser: MutableMap<String, String> = LinkedHashMap()
        var BATTERY_NOTIFY = false

        var focusDeviceName = ""
        /**
         * Set only by loadConf; reading any of these before onCreate reaches it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var UPLOAD_TOKEN: String
        lateinit var UPLOAD_URL: String
        lateinit var CONNECT_SERVER: String

        lateinit var WebHandler: Web

        var remoteReplyInputs: HashMap<String, NotificationListener.ReplyAppAction> = HashMap()

        const val ACTION_REMOTE_COMMAND = "com.zalroria.actions.ACTION_REMOTE_COMMAND"
        const val ACTION_REMOTE_MEDIA_CHANGE = "com.zalroria.actions.REMOTE_MEDIA_CHANGE"


    }

    /**
     * Built in the constructor, so CheckAuthUtil receives this App before attachBaseContext and
     * onCreate have run.
     */
    val checkAuthUtil = CheckAuthUtil(this)


    override fun onCreate() {
        super.onCreate()
        DynamicColors.applyToActivitiesIfAvailable(this)
        // Put Conscrypt first so it is the preferred security provider
        Security.insertProviderAt(Conscrypt.newProvider(), 1)
        // Below API 28 the app is always dark; on P and later the default night mode is left as it
        // is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }

        DeleteOldNotificationsUtil.with(this)

        loadConf()
        ConfigManage(this)
        WebHandler = Web()
        // Without forceAcra no ACRA reporter is set up here; with it, reports go out as JSON by
        // HTTP POST, and a toast names the app.
        if (ConfigManage.forceAcra) {
            initAcra {
                buildConfigClass = BuildConfig::class.java
                reportFormat = StringFormat.JSON
                toast {
                    text = getString(miveren.hlibs.R.string.an_error_when_running, getString(R.string.app_name))
                }
                httpSender {
                    uri = "https://crash-reports.example/"
                    httpMethod = HttpSender.Method.POST
                }

            }
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Loads secondary dex files once the base context exists, before onCreate runs.
        MultiDex.install(this)
    }

    // Reads saved settings and the user blacklist (package -> name JSON) into the companion state
    private fun loadConf() {
        val conf = PreferenceManager.getDefaultSharedPreferences(baseContext)
        BATTERY_NOTIFY = conf.getBoolean("pref_battery_notify", BATTERY_NOTIFY)
        // The elvis fallbacks give each lateinit field a non-null string, which is empty when the
        // preference is unset.
        UPLOAD_TOKEN = conf.getString("pref_upload_token", "") ?: ""
        UPLOAD_URL = conf.getString("pref_upload_url", "") ?: ""
        CONNECT_SERVER = conf.getString("pref_connect_server", "") ?: ""


        val json = conf.getString(CONF_USER_BLACKLIST, "{}")
        // A missing entry yields an empty object, so the loop does nothing, while invalid JSON
        // makes JSONObject throw out of onCreate; for {"com.a":"A"} the map gains com.a mapped to
        // A.
        val rs = JSONObject(json ?: "{}")
        for (key in rs.keys()) {
            blackListByUser.put(key, rs.optString(key))
        }

    }
}
