/*
 * Gives typed access to the views of the activity_order_signature layout: three buttons, a text
 * view and a SignatureView from the app's ui.sign package. The static inflate and bind methods
 * pass the work to ViewDataBinding, which builds the concrete subclass and fills the final view
 * fields once through the protected constructor.
 */
package norsaria.driver.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.ui.sign.SignatureView;

public abstract class ActivityOrderSignatureBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSignCancel;

  @NonNull
  public final Button btnSignClear;

  @NonNull
  public final Button btnSignOk;

  /**
   * Typed as the app's own SignatureView, so its own methods can be called without a cast.
   */
  @NonNull
  public final SignatureView signView;

  @NonNull
  public final TextView tvwOrderNum;

  /**
   * Receives views already found in the inflated tree; _localFieldCount tells the base class how
   * many observable fields this binding tracks.
   */
  protected ActivityOrderSignatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSignCancel,
      Button btnSignClear,
      Button btnSignOk,
      SignatureView signView,
      TextView tvwOrderNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignCancel = btnSignCancel;
    this.btnSignClear = btnSignClear;
    this.btnSignOk = btnSignOk;
    this.signView = signView;
    this.tvwOrderNum = tvwOrderNum;
  }

  /**
   * Uses the default DataBindingComponent. When attachToRoot is true the tree is added to root;
   * otherwise root only supplies layout parameters and may be null.
   */
  @NonNull
  public static ActivityOrderSignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderSignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_order_signature and returns the binding built for
    // it.
    return ViewDataBinding.<ActivityOrderSignatureBinding>inflateInternal(inflater, R.layout.activity_order_signature, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderSignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the tree detached, for the caller to place.
    return ViewDataBinding.<ActivityOrderSignatureBinding>inflateInternal(inflater, R.layout.activity_order_signature, null, false, component);
  }

  @NonNull
  public static ActivityOrderSignatureBinding bind(@NonNull View view) {
    // Wraps a tree already inflated from this layout instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderSignatureBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view.
    return (ActivityOrderSignatureBinding)bind(component, view, R.layout.activity_order_signature);
  }
}
