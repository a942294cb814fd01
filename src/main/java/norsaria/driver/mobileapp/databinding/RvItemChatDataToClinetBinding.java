/*
 * Exposes the tvwChatData, tvwChatTime and tvwChatUserName TextViews of the
 * rv_item_chat_data_to_clinet layout as final fields. Every static inflate and bind method
 * resolves through ViewDataBinding with that layout id. The overloads without a component argument
 * fill in DataBindingUtil's default component, and subclasses pass the three views through the
 * protected constructor in field order.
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

public abstract class RvItemChatDataToClinetBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvwChatData;

  @NonNull
  public final TextView tvwChatTime;

  @NonNull
  public final TextView tvwChatUserName;

  /**
   * The parameters run tvwChatData, tvwChatTime, tvwChatUserName, and subclasses must pass their
   * views in that order. _localFieldCount is how many observable fields the base class tracks.
   */
  protected RvItemChatDataToClinetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvwChatData,
      TextView tvwChatTime,
      TextView tvwChatUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvwChatData = tvwChatData;
    this.tvwChatTime = tvwChatTime;
    this.tvwChatUserName = tvwChatUserName;
  }

  @NonNull
  public static RvItemChatDataToClinetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root or only takes layout
    // parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemChatDataToClinetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvItemChatDataToClinetBinding>inflateInternal(inflater, R.layout.rv_item_chat_data_to_clinet, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemChatDataToClinetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below, but with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemChatDataToClinetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns an unattached root whose layout_ attributes
    // are not resolved against any parent.
    return ViewDataBinding.<RvItemChatDataToClinetBinding>inflateInternal(inflater, R.layout.rv_item_chat_data_to_clinet, null, false, component);
  }

  @NonNull
  public static RvItemChatDataToClinetBinding bind(@NonNull View view) {
    // Delegates with the default component. The rv_item_chat_data_to_clinet id in the overload
    // below decides which binding the base bind produces.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvItemChatDataToClinetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base class's ViewDataBinding result to RvItemChatDataToClinetBinding.
    return (RvItemChatDataToClinetBinding)bind(component, view, R.layout.rv_item_chat_data_to_clinet);
  }
}
