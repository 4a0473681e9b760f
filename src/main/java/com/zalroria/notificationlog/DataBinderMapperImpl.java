/*
 * Resolves the one data-bound layout, setting_activity, to its binding class. getDataBinder checks
 * the root view's tag before building a SettingActivityBindingImpl, and getLayoutId maps the same
 * tag back to the layout id; any other layout or tag gives null or 0.
 */
package com.zalroria.notificationlog;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalroria.notificationlog.databinding.SettingActivityBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the app's data-binding layouts to their binding classes, as the data-binding compiler would.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_SETTINGACTIVITY = 1;

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The root's tag names the layout it was inflated from.
    Object tag = view.getTag();
    // Throws for a tagless root whatever the layout id, before the id is checked.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (layoutId == R.layout.setting_activity) {
      // A setting_activity root with any other tag throws instead of returning null.
      if ("layout/setting_activity_0".equals(tag)) {
        return new SettingActivityBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for setting_activity is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return "layout/setting_activity_0".equals(tag) ? R.layout.setting_activity : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name, "_all"; any other id gives null.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return new ArrayList<>();
  }
}
