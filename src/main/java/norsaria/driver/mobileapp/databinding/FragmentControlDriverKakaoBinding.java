/*
 * Gives typed access to the views of the fragment_control_driver_kakao layout and holds two
 * binding variables, a ControlMapViewModel and a ControlDriverKakaoMapFragment. Here the map area
 * is a MapView from the Kakao vector map library, so callers reach the map view directly rather
 * than through a hosted fragment. The inflate overloads funnel into
 * ViewDataBinding.inflateInternal with the layout id, and bind wraps an existing view of that
 * layout. The concrete subclass supplies the views and the setters, and the getters report what
 * was last set, or null.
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

import com.kakao.vectormap.MapView;

import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.ui.map_control.ControlMapViewModel;
import norsaria.driver.mobileapp.ui.map_control.fragment.ControlDriverKakaoMapFragment;

public abstract class FragmentControlDriverKakaoBinding extends ViewDataBinding {
  @NonNull
  public final MapView rayMapPlace;

  @NonNull
  public final TextView tvwWaitMessage;

  protected ControlMapViewModel mVm;

  /**
   * Set only through setFragment; null until a caller assigns it.
   */
  protected ControlDriverKakaoMapFragment mFragment;

  /**
   * Subclasses pass the MapView and TextView they found by id; the fields are final, so they are
   * fixed for the life of the binding.
   */
  protected FragmentControlDriverKakaoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MapView rayMapPlace, TextView tvwWaitMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rayMapPlace = rayMapPlace;
    this.tvwWaitMessage = tvwWaitMessage;
  }

  public abstract void setVm(@Nullable ControlMapViewModel vm);

  public abstract void setFragment(@Nullable ControlDriverKakaoMapFragment fragment);

  @Nullable
  public ControlDriverKakaoMapFragment getFragment() {
    return mFragment;
  }

  @Nullable
  public ControlMapViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentControlDriverKakaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, null unless one was installed with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentControlDriverKakaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, leaving attachment to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentControlDriverKakaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentControlDriverKakaoBinding>inflateInternal(inflater, R.layout.fragment_control_driver_kakao, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentControlDriverKakaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated path that lets the caller choose the binding component explicitly.
    return ViewDataBinding.<FragmentControlDriverKakaoBinding>inflateInternal(inflater, R.layout.fragment_control_driver_kakao, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentControlDriverKakaoBinding bind(@NonNull View view) {
    // For a view inflated from this layout by other means, such as a fragment's own inflater.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentControlDriverKakaoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts because the shared bind resolves the binding from the layout id and returns the
    // general type.
    return (FragmentControlDriverKakaoBinding)bind(component, view, R.layout.fragment_control_driver_kakao);
  }
}
