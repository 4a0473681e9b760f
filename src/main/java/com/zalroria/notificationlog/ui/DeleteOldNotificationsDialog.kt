/*
 * Shows a single-choice dialog for how many days to keep notifications, from never up to seven,
 * and applies the choice at once. The checked row comes from the stored setting. Choosing a row
 * saves it, starts the asynchronous cleanup and closes the dialog.
 */
package com.zalroria.notificationlog.ui

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.zalroria.notificationlog.R
import com.zalroria.notificationlog.util.Configuration
import com.zalroria.notificationlog.util.DeleteOldNotificationsUtil

class DeleteOldNotificationsDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val items = ArrayList<String>(OPTIONS.size)
        // Option 0 gets the never label, and every other count uses the plural resource, with the
        // count as both quantity and format argument.
        for (days in OPTIONS) {
            items.add(
                if (days == 0) getString(R.string.delete_old_notifications_never)
                else resources.getQuantityString(
                    R.plurals.delete_old_notifications_days,
                    days,
                    days
                )
            )
        }

        return AlertDialog.Builder(requireContext(), theme)
            .setTitle(R.string.delete_old_notifications_title)
            .setSingleChoiceItems(
                items.toTypedArray(),
                OPTIONS.indexOf(config.notificationKeepingDays)
            ) { _, item ->
                config.notificationKeepingDays = OPTIONS[item]
                DeleteOldNotificationsUtil.with(context!!).cleanupDatabaseAsync()
                dismiss()
            }.create()
    }

    val config: Configuration
        get() = Configuration.with(requireContext())

    fun show(fragmentManager: FragmentManager) {
        super.show(fragmentManager, TAG)
    }

    companion object {
        private const val TAG = "DeleteOldNotificationsDialog"
        private val OPTIONS: List<Int> = listOf(0, 1, 2, 3, 4, 5, 6, 7)
    }
}
