/*
 * Typed holder for the views of the area-map activity layout and for its two binding variables,
 * the activity and its view model. Views are captured once in the constructor and never
 * reassigned. The abstract setters are implemented by ActivityAreaMapBindingImpl, which stores the
 * value and schedules a rebind; the getters here only read the stored fields. The static inflate
 * and bind methods go through ViewDataBinding with this layout's id, using DataBindingUtil's
 * default component unless one is passed.
 */
package norsaria.driver.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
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

import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.ui.area.AreaMapActivity;
import norsaria.driver.mobileapp.ui.area.AreaMapViewModel;

public abstract class ActivityAreaMapBinding extends ViewDataBinding {
  @NonNull
  public final View border;

  @NonNull
  public final Button btnAreaCompanyCopy;

  @NonNull
  public final Button btnAreaDelete;

  @NonNull
  public final Button btnNewDraw;

  @NonNull
  public final LinearLayout layArea;

  @NonNull
  public final FragmentContainerView mapFragment;

  @NonNull
  public final ConstraintLayout mapLayout;

  @NonNull
  public final RecyclerView rvArea;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarBtnBack;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final AppCompatImageView viewBtnBack;

  /**
   * Last value passed to setActivity, or null; the click handlers read it at click time.
   */
  protected AreaMapActivity mActivity;

  /**
   * Last value passed to setVm, or null; bound expressions and click handlers read it.
   */
  protected AreaMapViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the base class tracks; the subclass passes
   * 2, one for each view-model flow.
   */
  protected ActivityAreaMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View border, Button btnAreaCompanyCopy, Button btnAreaDelete, Button btnNewDraw,
      LinearLayout layArea, FragmentContainerView mapFragment, ConstraintLayout mapLayout,
      RecyclerView rvArea, Toolbar toolbar, LinearLayout toolbarBtnBack, TextView toolbarTitle,
      AppCompatImageView viewBtnBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.border = border;
    this.btnAreaCompanyCopy = btnAreaCompanyCopy;
    this.btnAreaDelete = btnAreaDelete;
    this.btnNewDraw = btnNewDraw;
    this.layArea = layArea;
    this.mapFragment = mapFragment;
    this.mapLayout = mapLayout;
    this.rvArea = rvArea;
    this.toolbar = toolbar;
    this.toolbarBtnBack = toolbarBtnBack;
    this.toolbarTitle = toolbarTitle;
    this.viewBtnBack = viewBtnBack;
  }

  /**
   * Implemented in ActivityAreaMapBindingImpl, where the value is stored and a rebind is
   * requested.
   */
  public abstract void setActivity(@Nullable AreaMapActivity activity);

  @Nullable
  public AreaMapActivity getActivity() {
    return mActivity;
  }

  public abstract void setVm(@Nullable AreaMapViewModel vm);

  @Nullable
  public AreaMapViewModel getVm() {
    return mVm;
  }

  /**
   * As with LayoutInflater, attachToRoot true adds the inflated layout to root; false only uses
   * root for layout parameters.
   */
  @NonNull
  public static ActivityAreaMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAreaMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the static return type; the object returned is the binding
    // ViewDataBinding builds for activity_area_map.
    return ViewDataBinding.<ActivityAreaMapBinding>inflateInternal(inflater, R.layout.activity_area_map, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAreaMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAreaMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityAreaMapBinding>inflateInternal(inflater, R.layout.activity_area_map, null, false, component);
  }

  /**
   * For a view already inflated from activity_area_map, such as an activity's content view, rather
   * than inflating a new one.
   */
  public static ActivityAreaMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAreaMapBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the base class can build the binding that matches it.
    return (ActivityAreaMapBinding)bind(component, view, R.layout.activity_area_map);
  }
}
