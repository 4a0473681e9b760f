package com.zalroria.notificationlog.ui

import android.app.Application
import android.app.KeyguardManager
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.zalroria.notificationlog.R

/**
 * Device authentication for CheckAuthActivity. It lasts while the app is in use: once no screen
 * has resumed for LOCK_DELAY_MS after a pause, the app counts as gone to the background and the
 * next resume asks again.
 */
class CheckAuthUtil(private val app: Application) {
    var isAuthenticated = false

    private val handler = Handler(Looper.getMainLooper())
    private val lock = Runnable { isAuthenticated = false }

    fun reportResume() {
        handler.removeCallbacks(lock)
    }

    fun reportPause() {
        handler.postDelayed(lock, LOCK_DELAY_MS)
    }

    /** The device-credential prompt, or null where the device has no secure lock. */
    fun createIntent(): Intent? {
        val keyguardManager = app.getSystemService(KeyguardManager::class.java)
        if (!keyguardManager.isDeviceSecure) return null
        @Suppress("DEPRECATION")
        return keyguardManager.createConfirmDeviceCredentialIntent(null, app.getString(R.string.auth_message))
    }

    companion object {
        private const val LOCK_DELAY_MS = 1000L
    }
}
