/*
 * Declares the binding type for a company contact row. It exposes the manager name and contact
 * number text views and a bindable item that a subclass fills through setItem. getItem returns
 * whatever item was last stored, or null before any was set. The inflate overloads pass the
 * rv_item_company_user_contact layout to inflateInternal. The bind overloads wrap a view that
 * already exists, and the short forms use the default component.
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
import norsaria.driver.mobileapp.model.CompanyUserContact.CompanyUserContactItem;

public abstract class RvItemCompanyUserContactBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvwManagerContactNum;

  @NonNull
  public final TextView tvwManagerName;

  @Bindable
  protected CompanyUserContactItem mItem;

  /**
   * Views arrive in this order: contact number first, then name.
   */
  protected RvItemCompanyUserContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvwManagerContactNum,
      TextView tvwManagerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvwManagerContactNum = tvwManagerContactNum;
    this.tvwManagerName = tvwManagerName;
  }

  /**
   * Implementations store the item and schedule a rebind that copies its fields into the two text
   * views.
   */
  public abstract void setItem(@Nullable CompanyUserContactItem item);

  @Nullable
  public CompanyUserContactItem getItem() {
    // Returns the stored item without any copying; it is null until setItem has been called.
    return mItem;
  }

  @NonNull
  public static RvItemCompanyUserContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemCompanyUserContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root, which may be null.
    return ViewDataBinding.<RvItemCompanyUserContactBinding>inflateInternal(inflater, R.layout.rv_item_company_user_contact, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemCompanyUserContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemCompanyUserContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and no attachment, so the caller places the view.
    return ViewDataBinding.<RvItemCompanyUserContactBinding>inflateInternal(inflater, R.layout.rv_item_company_user_contact, null, false, component);
  }

  @NonNull
  public static RvItemCompanyUserContactBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvItemCompanyUserContactBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id and narrows it to this class.
    return (RvItemCompanyUserContactBinding)bind(component, view, R.layout.rv_item_company_user_contact);
  }
}
