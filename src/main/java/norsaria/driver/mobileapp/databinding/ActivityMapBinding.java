/*
 * Declares typed handles to the map screen's views and two bindable variables, a MapViewModel and
 * a MapActivity, which a concrete subclass sets and reacts to. Instances come from inflate, which
 * inflates R.layout.activity_map, or from bind, which attaches to a view tree already inflated
 * from that layout; the forms without a component argument pass DataBindingUtil's default
 * component to the deprecated forms that take one. The view fields are final and fixed by the
 * constructor, while setVm and setActivity are left to the subclass, and the getters return
 * whatever that subclass stored in mVm and mActivity.
 */
package norsaria.driver.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.ui.mapv2.MapActivity;
import norsaria.driver.mobileapp.ui.mapv2.MapViewModel;

public abstract class ActivityMapBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAutoMove;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final AppCompatButton btnLocateArv;

  @NonNull
  public final AppCompatButton btnLocateDpt;

  @NonNull
  public final AppCompatButton btnOrderBaecha;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final FloatingActionButton fabMoveMyLocation;

  @NonNull
  public final FloatingActionButton fabZoomIn;

  @NonNull
  public final FloatingActionButton fabZoomOut;

  @NonNull
  public final FragmentContainerView mapFragment;

  @NonNull
  public final ConstraintLayout mapLayout;

  /**
   * mapOrderInfo, orderBaecha and orderInfo are ConstraintLayout Groups, which act on the set of
   * views they reference rather than holding children.
   */
  @NonNull
  public final Group mapOrderInfo;

  @NonNull
  public final Group orderBaecha;

  @NonNull
  public final Group orderInfo;

  @NonNull
  public final Switch switchMarkerTitleHide;

  @NonNull
  public final Switch switchOrderArriveMarkerView;

  @NonNull
  public final Switch switchRunningOrders;

  @NonNull
  public final AppCompatTextView tvwOrderArvInfo;

  @NonNull
  public final AppCompatTextView tvwOrderCostInfo;

  @NonNull
  public final AppCompatTextView tvwOrderDptInfo;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @Bindable
  protected MapViewModel mVm;

  @Bindable
  protected MapActivity mActivity;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks and goes straight to
   * ViewDataBinding; the view arguments must come in this parameter order, which is alphabetical
   * by name, since several share a type and a swap would still compile.
   */
  protected ActivityMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAutoMove,
      AppCompatButton btnClose,
      AppCompatButton btnLocateArv,
      AppCompatButton btnLocateDpt,
      AppCompatButton btnOrderBaecha,
      ConstraintLayout buttonLayout,
      FloatingActionButton fabMoveMyLocation,
      FloatingActionButton fabZoomIn,
      FloatingActionButton fabZoomOut,
      FragmentContainerView mapFragment,
      ConstraintLayout mapLayout,
      Group mapOrderInfo,
      Group orderBaecha,
      Group orderInfo,
      Switch switchMarkerTitleHide,
      Switch switchOrderArriveMarkerView,
      Switch switchRunningOrders,
      AppCompatTextView tvwOrderArvInfo,
      AppCompatTextView tvwOrderCostInfo,
      AppCompatTextView tvwOrderDptInfo,
      View viewLine1,
      View viewLine2,
      View viewLine3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAutoMove = btnAutoMove;
    this.btnClose = btnClose;
    this.btnLocateArv = btnLocateArv;
    this.btnLocateDpt = btnLocateDpt;
    this.btnOrderBaecha = btnOrderBaecha;
    this.buttonLayout = buttonLayout;
    this.fabMoveMyLocation = fabMoveMyLocation;
    this.fabZoomIn = fabZoomIn;
    this.fabZoomOut = fabZoomOut;
    this.mapFragment = mapFragment;
    this.mapLayout = mapLayout;
    this.mapOrderInfo = mapOrderInfo;
    this.orderBaecha = orderBaecha;
    this.orderInfo = orderInfo;
    this.switchMarkerTitleHide = switchMarkerTitleHide;
    this.switchOrderArriveMarkerView = switchOrderArriveMarkerView;
    this.switchRunningOrders = switchRunningOrders;
    this.tvwOrderArvInfo = tvwOrderArvInfo;
    this.tvwOrderCostInfo = tvwOrderCostInfo;
    this.tvwOrderDptInfo = tvwOrderDptInfo;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  /**
   * getVm returns mVm, so a value passed here becomes visible through the getter only if the
   * subclass writes it to mVm.
   */
  public abstract void setVm(@Nullable MapViewModel vm);

  @Nullable
  public MapViewModel getVm() {
    return mVm;
  }

  public abstract void setActivity(@Nullable MapActivity activity);

  @Nullable
  public MapActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component so callers need not choose one; root and attachToRoot behave
    // as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_map with the given parent and component and
    // returns the binding created for it, cast to this type.
    return ViewDataBinding.<ActivityMapBinding>inflateInternal(inflater, R.layout.activity_map, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the returned root view has no parent and the caller
    // must attach it.
    return ViewDataBinding.<ActivityMapBinding>inflateInternal(inflater, R.layout.activity_map, null, false, component);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMapBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the static bind in ViewDataBinding to get the binding for an existing view of
    // R.layout.activity_map, then casts it to this type.
    return (ActivityMapBinding)bind(component, view, R.layout.activity_map);
  }
}
