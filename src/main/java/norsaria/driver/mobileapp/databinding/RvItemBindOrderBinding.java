/*
 * Exposes the views of the rv_item_bind_order layout as final fields: one CheckBox, chkBindOrder,
 * and the TextViews tvwArvName, tvwDptName and tvwStateName. Each static inflate and bind method
 * resolves through ViewDataBinding with that layout id. The component-less overloads fill in
 * DataBindingUtil's default component, and subclasses supply the four views through the protected
 * constructor in field order.
 */
package norsaria.driver.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import norsaria.driver.mobileapp.R;

public abstract class RvItemBindOrderBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox chkBindOrder;

  @NonNull
  public final TextView tvwArvName;

  @NonNull
  public final TextView tvwDptName;

  @NonNull
  public final TextView tvwStateName;

  /**
   * The parameters run chkBindOrder, tvwArvName, tvwDptName, tvwStateName, and a subclass must
   * pass its views in exactly that order. _localFieldCount is how many observable fields the base
   * class tracks.
   */
  protected RvItemBindOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox chkBindOrder,
      TextView tvwArvName,
      TextView tvwDptName,
      TextView tvwStateName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chkBindOrder = chkBindOrder;
    this.tvwArvName = tvwArvName;
    this.tvwDptName = tvwDptName;
    this.tvwStateName = tvwStateName;
  }

  @NonNull
  public static RvItemBindOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root. With false, root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemBindOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvItemBindOrderBinding>inflateInternal(inflater, R.layout.rv_item_bind_order, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemBindOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemBindOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root unattached, and its layout_ attributes
    // are not resolved against a parent.
    return ViewDataBinding.<RvItemBindOrderBinding>inflateInternal(inflater, R.layout.rv_item_bind_order, null, false, component);
  }

  @NonNull
  public static RvItemBindOrderBinding bind(@NonNull View view) {
    // Delegates with the default component. The rv_item_bind_order id in the overload below
    // decides which binding the base bind produces.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvItemBindOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base class's ViewDataBinding result to RvItemBindOrderBinding.
    return (RvItemBindOrderBinding)bind(component, view, R.layout.rv_item_bind_order);
  }
}
