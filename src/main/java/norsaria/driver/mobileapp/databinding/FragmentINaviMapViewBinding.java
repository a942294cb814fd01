/*
 * Declares the typed handle for the fragment_i_navi_map_view layout, a single
 * FragmentContainerView named mapPlace, plus the static factories that build a binding for that
 * layout. The inflate overloads funnel into ViewDataBinding.inflateInternal with this layout id,
 * and the bind overloads funnel into ViewDataBinding.bind. The default component is used whenever
 * none is passed. The protected constructor takes the container from a subclass and keeps it in a
 * final field.
 */
package norsaria.driver.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import norsaria.driver.mobileapp.R;

public abstract class FragmentINaviMapViewBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView mapPlace;

  protected FragmentINaviMapViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView mapPlace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapPlace = mapPlace;
  }

  @NonNull
  public static FragmentINaviMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentINaviMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentINaviMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back unattached because the parent is null and attachToRoot is false.
    return ViewDataBinding.<FragmentINaviMapViewBinding>inflateInternal(inflater, R.layout.fragment_i_navi_map_view, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentINaviMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentINaviMapViewBinding>inflateInternal(inflater, R.layout.fragment_i_navi_map_view, root, attachToRoot, component);
  }

  public static FragmentINaviMapViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentINaviMapViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the returned binding is of another type.
    return (FragmentINaviMapViewBinding)bind(component, view, R.layout.fragment_i_navi_map_view);
  }
}
