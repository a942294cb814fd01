/*
 * Declares the binding for the card payment result layout, exposing its resend button and two text
 * views as final fields set once by the constructor. The inflate and bind overloads without a
 * component pass DataBindingUtil's default component to the overloads that take one. Inflation
 * goes through ViewDataBinding.inflateInternal with R.layout.activity_card_pay_result, while bind
 * wraps a view already inflated from that layout.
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

public abstract class ActivityCardPayResultBinding extends ViewDataBinding {
  @NonNull
  public final Button btnResendPayment;

  @NonNull
  public final TextView tvwPaymentAmount;

  @NonNull
  public final TextView tvwPaymentProgress;

  /**
   * _localFieldCount is the number of observed slots the subclass tracks; it is passed unchanged
   * to ViewDataBinding.
   */
  protected ActivityCardPayResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnResendPayment,
      TextView tvwPaymentAmount,
      TextView tvwPaymentProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResendPayment = btnResendPayment;
    this.tvwPaymentAmount = tvwPaymentAmount;
    this.tvwPaymentProgress = tvwPaymentProgress;
  }

  @NonNull
  public static ActivityCardPayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardPayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityCardPayResultBinding>inflateInternal(inflater, R.layout.activity_card_pay_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCardPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardPayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the new view is detached and gets no parent layout parameters.
    return ViewDataBinding.<ActivityCardPayResultBinding>inflateInternal(inflater, R.layout.activity_card_pay_result, null, false, component);
  }

  @NonNull
  public static ActivityCardPayResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCardPayResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from activity_card_pay_result.
    return (ActivityCardPayResultBinding)bind(component, view, R.layout.activity_card_pay_result);
  }
}
