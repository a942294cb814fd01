/*
 * Gives typed access to the views of the activity_order_image layout: an image view, a text view
 * and three buttons. The static inflate and bind methods pass the work to ViewDataBinding, which
 * builds the concrete subclass and fills the final view fields once through the protected
 * constructor.
 */
package norsaria.driver.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import norsaria.driver.mobileapp.R;

public abstract class ActivityOrderImageBinding extends ViewDataBinding {
  @NonNull
  public final Button btnImageCancel;

  @NonNull
  public final Button btnSendPhoto;

  @NonNull
  public final Button btnTakePhoto;

  @NonNull
  public final ImageView ivwOrderImage;

  @NonNull
  public final TextView tvwOrderNum;

  /**
   * Receives views already found in the inflated tree; _localFieldCount tells the base class how
   * many observable fields this binding tracks.
   */
  protected ActivityOrderImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnImageCancel,
      Button btnSendPhoto,
      Button btnTakePhoto,
      ImageView ivwOrderImage,
      TextView tvwOrderNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnImageCancel = btnImageCancel;
    this.btnSendPhoto = btnSendPhoto;
    this.btnTakePhoto = btnTakePhoto;
    this.ivwOrderImage = ivwOrderImage;
    this.tvwOrderNum = tvwOrderNum;
  }

  /**
   * Uses the process-wide default DataBindingComponent. When attachToRoot is true the new tree is
   * added to root; otherwise root only supplies layout parameters and may be null.
   */
  @NonNull
  public static ActivityOrderImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_order_image and returns the binding built for it,
    // typed through the explicit type argument.
    return ViewDataBinding.<ActivityOrderImageBinding>inflateInternal(inflater, R.layout.activity_order_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the tree detached, so the caller decides where
    // it goes, for example setContentView.
    return ViewDataBinding.<ActivityOrderImageBinding>inflateInternal(inflater, R.layout.activity_order_image, null, false, component);
  }

  @NonNull
  public static ActivityOrderImageBinding bind(@NonNull View view) {
    // Wraps a tree already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view.
    return (ActivityOrderImageBinding)bind(component, view, R.layout.activity_order_image);
  }
}
