/*
 * Settings screen: the activity shows setting_activity with a back button, and its
 * SettingsFragment shows the preferences. Tapping the user-blacklist preference opens
 * ActivityAppSelector; a picked app is added to App.blackListByUser and the whole map is saved as
 * JSON. While the fragment is resumed it listens for preference changes and passes each changed
 * key to ConfigManage.
 */
package com.zalroria.notificationlog.ui.Activity

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.zalroria.notificationlog.App
import com.zalroria.notificationlog.R
import com.zalroria.notificationlog.databinding.SettingActivityBinding
import com.zalroria.notificationlog.ui.ActivityAppSelector
import com.zalroria.notificationlog.ui.ConfigManage
import miveren.hlibs.android.activity.HActivity
import org.json.JSONObject

class SettingActivity : HActivity() {
    lateinit var binding: SettingActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.buttonBack.setOnClickListener { finish() }
    }

    /** Shows res/xml/settings.xml; a changed key is reloaded by ConfigManage. */
    class SettingsFragment : PreferenceFragmentCompat(), SharedPreferences.OnSharedPreferenceChangeListener {
        // The picked app joins the user blacklist, saved as JSON for the next start.
        private val pickApp = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val packageName = result.data?.getStringExtra(App.EXTRA_PACKAGE_NAME)
            // A cancelled pick or a result without a package name leaves the blacklist unchanged.
            if (result.resultCode == Activity.RESULT_OK && packageName != null) {
                // The value is the app's name when the picker sent one, else the package name
                // itself; a package already listed is overwritten.
                App.blackListByUser[packageName] = result.data?.getStringExtra(App.EXTRA_NAME) ?: packageName
                // The whole map is written on each pick, so the stored JSON holds the full list
                // rather than only the new entry.
                ConfigManage(requireContext()).setString(App.CONF_USER_BLACKLIST, JSONObject(App.blackListByUser).toString())
            }
        }

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.settings, rootKey)
            findPreference<Preference>(KEY_USER_BLACKLIST)?.setOnPreferenceClickListener {
                pickApp.launch(Intent(requireContext(), ActivityAppSelector::class.java))
                true
            }
        }

        override fun onResume() {
            super.onResume()
            // Registered only while resumed and removed in onPause, so changes made while the
            // screen is hidden are not passed on here.
            preferenceManager.sharedPreferences.registerOnSharedPreferenceChangeListener(this)
        }

        override fun onPause() {
            preferenceManager.sharedPreferences.unregisterOnSharedPreferenceChangeListener(this)
            super.onPause()
        }

        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
            ConfigManage(requireContext()).updateKey(key)
        }
    }

    companion object {
        const val KEY_USER_BLACKLIST = "pref_user_blacklist"
    }
}
