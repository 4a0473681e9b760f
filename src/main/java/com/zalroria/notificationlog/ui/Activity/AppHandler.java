/*
 * Displays the activity_handler_event layout after the HActivity base onCreate has run; the
 * activity adds nothing else.
 */
package com.zalroria.notificationlog.ui.Activity;

import android.os.Bundle;

import com.zalroria.notificationlog.R;

import miveren.hlibs.android.activity.HActivity;

public class AppHandler extends HActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handler_event);
    }

}
