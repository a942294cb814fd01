/*
 * Gives typed access to the area-name TextView of an area list item layout and holds the AreaItem
 * it shows. The item is bindable: the subclass's setItem stores it, marks the binding dirty and
 * schedules a rebind that copies the area name into tvwAreaName. Static factories inflate the
 * layout or wrap an already inflated view, and the shorter ones fetch the library's default
 * component.
 */
package norsaria.driver.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.ui.area.model.Area.AreaItem;

public abstract class ItemAreaLocateBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvwAreaName;

  /**
   * Null until setItem runs; only the subclass's setItem writes it.
   */
  @Bindable
  protected AreaItem mItem;

  protected ItemAreaLocateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvwAreaName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvwAreaName = tvwAreaName;
  }

  /**
   * Implementations must store the item and schedule a rebind so the text follows it; null is
   * allowed.
   */
  public abstract void setItem(@Nullable AreaItem item);

  @Nullable
  public AreaItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAreaLocateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAreaLocateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAreaLocateBinding>inflateInternal(inflater, R.layout.item_area_locate, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAreaLocateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAreaLocateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAreaLocateBinding>inflateInternal(inflater, R.layout.item_area_locate, null, false, component);
  }

  @NonNull
  public static ItemAreaLocateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAreaLocateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the library builds.
    return (ItemAreaLocateBinding)bind(component, view, R.layout.item_area_locate);
  }
}
