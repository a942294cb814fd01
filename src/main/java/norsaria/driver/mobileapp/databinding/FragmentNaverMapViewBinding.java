/*
 * Gives typed access to the single container view of the map fragment layout, a
 * FragmentContainerView that can host a child fragment, plus static factories that inflate the
 * layout or wrap a view already inflated from it. The shorter factories look up the library's
 * default component and forward to the deprecated overloads that take one explicitly.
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

public abstract class FragmentNaverMapViewBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView mapPlace;

  /**
   * Only the subclass calls this, passing the container it found; the field is final from then on.
   */
  protected FragmentNaverMapViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView mapPlace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapPlace = mapPlace;
  }

  @NonNull
  public static FragmentNaverMapViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNaverMapViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNaverMapViewBinding>inflateInternal(inflater, R.layout.fragment_naver_map_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNaverMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNaverMapViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root to a view tree itself.
    return ViewDataBinding.<FragmentNaverMapViewBinding>inflateInternal(inflater, R.layout.fragment_naver_map_view, null, false, component);
  }

  @NonNull
  public static FragmentNaverMapViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNaverMapViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class the library builds, and the cast narrows its result
    // to this type.
    return (FragmentNaverMapViewBinding)bind(component, view, R.layout.fragment_naver_map_view);
  }
}
