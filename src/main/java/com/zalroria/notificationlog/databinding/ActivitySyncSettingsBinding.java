/*
 * View binding for activity_sync_settings, a LinearLayout root holding a logout button, an inner
 * LinearLayout, a progress bar, three text views and a toolbar. inflate builds the tree and passes
 * it to bind, which resolves the seven ids in turn; the first id not found stops the search and
 * becomes the message of a NullPointerException, so no partly filled binding is ever returned.
 */
package com.zalroria.notificationlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalroria.notificationlog.R;

public final class ActivitySyncSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textFirebaseStatus;

  @NonNull
  public final TextView textName;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySyncSettingsBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogout, @NonNull LinearLayout mainLayout, @NonNull ProgressBar progressBar, @NonNull TextView textEmail, @NonNull TextView textFirebaseStatus, @NonNull TextView textName, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.textEmail = textEmail;
    this.textFirebaseStatus = textFirebaseStatus;
    this.textName = textName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySyncSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyncSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps attaching under this method's control;
    // with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.activity_sync_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySyncSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the end of this block, skipping the constructor call, with id
    // left at the missing view.
    missingId: {
      id = R.id.btnLogout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textEmail;
      TextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      // The snake_case id maps to the camel-cased field textFirebaseStatus, while the camelCase
      // ids around it keep their names.
      id = R.id.text_firebase_status;
      TextView textFirebaseStatus = ViewBindings.findChildViewById(rootView, id);
      if (textFirebaseStatus == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Fails with ClassCastException if the bound root is not a LinearLayout.
      return new ActivitySyncSettingsBinding((LinearLayout) rootView, btnLogout, mainLayout, progressBar, textEmail, textFirebaseStatus, textName, toolbar);
    }
    // If btnLogout through progressBar are found but textEmail is not, id is R.id.textEmail here
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
