/*
 * Builds a long-click listener that opens an Action dialog with two choices. Picking one only logs
 * its index, 0 for Add Handler or 1 for Ignore Package, with the app's package name as tag.
 */
package com.zalroria.notificationlog.ui.applist;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.View;

public class AppListAdapterJava {
    public static View.OnLongClickListener handleLongClick(View v, Context context){
       return view -> {
           CharSequence[] cs = {"Add Handler", "Ignore Package"};
           AlertDialog.Builder builder = new AlertDialog.Builder(context);
           builder.setTitle("Action");
           builder.setItems(cs, (dialog, which) -> {
               Log.w(context.getPackageName(), "User select:"+ which);
           });
           builder.show();
           // Returning true marks the long click as consumed.
           return true;
       };
    }
}
