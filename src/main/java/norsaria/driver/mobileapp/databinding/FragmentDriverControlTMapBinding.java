/*
 * Declares typed handles for the fragment_driver_control_t_map layout, a RelativeLayout map holder
 * and a wait-message TextView, plus the static factories that produce a binding for it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and both bind
 * overloads end in ViewDataBinding.bind. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). A subclass passes the looked-up views in through the
 * protected constructor, which stores them in final fields.
 */
package norsaria.driver.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import norsaria.driver.mobileapp.R;

public abstract class FragmentDriverControlTMapBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rayMapPlace;

  @NonNull
  public final TextView tvwWaitMessage;

  protected FragmentDriverControlTMapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rayMapPlace, TextView tvwWaitMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rayMapPlace = rayMapPlace;
    this.tvwWaitMessage = tvwWaitMessage;
  }

  @NonNull
  public static FragmentDriverControlTMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDriverControlTMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDriverControlTMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached, so the caller must add it
    // to a view hierarchy itself.
    return ViewDataBinding.<FragmentDriverControlTMapBinding>inflateInternal(inflater, R.layout.fragment_driver_control_t_map, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDriverControlTMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDriverControlTMapBinding>inflateInternal(inflater, R.layout.fragment_driver_control_t_map, root, attachToRoot, component);
  }

  public static FragmentDriverControlTMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDriverControlTMapBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast throws ClassCastException if the returned binding is of another type.
    return (FragmentDriverControlTMapBinding)bind(component, view, R.layout.fragment_driver_control_t_map);
  }
}
