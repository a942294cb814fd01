/*
 * Holds typed references to every view of the activity_message_box layout, along with the
 * MessageBoxActivity and MessageBoxViewModel variables the layout binds against. The constructor
 * stores each located view once in a public final field. Every inflate and bind factory resolves
 * to ViewDataBinding's inflateInternal or bind with that one layout id. The variable setters are
 * abstract, so a subclass decides what a new activity or view model triggers, and the getters
 * return the stored fields.
 */
package norsaria.driver.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import norsaria.driver.mobileapp.R;

public abstract class ActivityMessageBoxBinding extends ViewDataBinding {
  @NonNull
  public final View border;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final AppCompatEditText etMessageBoxSearch;

  @NonNull
  public final View layEmptyRecyclerView;

  @NonNull
  public final LinearLayout layMessageBoxSearch;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView rvMessageBoxList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarBtnBack;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvAddStandardText;

  @NonNull
  public final AppCompatImageView viewBtnBack;

  /**
   * Written only by a subclass's setActivity. Remains null until that is called.
   */
  protected norsaria.driver.mobileapp.ui.message.message_box.MessageBoxActivity mActivity;

  /**
   * Null until setVm runs. getVm returns whatever was stored last, including null.
   */
  protected norsaria.driver.mobileapp.ui.message.message_box.MessageBoxViewModel mVm;

  /**
   * Each argument lands in the field of the same name, so the order must match the subclass's
   * call. _localFieldCount tells the base class how many observable sources the subclass tracks.
   */
  protected ActivityMessageBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View border, Button btnOk, AppCompatEditText etMessageBoxSearch, View layEmptyRecyclerView,
      LinearLayout layMessageBoxSearch, LinearLayout linearLayout, RecyclerView rvMessageBoxList,
      Toolbar toolbar, LinearLayout toolbarBtnBack, TextView toolbarTitle,
      TextView tvAddStandardText, AppCompatImageView viewBtnBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.border = border;
    this.btnOk = btnOk;
    this.etMessageBoxSearch = etMessageBoxSearch;
    this.layEmptyRecyclerView = layEmptyRecyclerView;
    this.layMessageBoxSearch = layMessageBoxSearch;
    this.linearLayout = linearLayout;
    this.rvMessageBoxList = rvMessageBoxList;
    this.toolbar = toolbar;
    this.toolbarBtnBack = toolbarBtnBack;
    this.toolbarTitle = toolbarTitle;
    this.tvAddStandardText = tvAddStandardText;
    this.viewBtnBack = viewBtnBack;
  }

  public abstract void setActivity(@Nullable norsaria.driver.mobileapp.ui.message.message_box.MessageBoxActivity activity);

  @Nullable
  public norsaria.driver.mobileapp.ui.message.message_box.MessageBoxActivity getActivity() {
    return mActivity;
  }

  public abstract void setVm(@Nullable norsaria.driver.mobileapp.ui.message.message_box.MessageBoxViewModel vm);

  @Nullable
  public norsaria.driver.mobileapp.ui.message.message_box.MessageBoxViewModel getVm() {
    return mVm;
  }

  @NonNull
  @Deprecated
  public static ActivityMessageBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated form taking an explicit component. root and attachToRoot are forwarded unchanged
    // together with this layout's id.
    return ViewDataBinding.<ActivityMessageBoxBinding>inflateInternal(inflater, R.layout.activity_message_box, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessageBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which is null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the returned root view is attached nowhere until the
    // caller places it.
    return ViewDataBinding.<ActivityMessageBoxBinding>inflateInternal(inflater, R.layout.activity_message_box, null, false, component);
  }

  @NonNull
  public static ActivityMessageBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageBoxBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general ViewDataBinding type, so this cast relies on the layout id
    // given here matching this class.
    return (ActivityMessageBoxBinding)bind(component, view, R.layout.activity_message_box);
  }

  public static ActivityMessageBoxBinding bind(@NonNull View view) {
    // For a view already inflated from activity_message_box whose binding was not created by
    // inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
