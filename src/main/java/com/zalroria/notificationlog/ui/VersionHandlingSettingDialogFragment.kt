/*
 * Lets the user choose how notification versions are listed: all versions, only the oldest, or
 * only the newest. Configuration.versionHandling decides which item starts checked. A tap saves
 * the matching value, tells the target fragment with RESULT_OK and no Intent, and closes the
 * dialog.
 */
package com.zalroria.notificationlog.ui

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.zalroria.notificationlog.R
import com.zalroria.notificationlog.util.Configuration
import com.zalroria.notificationlog.util.Configuration.VersionHandling

class VersionHandlingSettingDialogFragment : DialogFragment() {
    val config: Configuration
        get() = Configuration.with(requireContext())

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext(), theme)
            .setTitle(R.string.version_handling_title)
            .setSingleChoiceItems(
                arrayOf(
                    getString(R.string.version_handling_all),
                    getString(R.string.version_handling_oldest),
                    getString(R.string.version_handling_newest),
                ),
                when (config.versionHandling) {
                    VersionHandling.ShowAllVersions -> 0
                    VersionHandling.ShowOldestVersionOnly -> 1
                    VersionHandling.ShowNewestVersionOnly -> 2
                },
            ) { _, which ->
                config.versionHandling = when (which) {
                    0 -> VersionHandling.ShowAllVersions
                    1 -> VersionHandling.ShowOldestVersionOnly
                    2 -> VersionHandling.ShowNewestVersionOnly
                    else -> throw IllegalArgumentException()
                }

                targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
                dismiss()
            }
            .create()

    /**
     * Uses the fixed TAG, so findFragmentByTag(TAG) on the same manager finds a shown instance.
     */
    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, TAG)
    }

    companion object {
        private const val TAG = "VersionHandlingSettingDialogFragment"
    }
}
