/*
 * Declares the binding type for a received message row. It has public text views for the message
 * body, date and sender name, each assigned once by the constructor. Static inflate overloads
 * create the row from rv_item_component_message_list_type_receive through inflateInternal, either
 * attached to a parent or detached. The bind overloads wrap a view that already exists. The forms
 * without a component fall back to the default component from DataBindingUtil.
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

public abstract class RvItemComponentMessageListTypeReceiveBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvwMessageBody;

  @NonNull
  public final TextView tvwMessageDate;

  @NonNull
  public final TextView tvwMessageName;

  /**
   * The views must come in body, date, name order; a subclass that swaps them would make the
   * fields refer to the wrong views.
   */
  protected RvItemComponentMessageListTypeReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvwMessageBody,
      TextView tvwMessageDate,
      TextView tvwMessageName) {
    // Base class setup comes first; the fields are then fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvwMessageBody = tvwMessageBody;
    this.tvwMessageDate = tvwMessageDate;
    this.tvwMessageName = tvwMessageName;
  }

  @NonNull
  public static RvItemComponentMessageListTypeReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the full form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemComponentMessageListTypeReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the inflated view is added to root; root may be null.
    return ViewDataBinding.<RvItemComponentMessageListTypeReceiveBinding>inflateInternal(inflater, R.layout.rv_item_component_message_list_type_receive, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemComponentMessageListTypeReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemComponentMessageListTypeReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attachment, so the caller is responsible for placing the view.
    return ViewDataBinding.<RvItemComponentMessageListTypeReceiveBinding>inflateInternal(inflater, R.layout.rv_item_component_message_list_type_receive, null, false, component);
  }

  @NonNull
  public static RvItemComponentMessageListTypeReceiveBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvItemComponentMessageListTypeReceiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Retrieves the binding for this layout id and narrows it to this type.
    return (RvItemComponentMessageListTypeReceiveBinding)bind(component, view, R.layout.rv_item_component_message_list_type_receive);
  }
}
