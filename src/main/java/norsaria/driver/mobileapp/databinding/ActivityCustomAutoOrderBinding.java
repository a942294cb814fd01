/*
 * Declares the typed handle for the activity_custom_auto_order layout: public final references to
 * its views, plus two layout variables, an AutoAssignCustomActivity and an
 * AutoAssignCustomViewModel. ActivityCustomAutoOrderBindingImpl supplies setActivity, setVm and
 * all binding logic; this class only stores what it is handed. Callers get an instance from the
 * static inflate or bind methods, which pass the layout id to ViewDataBinding and cast the result,
 * and then set the two variables.
 */
package norsaria.driver.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.ui.auto.AutoAssignCustomActivity;
import norsaria.driver.mobileapp.ui.auto.AutoAssignCustomViewModel;

/**
 * Abstract so that only the Impl subclass decides how variables and view state are kept in sync;
 * code outside should rely only on the fields and the accessors here.
 */
public abstract class ActivityCustomAutoOrderBinding extends ViewDataBinding {
  /**
   * Each view reference is assigned exactly once, in the constructor, and the annotation promises
   * callers it is never null.
   */
  @NonNull
  public final View border;

  @NonNull
  public final AppCompatImageButton btnLocatePlus;

  @NonNull
  public final AppCompatButton btnRecArvOrderColorChange;

  @NonNull
  public final AppCompatEditText edtLocateName;

  @NonNull
  public final AppCompatEditText edtRecArvOrderColor;

  @NonNull
  public final ConstraintLayout layAutoAssign;

  @NonNull
  public final ConstraintLayout layAutoAssignOrder;

  @NonNull
  public final ConstraintLayout layAutoLocateUse;

  @NonNull
  public final ConstraintLayout layRecArvLocateOrder;

  @NonNull
  public final ConstraintLayout layRecArvLocateOrderBody;

  @NonNull
  public final ConstraintLayout layRecArvLocateOrderTitle;

  @NonNull
  public final RecyclerView rvLocateList;

  @NonNull
  public final SwitchCompat switchAutoAssignOrder;

  @NonNull
  public final SwitchCompat switchAutoLocateUse;

  @NonNull
  public final ConstraintLayout toolbarSub;

  @NonNull
  public final TextView tvwAutoAssignOrderHint;

  @NonNull
  public final TextView tvwAutoLocateHint;

  @NonNull
  public final AppCompatTextView tvwRecArvOrderColor1;

  @NonNull
  public final AppCompatTextView tvwRecArvOrderColor2;

  @NonNull
  public final TextView tvwRecArvOrderColorContent;

  @NonNull
  public final AppCompatTextView tvwSignatureHint;

  /**
   * Null until setActivity runs; the Impl setter writes it, and getActivity returns whatever was
   * last stored.
   */
  @Bindable
  protected AutoAssignCustomActivity mActivity;

  /**
   * Null until setVm runs; while it stays null the Impl shows both switches unchecked and ignores
   * clicks.
   */
  @Bindable
  protected AutoAssignCustomViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks, and the Impl passes 2
   * for its two flows; the view arguments must arrive in the same order as the fields they fill.
   */
  protected ActivityCustomAutoOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View border, AppCompatImageButton btnLocatePlus, AppCompatButton btnRecArvOrderColorChange,
      AppCompatEditText edtLocateName, AppCompatEditText edtRecArvOrderColor,
      ConstraintLayout layAutoAssign, ConstraintLayout layAutoAssignOrder,
      ConstraintLayout layAutoLocateUse, ConstraintLayout layRecArvLocateOrder,
      ConstraintLayout layRecArvLocateOrderBody, ConstraintLayout layRecArvLocateOrderTitle,
      RecyclerView rvLocateList, SwitchCompat switchAutoAssignOrder,
      SwitchCompat switchAutoLocateUse, ConstraintLayout toolbarSub,
      TextView tvwAutoAssignOrderHint, TextView tvwAutoLocateHint,
      AppCompatTextView tvwRecArvOrderColor1, AppCompatTextView tvwRecArvOrderColor2,
      TextView tvwRecArvOrderColorContent, AppCompatTextView tvwSignatureHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.border = border;
    this.btnLocatePlus = btnLocatePlus;
    this.btnRecArvOrderColorChange = btnRecArvOrderColorChange;
    this.edtLocateName = edtLocateName;
    this.edtRecArvOrderColor = edtRecArvOrderColor;
    this.layAutoAssign = layAutoAssign;
    this.layAutoAssignOrder = layAutoAssignOrder;
    this.layAutoLocateUse = layAutoLocateUse;
    this.layRecArvLocateOrder = layRecArvLocateOrder;
    this.layRecArvLocateOrderBody = layRecArvLocateOrderBody;
    this.layRecArvLocateOrderTitle = layRecArvLocateOrderTitle;
    this.rvLocateList = rvLocateList;
    this.switchAutoAssignOrder = switchAutoAssignOrder;
    this.switchAutoLocateUse = switchAutoLocateUse;
    this.toolbarSub = toolbarSub;
    this.tvwAutoAssignOrderHint = tvwAutoAssignOrderHint;
    this.tvwAutoLocateHint = tvwAutoLocateHint;
    this.tvwRecArvOrderColor1 = tvwRecArvOrderColor1;
    this.tvwRecArvOrderColor2 = tvwRecArvOrderColor2;
    this.tvwRecArvOrderColorContent = tvwRecArvOrderColorContent;
    this.tvwSignatureHint = tvwSignatureHint;
  }

  /**
   * The Impl override also marks the activity as dirty and requests a rebind, not just the
   * assignment.
   */
  public abstract void setActivity(@Nullable AutoAssignCustomActivity activity);

  @Nullable
  public AutoAssignCustomActivity getActivity() {
    return mActivity;
  }

  public abstract void setVm(@Nullable AutoAssignCustomViewModel vm);

  @Nullable
  public AutoAssignCustomViewModel getVm() {
    return mVm;
  }

  /**
   * Convenience overloads fill in DataBindingUtil's default component and forward to the
   * deprecated overloads below.
   */
  @NonNull
  public static ActivityCustomAutoOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCustomAutoOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomAutoOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() itself, for
    // example as the content view.
    return ViewDataBinding.<ActivityCustomAutoOrderBinding>inflateInternal(inflater, R.layout.activity_custom_auto_order, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCustomAutoOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomAutoOrderBinding>inflateInternal(inflater, R.layout.activity_custom_auto_order, root, attachToRoot, component);
  }

  /**
   * For a view already inflated from this layout; it forwards to ViewDataBinding.bind with the
   * layout id and casts the result.
   */
  public static ActivityCustomAutoOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomAutoOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCustomAutoOrderBinding)bind(component, view, R.layout.activity_custom_auto_order);
  }
}
