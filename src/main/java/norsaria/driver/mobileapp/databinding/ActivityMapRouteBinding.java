/*
 * Holds typed references to every view of the activity_map_route layout, along with the activity
 * and view-model variables the layout binds against. The constructor receives views that are
 * already located and stores each one once in a public final field, so callers reach views
 * directly instead of looking them up by id. Every static inflate and bind factory ends in
 * ViewDataBinding's inflateInternal or bind with the same layout id. The variable setters are
 * abstract, so a subclass such as ActivityMapRouteBindingImpl decides what storing a variable
 * triggers, while the getters only return the stored fields.
 */
package norsaria.driver.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import norsaria.driver.mobileapp.R;

public abstract class ActivityMapRouteBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAutoMove;

  @NonNull
  public final Button btnMultiOrderSelected;

  @NonNull
  public final FloatingActionButton fabMoveMyLocation;

  @NonNull
  public final FloatingActionButton fabZoomIn;

  @NonNull
  public final FloatingActionButton fabZoomOut;

  @NonNull
  public final LinearLayout layEmptyRecyclerView;

  @NonNull
  public final FragmentContainerView mapFragment;

  @NonNull
  public final ConstraintLayout mapLayout;

  @NonNull
  public final RelativeLayout rayOrderList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Switch switchOrderLock;

  @NonNull
  public final Switch switchRunningOrders;

  @NonNull
  public final Switch switchViewSelectedOrder;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarBtnBack;

  @NonNull
  public final TextView tvwActivityTitle;

  @NonNull
  public final AppCompatImageView viewBtnBack;

  @NonNull
  public final View viewEmpty;

  /**
   * Stored by the subclass's setActivity. In ActivityMapRouteBindingImpl, setting it requests no
   * rebind, so changing it never touches a view.
   */
  protected norsaria.driver.mobileapp.ui.route.MapRouteActivity mActivity;

  /**
   * Null until setVm runs. The subclass reads this field both while rebinding views and at the
   * moment a click or switch event arrives, so replacing it redirects later events as well.
   */
  protected norsaria.driver.mobileapp.ui.route.MapRouteViewModel mVm;

  /**
   * Arguments must arrive in exactly this order, since each is assigned to the field of the same
   * name. _localFieldCount goes to the base class as the number of observable sources the subclass
   * tracks; ActivityMapRouteBindingImpl passes 4.
   */
  protected ActivityMapRouteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAutoMove, Button btnMultiOrderSelected, FloatingActionButton fabMoveMyLocation,
      FloatingActionButton fabZoomIn, FloatingActionButton fabZoomOut, LinearLayout layEmptyRecyclerView,
      FragmentContainerView mapFragment, ConstraintLayout mapLayout, RelativeLayout rayOrderList,
      RecyclerView recyclerView, Switch switchOrderLock, Switch switchRunningOrders,
      Switch switchViewSelectedOrder, Toolbar toolbar, LinearLayout toolbarBtnBack,
      TextView tvwActivityTitle, AppCompatImageView viewBtnBack, View viewEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAutoMove = btnAutoMove;
    this.btnMultiOrderSelected = btnMultiOrderSelected;
    this.fabMoveMyLocation = fabMoveMyLocation;
    this.fabZoomIn = fabZoomIn;
    this.fabZoomOut = fabZoomOut;
    this.layEmptyRecyclerView = layEmptyRecyclerView;
    this.mapFragment = mapFragment;
    this.mapLayout = mapLayout;
    this.rayOrderList = rayOrderList;
    this.recyclerView = recyclerView;
    this.switchOrderLock = switchOrderLock;
    this.switchRunningOrders = switchRunningOrders;
    this.switchViewSelectedOrder = switchViewSelectedOrder;
    this.toolbar = toolbar;
    this.toolbarBtnBack = toolbarBtnBack;
    this.tvwActivityTitle = tvwActivityTitle;
    this.viewBtnBack = viewBtnBack;
    this.viewEmpty = viewEmpty;
  }

  public abstract void setActivity(@Nullable norsaria.driver.mobileapp.ui.route.MapRouteActivity activity);

  @Nullable
  public norsaria.driver.mobileapp.ui.route.MapRouteActivity getActivity() {
    return mActivity;
  }

  public abstract void setVm(@Nullable norsaria.driver.mobileapp.ui.route.MapRouteViewModel vm);

  @Nullable
  public norsaria.driver.mobileapp.ui.route.MapRouteViewModel getVm() {
    return mVm;
  }

  @NonNull
  @Deprecated
  public static ActivityMapRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload for callers that supply their own component. root and attachToRoot are
    // forwarded unchanged together with this layout's id, and the component is passed on untyped.
    return ViewDataBinding.<ActivityMapRouteBinding>inflateInternal(inflater, R.layout.activity_map_route, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMapRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which is null when none was registered, so
    // most callers never deal with components.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is attached
    // nowhere and the caller must place it, for example with setContentView.
    return ViewDataBinding.<ActivityMapRouteBinding>inflateInternal(inflater, R.layout.activity_map_route, null, false, component);
  }

  @NonNull
  public static ActivityMapRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMapRouteBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general ViewDataBinding type, so this cast relies on the layout id
    // given here identifying this binding class.
    return (ActivityMapRouteBinding)bind(component, view, R.layout.activity_map_route);
  }

  public static ActivityMapRouteBinding bind(@NonNull View view) {
    // For a view already inflated from activity_map_route whose binding was not created through
    // inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
