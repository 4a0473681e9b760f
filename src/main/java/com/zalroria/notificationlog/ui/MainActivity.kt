/*
 * Main screen that lists apps, offers settings, account sync and about entries from the toolbar,
 * and checks for updates. onCreate requests the notification permission with a callback that goes
 * on to the battery-optimization request. It then creates ConfigManage so the shared settings get
 * loaded, attaches AppList to the recycler view, sizes the collapsing toolbar and wires the menu.
 * The account entry runs syncSettings, which sends the sync name and token to the login endpoint
 * and then opens either the returned url or the SyncSettings screen, depending on the status in
 * the response.
 */
package com.zalroria.notificationlog.ui

import android.Manifest
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.ContextMenu
import android.view.MenuItem
import android.view.View

import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.FirebaseMessaging
import com.zalroria.notificationlog.R
import com.zalroria.notificationlog.databinding.ActivityMainBinding
import com.zalroria.notificationlog.ui.Activity.SettingActivity
import com.zalroria.notificationlog.ui.applist.AppList

import miveren.hlibs.android.Web
import miveren.hlibs.android.activity.HMainActivity
import miveren.hlibs.android.dialog.InputDialog
import miveren.hlibs.android.helper.Ui
import miveren.hlibs.android.inet.Browser
import miveren.hlibs.android.update.GetUpdate
import miveren.hlibs.java.A

import org.json.JSONException
import org.json.JSONObject

class MainActivity : HMainActivity() {
    lateinit var bindingLayout: ActivityMainBinding
    lateinit var configManage: ConfigManage
    private var mSelectedItem: JSONObject? = null
    private fun requestAppPermission() {
        setPermissions(
            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
        ) {
            requestBatteryOptimization()
        }
    }

    /**
     * Intents delivered to the running activity go through the same handler that onCreate uses for
     * its launch intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleAppIntent(intent)
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View?, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        menu.add("End")
        menu.add("Pin")
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        return super.onContextItemSelected(item)
    }

    private fun handleAppIntent(intent: Intent) {
    }

    /**
     * Passes to callback.a the token of a successful task, an empty string when that result is
     * null, or an empty string when the task fails.
     */
    private fun getPushToken(callback: A<String>) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful)
                callback.a(task.result ?: "") else callback.a("")
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingLayout = ActivityMainBinding.inflate(layoutInflater)
        requestAppPermission()
        configManage = ConfigManage(this)
        setContentView(bindingLayout.root)
        AppList.attach(this, bindingLayout.recyclerView)
        bindingLayout.appbar.setExpanded(false, true)
        val collapsingLayout = bindingLayout.collapsingLayout
        val layoutParams = collapsingLayout.layoutParams
        // Heights are in dp scaled by the system display density. At density 2.0 this gives 520 px
        // with isEnableOneUI() and 104 px without it.
        if (isEnableOneUI())
            layoutParams.height = (260 * Resources.getSystem().displayMetrics.density).toInt()
        else
            layoutParams.height = (52 * Resources.getSystem().displayMetrics.density).toInt()
        collapsingLayout.layoutParams = layoutParams
        val mainActivity = this
        bindingLayout.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menu_info -> InputDialog.Show(
                    this, "Hi \u2764",
                    "This app develop by Alex Doe(appmaker.example) \u00a92023\nVersion: 1.1.132.release"
                )
                R.id.menu_settings -> mainActivity.startActivity(
                    Intent(
                        mainActivity,
                        SettingActivity::class.java
                    ).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
                R.id.menu_account -> {syncSettings()}
            }

            // Returning true marks every menu click as handled, including ids not matched above.
            return@setOnMenuItemClickListener true
        }
        bindingLayout.toolbar.setNavigationOnClickListener {
            mainActivity.postDelayed(100) { mainActivity.finish() }
        }

        handleAppIntent(intent)
        checkUpdate()
    }

    private fun syncSettings() {
        val mainActivity = this
        // The request is built on a separate thread with its own ConfigManage. getSyncToken
        // creates and stores a token on first use, so later syncs send the same token.
        Thread {
            val configManage = ConfigManage(mainActivity)
            val syncToken = configManage.getSyncToken()
            val w = Web()
            val jsonBody = JSONObject().apply {
                put("name", ConfigManage.syncName)
                put("token", syncToken)
            }
            val response =
                w.JSONSync("${ConfigManage.APPDATA_URL}/login", jsonBody.toString())
            Ui.r {
                // A response that is not a JSON object shows the parse error as a toast and ends
                // the block without acting.
                val jsonResponse = try {
                    JSONObject(response)
                } catch (e: JSONException) {
                    Ui.showUiToast(mainActivity, e.message)
                    return@r
                }
                val status = jsonResponse.getBoolean("status")
                // On a false status the url field is opened. A custom tab is tried first, and on
                // any exception the error is toasted and the link is opened with Browser.openLink
                // instead. A true status opens SyncSettings.
                if (!status) {
                    try {
                        Browser.startTab(mainActivity, jsonResponse.getString("url"))
                    } catch (e: Exception) {
                        Ui.showUiToast(mainActivity, e.message)
                        Browser.openLink(mainActivity, jsonResponse.getString("url"))
                    }
                } else {
                    mainActivity.openActivity(
                        Intent(
                            mainActivity,
                            SyncSettings::class.java
                        )
                    ) {}
                }
            }
        }.start()
    }

    private fun checkUpdate() {
        val updater = GetUpdate.Build()
        val mainActivity = this
        // When no newer version is reported, the callback returns without showing anything.
        updater.updateCheck(this) { hasUpdate, _ ->
                if (!hasUpdate!!) {
                    return@updateCheck
                }
                // The indefinite snackbar stays until it is tapped, which dismisses it, or until
                // its action calls updater.show with this package name and updateVersion.
                val snackBar = Snackbar.make(
                    mainActivity.bindingLayout.mainLayout,
                    "Bản cập nhật mới ${getString(R.string.app_name)}(${updater.updateVersion})",
                    Snackbar.LENGTH_INDEFINITE
                )
                snackBar.view.setOnClickListener {
                    snackBar.dismiss()
                }
                snackBar.setAction("Cập nhật") {
                    updater.show(
                        mainActivity,
                        mainActivity.packageName,
                        updater.updateVersion
                    )
                }
                snackBar.show()
        }
    }

    companion object {
    }
}
