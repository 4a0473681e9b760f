/*
 * Shows one app's logged notifications, with the package taken from the starting intent.
 * NotificationsFragment observes the store's rows for that package, keeps the latest list and
 * redraws it through arrange, which applies the saved sorting and version choice. The options menu
 * opens the sort and version dialogs with this fragment as target, and their result reaches
 * onActivityResult, which redraws with the new settings. Tapping a row sends the notification's
 * saved content intent, or shows a toast once it is gone.
 */
package com.zalroria.notificationlog.ui.appdetail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalroria.notificationlog.App
import com.zalroria.notificationlog.R
import com.zalroria.notificationlog.RawNotification
import com.zalroria.notificationlog.data.NotificationStore
import com.zalroria.notificationlog.ui.CheckAuthActivity
import com.zalroria.notificationlog.ui.DeleteOldNotificationsDialog
import com.zalroria.notificationlog.ui.SortSettingDialogFragment
import com.zalroria.notificationlog.ui.VersionHandlingSettingDialogFragment
import com.zalroria.notificationlog.util.Configuration
import com.zalroria.notificationlog.util.Configuration.Sorting
import com.zalroria.notificationlog.util.Configuration.VersionHandling
import com.zalroria.notificationlog.util.PendingIntentHolder
import miveren.hlibs.android.list.LazyCardViewAdapter
import java.text.DateFormat
import java.util.Date

/**
 * The logged notifications of the app given in App.EXTRA_PACKAGE_NAME.
 */
class AppDetailActivity : CheckAuthActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra(App.EXTRA_NAME)
        // Adds the fragment only on first creation, so after a recreation the restored fragment is
        // kept instead of replaced by a new one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, NotificationsFragment()).commit()
        }
        AppDetailActivityJava.bindNotify(this)
    }

    /** The list; the settings dialogs tell it of a new choice. */
    @Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
    class NotificationsFragment : Fragment() {
        /**
         * The last list from the database, kept so a settings change can redraw without a new
         * query.
         */
        private var notifications: List<RawNotification> = emptyList()
        private val adapter = LazyCardViewAdapter<RawNotification>(R.layout.notification_item) { view, notification ->
            view.findViewById<TextView>(R.id.item_title).text = notification.title
            view.findViewById<TextView>(R.id.item_text).text = notification.text
            view.findViewById<TextView>(R.id.item_time).text = DateFormat.getDateTimeInstance().format(Date(notification.time))
            view.setOnClickListener {
                // The intent is looked up by row id, the key NotificationListener saved it under
                // after the insert.
                val contentIntent = PendingIntentHolder.read(notification.id)
                if (contentIntent == null) {
                    Toast.makeText(view.context, R.string.open_notification_action_expired, Toast.LENGTH_SHORT).show()
                } else {
                    contentIntent.send()
                }
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setHasOptionsMenu(true)
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            RecyclerView(inflater.context).apply {
                layoutManager = LinearLayoutManager(inflater.context)
                adapter = this@NotificationsFragment.adapter
            }

        override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
            val packageName = requireActivity().intent.getStringExtra(App.EXTRA_PACKAGE_NAME) ?: ""
            NotificationStore.with(requireContext()).rawNotificationDao().getNotifications(packageName)
                .observe(viewLifecycleOwner) {
                    notifications = it
                    showNotifications()
                }
        }

        private fun showNotifications() {
            val configuration = Configuration.with(requireContext())
            adapter.mDataset.clear()
            // Settings are read on every redraw, so a changed choice takes effect on the next
            // call.
            adapter.mDataset.addAll(arrange(notifications, configuration.sorting, configuration.versionHandling))
            adapter.notifyDataSetChanged()
        }

        override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
            inflater.inflate(R.menu.menu_app_detail, menu)
        }

        override fun onOptionsItemSelected(item: MenuItem): Boolean {
            when (item.itemId) {
                // setTargetFragment lets the sort and version dialogs report back to
                // onActivityResult here; the delete dialog gets no target.
                R.id.action_sort -> SortSettingDialogFragment().also { it.setTargetFragment(this, 0) }.show(parentFragmentManager)
                R.id.action_version -> VersionHandlingSettingDialogFragment().also { it.setTargetFragment(this, 0) }.show(parentFragmentManager)
                R.id.action_auto_delete -> DeleteOldNotificationsDialog().show(parentFragmentManager)
                else -> return super.onOptionsItemSelected(item)
            }
            return true
        }

        /**
         * Request and result codes are ignored; any result delivered here triggers a redraw.
         */
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            showNotifications()
        }
    }

    companion object {
        /** Orders the notifications and keeps all versions of each, or only its oldest or newest. */
        fun arrange(notifications: List<RawNotification>, sorting: Sorting, versionHandling: VersionHandling): List<RawNotification> {
            // Groups versions by notificationKey, e.g. rows A(time 5), A(time 9), B(time 7) give
            // groups {A5, A9} and {B7}.
            val versions = notifications.groupBy { it.notificationKey }.values
            // For the example, ShowOldestVersionOnly keeps A5 and B7, ShowNewestVersionOnly keeps
            // A9 and B7, and all three stay under ShowAllVersions; the result is then sorted by
            // time, oldest first.
            val kept = when (versionHandling) {
                VersionHandling.ShowAllVersions -> notifications
                VersionHandling.ShowOldestVersionOnly -> versions.map { it.minWith(BY_TIME) }
                VersionHandling.ShowNewestVersionOnly -> versions.map { it.maxWith(BY_TIME) }
            }.sortedWith(BY_TIME)
            // NewestFirst reverses the ascending list, e.g. B7, A5 for oldest versions; any other
            // sorting keeps oldest first.
            return if (sorting == Sorting.NewestFirst) kept.reversed() else kept
        }

        /**
         * Ties in time are broken by row id, so rows with the same time keep a fixed order.
         */
        private val BY_TIME = compareBy<RawNotification>({ it.time }, { it.id })
    }
}
