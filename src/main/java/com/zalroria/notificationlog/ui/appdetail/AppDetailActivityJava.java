package com.zalroria.notificationlog.ui.appdetail;

import android.util.Log;

import miveren.hlibs.android.simple.LazyBroadcast;

public class AppDetailActivityJava {

    private static LazyBroadcast mLazyBroadcast;
    public static void bindNotify(AppDetailActivity activity){
        // Each call replaces the shared static receiver. The callback only logs, tagged with the
        // package name, and keeps only that name, not the activity.
        String packageName = activity.getPackageName();
        mLazyBroadcast = new LazyBroadcast(intent -> {
            Log.w(packageName, "New notify");
        });
    }
}
