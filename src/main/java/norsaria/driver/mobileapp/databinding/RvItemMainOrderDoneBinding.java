/*
 * Holds typed references to the seventeen views of the finished-order row layout, together with
 * static factories that inflate that layout or attach to an existing one. Every field is set once
 * in the constructor and never changes. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.rv_item_main_order_done. Overloads without
 * a component argument pass DataBindingUtil's default component.
 */
package norsaria.driver.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import norsaria.driver.mobileapp.R;

/**
 * The concrete subclass supplies the views. Callers get an instance of this type through inflate
 * or bind.
 */
public abstract class RvItemMainOrderDoneBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivwOrderResponsibilityCall;

  @NonNull
  public final LinearLayout layOrderItem;

  @NonNull
  public final LinearLayout layPayTypeBackground;

  @NonNull
  public final LinearLayout layStateBackground;

  @NonNull
  public final TextView tvwBody0;

  @NonNull
  public final TextView tvwBody1;

  @NonNull
  public final TextView tvwBody2;

  @NonNull
  public final TextView tvwCustomerCost;

  @NonNull
  public final TextView tvwHead;

  @NonNull
  public final TextView tvwLeft0;

  @NonNull
  public final TextView tvwOrderDate4;

  @NonNull
  public final TextView tvwOrderDate6;

  @NonNull
  public final TextView tvwPayType;

  @NonNull
  public final TextView tvwRecvDriverCash;

  @NonNull
  public final TextView tvwShopCost;

  @NonNull
  public final TextView tvwStateName;

  /**
   * The view parameters come in the same order as the fields are declared. A subclass must pass
   * its array slots in exactly this order, or views land in the wrong fields.
   */
  protected RvItemMainOrderDoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView,
      ImageView ivwOrderResponsibilityCall,
      LinearLayout layOrderItem,
      LinearLayout layPayTypeBackground,
      LinearLayout layStateBackground,
      TextView tvwBody0,
      TextView tvwBody1,
      TextView tvwBody2,
      TextView tvwCustomerCost,
      TextView tvwHead,
      TextView tvwLeft0,
      TextView tvwOrderDate4,
      TextView tvwOrderDate6,
      TextView tvwPayType,
      TextView tvwRecvDriverCash,
      TextView tvwShopCost,
      TextView tvwStateName) {
    // _localFieldCount sets how many observable fields the parent tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.ivwOrderResponsibilityCall = ivwOrderResponsibilityCall;
    this.layOrderItem = layOrderItem;
    this.layPayTypeBackground = layPayTypeBackground;
    this.layStateBackground = layStateBackground;
    this.tvwBody0 = tvwBody0;
    this.tvwBody1 = tvwBody1;
    this.tvwBody2 = tvwBody2;
    this.tvwCustomerCost = tvwCustomerCost;
    this.tvwHead = tvwHead;
    this.tvwLeft0 = tvwLeft0;
    this.tvwOrderDate4 = tvwOrderDate4;
    this.tvwOrderDate6 = tvwOrderDate6;
    this.tvwPayType = tvwPayType;
    this.tvwRecvDriverCash = tvwRecvDriverCash;
    this.tvwShopCost = tvwShopCost;
    this.tvwStateName = tvwStateName;
  }

  @NonNull
  public static RvItemMainOrderDoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component, so binding adapters registered on it apply to this row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemMainOrderDoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the row is added to root. When it is false, root only supplies the
    // layout params for the row's top view.
    return ViewDataBinding.<RvItemMainOrderDoneBinding>inflateInternal(inflater, R.layout.rv_item_main_order_done, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemMainOrderDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemMainOrderDoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the layout_* attributes on the row's top view produce no layout params.
    return ViewDataBinding.<RvItemMainOrderDoneBinding>inflateInternal(inflater, R.layout.rv_item_main_order_done, null, false, component);
  }

  @NonNull
  public static RvItemMainOrderDoneBinding bind(@NonNull View view) {
    // The view must be the top view of this layout; bind resolves it through the layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvItemMainOrderDoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the parent bind method returns a general ViewDataBinding.
    return (RvItemMainOrderDoneBinding)bind(component, view, R.layout.rv_item_main_order_done);
  }
}
