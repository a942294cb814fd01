/*
 * Data binding class for the activity_assign layout, with one final field per view that has an id
 * plus two bindable variables, the screen's AssignActivity and AssignViewModel. Instances come
 * from the static inflate and bind methods, which pass R.layout.activity_assign to ViewDataBinding
 * so the registered mapper builds the binding. The class is abstract; data binding generates the
 * concrete binding that implements setActivity and setVm, and the layout expressions read the
 * variables through it.
 */
package norsaria.driver.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.ui.assign.AssignActivity;
import norsaria.driver.mobileapp.ui.assign.AssignViewModel;

public abstract class ActivityAssignBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDriverArrivePickupPlace;

  @NonNull
  public final Button btnOrderAssign;

  @NonNull
  public final Button btnOrderCancel;

  @NonNull
  public final Button btnPhoto;

  /**
   * Fields follow the alphabetical order of their ids, and the zero-padded suffixes 05 to 30 keep
   * these six buttons in numeric order.
   */
  @NonNull
  public final Button btnPlanPickup05;

  @NonNull
  public final Button btnPlanPickup10;

  @NonNull
  public final Button btnPlanPickup15;

  @NonNull
  public final Button btnPlanPickup20;

  @NonNull
  public final Button btnPlanPickup25;

  @NonNull
  public final Button btnPlanPickup30;

  @NonNull
  public final LinearLayout containerExtraDataString;

  @NonNull
  public final ConstraintLayout containerFabMenuView;

  @NonNull
  public final LinearLayout containerOrderNum;

  @NonNull
  public final LinearLayout containerOrderTime;

  @NonNull
  public final FloatingActionButton fabOrderQuickMenu;

  @NonNull
  public final FloatingActionButton fabOrderQuickMenuClose;

  @NonNull
  public final ImageView ivwOrderResponsibilityCall;

  @NonNull
  public final LinearLayout layPlanPickup;

  /**
   * This is a FragmentContainerView, so the field gives only the container; the fragment inside it
   * is reached through the fragment manager.
   */
  @NonNull
  public final FragmentContainerView mapFragment;

  @NonNull
  public final LinearLayout orderState4;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerFabMenuView;

  @NonNull
  public final RecyclerView recyclerPackList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarBtnBack;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvwAccidentInfo;

  @NonNull
  public final TextView tvwArvLocate;

  @NonNull
  public final TextView tvwCardPayChange;

  @NonNull
  public final TextView tvwCardPayResult;

  @NonNull
  public final TextView tvwCustomerPayTypeCd;

  @NonNull
  public final TextView tvwDptLocate;

  @NonNull
  public final TextView tvwDriverOrderFee;

  @NonNull
  public final TextView tvwExternDataString;

  @NonNull
  public final TextView tvwFastOrderMemo;

  @NonNull
  public final TextView tvwIsMarkerTitleHide;

  @NonNull
  public final TextView tvwOrderBaechaCancel;

  @NonNull
  public final TextView tvwOrderDateTimeState2;

  @NonNull
  public final TextView tvwOrderDateTimeState4;

  @NonNull
  public final TextView tvwOrderDateTimeState5;

  @NonNull
  public final TextView tvwOrderDateTimeState6;

  @NonNull
  public final TextView tvwOrderDoneCancel;

  @NonNull
  public final TextView tvwOrderExtraInfo;

  @NonNull
  public final TextView tvwOrderNum;

  @NonNull
  public final TextView tvwOrderPickupCancel;

  @NonNull
  public final TextView tvwOrderState;

  @NonNull
  public final TextView tvwOrderTimeProgressState2;

  @NonNull
  public final TextView tvwOrderTimeProgressState4;

  @NonNull
  public final TextView tvwOrderTimeProgressState5;

  @NonNull
  public final TextView tvwOrderTimeState2;

  @NonNull
  public final TextView tvwOrderTimeState4;

  @NonNull
  public final TextView tvwOrderTimeState5;

  @NonNull
  public final TextView tvwOrderTimeState6;

  @NonNull
  public final TextView tvwRecvDriverCash;

  @NonNull
  public final TextView tvwReportInfo;

  @NonNull
  public final TextView tvwReportInfoInput;

  @NonNull
  public final TextView tvwShopCost;

  @NonNull
  public final TextView tvwShopName;

  @NonNull
  public final TextView tvwShopPlanPickUpTime;

  @NonNull
  public final TextView tvwShopRemainTime;

  @NonNull
  public final TextView tvwShopRequestMemo;

  @NonNull
  public final TextView tvwShopRequestTime;

  /**
   * This field is typed AppCompatImageView, unlike the plain ImageView fields.
   */
  @NonNull
  public final AppCompatImageView viewBtnBack;

  /**
   * The field is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLine5;

  /**
   * Backing field of the activity variable, property id BR.activity (1); it is null until set.
   */
  @Bindable
  protected AssignActivity mActivity;

  /**
   * Backing field of the vm variable, property id BR.vm (4); it is null until set.
   */
  @Bindable
  protected AssignViewModel mVm;

  /**
   * _localFieldCount is the number of observable values the layout expressions track. The view
   * parameters arrive in the same alphabetical order as the fields, so adding or renaming an id in
   * the layout changes this signature.
   */
  protected ActivityAssignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDriverArrivePickupPlace,
      Button btnOrderAssign,
      Button btnOrderCancel,
      Button btnPhoto,
      Button btnPlanPickup05,
      Button btnPlanPickup10,
      Button btnPlanPickup15,
      Button btnPlanPickup20,
      Button btnPlanPickup25,
      Button btnPlanPickup30,
      LinearLayout containerExtraDataString,
      ConstraintLayout containerFabMenuView,
      LinearLayout containerOrderNum,
      LinearLayout containerOrderTime,
      FloatingActionButton fabOrderQuickMenu,
      FloatingActionButton fabOrderQuickMenuClose,
      ImageView ivwOrderResponsibilityCall,
      LinearLayout layPlanPickup,
      FragmentContainerView mapFragment,
      LinearLayout orderState4,
      ProgressBar progressBar,
      RecyclerView recyclerFabMenuView,
      RecyclerView recyclerPackList,
      Toolbar toolbar,
      LinearLayout toolbarBtnBack,
      TextView toolbarTitle,
      TextView tvwAccidentInfo,
      TextView tvwArvLocate,
      TextView tvwCardPayChange,
      TextView tvwCardPayResult,
      TextView tvwCustomerPayTypeCd,
      TextView tvwDptLocate,
      TextView tvwDriverOrderFee,
      TextView tvwExternDataString,
      TextView tvwFastOrderMemo,
      TextView tvwIsMarkerTitleHide,
      TextView tvwOrderBaechaCancel,
      TextView tvwOrderDateTimeState2,
      TextView tvwOrderDateTimeState4,
      TextView tvwOrderDateTimeState5,
      TextView tvwOrderDateTimeState6,
      TextView tvwOrderDoneCancel,
      TextView tvwOrderExtraInfo,
      TextView tvwOrderNum,
      TextView tvwOrderPickupCancel,
      TextView tvwOrderState,
      TextView tvwOrderTimeProgressState2,
      TextView tvwOrderTimeProgressState4,
      TextView tvwOrderTimeProgressState5,
      TextView tvwOrderTimeState2,
      TextView tvwOrderTimeState4,
      TextView tvwOrderTimeState5,
      TextView tvwOrderTimeState6,
      TextView tvwRecvDriverCash,
      TextView tvwReportInfo,
      TextView tvwReportInfoInput,
      TextView tvwShopCost,
      TextView tvwShopName,
      TextView tvwShopPlanPickUpTime,
      TextView tvwShopRemainTime,
      TextView tvwShopRequestMemo,
      TextView tvwShopRequestTime,
      AppCompatImageView viewBtnBack,
      View viewLine5) {
    // The base class stores the root view and the component and sizes its observer slots from
    // _localFieldCount before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each parameter goes to the field of the same name; because the fields are final, this is the
    // only place they are set.
    this.btnDriverArrivePickupPlace = btnDriverArrivePickupPlace;
    this.btnOrderAssign = btnOrderAssign;
    this.btnOrderCancel = btnOrderCancel;
    this.btnPhoto = btnPhoto;
    this.btnPlanPickup05 = btnPlanPickup05;
    this.btnPlanPickup10 = btnPlanPickup10;
    this.btnPlanPickup15 = btnPlanPickup15;
    this.btnPlanPickup20 = btnPlanPickup20;
    this.btnPlanPickup25 = btnPlanPickup25;
    this.btnPlanPickup30 = btnPlanPickup30;
    this.containerExtraDataString = containerExtraDataString;
    this.containerFabMenuView = containerFabMenuView;
    this.containerOrderNum = containerOrderNum;
    this.containerOrderTime = containerOrderTime;
    this.fabOrderQuickMenu = fabOrderQuickMenu;
    this.fabOrderQuickMenuClose = fabOrderQuickMenuClose;
    this.ivwOrderResponsibilityCall = ivwOrderResponsibilityCall;
    this.layPlanPickup = layPlanPickup;
    this.mapFragment = mapFragment;
    this.orderState4 = orderState4;
    this.progressBar = progressBar;
    this.recyclerFabMenuView = recyclerFabMenuView;
    this.recyclerPackList = recyclerPackList;
    this.toolbar = toolbar;
    this.toolbarBtnBack = toolbarBtnBack;
    this.toolbarTitle = toolbarTitle;
    this.tvwAccidentInfo = tvwAccidentInfo;
    this.tvwArvLocate = tvwArvLocate;
    this.tvwCardPayChange = tvwCardPayChange;
    this.tvwCardPayResult = tvwCardPayResult;
    this.tvwCustomerPayTypeCd = tvwCustomerPayTypeCd;
    this.tvwDptLocate = tvwDptLocate;
    this.tvwDriverOrderFee = tvwDriverOrderFee;
    this.tvwExternDataString = tvwExternDataString;
    this.tvwFastOrderMemo = tvwFastOrderMemo;
    this.tvwIsMarkerTitleHide = tvwIsMarkerTitleHide;
    this.tvwOrderBaechaCancel = tvwOrderBaechaCancel;
    this.tvwOrderDateTimeState2 = tvwOrderDateTimeState2;
    this.tvwOrderDateTimeState4 = tvwOrderDateTimeState4;
    this.tvwOrderDateTimeState5 = tvwOrderDateTimeState5;
    this.tvwOrderDateTimeState6 = tvwOrderDateTimeState6;
    this.tvwOrderDoneCancel = tvwOrderDoneCancel;
    this.tvwOrderExtraInfo = tvwOrderExtraInfo;
    this.tvwOrderNum = tvwOrderNum;
    this.tvwOrderPickupCancel = tvwOrderPickupCancel;
    this.tvwOrderState = tvwOrderState;
    this.tvwOrderTimeProgressState2 = tvwOrderTimeProgressState2;
    this.tvwOrderTimeProgressState4 = tvwOrderTimeProgressState4;
    this.tvwOrderTimeProgressState5 = tvwOrderTimeProgressState5;
    this.tvwOrderTimeState2 = tvwOrderTimeState2;
    this.tvwOrderTimeState4 = tvwOrderTimeState4;
    this.tvwOrderTimeState5 = tvwOrderTimeState5;
    this.tvwOrderTimeState6 = tvwOrderTimeState6;
    this.tvwRecvDriverCash = tvwRecvDriverCash;
    this.tvwReportInfo = tvwReportInfo;
    this.tvwReportInfoInput = tvwReportInfoInput;
    this.tvwShopCost = tvwShopCost;
    this.tvwShopName = tvwShopName;
    this.tvwShopPlanPickUpTime = tvwShopPlanPickUpTime;
    this.tvwShopRemainTime = tvwShopRemainTime;
    this.tvwShopRequestMemo = tvwShopRequestMemo;
    this.tvwShopRequestTime = tvwShopRequestTime;
    this.viewBtnBack = viewBtnBack;
    this.viewLine5 = viewLine5;
  }

  /**
   * This setter accepts null, which clears the variable; the generated subclass supplies the body.
   */
  public abstract void setActivity(@Nullable AssignActivity activity);

  @Nullable
  public AssignActivity getActivity() {
    // Returns the value last stored, or null before the first set.
    return mActivity;
  }

  public abstract void setVm(@Nullable AssignViewModel vm);

  @Nullable
  public AssignViewModel getVm() {
    return mVm;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot true the layout becomes a child of
   * root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityAssignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAssignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and has the mapper build the binding; the type argument
    // is unchecked, so the layout must map to this class.
    return ViewDataBinding.<ActivityAssignBinding>inflateInternal(inflater, R.layout.activity_assign, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller places getRoot() itself, for
   * example with setContentView.
   */
  @NonNull
  public static ActivityAssignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAssignBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAssignBinding>inflateInternal(inflater, R.layout.activity_assign, null, false, component);
  }

  /**
   * Wraps views already inflated from activity_assign, using the default component; the view must
   * be the root of that layout.
   */
  @NonNull
  public static ActivityAssignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAssignBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper picks the binding from the layout id and the view, and the cast relies on that id
    // mapping to this class.
    return (ActivityAssignBinding)bind(component, view, R.layout.activity_assign);
  }
}
