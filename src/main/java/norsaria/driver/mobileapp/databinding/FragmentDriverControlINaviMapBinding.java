/*
 * Gives typed access to the fragment_driver_control_i_navi_map layout, exposing its
 * FragmentContainerView map host and its wait message TextView. Unlike the control-map bindings,
 * it declares no binding variables, so there is no view model or fragment to set after inflating.
 * The inflate overloads all end in ViewDataBinding.inflateInternal with the layout id, and bind
 * wraps an already inflated view; in both cases a concrete subclass supplies the two views through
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
import androidx.fragment.app.FragmentContainerView;

import norsaria.driver.mobileapp.R;

public abstract class FragmentDriverControlINaviMapBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView rayMapPlace;

  @NonNull
  public final TextView tvwWaitMessage;

  /**
   * Only subclasses call this, passing the views found by id; _localFieldCount is the number of
   * tracked observables.
   */
  protected FragmentDriverControlINaviMapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView rayMapPlace, TextView tvwWaitMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rayMapPlace = rayMapPlace;
    this.tvwWaitMessage = tvwWaitMessage;
  }

  @NonNull
  public static FragmentDriverControlINaviMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDriverControlINaviMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDriverControlINaviMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDriverControlINaviMapBinding>inflateInternal(inflater, R.layout.fragment_driver_control_i_navi_map, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDriverControlINaviMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that also takes an explicit component.
    return ViewDataBinding.<FragmentDriverControlINaviMapBinding>inflateInternal(inflater, R.layout.fragment_driver_control_i_navi_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDriverControlINaviMapBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDriverControlINaviMapBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrowing cast of the general binding returned for this layout id.
    return (FragmentDriverControlINaviMapBinding)bind(component, view, R.layout.fragment_driver_control_i_navi_map);
  }
}
