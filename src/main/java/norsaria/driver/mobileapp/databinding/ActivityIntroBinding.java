/*
 * Typed handle for the activity_intro layout: it exposes the layout's logo image and two text
 * views, and holds an IntroViewModel variable that a concrete subclass binds through setVm.
 * Instances come from the static inflate overloads, which fill in the default binding component
 * and inflate R.layout.activity_intro, or from bind on a view already inflated from that layout.
 */
package norsaria.driver.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.ui.intro.IntroViewModel;

public abstract class ActivityIntroBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivwMainLogo;

  @NonNull
  public final TextView tvwAppVersion;

  @NonNull
  public final TextView tvwReserved;

  /**
   * Null until setVm is called; getVm returns it as last stored.
   */
  @Bindable
  protected IntroViewModel mVm;

  /**
   * _localFieldCount is how many observable slots the subclass tracks; each view reference is
   * fixed here for the life of the binding.
   */
  protected ActivityIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivwMainLogo, TextView tvwAppVersion, TextView tvwReserved) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivwMainLogo = ivwMainLogo;
    this.tvwAppVersion = tvwAppVersion;
    this.tvwReserved = tvwReserved;
  }

  public abstract void setVm(@Nullable IntroViewModel vm);

  @Nullable
  public IntroViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must place getRoot() itself.
    return ViewDataBinding.<ActivityIntroBinding>inflateInternal(inflater, R.layout.activity_intro, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIntroBinding>inflateInternal(inflater, R.layout.activity_intro, root, attachToRoot, component);
  }

  /**
   * Forwards with the default component, and ViewDataBinding.bind gets this layout's id to match
   * against the view.
   */
  public static ActivityIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIntroBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityIntroBinding)bind(component, view, R.layout.activity_intro);
  }
}
