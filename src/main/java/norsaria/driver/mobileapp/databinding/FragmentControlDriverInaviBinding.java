/*
 * Gives typed access to the views of the fragment_control_driver_inavi layout and holds two
 * binding variables, a ControlMapViewModel and a ControlDriverInaviFragment. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, and bind wraps a view
 * already inflated from it. Either route returns a concrete subclass, which fills the two view
 * fields through the protected constructor and implements the two abstract setters. The getters
 * return whatever the setters last stored, and null before anything is set.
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
import norsaria.driver.mobileapp.ui.map_control.fragment.ControlDriverInaviFragment;

public abstract class FragmentControlDriverInaviBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView rayMapPlace;

  @NonNull
  public final TextView tvwWaitMessage;

  protected ControlMapViewModel mVm;

  /**
   * Written only by the subclass's setFragment and read back through getFragment.
   */
  protected ControlDriverInaviFragment mFragment;

  /**
   * Only subclasses call this, passing the views they located in the inflated hierarchy;
   * _localFieldCount is how many observable fields the subclass tracks.
   */
  protected FragmentControlDriverInaviBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView rayMapPlace, TextView tvwWaitMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rayMapPlace = rayMapPlace;
    this.tvwWaitMessage = tvwWaitMessage;
  }

  public abstract void setVm(@Nullable ControlMapViewModel vm);

  public abstract void setFragment(@Nullable ControlDriverInaviFragment fragment);

  @Nullable
  public ControlDriverInaviFragment getFragment() {
    return mFragment;
  }

  @Nullable
  public ControlMapViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentControlDriverInaviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default binding component, which stays null unless the app installs
    // one through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentControlDriverInaviBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root comes back unattached and the caller must add it to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentControlDriverInaviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentControlDriverInaviBinding>inflateInternal(inflater, R.layout.fragment_control_driver_inavi, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentControlDriverInaviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads land here or in the sibling call, differing only in whether a
    // parent and attach flag are forwarded.
    return ViewDataBinding.<FragmentControlDriverInaviBinding>inflateInternal(inflater, R.layout.fragment_control_driver_inavi, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentControlDriverInaviBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentControlDriverInaviBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned for this layout id to this binding
    // type.
    return (FragmentControlDriverInaviBinding)bind(component, view, R.layout.fragment_control_driver_inavi);
  }
}
