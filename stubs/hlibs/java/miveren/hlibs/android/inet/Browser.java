// Stand-in for the maker's library miveren.hlibs (see README): opening links.
package miveren.hlibs.android.inet;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

public final class Browser {
    private Browser() {}

    /** Opens the url in a custom tab. */
    public static void startTab(Activity activity, String url) {
        new CustomTabsIntent.Builder().build().launchUrl(activity, Uri.parse(url));
    }

    /** Opens the url in whatever app handles it. */
    public static void openLink(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
