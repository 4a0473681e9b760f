/*
 * Shows a single-choice dialog for the log's sort order and saves the choice in
 * Configuration.sorting. The stored value decides which item starts checked. A tap saves the
 * matching value, tells the target fragment through onActivityResult with RESULT_OK, and closes
 * the dialog.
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
import com.zalroria.notificationlog.util.Configuration.Sorting

class SortSettingDialogFragment : DialogFragment() {
    /**
     * Read again through requireContext() on each access, so it can be used only while the
     * fragment is attached.
     */
    val config: Configuration
        get() = Configuration.with(requireContext())

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(context!!, theme)
            .setTitle(R.string.sorting_title)
            .setSingleChoiceItems(
                arrayOf(
                    getString(R.string.sort_oldest_first),
                    getString(R.string.sort_newest_first),
                ),
                when (config.sorting) {
                    Sorting.OldestFirst -> 0
                    Sorting.NewestFirst -> 1
                },
            ) { _, which ->
                config.sorting = when (which) {
                    0 -> Sorting.OldestFirst
                    1 -> Sorting.NewestFirst
                    else -> throw IllegalArgumentException()
                }

                // The target gets no Intent and has to read the setting again itself. With no
                // target set, the choice is only saved.
                targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
                dismiss()
            }
            .create()

    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, TAG)
    }

    companion object {
        private const val TAG = "SortSettingDialogFragment"
    }
}
