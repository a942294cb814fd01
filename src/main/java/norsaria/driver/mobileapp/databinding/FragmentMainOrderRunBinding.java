/*
 * Gives typed access to the six views of the order-run fragment layout, plus static factories that
 * inflate that layout or wrap a view already inflated from it. Each factory ends in the data
 * binding library, which builds the concrete subclass and fills these fields. The shorter
 * overloads look up the library's default component and forward to the deprecated ones that take
 * it explicitly.
 */
package norsaria.driver.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.custom.CustomRecyclerView;

public abstract class FragmentMainOrderRunBinding extends ViewDataBinding {
  @NonNull
  public final CustomRecyclerView fragmentRecyclerView;

  @NonNull
  public final LinearLayout layEmptyRecyclerView;

  @NonNull
  public final LinearLayout layOption;

  @NonNull
  public final FrameLayout layRunList;

  @NonNull
  public final TextView tvwMap;

  @NonNull
  public final TextView tvwOrderMarkerMap;

  /**
   * Called only by the subclass, which passes the views it found in the inflated tree; the final
   * fields then stay fixed for the binding's whole life.
   */
  protected FragmentMainOrderRunBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomRecyclerView fragmentRecyclerView,
      LinearLayout layEmptyRecyclerView,
      LinearLayout layOption,
      FrameLayout layRunList,
      TextView tvwMap,
      TextView tvwOrderMarkerMap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentRecyclerView = fragmentRecyclerView;
    this.layEmptyRecyclerView = layEmptyRecyclerView;
    this.layOption = layOption;
    this.layRunList = layRunList;
    this.tvwMap = tvwMap;
    this.tvwOrderMarkerMap = tvwOrderMarkerMap;
  }

  @NonNull
  public static FragmentMainOrderRunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainOrderRunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters; with true the inflated
    // view is also added to it.
    return ViewDataBinding.<FragmentMainOrderRunBinding>inflateInternal(inflater, R.layout.fragment_main_order_run, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainOrderRunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainOrderRunBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root has no parent layout parameters and is left for the
    // caller to add to a view tree.
    return ViewDataBinding.<FragmentMainOrderRunBinding>inflateInternal(inflater, R.layout.fragment_main_order_run, null, false, component);
  }

  @NonNull
  public static FragmentMainOrderRunBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainOrderRunBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view, and the cast
    // narrows its result to this type.
    return (FragmentMainOrderRunBinding)bind(component, view, R.layout.fragment_main_order_run);
  }
}
