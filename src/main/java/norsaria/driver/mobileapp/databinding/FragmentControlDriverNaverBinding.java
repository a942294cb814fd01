/*
 * Gives typed access to the views of the fragment_control_driver_naver layout and holds two
 * binding variables, a ControlMapViewModel and a ControlDriverNaverFragment. The map area is a
 * FragmentContainerView, so the map lives in a hosted fragment. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the layout id, and bind wraps a view already inflated from
 * it. A concrete subclass fills the final view fields through the protected constructor and
 * implements both setters, while the getters return the last stored values, or null before any
 * set.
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
import norsaria.driver.mobileapp.ui.map_control.ControlMapViewModel;
import norsaria.driver.mobileapp.ui.map_control.fragment.ControlDriverNaverFragment;

public abstract class FragmentControlDriverNaverBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView rayMapPlace;

  @NonNull
  public final TextView tvwWaitMessage;

  /**
   * Written by setVm in the subclass; getVm returns it as is.
   */
  protected ControlMapViewModel mVm;

  protected ControlDriverNaverFragment mFragment;

  /**
   * Subclasses hand over the views found in the inflated tree; _localFieldCount gives the number
   * of observables they track.
   */
  protected FragmentControlDriverNaverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView rayMapPlace, TextView tvwWaitMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rayMapPlace = rayMapPlace;
    this.tvwWaitMessage = tvwWaitMessage;
  }

  public abstract void setVm(@Nullable ControlMapViewModel vm);

  public abstract void setFragment(@Nullable ControlDriverNaverFragment fragment);

  @Nullable
  public ControlDriverNaverFragment getFragment() {
    return mFragment;
  }

  @Nullable
  public ControlMapViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentControlDriverNaverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentControlDriverNaverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached for the caller to attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentControlDriverNaverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Deprecated overload that fixes the parent to null and attachToRoot to false while letting
    // the caller pick the component.
    return ViewDataBinding.<FragmentControlDriverNaverBinding>inflateInternal(inflater, R.layout.fragment_control_driver_naver, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentControlDriverNaverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentControlDriverNaverBinding>inflateInternal(inflater, R.layout.fragment_control_driver_naver, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentControlDriverNaverBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentControlDriverNaverBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrowing cast of the general binding that ViewDataBinding.bind returns for this layout id.
    return (FragmentControlDriverNaverBinding)bind(component, view, R.layout.fragment_control_driver_naver);
  }
}
