package com.zalroria.notificationlog.ui.appdetail;

import android.util.Log;

import miveren.hlibs.android.simple.LazyBroadcast;

public class AppDetailActivityJava {

    private static LazyBroadcast mLazyBroadcast;
    public static void bindNotify(AppDetailActivity activity){
        // Each call replaces the shared static receiver. The callback only logs, tagged with the
        // package name.
        mLazyBroadcast = new LazyBroadcast(intent -> {
            Log.w(activity.getPackageName(), "New notify");
        });
    }
}
