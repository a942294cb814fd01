/*
 * Declares typed handles for the fragment_main_chat_list layout and the static factories that
 * create a binding for it. The layout has two RecyclerViews, one for chat messages and one for
 * users, a text box with its send button, a SwipeRefreshLayout and two LinearLayout containers.
 * All inflate overloads reach ViewDataBinding.inflateInternal with this layout id, and both bind
 * overloads reach ViewDataBinding.bind. The default component fills in when none is given. The
 * protected constructor receives the views from a subclass and freezes them in final fields.
 */
package norsaria.driver.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import norsaria.driver.mobileapp.R;

public abstract class FragmentMainChatListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChatDataSend;

  @NonNull
  public final EditText edtChatData;

  @NonNull
  public final RecyclerView fragmentChatRecyclerView;

  @NonNull
  public final RecyclerView fragmentUserRecyclerView;

  @NonNull
  public final LinearLayout layChatUserList;

  @NonNull
  public final LinearLayout layoutGchatChatbox;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvwChatUse;

  /**
   * The parameters follow the field names alphabetically. The two RecyclerViews and the two
   * LinearLayouts share types, so a caller that swaps their order still compiles but wires the
   * wrong views.
   */
  protected FragmentMainChatListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnChatDataSend, EditText edtChatData, RecyclerView fragmentChatRecyclerView,
      RecyclerView fragmentUserRecyclerView, LinearLayout layChatUserList,
      LinearLayout layoutGchatChatbox, SwipeRefreshLayout swipeLayout, TextView tvwChatUse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChatDataSend = btnChatDataSend;
    this.edtChatData = edtChatData;
    this.fragmentChatRecyclerView = fragmentChatRecyclerView;
    this.fragmentUserRecyclerView = fragmentUserRecyclerView;
    this.layChatUserList = layChatUserList;
    this.layoutGchatChatbox = layoutGchatChatbox;
    this.swipeLayout = swipeLayout;
    this.tvwChatUse = tvwChatUse;
  }

  @NonNull
  public static FragmentMainChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainChatListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which leads to a detached inflate with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and attachToRoot false leave the returned root outside any hierarchy until
    // the caller adds it.
    return ViewDataBinding.<FragmentMainChatListBinding>inflateInternal(inflater, R.layout.fragment_main_chat_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMainChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload honours root and attachToRoot, so the root's layout params can be resolved
    // against the given parent.
    return ViewDataBinding.<FragmentMainChatListBinding>inflateInternal(inflater, R.layout.fragment_main_chat_list, root, attachToRoot, component);
  }

  public static FragmentMainChatListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainChatListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the returned binding is of another type.
    return (FragmentMainChatListBinding)bind(component, view, R.layout.fragment_main_chat_list);
  }
}
