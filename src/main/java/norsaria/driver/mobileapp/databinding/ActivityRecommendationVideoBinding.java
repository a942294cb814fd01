/*
 * Gives typed access to the views of the activity_recommendation_video layout: an appcompat
 * Toolbar with a back container, an icon and a title, a plain View named border, a RelativeLayout,
 * a LinearLayout and a RecyclerView. The static inflate and bind methods pass the work to
 * ViewDataBinding, which builds the concrete subclass and fills the eight final view fields once
 * through the protected constructor.
 */
package norsaria.driver.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import norsaria.driver.mobileapp.R;

public abstract class ActivityRecommendationVideoBinding extends ViewDataBinding {
  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View border;

  @NonNull
  public final LinearLayout layEmptyRecyclerView;

  @NonNull
  public final RelativeLayout layRecommendationVideo;

  /**
   * This class sets no adapter or layout manager on the RecyclerView; it only exposes the view.
   */
  @NonNull
  public final RecyclerView rvRecommendationVideo;

  /**
   * This is the androidx.appcompat Toolbar, the type that AppCompatActivity.setSupportActionBar
   * accepts, not the framework android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * A LinearLayout wrapping viewBtnBack, so a click listener set here covers the whole container,
   * not just the icon.
   */
  @NonNull
  public final LinearLayout toolbarBtnBack;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final AppCompatImageView viewBtnBack;

  /**
   * Receives views already found in the inflated tree, in the order of the field declarations;
   * _localFieldCount tells the base class how many observable fields are tracked.
   */
  protected ActivityRecommendationVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View border,
      LinearLayout layEmptyRecyclerView,
      RelativeLayout layRecommendationVideo,
      RecyclerView rvRecommendationVideo,
      Toolbar toolbar,
      LinearLayout toolbarBtnBack,
      TextView toolbarTitle,
      AppCompatImageView viewBtnBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.border = border;
    this.layEmptyRecyclerView = layEmptyRecyclerView;
    this.layRecommendationVideo = layRecommendationVideo;
    this.rvRecommendationVideo = rvRecommendationVideo;
    this.toolbar = toolbar;
    this.toolbarBtnBack = toolbarBtnBack;
    this.toolbarTitle = toolbarTitle;
    this.viewBtnBack = viewBtnBack;
  }

  /**
   * Uses the default DataBindingComponent. When attachToRoot is true the tree is added to root;
   * otherwise root only supplies layout parameters and may be null.
   */
  @NonNull
  public static ActivityRecommendationVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecommendationVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_recommendation_video and returns the binding
    // built for it.
    return ViewDataBinding.<ActivityRecommendationVideoBinding>inflateInternal(inflater, R.layout.activity_recommendation_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecommendationVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecommendationVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree for the caller to place.
    return ViewDataBinding.<ActivityRecommendationVideoBinding>inflateInternal(inflater, R.layout.activity_recommendation_video, null, false, component);
  }

  @NonNull
  public static ActivityRecommendationVideoBinding bind(@NonNull View view) {
    // Wraps a tree already inflated from this layout rather than inflating anew.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecommendationVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view.
    return (ActivityRecommendationVideoBinding)bind(component, view, R.layout.activity_recommendation_video);
  }
}
