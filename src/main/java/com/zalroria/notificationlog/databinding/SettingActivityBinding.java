/*
 * Declares the data-binding type for the setting_activity layout. It exposes the title text, app
 * bar, back card, settings fragment container, scroll view and toolbar as final fields, each set
 * once in the constructor. The class is abstract; every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout, and both bind overloads go through
 * ViewDataBinding.bind. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and those taking an explicit component are deprecated.
 */
package com.zalroria.notificationlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.zalroria.notificationlog.R;

public abstract class SettingActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CardView buttonBack;

  @NonNull
  public final FragmentContainerView fragmentSettings;

  @NonNull
  public final ScrollView layout_2;

  @NonNull
  public final Toolbar toolbar;

  protected SettingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activityTitle, AppBarLayout appbar, CardView buttonBack,
      FragmentContainerView fragmentSettings, ScrollView layout, Toolbar toolbar) {
    // The binding component, root view and local field count are handed to ViewDataBinding
    // unchanged before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityTitle = activityTitle;
    this.appbar = appbar;
    this.buttonBack = buttonBack;
    this.fragmentSettings = fragmentSettings;
    this.layout_2 = layout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.setting_activity into root, attaching it only when
    // attachToRoot is true, and returns the binding created for it.
    return ViewDataBinding.<SettingActivityBinding>inflateInternal(inflater, R.layout.setting_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<SettingActivityBinding>inflateInternal(inflater, R.layout.setting_activity, null, false, component);
  }

  public static SettingActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding that ViewDataBinding.bind returns for this
    // layout is not a SettingActivityBinding.
    return (SettingActivityBinding)bind(component, view, R.layout.setting_activity);
  }
}
