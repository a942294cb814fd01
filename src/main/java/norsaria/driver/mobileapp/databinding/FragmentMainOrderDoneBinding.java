/*
 * Declares typed handles for the fragment_main_order_done layout, a RecyclerView and a
 * LinearLayout named as its empty-state view, plus the static factories that create a binding for
 * the layout. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id,
 * and both bind overloads end in ViewDataBinding.bind. The overloads with no component argument
 * pass DataBindingUtil.getDefaultComponent(). A subclass supplies both views through the protected
 * constructor.
 */
package norsaria.driver.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import norsaria.driver.mobileapp.R;

public abstract class FragmentMainOrderDoneBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView fragmentRecyclerView;

  @NonNull
  public final LinearLayout layEmptyRecyclerView;

  /**
   * The list comes before the empty-state layout; their types differ, so a mismatched order from a
   * subclass would fail to compile.
   */
  protected FragmentMainOrderDoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView fragmentRecyclerView, LinearLayout layEmptyRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentRecyclerView = fragmentRecyclerView;
    this.layEmptyRecyclerView = layEmptyRecyclerView;
  }

  @NonNull
  public static FragmentMainOrderDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainOrderDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainOrderDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent with attachToRoot false returns the root detached.
    return ViewDataBinding.<FragmentMainOrderDoneBinding>inflateInternal(inflater, R.layout.fragment_main_order_done, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMainOrderDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainOrderDoneBinding>inflateInternal(inflater, R.layout.fragment_main_order_done, root, attachToRoot, component);
  }

  public static FragmentMainOrderDoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainOrderDoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the returned binding is of another type.
    return (FragmentMainOrderDoneBinding)bind(component, view, R.layout.fragment_main_order_done);
  }
}
