/*
 * Gives typed access to the views of the fragment_control_driver_t_map layout and holds two
 * binding variables, a ControlMapViewModel and a ControlDriverTMApFragment. Here the map area is a
 * plain RelativeLayout, so whatever map view the fragment uses has to be added to it in code. The
 * inflate overloads all reach ViewDataBinding.inflateInternal with the layout id, and bind wraps
 * an already inflated view. A concrete subclass supplies the two views and the setters, and the
 * getters return the last stored values, or null before any set.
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
import norsaria.driver.mobileapp.ui.map_control.ControlMapViewModel;
import norsaria.driver.mobileapp.ui.map_control.fragment.ControlDriverTMApFragment;

public abstract class FragmentControlDriverTMapBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rayMapPlace;

  @NonNull
  public final TextView tvwWaitMessage;

  protected ControlMapViewModel mVm;

  /**
   * Assigned only through setFragment; null until then.
   */
  protected ControlDriverTMApFragment mFragment;

  /**
   * Subclasses pass the RelativeLayout and TextView located by id; both fields are final once set.
   */
  protected FragmentControlDriverTMapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rayMapPlace, TextView tvwWaitMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rayMapPlace = rayMapPlace;
    this.tvwWaitMessage = tvwWaitMessage;
  }

  public abstract void setVm(@Nullable ControlMapViewModel vm);

  public abstract void setFragment(@Nullable ControlDriverTMApFragment fragment);

  @Nullable
  public ControlDriverTMApFragment getFragment() {
    return mFragment;
  }

  @Nullable
  public ControlMapViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentControlDriverTMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, null unless one has been installed app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentControlDriverTMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must place the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentControlDriverTMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentControlDriverTMapBinding>inflateInternal(inflater, R.layout.fragment_control_driver_t_map, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentControlDriverTMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated form accepting an explicit component along with the parent and attach flag.
    return ViewDataBinding.<FragmentControlDriverTMapBinding>inflateInternal(inflater, R.layout.fragment_control_driver_t_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentControlDriverTMapBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentControlDriverTMapBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The shared bind yields the general binding for this layout id, so it is cast to this type.
    return (FragmentControlDriverTMapBinding)bind(component, view, R.layout.fragment_control_driver_t_map);
  }
}
