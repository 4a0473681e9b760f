/*
 * Reads app labels and icons through the PackageManager and lists the installed applications. The
 * single-package lookups fall back to a default value when the package cannot be found.
 */
package com.zalroria.notificationlog.ui

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.zalroria.notificationlog.R

object AppsUtil {
    fun getAppTitle(packageName: String, context: Context): String {
        return try {
            context.packageManager.getApplicationInfo(packageName, 0).loadLabel(context.packageManager).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            // If the package is not installed, its package name is returned as the title.
            packageName
        }
    }

    fun getAppIcon(packageName: String, context: Context): Drawable? {
        return try {
            context.packageManager.getApplicationInfo(packageName, 0).loadIcon(context.packageManager)
        } catch (e: PackageManager.NameNotFoundException) {
            // If the package is missing, a bundled "app removed" icon is returned instead.
            ContextCompat.getDrawable(context, R.mipmap.ic_app_removed)
        }
    }

    fun getAllApps(context: Context): List<App> {
        // With flags 0, this returns every installed application, and each label is loaded one by
        // one.
        return context.packageManager.getInstalledApplications(0)
            .map { applicationInfo -> App(applicationInfo.packageName, applicationInfo.loadLabel(context.packageManager).toString()) }
    }
}
