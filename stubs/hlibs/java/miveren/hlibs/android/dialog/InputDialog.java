// Stand-in for the maker's library miveren.hlibs (see README): message dialog.
package miveren.hlibs.android.dialog;

import android.app.AlertDialog;
import android.content.Context;

public final class InputDialog {
    private InputDialog() {}

    public static void Show(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
