/*
 * Shows the sync account profile and keeps this device's push token listed in the data the sync
 * service stores for this app. On create, loadProfiles sends the sync name and token to the login
 * endpoint. On a true status it fills the name and email views, gets the Firebase messaging token,
 * and passes a non-empty token to submitToken. submitToken downloads the stored content, adds or
 * removes the token in its pushTokens map, keeps remote_reply, and uploads the result. Network
 * calls run on new threads, and view changes happen inside blocks passed to Ui.r.
 */
package com.zalroria.notificationlog.ui

import android.os.Bundle
import android.view.View
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.zalroria.notificationlog.R
import com.zalroria.notificationlog.databinding.ActivitySyncSettingsBinding
import miveren.hlibs.android.Web
import miveren.hlibs.android.activity.HActivity
import miveren.hlibs.android.helper.Ui
import miveren.hlibs.java.A
import org.json.JSONException
import org.json.JSONObject

class SyncSettings : HActivity() {
    lateinit var binding: ActivitySyncSettingsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sync_settings)
        binding = ActivitySyncSettingsBinding.inflate(layoutInflater)
        val configManage = ConfigManage(this)
        // Runs before loadProfiles, whose login reply leads to FirebaseMessaging.getInstance().
        FirebaseApp.initializeApp(this)
        setContentView(binding.root)
        loadProfiles(configManage)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.btnLogout.setOnClickListener {
            // Logout first removes this device's push token from the stored data. Only after that
            // upload finishes, or the download fails, does it call the logout endpoint, clear
            // KEY_LOGGED and close.
            getPushToken { pushToken -> // for logout
                submitToken(configManage, pushToken!!, true) {
                    Thread {
                        val url = "https://sync.example/logout"
                        val token = configManage.getSyncToken()
                        val name = ConfigManage.syncName
                        val web = Web()
                        val send = JSONObject()
                        send.put("name", name)
                        send.put("token", token)
                        // The reply is not checked. KEY_LOGGED is cleared and the activity closes
                        // whatever the server returns.
                        web.JSONSync(url, send.toString())
                        configManage.setBool(ConfigManage.KEY_LOGGED, false)
                        Ui.r { finish() }
                    }.start()
                }
            }
        }
    }

    /**
     * With the default isRemove false, this registers the token. The callback runs on both the
     * empty-reply path and the upload path.
     */
    private fun submitToken(
        configManage: ConfigManage,
        pushToken: String,
        isRemove: Boolean = false,
        callback: Runnable? = null,
    ) {
        Thread {
            val url = "https://sync.example/download"
            val send = JSONObject()
            send.put("token", configManage.getSyncToken())
            send.put("app", packageName)
            val receive = Web().JSONSync(url, send.toString())
            // An empty reply ends the thread here. Nothing is uploaded; the callback still runs and
            // the progress bar is hidden.
            if (receive == "") {
                Ui.r {
                    callback?.run()
                    binding.progressBar.visibility = View.GONE
                }
                return@Thread
            }

            // The reply's "data" field is a JSON string, and the content sits as another string
            // inside its own "data" key. Example: a reply with "data":"null" gives data {} and
            // then dataStr "{}". In that case pushTokens and remote_reply both start as empty
            // objects.
            var dataStr = JSONObject(receive).getString("data")
            val data = JSONObject(if (dataStr == "null") "{}" else dataStr)
            dataStr = if (data.has("data")) data.getString("data") else "{}"
            val dataContent = JSONObject(dataStr)
            var pushTokens = dataContent.optJSONObject("pushTokens")
            if (pushTokens == null) {
                pushTokens = JSONObject()
            }

            // Copied into the upload unchanged. Keys other than pushTokens and remote_reply are
            // not carried over.
            val remoteReply = dataContent.optJSONObject("remote_reply")
                              ?: JSONObject()
            data.optLong("change")
            val newData = JSONObject()
            // A token missing from the map is added unless it is being removed. Only a token
            // already present is removed.
            if (!isRemove && !pushTokens.has(pushToken)) {
                // The map is keyed by token, with the device name as value. For example, token
                // "abc" that is not yet present becomes {"abc": deviceName}. A token that is
                // already present keeps its stored name.
                pushTokens.put(pushToken, ConfigManage.deviceName)
            } else if (isRemove) {
                pushTokens.remove(pushToken)
            }
            newData.put("pushTokens", pushTokens)
            newData.put("remote_reply", remoteReply)

            val uploadUrl = "https://sync.example/upload"
            val uploadWeb = Web()
            val uploadBody = JSONObject()
            // Built the same way the download is read. newData becomes a string inside uploadData,
            // and uploadData becomes a string in the body's "data" field, with change set to 0.
            uploadBody.put("token", configManage.getSyncToken())
            uploadBody.put("app", packageName)
            val uploadData = JSONObject()
            uploadData.put("change", 0)
            uploadData.put("data", newData.toString())
            uploadBody.put("data", uploadData.toString())
            // The upload reply is ignored. KEY_LOGGED is set to true after the callback runs.
            uploadWeb.JSONSync(uploadUrl, uploadBody.toString())
            Ui.r {
                callback?.run()
                configManage.setBool(ConfigManage.KEY_LOGGED, true)
                binding.progressBar.visibility = View.GONE
            }
        }.start()
    }

    /**
     * The callback gets "" when the task fails or returns a null result. If getInstance or the
     * listener setup throws, the exception is only printed and the callback is never called.
     */
    private fun getPushToken(callback: A<String?>) {
        try {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task: Task<String?> ->
                if (!task.isSuccessful) {
                    callback.a("")
                    return@addOnCompleteListener
                }
                val token = task.result
                callback.a(token ?: "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadProfiles(configManage: ConfigManage) {
        Thread {
            val url = "https://sync.example/login"
            val token = configManage.getSyncToken()
            val name = ConfigManage.syncName
            val web = Web()
            val send = JSONObject()
            send.put("name", name)
            send.put("token", token)
            val receive = web.JSONSync(url, send.toString())
            Ui.r {
                // A reply that is not JSON shows the parser message as a toast and closes the
                // activity.
                val login = try {
                    JSONObject(receive)
                } catch (e: JSONException) {
                    Ui.showUiToast(this, e.message)
                    finish()
                    return@r
                }
                // A false status, like a failed request, closes the activity without showing the
                // profile.
                if (!login.getBoolean("status")) {
                    finish()
                } else {
                    binding.mainLayout.visibility = View.VISIBLE
                    val obj = login.getJSONObject("data")
                    binding.textName.setText(obj.getString("name"))
                    binding.textEmail.setText(obj.getString("email"))
                    getPushToken { pushToken: String? ->
                        if (pushToken != "") {
                            binding.textFirebaseStatus.setText("This device support Google Mobile Service.")
                            submitToken(configManage, pushToken!!)
                        } else {
                            binding.textFirebaseStatus.setText("Using sample push service.")
                            binding.progressBar.visibility = View.GONE
                        }
                    }
                }
            }
        }.start()
    }
}
