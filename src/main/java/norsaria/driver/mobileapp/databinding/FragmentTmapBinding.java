/*
 * Gives typed access to the single FrameLayout placeholder of its fragment layout, plus static
 * factories that inflate the layout or wrap a view already inflated from it. The shorter overloads
 * fetch the library's default component and forward to the deprecated ones that take it.
 */
package norsaria.driver.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import norsaria.driver.mobileapp.R;

public abstract class FragmentTmapBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout tmapPlace;

  /**
   * Only the subclass calls this, passing the FrameLayout it found; the field stays fixed
   * afterwards.
   */
  protected FragmentTmapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout tmapPlace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tmapPlace = tmapPlace;
  }

  @NonNull
  public static FragmentTmapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTmapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; otherwise root only lends its layout
    // parameters.
    return ViewDataBinding.<FragmentTmapBinding>inflateInternal(inflater, R.layout.fragment_tmap, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTmapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentTmapBinding>inflateInternal(inflater, R.layout.fragment_tmap, null, false, component);
  }

  @NonNull
  public static FragmentTmapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTmapBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view.
    return (FragmentTmapBinding)bind(component, view, R.layout.fragment_tmap);
  }
}
