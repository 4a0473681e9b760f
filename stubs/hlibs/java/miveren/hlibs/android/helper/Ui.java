// Stand-in for the maker's library miveren.hlibs (see README): main-thread helpers.
package miveren.hlibs.android.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class Ui {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Ui() {}

    /** Runs the runnable on the main thread. */
    public static void r(Runnable runnable) {
        MAIN.post(runnable);
    }

    /** Shows a toast; callable from any thread. */
    public static void showUiToast(Context context, String message) {
        r(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
    }
}
