/*
 * Lists the installed apps as cards and hands the tapped app back to the calling screen. onCreate
 * builds the adapter, fills it from getSortedAllApp and sets up the toolbar, the search box and
 * the header height. Submitting a search clears the list and refills it with the filtered result
 * from the same method. Tapping a card puts the package name and label into the result, marks it
 * OK and closes the screen.
 */
package com.zalroria.notificationlog.ui

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.res.Resources
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.SearchView

import com.zalroria.notificationlog.App.Companion.EXTRA_NAME
import com.zalroria.notificationlog.App.Companion.EXTRA_PACKAGE_NAME
import com.zalroria.notificationlog.R
import com.zalroria.notificationlog.databinding.ActivityAppSelectBinding

import miveren.hlibs.android.activity.HActivity
import miveren.hlibs.android.list.LazyCardViewAdapter

import java.util.ArrayList
import java.util.HashMap

class ActivityAppSelector: HActivity(){
    /**
     * Pairs an app's ApplicationInfo with its label, which getSortedAllApp has already resolved,
     * so binding a card does not query PackageManager again.
     */
    class AppData(var appInfo: ApplicationInfo, var appName: String?)
    class AppModel(var packageName: String, var label: String)
    lateinit var bindingLayout: ActivityAppSelectBinding
    private lateinit var appAdapter: LazyCardViewAdapter<AppData>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingLayout = ActivityAppSelectBinding.inflate(layoutInflater)
        setContentView(bindingLayout.root)

         // Each card shows the label and the package name of one AppData entry.
         appAdapter = LazyCardViewAdapter(R.layout.item_app){
             view, dt ->
             view.findViewById<TextView>(R.id.textView).text = dt.appName
             view.findViewById<TextView>(R.id.textView1).text = dt.appInfo.packageName
             view.setOnClickListener {
                 val resultIntent = Intent()
                 // The caller reads the chosen app from the EXTRA_PACKAGE_NAME and EXTRA_NAME
                 // extras, so these keys must match on both sides.
                 resultIntent.putExtra(EXTRA_PACKAGE_NAME, dt.appInfo.packageName)
                 resultIntent.putExtra(EXTRA_NAME, dt.appName)
                 setResult(RESULT_OK, resultIntent)
                 finish()
             }
        }
        bindingLayout.RecyclerView.run {
            adapter = appAdapter
        }
        // Fills the list with every installed app that is not blacklisted.
        appAdapter.mDataset.addAll(getSortedAllApp())
        bindingLayout.toolbar.setNavigationOnClickListener {
            finish()
        }
        bindingLayout.searchView.run {
            setIconifiedByDefault(true)
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String?): Boolean {
                    return false
                }

                override fun onQueryTextSubmit(query: String?): Boolean
                {
                    // A null or empty submit leaves the current list as it is.
                    if (query != null && query.isNotEmpty()) {
                        appAdapter.mDataset.clear()
                        appAdapter.mDataset.addAll(getSortedAllApp(query))
                        appAdapter.notifyDataSetChanged()
                    }
                    // Returning false lets the SearchView go on with its default submit handling.
                    return false
                }
            })
        }

        // The app bar starts collapsed, and the change is animated.
        bindingLayout.appbar.setExpanded(false,true)

        val collapsingToolbarLayoutParams = bindingLayout.collapsingLayout.layoutParams
        // Converts dp to pixels with the system density. At density 3 this gives 780 px when
        // isEnableOneUI is set and 156 px when it is not.
        collapsingToolbarLayoutParams.height = if (isEnableOneUI) (260 * Resources.getSystem().displayMetrics.density).toInt() else (52 * Resources.getSystem().displayMetrics.density).toInt()
        bindingLayout.collapsingLayout.layoutParams = collapsingToolbarLayoutParams

    }

    // Installed apps matching the optional search key (by label or package name), sorted by label, excluding user-blacklisted packages
    fun getSortedAllApp(key:String? = null): List<AppData> {
        val appDataList = ArrayList<AppData>()
        // Both maps are keyed by package name, so a package that appears twice keeps only its last
        // entry.
        val unsortMap = HashMap<String, String?>()
        val packageMap = HashMap<String, ApplicationInfo?>()
        val pm = applicationContext.packageManager
        val packs = packageManager.getInstalledPackages(0)
        for (i in packs.indices) {
            val p = packs[i] ?: continue
            if (p.applicationInfo==null)
                continue
            val appName = if(p.applicationInfo==null) "" else  pm.getApplicationLabel(p.applicationInfo!!).toString()
            if(key!=null) {
                // The match is case-insensitive and checks the label and the package name. For
                // example, the key "cam" matches the label "Camera".
                if(appName.lowercase().contains(key.lowercase()) || p.packageName.lowercase().contains(key.lowercase())) {
                    unsortMap[p.packageName] = appName
                    packageMap[p.packageName] = p.applicationInfo
                }
                // With a key set, apps that do not match are skipped.
                continue
            }
            unsortMap[p.packageName] = appName
            packageMap[p.packageName] = p.applicationInfo
        }
            // Sorts the entries by label. toMap keeps that order because it builds a
            // LinkedHashMap.
            val sortMap = unsortMap.toList().sortedBy { (_, value) -> value }.toMap()
        val blackListMap = com.zalroria.notificationlog.App.blackListByUser
        val filteredPackages = blackListMap.keys
        // Only packages that are not keys of App.blackListByUser make it into the result.
        for (m in sortMap.keys) {
            if (!filteredPackages.contains(m))
            {
                // Every key in sortMap was also put into packageMap in the same loop, so this
                // lookup finds an entry.
                appDataList.add(AppData(packageMap[m]!!, sortMap[m]))
            }
        }
        return appDataList
    }


}
