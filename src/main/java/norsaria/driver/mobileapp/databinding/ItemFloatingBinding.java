/*
 * Exposes the single tvwFabMenu TextView of the item_floating layout as a final field. Each static
 * inflate and bind method resolves through ViewDataBinding with that layout id. The overloads
 * without a component argument supply DataBindingUtil's default component, and subclasses pass the
 * view in through the protected constructor.
 */
package norsaria.driver.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import norsaria.driver.mobileapp.R;

public abstract class ItemFloatingBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvwFabMenu;

  /**
   * _localFieldCount is how many observable fields the base class tracks. tvwFabMenu is the only
   * view this type exposes.
   */
  protected ItemFloatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvwFabMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvwFabMenu = tvwFabMenu;
  }

  @NonNull
  public static ItemFloatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root or only measured against it
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFloatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFloatingBinding>inflateInternal(inflater, R.layout.item_floating, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFloatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, like the attach-aware overload above.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFloatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root unattached, and its layout_
    // attributes have nothing to resolve against.
    return ViewDataBinding.<ItemFloatingBinding>inflateInternal(inflater, R.layout.item_floating, null, false, component);
  }

  @NonNull
  public static ItemFloatingBinding bind(@NonNull View view) {
    // Delegates with the default component. The view should come from an item_floating layout,
    // since that id is what the overload below binds against.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFloatingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base class's ViewDataBinding result to ItemFloatingBinding.
    return (ItemFloatingBinding)bind(component, view, R.layout.item_floating);
  }
}
