/*
 * Fills a RecyclerView with the apps that have logged notifications. attach sets an adapter whose
 * rows show each app's icon and title, open AppDetailActivity with the package and title on a tap,
 * and hand long presses to AppListAdapterJava; it then observes the store's distinct package list
 * and rebuilds the rows on each update.
 */
package com.zalroria.notificationlog.ui.applist

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.zalroria.notificationlog.App.Companion.EXTRA_NAME
import com.zalroria.notificationlog.App.Companion.EXTRA_PACKAGE_NAME
import com.zalroria.notificationlog.R
import com.zalroria.notificationlog.data.NotificationStore
import com.zalroria.notificationlog.livedata.ignoreUnchanged
import com.zalroria.notificationlog.ui.App
import com.zalroria.notificationlog.ui.AppsUtil
import com.zalroria.notificationlog.ui.appdetail.AppDetailActivity
import miveren.hlibs.android.list.LazyCardViewAdapter

/**
 * The list of the apps that have logged notifications, kept up to date from the store.
 */
object AppList {
    fun attach(activity: AppCompatActivity, recyclerView: RecyclerView) {
        val adapter = LazyCardViewAdapter<App>(R.layout.app_list_item) { view, app ->
            view.findViewById<ImageView>(R.id.app_icon).setImageDrawable(AppsUtil.getAppIcon(app.packageName, activity))
            view.findViewById<TextView>(R.id.app_name).text = app.title
            view.setOnClickListener {
                activity.startActivity(
                    Intent(activity, AppDetailActivity::class.java)
                        .putExtra(EXTRA_PACKAGE_NAME, app.packageName)
                        .putExtra(EXTRA_NAME, app.title)
                )
            }
            view.setOnLongClickListener(AppListAdapterJava.handleLongClick(view, activity))
        }
        recyclerView.adapter = adapter
        // Observing with the activity as owner stops updates once it is destroyed.
        NotificationStore.with(activity).rawNotificationDao().getPackages().ignoreUnchanged().observe(activity) { packages ->
            adapter.mDataset.clear()
            // Titles are looked up once per update here, not each time a row is bound.
            packages.mapTo(adapter.mDataset) { App(it, AppsUtil.getAppTitle(it, activity)) }
            adapter.notifyDataSetChanged()
        }
    }
}
