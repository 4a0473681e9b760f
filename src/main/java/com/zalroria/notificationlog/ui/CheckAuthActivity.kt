/*
 * A base activity that tells the shared auth helper each time it resumes or pauses. When the
 * configuration requires authentication and the user is not authenticated, it starts the auth
 * screen. A successful result marks the user as authenticated. Any other result closes the
 * activity.
 */
package com.zalroria.notificationlog.ui

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.zalroria.notificationlog.util.Configuration

open class CheckAuthActivity : AppCompatActivity() {
    companion object {
        private const val REQUEST_AUTH = 123
    }

    /**
     * lazy waits until first use, when the activity exists, before building the Configuration.
     */
    val configuration by lazy {
        Configuration.with(this)
    }

    val authUtil by lazy {
        (application as com.zalroria.notificationlog.App).checkAuthUtil
    }

    override fun onResume() {
        super.onResume()
        authUtil.reportResume()
        if (configuration.requireAuth && !authUtil.isAuthenticated) {
            // If createIntent returns null, no auth screen is started.
            authUtil.createIntent()?.let {
                startActivityForResult(it, REQUEST_AUTH)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        authUtil.reportPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_AUTH) {
            if (resultCode == RESULT_OK) {
                // Setting the flag stops the next onResume from asking again. A cancelled or
                // failed result closes this screen instead.
                authUtil.isAuthenticated = true
            } else {
                finish()
            }
        }
    }
}
