// Stand-in for the maker's library miveren.hlibs (see README): in-app broadcast to the newest receiver.
package miveren.hlibs.android.simple;

import android.content.Intent;

import miveren.hlibs.android.helper.Ui;
import miveren.hlibs.java.A;

public class LazyBroadcast {
    private static volatile LazyBroadcast current;
    private final A<Intent> callback;

    /** The new receiver replaces the one before it, which gets no more intents. */
    public LazyBroadcast(A<Intent> callback) {
        this.callback = callback;
        current = this;
    }

    /** Hands the intent to the current receiver, on the main thread. */
    public static void send(Intent intent) {
        LazyBroadcast receiver = current;
        if (receiver != null) {
            Ui.r(() -> receiver.callback.a(intent));
        }
    }
}
