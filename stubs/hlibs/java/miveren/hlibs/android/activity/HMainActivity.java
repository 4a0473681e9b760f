// Stand-in for the maker's library miveren.hlibs (see README): base of the main screen.
package miveren.hlibs.android.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class HMainActivity extends HActivity {
    private static final int REQUEST_PERMISSIONS = 0x4801;
    private Runnable permissionsCallback;

    /** Asks for the permissions not granted yet, then runs the callback. */
    public void setPermissions(String[] permissions, Runnable callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.run();
            return;
        }
        permissionsCallback = callback;
        requestPermissions(missing.toArray(new String[0]), REQUEST_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSIONS && permissionsCallback != null) {
            Runnable callback = permissionsCallback;
            permissionsCallback = null;
            callback.run();
        }
    }

    /** Asks the system to stop optimising this app's battery use, when it still does. */
    public void requestBatteryOptimization() {
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        if (!powerManager.isIgnoringBatteryOptimizations(getPackageName())) {
            startActivity(new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                    Uri.parse("package:" + getPackageName())));
        }
    }
}
