/*
 * Holds typed references to the six views of the marker list row layout: two location containers,
 * their two labels, and two time labels. It also offers static factories that inflate the layout
 * or attach to an existing one. The fields are set once in the constructor and never change. Each
 * overload ends in inflateInternal or bind with R.layout.rv_item_marker_list, using
 * DataBindingUtil's default component when none is passed.
 */
package norsaria.driver.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import norsaria.driver.mobileapp.R;

/**
 * The concrete subclass provides the views. Callers get this type only through inflate or bind.
 */
public abstract class RvItemMarkerListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layArvLocate;

  @NonNull
  public final LinearLayout layDptLocate;

  @NonNull
  public final TextView tvwItemMarkerArvLocate;

  @NonNull
  public final TextView tvwItemMarkerDptLocate;

  @NonNull
  public final TextView tvwResidualTime;

  @NonNull
  public final TextView tvwShopReqTime;

  /**
   * The parameter order matches the field order. A subclass must pass its array slots in this
   * sequence, or labels end up swapped.
   */
  protected RvItemMarkerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layArvLocate,
      LinearLayout layDptLocate,
      TextView tvwItemMarkerArvLocate,
      TextView tvwItemMarkerDptLocate,
      TextView tvwResidualTime,
      TextView tvwShopReqTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layArvLocate = layArvLocate;
    this.layDptLocate = layDptLocate;
    this.tvwItemMarkerArvLocate = tvwItemMarkerArvLocate;
    this.tvwItemMarkerDptLocate = tvwItemMarkerDptLocate;
    this.tvwResidualTime = tvwResidualTime;
    this.tvwShopReqTime = tvwShopReqTime;
  }

  @NonNull
  public static RvItemMarkerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so its registered binding adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemMarkerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root only supplies the layout params unless attachToRoot is true, in which case the row is
    // also added to it.
    return ViewDataBinding.<RvItemMarkerListBinding>inflateInternal(inflater, R.layout.rv_item_marker_list, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemMarkerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to build layout params from.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemMarkerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RvItemMarkerListBinding>inflateInternal(inflater, R.layout.rv_item_marker_list, null, false, component);
  }

  @NonNull
  public static RvItemMarkerListBinding bind(@NonNull View view) {
    // The view must be the top view of rv_item_marker_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvItemMarkerListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding that the parent bind method returns.
    return (RvItemMarkerListBinding)bind(component, view, R.layout.rv_item_marker_list);
  }
}
