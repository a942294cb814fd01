/*
 * Exposes the tvwSpinnerItem TextView of the item_spinner layout as a final field. Every static
 * inflate and bind method goes through ViewDataBinding with that layout id. The component-less
 * overloads fill in DataBindingUtil's default component, and subclasses supply the view through
 * the protected constructor.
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

public abstract class ItemSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvwSpinnerItem;

  /**
   * _localFieldCount is the number of observable fields the base class tracks. tvwSpinnerItem is
   * the single exposed view.
   */
  protected ItemSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvwSpinnerItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvwSpinnerItem = tvwSpinnerItem;
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // If attachToRoot is true, the inflated root is added to root. Otherwise root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSpinnerBinding>inflateInternal(inflater, R.layout.item_spinner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns an unattached root whose layout_ attributes
    // get no parent to resolve against.
    return ViewDataBinding.<ItemSpinnerBinding>inflateInternal(inflater, R.layout.item_spinner, null, false, component);
  }

  @NonNull
  public static ItemSpinnerBinding bind(@NonNull View view) {
    // Delegates with the default component. The item_spinner id in the overload below decides
    // which binding the base bind produces.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSpinnerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base class's ViewDataBinding result to ItemSpinnerBinding.
    return (ItemSpinnerBinding)bind(component, view, R.layout.item_spinner);
  }
}
