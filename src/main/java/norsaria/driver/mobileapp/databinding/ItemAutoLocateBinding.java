/*
 * Gives typed access to a checkbox and a name label of a locate list item layout and holds the
 * AssignLocate shown in them. Setting the item through the subclass's setItem schedules a rebind
 * that copies its checked state and name into the two views. Static factories inflate the layout
 * or wrap a view already inflated from it, the shorter ones using the library's default component.
 */
package norsaria.driver.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.model.AssignLocate;

public abstract class ItemAutoLocateBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox chkLocate;

  @NonNull
  public final TextView tvwLocateName;

  /**
   * Null until setItem runs; only the subclass writes it.
   */
  @Bindable
  protected AssignLocate mItem;

  /**
   * Called only by the subclass with the views it found; both fields are final.
   */
  protected ItemAutoLocateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox chkLocate,
      TextView tvwLocateName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chkLocate = chkLocate;
    this.tvwLocateName = tvwLocateName;
  }

  /**
   * Implementations must store the item and request a rebind; null is allowed and shows an
   * unchecked row with no name.
   */
  public abstract void setItem(@Nullable AssignLocate item);

  @Nullable
  public AssignLocate getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAutoLocateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAutoLocateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAutoLocateBinding>inflateInternal(inflater, R.layout.item_auto_locate, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAutoLocateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAutoLocateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAutoLocateBinding>inflateInternal(inflater, R.layout.item_auto_locate, null, false, component);
  }

  @NonNull
  public static ItemAutoLocateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAutoLocateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the library builds.
    return (ItemAutoLocateBinding)bind(component, view, R.layout.item_auto_locate);
  }
}
