/*
 * Binds the standard text row layout, which has one text view and one bindable variable, item. The
 * abstract class holds the view and the last item set. The concrete subclass implements setItem
 * and decides when the view is refreshed. Static factories inflate the layout or attach to an
 * existing view, all through R.layout.rv_item_standard_text.
 */
package norsaria.driver.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.ui.message.chat.ObjKeyStringPairList.Item;

/**
 * Callers obtain this type through inflate or bind, and supply data through setItem.
 */
public abstract class RvItemStandardTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvwStandardText;

  @Bindable
  protected Item mItem;

  protected RvItemStandardTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvwStandardText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvwStandardText = tvwStandardText;
  }

  /**
   * The subclass stores the item and schedules a rebind. A null item is allowed.
   */
  public abstract void setItem(@Nullable Item item);

  @Nullable
  public Item getItem() {
    // Returns whatever setItem last stored, and null before the first call.
    return mItem;
  }

  @NonNull
  public static RvItemStandardTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so adapters registered on it apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemStandardTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies the layout params for the row's top view.
    return ViewDataBinding.<RvItemStandardTextBinding>inflateInternal(inflater, R.layout.rv_item_standard_text, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemStandardTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemStandardTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RvItemStandardTextBinding>inflateInternal(inflater, R.layout.rv_item_standard_text, null, false, component);
  }

  @NonNull
  public static RvItemStandardTextBinding bind(@NonNull View view) {
    // The view must be the top view of rv_item_standard_text.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvItemStandardTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding that the parent bind method returns.
    return (RvItemStandardTextBinding)bind(component, view, R.layout.rv_item_standard_text);
  }
}
