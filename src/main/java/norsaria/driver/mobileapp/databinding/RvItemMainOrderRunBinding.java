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
 * Holds a direct reference to each view with an id in the layout rv_item_main_order_run. Every
 * field is final, set once in the constructor and never null. A view removed from the layout must
 * also be removed here and from the subclass constructor call.
 */
public abstract class RvItemMainOrderRunBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivwFoodType;

  @NonNull
  public final ImageView ivwOrderResponsibilityCall;

  @NonNull
  public final LinearLayout layMap;

  @NonNull
  public final LinearLayout layMapLeft;

  @NonNull
  public final LinearLayout layOrderItem;

  @NonNull
  public final LinearLayout layPayTypeBackground;

  @NonNull
  public final TextView tvwBody0;

  @NonNull
  public final TextView tvwCustomerCost;

  @NonNull
  public final TextView tvwHead;

  @NonNull
  public final TextView tvwMap;

  @NonNull
  public final TextView tvwMapLeft;

  @NonNull
  public final TextView tvwPayType;

  @NonNull
  public final TextView tvwRecvDriverCash;

  @NonNull
  public final TextView tvwResidualTime;

  @NonNull
  public final TextView tvwShopCost;

  @NonNull
  public final TextView tvwShopRequestMemo;

  @NonNull
  public final TextView tvwStateName;

  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  @NonNull
  public final View viewShopRequestMemo;

  @NonNull
  public final View vwShopCostLine;

  /**
   * Parameter order must match the subclass call exactly. Views of the same type in swapped
   * positions still compile but bind the wrong fields.
   */
  protected RvItemMainOrderRunBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView ivwFoodType, ImageView ivwOrderResponsibilityCall,
      LinearLayout layMap, LinearLayout layMapLeft, LinearLayout layOrderItem,
      LinearLayout layPayTypeBackground, TextView tvwBody0, TextView tvwCustomerCost, TextView tvwHead,
      TextView tvwMap, TextView tvwMapLeft, TextView tvwPayType, TextView tvwRecvDriverCash,
      TextView tvwResidualTime, TextView tvwShopCost, TextView tvwShopRequestMemo,
      TextView tvwStateName, View viewLeft, View viewRight, View viewShopRequestMemo,
      View vwShopCostLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.ivwFoodType = ivwFoodType;
    this.ivwOrderResponsibilityCall = ivwOrderResponsibilityCall;
    this.layMap = layMap;
    this.layMapLeft = layMapLeft;
    this.layOrderItem = layOrderItem;
    this.layPayTypeBackground = layPayTypeBackground;
    this.tvwBody0 = tvwBody0;
    this.tvwCustomerCost = tvwCustomerCost;
    this.tvwHead = tvwHead;
    this.tvwMap = tvwMap;
    this.tvwMapLeft = tvwMapLeft;
    this.tvwPayType = tvwPayType;
    this.tvwRecvDriverCash = tvwRecvDriverCash;
    this.tvwResidualTime = tvwResidualTime;
    this.tvwShopCost = tvwShopCost;
    this.tvwShopRequestMemo = tvwShopRequestMemo;
    this.tvwStateName = tvwStateName;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
    this.viewShopRequestMemo = viewShopRequestMemo;
    this.vwShopCostLine = vwShopCostLine;
  }

  @NonNull
  public static RvItemMainOrderRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. Inside a RecyclerView adapter, pass the parent with
    // attachToRoot false, because the list attaches the row itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RvItemMainOrderRunBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the layout_ attributes on the layout's root element are not turned
    // into layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated rv_item_main_order_run.
   */
  public static RvItemMainOrderRunBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linking error to Data Binding Library users
   * that are not using Data Binding mechanism. This construct does not require
   * direct reference to any classes related to DataBindingComponent or Data Binding Library hence
   * DataBindingComponent references should be cleaned up in the generated code.
   */
  @Deprecated
  @NonNull
  public static RvItemMainOrderRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this factory to rv_item_main_order_run and must follow any rename of the
    // layout file.
    return ViewDataBinding.<RvItemMainOrderRunBinding>inflateInternal(inflater, R.layout.rv_item_main_order_run, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linking error to Data Binding Library users
   * that are not using Data Binding mechanism. This construct does not require
   * direct reference to any classes related to DataBindingComponent or Data Binding Library hence
   * DataBindingComponent references should be cleaned up in the generated code.
   */
  @Deprecated
  @NonNull
  public static RvItemMainOrderRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attachment.
    return ViewDataBinding.<RvItemMainOrderRunBinding>inflateInternal(inflater, R.layout.rv_item_main_order_run, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linking error to Data Binding Library users
   * that are not using Data Binding mechanism. This construct does not require
   * direct reference to any classes related to DataBindingComponent or Data Binding Library hence
   * DataBindingComponent references should be cleaned up in the generated code.
   */
  @Deprecated
  public static RvItemMainOrderRunBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view comes from this layout.
    return (RvItemMainOrderRunBinding)bind(component, view, R.layout.rv_item_main_order_run);
  }
}
