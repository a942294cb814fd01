/*
 * Holds typed references to the three text views of the map marker row layout, with static
 * factories that inflate that layout or attach to an existing one. The constructor sets the fields
 * once and they never change. Every overload resolves to inflateInternal or bind with
 * R.layout.rv_item_map_maker, using DataBindingUtil's default component when none is given.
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

import norsaria.driver.mobileapp.R;

/**
 * The concrete subclass supplies the three views. Callers obtain this type only through inflate or
 * bind.
 */
public abstract class RvItemMapMakerBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvwMakerName;

  @NonNull
  public final TextView tvwMakerState4Count;

  @NonNull
  public final TextView tvwMakerState5Count;

  /**
   * The views arrive in field order: name, then the state 4 count, then the state 5 count. A
   * subclass must keep this order.
   */
  protected RvItemMapMakerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvwMakerName,
      TextView tvwMakerState4Count,
      TextView tvwMakerState5Count) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvwMakerName = tvwMakerName;
    this.tvwMakerState4Count = tvwMakerState4Count;
    this.tvwMakerState5Count = tvwMakerState5Count;
  }

  @NonNull
  public static RvItemMapMakerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so binding adapters registered on it apply to this
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemMapMakerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root is used only to build the layout params for the row's top
    // view.
    return ViewDataBinding.<RvItemMapMakerBinding>inflateInternal(inflater, R.layout.rv_item_map_maker, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemMapMakerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the row anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemMapMakerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RvItemMapMakerBinding>inflateInternal(inflater, R.layout.rv_item_map_maker, null, false, component);
  }

  @NonNull
  public static RvItemMapMakerBinding bind(@NonNull View view) {
    // The view passed in must be the top view of rv_item_map_maker.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvItemMapMakerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding that the parent bind method returns.
    return (RvItemMapMakerBinding)bind(component, view, R.layout.rv_item_map_maker);
  }
}
