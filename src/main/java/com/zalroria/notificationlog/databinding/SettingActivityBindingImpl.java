/*
 * Data binding for setting_activity, built by the app mapper once a root's tag has been checked.
 * The constructor lets mapBindings collect seven views by the indexes in sViewsWithIds, passes
 * them to the SettingActivityBinding base, then marks itself dirty; since the layout has no
 * variables, executeBindings only clears that flag.
 */
package com.zalroria.notificationlog.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.zalroria.notificationlog.R;

/**
 * The implementation of SettingActivityBinding that the data-binding compiler would make. The
 * layout binds no variables, so there is nothing to execute.
 */
public class SettingActivityBindingImpl extends SettingActivityBinding {
  /**
   * Null because the layout includes no other layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Index 0 is the tagged root; the views with ids follow.
    sViewsWithIds = new SparseIntArray();
    // Each index is the slot mapBindings fills in the bindings array; the super call below reads
    // the same slots, so an index changed here must change there too.
    sViewsWithIds.put(R.id.appbar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.buttonBack, 3);
    sViewsWithIds.put(R.id.activityTitle, 4);
    sViewsWithIds.put(R.id.layout, 5);
    sViewsWithIds.put(R.id.fragment_settings, 6);
  }

  @NonNull
  private final CoordinatorLayout mboundView0;

  /**
   * -1 sets every bit, so the binding counts as pending even before invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1;

  public SettingActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the array size: the root at index 0 plus the six ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private SettingActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[4], (AppBarLayout) bindings[1],
        (CardView) bindings[3], (FragmentContainerView) bindings[6], (ScrollView) bindings[5],
        (Toolbar) bindings[2]);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    // Clears the root's layout tag once it has been read; setRootTag then records this binding on
    // the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
