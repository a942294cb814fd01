/*
 * Declares the binding type for a row in a chat user list. It exposes one text view for the user
 * name and static factories that create the row or attach to an existing one. The inflate variants
 * pass the rv_item_chat_user_list layout id to inflateInternal, with a null parent when none is
 * given. The forms without a component fall back to the default from DataBindingUtil.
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

public abstract class RvItemChatUserListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvwUserName;

  /**
   * The count goes to the base class unchanged; the name view is stored as given.
   */
  protected RvItemChatUserListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvwUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvwUserName = tvwUserName;
  }

  @NonNull
  public static RvItemChatUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemChatUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the new view is added to it.
    return ViewDataBinding.<RvItemChatUserListBinding>inflateInternal(inflater, R.layout.rv_item_chat_user_list, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemChatUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemChatUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Creates a detached view: there is no parent and it is not attached.
    return ViewDataBinding.<RvItemChatUserListBinding>inflateInternal(inflater, R.layout.rv_item_chat_user_list, null, false, component);
  }

  @NonNull
  public static RvItemChatUserListBinding bind(@NonNull View view) {
    // Wraps an existing row view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvItemChatUserListBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this layout id and casts it to this type.
    return (RvItemChatUserListBinding)bind(component, view, R.layout.rv_item_chat_user_list);
  }
}
