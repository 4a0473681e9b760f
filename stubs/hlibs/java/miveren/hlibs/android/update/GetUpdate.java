// Stand-in for the maker's library miveren.hlibs (see README): update check against the maker's
// update server (here the stand-in server under stubs/server).
package miveren.hlibs.android.update;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;

import org.json.JSONObject;

import miveren.hlibs.android.Web;
import miveren.hlibs.android.helper.Ui;
import miveren.hlibs.android.inet.Browser;

public class GetUpdate {
    private static final String UPDATE_URL = "https://appdata.appmaker.example/update";

    public interface Callback {
        void a(Boolean hasUpdate, String version);
    }

    /** The newest version the server reported; "" before a check. */
    public volatile String updateVersion = "";

    public static GetUpdate Build() {
        return new GetUpdate();
    }

    /** Asks the server for the newest version of the app; the callback runs on the main thread. */
    public void updateCheck(Activity activity, Callback callback) {
        String packageName = activity.getPackageName();
        new Thread(() -> {
            boolean hasUpdate = false;
            try {
                String installed = activity.getPackageManager().getPackageInfo(packageName, 0).versionName;
                String reply = new Web().JSONSync(UPDATE_URL, new JSONObject().put("package", packageName).toString());
                if (!reply.isEmpty()) {
                    updateVersion = new JSONObject(reply).optString("version");
                    hasUpdate = compareVersions(updateVersion, installed) > 0;
                }
            } catch (Exception e) {
                Log.w("GetUpdate", "updateCheck", e);
            }
            boolean result = hasUpdate;
            Ui.r(() -> callback.a(result, updateVersion));
        }).start();
    }

    /** Opens the update's page. */
    public void show(Activity activity, String packageName, String version) {
        Browser.openLink(activity, UPDATE_URL + "?package=" + Uri.encode(packageName) + "&version=" + Uri.encode(version));
    }

    /** Compares the numeric parts of two dotted versions ("1.1.132.release" is 1.1.132). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Long.compare(number(x, i), number(y, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static long number(String[] parts, int i) {
        return i < parts.length && parts[i].matches("\\d{1,18}") ? Long.parseLong(parts[i]) : 0;
    }
}
