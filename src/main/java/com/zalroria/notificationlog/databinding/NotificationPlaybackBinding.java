/*
 * Binds the notification_playback layout: a LinearLayout root holding eight ImageButtons and three
 * TextViews, each exposed as a final field. Both inflate overloads inflate the layout and hand its
 * root to bind. bind looks up every child by id and only then calls the private constructor, so a
 * binding it returns has every field set. getRoot returns the LinearLayout root, the same view
 * that was passed to bind.
 */
package com.zalroria.notificationlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalroria.notificationlog.R;

public final class NotificationPlaybackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final ImageButton buttonMute;

  @NonNull
  public final ImageButton buttonNext;

  @NonNull
  public final ImageButton buttonPlay;

  @NonNull
  public final ImageButton buttonPre;

  @NonNull
  public final ImageButton buttonStop;

  @NonNull
  public final ImageButton buttonVdown;

  @NonNull
  public final ImageButton buttonVup;

  @NonNull
  public final TextView notificationBody;

  @NonNull
  public final TextView notificationDevice;

  @NonNull
  public final TextView notificationTitle;

  private NotificationPlaybackBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonClose, @NonNull ImageButton buttonMute,
      @NonNull ImageButton buttonNext, @NonNull ImageButton buttonPlay,
      @NonNull ImageButton buttonPre, @NonNull ImageButton buttonStop,
      @NonNull ImageButton buttonVdown, @NonNull ImageButton buttonVup,
      @NonNull TextView notificationBody, @NonNull TextView notificationDevice,
      @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonMute = buttonMute;
    this.buttonNext = buttonNext;
    this.buttonPlay = buttonPlay;
    this.buttonPre = buttonPre;
    this.buttonStop = buttonStop;
    this.buttonVdown = buttonVdown;
    this.buttonVup = buttonVup;
    this.notificationBody = notificationBody;
    this.notificationDevice = notificationDevice;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens in the next step, and only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.notification_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationPlaybackBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing is reported by its id.
    int id;
    // A break from this labeled block skips the return and lands on the error path, with id still
    // holding the lookup that failed. For example, if button_close and button_mute are found but
    // button_next is not, id is R.id.button_next at the break, and the exception names
    // button_next.
    missingId: {
      id = R.id.button_close;
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_mute;
      ImageButton buttonMute = ViewBindings.findChildViewById(rootView, id);
      if (buttonMute == null) {
        break missingId;
      }

      id = R.id.button_next;
      ImageButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.button_play;
      ImageButton buttonPlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlay == null) {
        break missingId;
      }

      id = R.id.button_pre;
      ImageButton buttonPre = ViewBindings.findChildViewById(rootView, id);
      if (buttonPre == null) {
        break missingId;
      }

      id = R.id.button_stop;
      ImageButton buttonStop = ViewBindings.findChildViewById(rootView, id);
      if (buttonStop == null) {
        break missingId;
      }

      id = R.id.button_vdown;
      ImageButton buttonVdown = ViewBindings.findChildViewById(rootView, id);
      if (buttonVdown == null) {
        break missingId;
      }

      id = R.id.button_vup;
      ImageButton buttonVup = ViewBindings.findChildViewById(rootView, id);
      if (buttonVup == null) {
        break missingId;
      }

      id = R.id.notification_body;
      TextView notificationBody = ViewBindings.findChildViewById(rootView, id);
      if (notificationBody == null) {
        break missingId;
      }

      id = R.id.notification_device;
      TextView notificationDevice = ViewBindings.findChildViewById(rootView, id);
      if (notificationDevice == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new NotificationPlaybackBinding((LinearLayout) rootView, buttonClose, buttonMute,
          buttonNext, buttonPlay, buttonPre, buttonStop, buttonVdown, buttonVup, notificationBody,
          notificationDevice, notificationTitle);
    }
    // getResourceName turns the numeric id into a package:id/name string, so the message shows a
    // readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
