/*
 * Declares the binding type for a driver order row. It exposes a LinearLayout container plus text
 * views for the arrival name, departure name, residual time, shop request time and state name,
 * each assigned once in the constructor. The inflate overloads create the row from the
 * rv_item_driver_order_list layout through inflateInternal, with a parent or without one. The bind
 * overloads wrap a view that already exists, and the short forms pass the default component from
 * DataBindingUtil.
 */
package norsaria.driver.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import norsaria.driver.mobileapp.R;

public abstract class RvItemDriverOrderListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layOrderItem;

  @NonNull
  public final TextView tvwArvName;

  @NonNull
  public final TextView tvwDptName;

  @NonNull
  public final TextView tvwResidualTime;

  @NonNull
  public final TextView tvwShopReqTime;

  @NonNull
  public final TextView tvwStateName;

  /**
   * Parameters arrive in alphabetical field order: container, then arrival, departure, residual
   * time, shop request time and state. A subclass must match that order or the fields will point
   * at the wrong views.
   */
  protected RvItemDriverOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layOrderItem,
      TextView tvwArvName,
      TextView tvwDptName,
      TextView tvwResidualTime,
      TextView tvwShopReqTime,
      TextView tvwStateName) {
    // The base class receives the component, root and observed field count before any view field
    // is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.layOrderItem = layOrderItem;
    this.tvwArvName = tvwArvName;
    this.tvwDptName = tvwDptName;
    this.tvwResidualTime = tvwResidualTime;
    this.tvwShopReqTime = tvwShopReqTime;
    this.tvwStateName = tvwStateName;
  }

  @NonNull
  public static RvItemDriverOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemDriverOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the new view is added to it.
    return ViewDataBinding.<RvItemDriverOrderListBinding>inflateInternal(inflater, R.layout.rv_item_driver_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemDriverOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemDriverOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root with attachToRoot false, so the view is returned unattached.
    return ViewDataBinding.<RvItemDriverOrderListBinding>inflateInternal(inflater, R.layout.rv_item_driver_order_list, null, false, component);
  }

  @NonNull
  public static RvItemDriverOrderListBinding bind(@NonNull View view) {
    // Binds an existing row view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvItemDriverOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this layout id and casts it to this class.
    return (RvItemDriverOrderListBinding)bind(component, view, R.layout.rv_item_driver_order_list);
  }
}
