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
 * Holds a direct reference to each view with an id in the layout rv_item_main_order_list, so a
 * list row can be filled without repeated view lookups. Every field is final, set once in the
 * constructor and never null. A view removed from the layout must also be removed here and from
 * the subclass constructor call.
 */
public abstract class RvItemMainOrderListBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivwFoodType;

  @NonNull
  public final ImageView ivwOrderResponsibilityCall;

  @NonNull
  public final LinearLayout layAcceptMap;

  @NonNull
  public final LinearLayout layAcceptMapLeft;

  @NonNull
  public final LinearLayout layCostType;

  @NonNull
  public final LinearLayout layCustomerCost;

  @NonNull
  public final LinearLayout layOrderItem;

  @NonNull
  public final LinearLayout layOrderItem01;

  @NonNull
  public final LinearLayout layOrderItem02;

  @NonNull
  public final LinearLayout layOrderShare;

  @NonNull
  public final LinearLayout layOrderType;

  @NonNull
  public final LinearLayout layPayType;

  @NonNull
  public final LinearLayout layResidualTime;

  @NonNull
  public final LinearLayout layShopCostCompanySupportAmount;

  @NonNull
  public final LinearLayout layShopFastOrder;

  @NonNull
  public final LinearLayout layShopRequestMemo;

  @NonNull
  public final TextView tvwAcceptMap;

  @NonNull
  public final TextView tvwAcceptMapLeft;

  @NonNull
  public final TextView tvwAcceptOrderDistance;

  @NonNull
  public final TextView tvwAcceptOrderDistanceLeft;

  @NonNull
  public final TextView tvwBody0;

  @NonNull
  public final TextView tvwCostType;

  @NonNull
  public final TextView tvwCustomerCost;

  @NonNull
  public final TextView tvwHead;

  @NonNull
  public final TextView tvwLocateDistance;

  @NonNull
  public final TextView tvwOrderPack;

  @NonNull
  public final TextView tvwOrderShare;

  @NonNull
  public final TextView tvwOrderType;

  @NonNull
  public final TextView tvwPayType;

  @NonNull
  public final TextView tvwQuickOrder;

  @NonNull
  public final TextView tvwRecvDriverCash;

  @NonNull
  public final TextView tvwResidualTime;

  @NonNull
  public final TextView tvwShareB;

  @NonNull
  public final TextView tvwShareF;

  @NonNull
  public final TextView tvwShareT;

  @NonNull
  public final TextView tvwShopCost;

  @NonNull
  public final TextView tvwShopCostCompanySupportAmount;

  @NonNull
  public final TextView tvwShopReqTime;

  @NonNull
  public final TextView tvwShopRqeuestMemo;

  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  @NonNull
  public final View viewShopRequestMemo;

  /**
   * Parameters arrive in a fixed order that the subclass call must match exactly. Swapping two
   * views of the same type still compiles but wires each field to the wrong view. _localFieldCount
   * is the number of observed fields the subclass tracks.
   */
  protected RvItemMainOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView ivwFoodType, ImageView ivwOrderResponsibilityCall,
      LinearLayout layAcceptMap, LinearLayout layAcceptMapLeft, LinearLayout layCostType,
      LinearLayout layCustomerCost, LinearLayout layOrderItem, LinearLayout layOrderItem01,
      LinearLayout layOrderItem02, LinearLayout layOrderShare, LinearLayout layOrderType,
      LinearLayout layPayType, LinearLayout layResidualTime,
      LinearLayout layShopCostCompanySupportAmount, LinearLayout layShopFastOrder,
      LinearLayout layShopRequestMemo, TextView tvwAcceptMap, TextView tvwAcceptMapLeft,
      TextView tvwAcceptOrderDistance, TextView tvwAcceptOrderDistanceLeft, TextView tvwBody0,
      TextView tvwCostType, TextView tvwCustomerCost, TextView tvwHead,
      TextView tvwLocateDistance, TextView tvwOrderPack, TextView tvwOrderShare,
      TextView tvwOrderType, TextView tvwPayType, TextView tvwQuickOrder,
      TextView tvwRecvDriverCash, TextView tvwResidualTime, TextView tvwShareB, TextView tvwShareF,
      TextView tvwShareT, TextView tvwShopCost, TextView tvwShopCostCompanySupportAmount,
      TextView tvwShopReqTime, TextView tvwShopRqeuestMemo, View viewLeft, View viewRight,
      View viewShopRequestMemo) {
    // The base class is set up before any field is stored. The field assignments that follow are
    // plain copies with no checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.ivwFoodType = ivwFoodType;
    this.ivwOrderResponsibilityCall = ivwOrderResponsibilityCall;
    this.layAcceptMap = layAcceptMap;
    this.layAcceptMapLeft = layAcceptMapLeft;
    this.layCostType = layCostType;
    this.layCustomerCost = layCustomerCost;
    this.layOrderItem = layOrderItem;
    this.layOrderItem01 = layOrderItem01;
    this.layOrderItem02 = layOrderItem02;
    this.layOrderShare = layOrderShare;
    this.layOrderType = layOrderType;
    this.layPayType = layPayType;
    this.layResidualTime = layResidualTime;
    this.layShopCostCompanySupportAmount = layShopCostCompanySupportAmount;
    this.layShopFastOrder = layShopFastOrder;
    this.layShopRequestMemo = layShopRequestMemo;
    this.tvwAcceptMap = tvwAcceptMap;
    this.tvwAcceptMapLeft = tvwAcceptMapLeft;
    this.tvwAcceptOrderDistance = tvwAcceptOrderDistance;
    this.tvwAcceptOrderDistanceLeft = tvwAcceptOrderDistanceLeft;
    this.tvwBody0 = tvwBody0;
    this.tvwCostType = tvwCostType;
    this.tvwCustomerCost = tvwCustomerCost;
    this.tvwHead = tvwHead;
    this.tvwLocateDistance = tvwLocateDistance;
    this.tvwOrderPack = tvwOrderPack;
    this.tvwOrderShare = tvwOrderShare;
    this.tvwOrderType = tvwOrderType;
    this.tvwPayType = tvwPayType;
    this.tvwQuickOrder = tvwQuickOrder;
    this.tvwRecvDriverCash = tvwRecvDriverCash;
    this.tvwResidualTime = tvwResidualTime;
    this.tvwShareB = tvwShareB;
    this.tvwShareF = tvwShareF;
    this.tvwShareT = tvwShareT;
    this.tvwShopCost = tvwShopCost;
    this.tvwShopCostCompanySupportAmount = tvwShopCostCompanySupportAmount;
    this.tvwShopReqTime = tvwShopReqTime;
    this.tvwShopRqeuestMemo = tvwShopRqeuestMemo;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
    this.viewShopRequestMemo = viewShopRequestMemo;
  }

  /**
   * Uses the default binding component. When root is given it supplies the layout params, and
   * attachToRoot decides whether the row is added to it at once. Inside a RecyclerView adapter,
   * pass the parent with false, because the list attaches the row itself.
   */
  @NonNull
  public static RvItemMainOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is passed, so the layout_ attributes on the layout's root element are not turned
   * into layout params.
   */
  @NonNull
  public static RvItemMainOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated rv_item_main_order_list. Binding a view from another
   * layout makes the cast in the two-argument overload fail.
   */
  public static RvItemMainOrderListBinding bind(@NonNull View view) {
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
  public static RvItemMainOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this factory to rv_item_main_order_list. Renaming the layout file changes
    // R.layout, and this reference must follow.
    return ViewDataBinding.<RvItemMainOrderListBinding>inflateInternal(inflater, R.layout.rv_item_main_order_list, root, attachToRoot, component);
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
  public static RvItemMainOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attachment.
    return ViewDataBinding.<RvItemMainOrderListBinding>inflateInternal(inflater, R.layout.rv_item_main_order_list, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linking error to Data Binding Library users
   * that are not using Data Binding mechanism. This construct does not require
   * direct reference to any classes related to DataBindingComponent or Data Binding Library hence
   * DataBindingComponent references should be cleaned up in the generated code.
   */
  @Deprecated
  public static RvItemMainOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view comes from this layout.
    return (RvItemMainOrderListBinding)bind(component, view, R.layout.rv_item_main_order_list);
  }
}
