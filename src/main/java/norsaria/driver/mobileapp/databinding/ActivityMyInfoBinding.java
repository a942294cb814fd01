/*
 * Declares typed handles to the views of R.layout.activity_my_info: a toolbar with its parts, a
 * ScrollView, two LineCharts, several TextViews, and thirteen each of LinearLayouts, head
 * TextViews, body TextViews and plain Views numbered 0 to 12. It declares no bindable variables,
 * so its job is view lookup: a concrete subclass supplies the views through the constructor, and
 * callers obtain an instance from inflate or bind. The forms without a component argument pass
 * DataBindingUtil's default component to the deprecated forms that take one.
 */
package norsaria.driver.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;

import norsaria.driver.mobileapp.R;

/**
 * Abstract because construction needs the subclass to map the layout; all 63 view fields are
 * public and final.
 */
public abstract class ActivityMyInfoBinding extends ViewDataBinding {
  /**
   * LineChart comes from the imported charting library; this class stores the two charts and sets
   * no data on them.
   */
  @NonNull
  public final LineChart ctDriverInfoCompleteOrderStatistics;

  @NonNull
  public final LineChart ctDrivingStatisticsRecent7DaysIncomeStatistics;

  /**
   * Numbered fields run 0 to 12, and like every field here they are declared in sorted name order,
   * so 10, 11 and 12 fall between 1 and 2.
   */
  @NonNull
  public final LinearLayout layListContent0;

  @NonNull
  public final LinearLayout layListContent1;

  @NonNull
  public final LinearLayout layListContent10;

  @NonNull
  public final LinearLayout layListContent11;

  @NonNull
  public final LinearLayout layListContent12;

  @NonNull
  public final LinearLayout layListContent2;

  @NonNull
  public final LinearLayout layListContent3;

  @NonNull
  public final LinearLayout layListContent4;

  @NonNull
  public final LinearLayout layListContent5;

  @NonNull
  public final LinearLayout layListContent6;

  @NonNull
  public final LinearLayout layListContent7;

  @NonNull
  public final LinearLayout layListContent8;

  @NonNull
  public final LinearLayout layListContent9;

  @NonNull
  public final ScrollView svMyInfo;

  @NonNull
  public final Toolbar toolbar;

  /**
   * toolbarBtnBack is a LinearLayout while viewBtnBack, further down, is an AppCompatImageView;
   * they are distinct handles.
   */
  @NonNull
  public final LinearLayout toolbarBtnBack;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Both of these fields are plain TextViews; this class attaches no listener to them.
   */
  @NonNull
  public final TextView tvDriverInfoBtnCompleteOrderStatisticsRecent3Months;

  @NonNull
  public final TextView tvDriverInfoBtnCompleteOrderStatisticsTrendByDay;

  @NonNull
  public final TextView tvwIntroTitle;

  @NonNull
  public final TextView tvwListBody0;

  @NonNull
  public final TextView tvwListBody1;

  @NonNull
  public final TextView tvwListBody10;

  @NonNull
  public final TextView tvwListBody11;

  @NonNull
  public final TextView tvwListBody12;

  @NonNull
  public final TextView tvwListBody2;

  @NonNull
  public final TextView tvwListBody3;

  @NonNull
  public final TextView tvwListBody4;

  @NonNull
  public final TextView tvwListBody5;

  @NonNull
  public final TextView tvwListBody6;

  @NonNull
  public final TextView tvwListBody7;

  @NonNull
  public final TextView tvwListBody8;

  @NonNull
  public final TextView tvwListBody9;

  /**
   * The head TextViews use the same sorted numbering as the body ones: 0, 1, 10, 11, 12, then 2
   * through 9.
   */
  @NonNull
  public final TextView tvwListHead0;

  @NonNull
  public final TextView tvwListHead1;

  @NonNull
  public final TextView tvwListHead10;

  @NonNull
  public final TextView tvwListHead11;

  @NonNull
  public final TextView tvwListHead12;

  @NonNull
  public final TextView tvwListHead2;

  @NonNull
  public final TextView tvwListHead3;

  @NonNull
  public final TextView tvwListHead4;

  @NonNull
  public final TextView tvwListHead5;

  @NonNull
  public final TextView tvwListHead6;

  @NonNull
  public final TextView tvwListHead7;

  @NonNull
  public final TextView tvwListHead8;

  @NonNull
  public final TextView tvwListHead9;

  @NonNull
  public final TextView tvwTerms;

  @NonNull
  public final AppCompatImageView viewBtnBack;

  /**
   * vwListLine fields are typed as plain View, so only View methods are available on them without
   * a cast.
   */
  @NonNull
  public final View vwListLine0;

  @NonNull
  public final View vwListLine1;

  @NonNull
  public final View vwListLine10;

  @NonNull
  public final View vwListLine11;

  @NonNull
  public final View vwListLine12;

  @NonNull
  public final View vwListLine2;

  @NonNull
  public final View vwListLine3;

  @NonNull
  public final View vwListLine4;

  @NonNull
  public final View vwListLine5;

  @NonNull
  public final View vwListLine6;

  @NonNull
  public final View vwListLine7;

  @NonNull
  public final View vwListLine8;

  @NonNull
  public final View vwListLine9;

  /**
   * Parameters repeat the field order exactly, 63 views after the count; most share a type, so
   * passing two of them swapped would compile and silently mix up the handles.
   */
  protected ActivityMyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChart ctDriverInfoCompleteOrderStatistics,
      LineChart ctDrivingStatisticsRecent7DaysIncomeStatistics,
      LinearLayout layListContent0,
      LinearLayout layListContent1,
      LinearLayout layListContent10,
      LinearLayout layListContent11,
      LinearLayout layListContent12,
      LinearLayout layListContent2,
      LinearLayout layListContent3,
      LinearLayout layListContent4,
      LinearLayout layListContent5,
      LinearLayout layListContent6,
      LinearLayout layListContent7,
      LinearLayout layListContent8,
      LinearLayout layListContent9,
      ScrollView svMyInfo,
      Toolbar toolbar,
      LinearLayout toolbarBtnBack,
      TextView toolbarTitle,
      TextView tvDriverInfoBtnCompleteOrderStatisticsRecent3Months,
      TextView tvDriverInfoBtnCompleteOrderStatisticsTrendByDay,
      TextView tvwIntroTitle,
      TextView tvwListBody0,
      TextView tvwListBody1,
      TextView tvwListBody10,
      TextView tvwListBody11,
      TextView tvwListBody12,
      TextView tvwListBody2,
      TextView tvwListBody3,
      TextView tvwListBody4,
      TextView tvwListBody5,
      TextView tvwListBody6,
      TextView tvwListBody7,
      TextView tvwListBody8,
      TextView tvwListBody9,
      TextView tvwListHead0,
      TextView tvwListHead1,
      TextView tvwListHead10,
      TextView tvwListHead11,
      TextView tvwListHead12,
      TextView tvwListHead2,
      TextView tvwListHead3,
      TextView tvwListHead4,
      TextView tvwListHead5,
      TextView tvwListHead6,
      TextView tvwListHead7,
      TextView tvwListHead8,
      TextView tvwListHead9,
      TextView tvwTerms,
      AppCompatImageView viewBtnBack,
      View vwListLine0,
      View vwListLine1,
      View vwListLine10,
      View vwListLine11,
      View vwListLine12,
      View vwListLine2,
      View vwListLine3,
      View vwListLine4,
      View vwListLine5,
      View vwListLine6,
      View vwListLine7,
      View vwListLine8,
      View vwListLine9) {
    // Base construction comes first, as Java requires, and receives the root and the count of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain assignments with no null checks; @NonNull is only an annotation here, so a null
    // argument would be stored as is.
    this.ctDriverInfoCompleteOrderStatistics = ctDriverInfoCompleteOrderStatistics;
    this.ctDrivingStatisticsRecent7DaysIncomeStatistics = ctDrivingStatisticsRecent7DaysIncomeStatistics;
    this.layListContent0 = layListContent0;
    this.layListContent1 = layListContent1;
    this.layListContent10 = layListContent10;
    this.layListContent11 = layListContent11;
    this.layListContent12 = layListContent12;
    this.layListContent2 = layListContent2;
    this.layListContent3 = layListContent3;
    this.layListContent4 = layListContent4;
    this.layListContent5 = layListContent5;
    this.layListContent6 = layListContent6;
    this.layListContent7 = layListContent7;
    this.layListContent8 = layListContent8;
    this.layListContent9 = layListContent9;
    this.svMyInfo = svMyInfo;
    this.toolbar = toolbar;
    this.toolbarBtnBack = toolbarBtnBack;
    this.toolbarTitle = toolbarTitle;
    this.tvDriverInfoBtnCompleteOrderStatisticsRecent3Months = tvDriverInfoBtnCompleteOrderStatisticsRecent3Months;
    this.tvDriverInfoBtnCompleteOrderStatisticsTrendByDay = tvDriverInfoBtnCompleteOrderStatisticsTrendByDay;
    this.tvwIntroTitle = tvwIntroTitle;
    this.tvwListBody0 = tvwListBody0;
    this.tvwListBody1 = tvwListBody1;
    this.tvwListBody10 = tvwListBody10;
    this.tvwListBody11 = tvwListBody11;
    this.tvwListBody12 = tvwListBody12;
    this.tvwListBody2 = tvwListBody2;
    this.tvwListBody3 = tvwListBody3;
    this.tvwListBody4 = tvwListBody4;
    this.tvwListBody5 = tvwListBody5;
    this.tvwListBody6 = tvwListBody6;
    this.tvwListBody7 = tvwListBody7;
    this.tvwListBody8 = tvwListBody8;
    this.tvwListBody9 = tvwListBody9;
    this.tvwListHead0 = tvwListHead0;
    this.tvwListHead1 = tvwListHead1;
    this.tvwListHead10 = tvwListHead10;
    this.tvwListHead11 = tvwListHead11;
    this.tvwListHead12 = tvwListHead12;
    this.tvwListHead2 = tvwListHead2;
    this.tvwListHead3 = tvwListHead3;
    this.tvwListHead4 = tvwListHead4;
    this.tvwListHead5 = tvwListHead5;
    this.tvwListHead6 = tvwListHead6;
    this.tvwListHead7 = tvwListHead7;
    this.tvwListHead8 = tvwListHead8;
    this.tvwListHead9 = tvwListHead9;
    this.tvwTerms = tvwTerms;
    this.viewBtnBack = viewBtnBack;
    this.vwListLine0 = vwListLine0;
    this.vwListLine1 = vwListLine1;
    this.vwListLine10 = vwListLine10;
    this.vwListLine11 = vwListLine11;
    this.vwListLine12 = vwListLine12;
    this.vwListLine2 = vwListLine2;
    this.vwListLine3 = vwListLine3;
    this.vwListLine4 = vwListLine4;
    this.vwListLine5 = vwListLine5;
    this.vwListLine6 = vwListLine6;
    this.vwListLine7 = vwListLine7;
    this.vwListLine8 = vwListLine8;
    this.vwListLine9 = vwListLine9;
  }

  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Convenience form with the default component; root may be null, and attachToRoot works as in
    // LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_my_info with the given parent and component and
    // returns the binding created for it.
    return ViewDataBinding.<ActivityMyInfoBinding>inflateInternal(inflater, R.layout.activity_my_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned binding's root view starts detached and the caller must
    // place it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attach, so no parent's layout
    // params are applied to the root.
    return ViewDataBinding.<ActivityMyInfoBinding>inflateInternal(inflater, R.layout.activity_my_info, null, false, component);
  }

  @NonNull
  public static ActivityMyInfoBinding bind(@NonNull View view) {
    // For a view already inflated from R.layout.activity_my_info, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout id and casts the result to this
    // type.
    return (ActivityMyInfoBinding)bind(component, view, R.layout.activity_my_info);
  }
}
