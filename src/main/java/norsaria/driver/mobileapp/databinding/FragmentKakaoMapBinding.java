/*
 * Declares the typed handle for the fragment_kakao_map layout, a Kakao vector MapView, plus the
 * static factories that produce a binding for it. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with this layout id. Each bind overload reaches
 * ViewDataBinding.bind. Overloads without a component use DataBindingUtil.getDefaultComponent().
 * The MapView arrives from a subclass through the protected constructor and is kept in a final
 * field.
 */
package norsaria.driver.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kakao.vectormap.MapView;

import norsaria.driver.mobileapp.R;

public abstract class FragmentKakaoMapBinding extends ViewDataBinding {
  @NonNull
  public final MapView mapView;

  protected FragmentKakaoMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView mapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapView;
  }

  @NonNull
  public static FragmentKakaoMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentKakaoMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentKakaoMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached.
    return ViewDataBinding.<FragmentKakaoMapBinding>inflateInternal(inflater, R.layout.fragment_kakao_map, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentKakaoMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentKakaoMapBinding>inflateInternal(inflater, R.layout.fragment_kakao_map, root, attachToRoot, component);
  }

  public static FragmentKakaoMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKakaoMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding found is of another type.
    return (FragmentKakaoMapBinding)bind(component, view, R.layout.fragment_kakao_map);
  }
}
