/*
 * Holds typed references to views of the activity_setting layout, plus two @Bindable variables: a
 * SettingViewModel and a SettingActivity. Callers get an instance from one of the static inflate
 * methods, which inflate R.layout.activity_setting, or from bind, which wraps a view already
 * inflated from that layout. Both routes delegate to ViewDataBinding and return a binding of this
 * type. Once built, the view fields are final and never change. vm and activity change only
 * through setVm and setActivity, which a subclass implements. The two getters simply return the
 * protected fields, which this class never assigns.
 */
package norsaria.driver.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.ui.setting.SettingActivity;
import norsaria.driver.mobileapp.ui.setting.SettingViewModel;

/**
 * Abstract, so callers never construct it directly. A subclass must supply the protected
 * constructor call and the two abstract setters, and everyone else goes through inflate or bind.
 * Extending ViewDataBinding brings the base binding lifecycle, such as executePendingBindings and
 * getRoot. The inflated root view is reached through getRoot, not through any field declared here.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final View border;

  /**
   * The ivw fields are ImageView references. Icon and Tab fields come in pairs for the Alarm,
   * Font, Order and User prefixes. Theme has only ivwThemeSettingTab, with no Icon partner. A
   * change of image, visibility or click listener on one of these fields applies to whatever view
   * the constructor received for it.
   */
  @NonNull
  public final ImageView ivwAlarmSettingIcon;

  @NonNull
  public final ImageView ivwAlarmSettingTab;

  @NonNull
  public final ImageView ivwFontSettingIcon;

  @NonNull
  public final ImageView ivwFontSettingTab;

  @NonNull
  public final ImageView ivwOrderSettingIcon;

  @NonNull
  public final ImageView ivwOrderSettingTab;

  /**
   * These three Arrow images share their middle names with the MainTabColor, OrderDetailColor and
   * ShareOrderColor rows. Each of those rows also has a title, a Content and a Reset text view
   * further down. Adding a similar color row means keeping all four kinds of field in step with
   * the layout.
   */
  @NonNull
  public final ImageView ivwSettingMainTabColorArrow;

  @NonNull
  public final ImageView ivwSettingOrderDetailColorArrow;

  @NonNull
  public final ImageView ivwSettingShareOrderColorArrow;

  /**
   * The only Theme image field, and the Theme prefix has no matching Icon image or Tab layout.
   * Code that loops over the Tab images of every prefix must handle Theme separately.
   */
  @NonNull
  public final ImageView ivwThemeSettingTab;

  @NonNull
  public final ImageView ivwUserSettingIcon;

  @NonNull
  public final ImageView ivwUserSettingTab;

  /**
   * Group, List and Tab layouts exist for the Alarm, Font and Order prefixes. Their List fields
   * are LinearLayoutCompat, while Group and Tab are ConstraintLayout. Code that walks or adds
   * children must therefore use the LayoutParams type that matches each container.
   */
  @NonNull
  public final ConstraintLayout layAlarmSettingGroup;

  @NonNull
  public final LinearLayoutCompat layAlarmSettingList;

  @NonNull
  public final ConstraintLayout layAlarmSettingTab;

  /**
   * This row, with switchAutoAssignOrder and tvwAutoAssignOrder, is named without the Setting part
   * the other rows carry. A search for laySetting or switchSetting will not find it.
   */
  @NonNull
  public final ConstraintLayout layAutoAssignOrder;

  @NonNull
  public final ConstraintLayout layFontSettingGroup;

  @NonNull
  public final LinearLayoutCompat layFontSettingList;

  @NonNull
  public final ConstraintLayout layFontSettingTab;

  @NonNull
  public final ConstraintLayout layOrderSettingGroup;

  @NonNull
  public final LinearLayoutCompat layOrderSettingList;

  @NonNull
  public final ConstraintLayout layOrderSettingTab;

  /**
   * From here on the laySetting fields are ConstraintLayout rows. Each pairs by middle name with a
   * tvwSetting title and, depending on the row, a switchSetting toggle, a ...Content text, or
   * both. For example, laySettingOrderSort goes with tvwSettingOrderSort and
   * tvwSettingOrderSortContent and has no switch. Only these shared names tie a row to its
   * controls in this class, so renaming one of them means renaming its partners too.
   */
  @NonNull
  public final ConstraintLayout laySettingAddressViewType;

  @NonNull
  public final ConstraintLayout laySettingAnimation;

  @NonNull
  public final ConstraintLayout laySettingBottomCashAmountView;

  @NonNull
  public final ConstraintLayout laySettingCallHide;

  @NonNull
  public final ConstraintLayout laySettingCardTerminal;

  @NonNull
  public final ConstraintLayout laySettingCenterBaechaSound;

  @NonNull
  public final ConstraintLayout laySettingCenterBaechaVibration;

  @NonNull
  public final ConstraintLayout laySettingCustomerCost;

  /**
   * The FontSize rows (Detail, NewOrder, OrderBaecha, OrderDone and RunOrder) each have a title
   * and a Content text but no switch or seek bar. Their current value can only be shown through
   * the Content text view.
   */
  @NonNull
  public final ConstraintLayout laySettingDetailFontSize;

  @NonNull
  public final ConstraintLayout laySettingDetailHide;

  @NonNull
  public final ConstraintLayout laySettingDisableAllReorderNotSound;

  @NonNull
  public final ConstraintLayout laySettingExistingOrder;

  @NonNull
  public final ConstraintLayout laySettingFastBaecha;

  @NonNull
  public final ConstraintLayout laySettingKocesSerial;

  /**
   * laySettingList is the only LinearLayoutCompat among the laySetting fields; every row around it
   * is a ConstraintLayout. Children added to it take LinearLayoutCompat.LayoutParams, not
   * ConstraintLayout ones.
   */
  @NonNull
  public final LinearLayoutCompat laySettingList;

  @NonNull
  public final ConstraintLayout laySettingMainTabColor;

  @NonNull
  public final ConstraintLayout laySettingMap;

  @NonNull
  public final ConstraintLayout laySettingMapButton;

  @NonNull
  public final ConstraintLayout laySettingMapCheckOrderHide;

  @NonNull
  public final ConstraintLayout laySettingMapOption;

  @NonNull
  public final ConstraintLayout laySettingMessageView;

  @NonNull
  public final ConstraintLayout laySettingNaviType;

  @NonNull
  public final ConstraintLayout laySettingNewOrderFontSize;

  @NonNull
  public final ConstraintLayout laySettingNewOrderNotify;

  @NonNull
  public final ConstraintLayout laySettingOnlyMedia;

  @NonNull
  public final ConstraintLayout laySettingOrderBaechaFontSize;

  @NonNull
  public final ConstraintLayout laySettingOrderChangeMap;

  @NonNull
  public final ConstraintLayout laySettingOrderDetailColor;

  @NonNull
  public final ConstraintLayout laySettingOrderDoneFontSize;

  @NonNull
  public final ConstraintLayout laySettingOrderListAnimation;

  @NonNull
  public final ConstraintLayout laySettingOrderLocateDistance;

  @NonNull
  public final ConstraintLayout laySettingOrderSort;

  @NonNull
  public final ConstraintLayout laySettingOrderSound;

  @NonNull
  public final ConstraintLayout laySettingOrderType;

  @NonNull
  public final ConstraintLayout laySettingPickUpTab;

  @NonNull
  public final ConstraintLayout laySettingReorder;

  @NonNull
  public final ConstraintLayout laySettingReorderSubsCribe;

  @NonNull
  public final ConstraintLayout laySettingRequestMemo;

  @NonNull
  public final ConstraintLayout laySettingRunOrderFontSize;

  @NonNull
  public final ConstraintLayout laySettingRunningOrderSwipeUse;

  @NonNull
  public final ConstraintLayout laySettingShareOrderColor;

  @NonNull
  public final ConstraintLayout laySettingShareOrderSound;

  @NonNull
  public final ConstraintLayout laySettingShareOrderVibration;

  @NonNull
  public final ConstraintLayout laySettingShopCost;

  @NonNull
  public final ConstraintLayout laySettingSoundSize;

  @NonNull
  public final ConstraintLayout laySettingState6TabCount;

  @NonNull
  public final ConstraintLayout laySettingSwipeBlock;

  @NonNull
  public final ConstraintLayout laySettingTabCount;

  @NonNull
  public final ConstraintLayout laySettingTalkSound;

  @NonNull
  public final ConstraintLayout laySettingTimeLocateChange;

  @NonNull
  public final ConstraintLayout laySettingTtsChange;

  @NonNull
  public final ConstraintLayout laySettingTtsNotContinue;

  @NonNull
  public final ConstraintLayout laySettingTtsOrder;

  @NonNull
  public final ConstraintLayout laySettingTtsReorder;

  @NonNull
  public final ConstraintLayout laySettingTtsSoundSize;

  @NonNull
  public final ConstraintLayout laySettingVibrationSound;

  /**
   * Theme has a Group layout but no List or Tab layout field, unlike Alarm, Font, Order and User.
   * Its only other view field is the ivwThemeSettingTab image.
   */
  @NonNull
  public final ConstraintLayout layThemeSettingGroup;

  @NonNull
  public final ConstraintLayout layUserSettingGroup;

  /**
   * Unlike the Alarm, Font and Order List fields, layUserSettingList is a ConstraintLayout. Code
   * that treats all four List fields alike as LinearLayoutCompat will not compile for this one.
   */
  @NonNull
  public final ConstraintLayout layUserSettingList;

  @NonNull
  public final ConstraintLayout layUserSettingTab;

  /**
   * The two SeekBar fields share middle names with the SoundSize and TtsSoundSize rows and titles.
   * Range and progress are not set in this class. ProgressBar clamps setProgress into its allowed
   * range, so with a max of 100, setProgress(150) reads back as 100 and setProgress(-5) as 0 on a
   * bar whose minimum is 0.
   */
  @NonNull
  public final SeekBar seekBarSettingSoundSize;

  @NonNull
  public final SeekBar seekBarSettingTtsSoundSize;

  /**
   * spinner is the only AppCompatSpinner, and its name does not tie it to any row.
   * getSelectedItemPosition returns AdapterView.INVALID_POSITION (-1) while nothing is selected,
   * for example when the adapter is empty. Code that indexes a list with that value must check for
   * -1 first.
   */
  @NonNull
  public final AppCompatSpinner spinner;

  /**
   * The SwitchCompat fields expose isChecked and setChecked. setChecked from code fires an
   * attached OnCheckedChangeListener whenever the value actually changes. Restoring saved values
   * before attaching listeners avoids treating that restore as a user change. Calling setChecked
   * with the current value fires nothing.
   */
  @NonNull
  public final SwitchCompat switchAutoAssignOrder;

  /**
   * Named without Setting, like switchAutoAssignOrder. MapOption, TtsOrder and TtsReorder are the
   * three prefixes that have both a switch and a Content text view in this class.
   */
  @NonNull
  public final SwitchCompat switchMapOption;

  @NonNull
  public final SwitchCompat switchSettingAnimation;

  @NonNull
  public final SwitchCompat switchSettingBottomCashAmountView;

  @NonNull
  public final SwitchCompat switchSettingCallHide;

  @NonNull
  public final SwitchCompat switchSettingCustomerCost;

  @NonNull
  public final SwitchCompat switchSettingDetailHide;

  @NonNull
  public final SwitchCompat switchSettingDisableAllReorderNotSound;

  @NonNull
  public final SwitchCompat switchSettingExistingOrder;

  @NonNull
  public final SwitchCompat switchSettingFastBaecha;

  @NonNull
  public final SwitchCompat switchSettingMapButton;

  @NonNull
  public final SwitchCompat switchSettingMapCheckOrderHide;

  @NonNull
  public final SwitchCompat switchSettingMessageView;

  @NonNull
  public final SwitchCompat switchSettingNewOrderNotify;

  @NonNull
  public final SwitchCompat switchSettingOnlyMedia;

  @NonNull
  public final SwitchCompat switchSettingOrderChangeMap;

  @NonNull
  public final SwitchCompat switchSettingOrderListAnimation;

  @NonNull
  public final SwitchCompat switchSettingOrderLocateDistance;

  @NonNull
  public final SwitchCompat switchSettingPickUpTab;

  @NonNull
  public final SwitchCompat switchSettingReorder;

  @NonNull
  public final SwitchCompat switchSettingReorderSubsCribe;

  @NonNull
  public final SwitchCompat switchSettingRequestMemo;

  @NonNull
  public final SwitchCompat switchSettingRunningOrderSwipeUse;

  @NonNull
  public final SwitchCompat switchSettingShopCost;

  @NonNull
  public final SwitchCompat switchSettingState6TabCount;

  @NonNull
  public final SwitchCompat switchSettingSwipeBlock;

  @NonNull
  public final SwitchCompat switchSettingTabCount;

  @NonNull
  public final SwitchCompat switchSettingTimeLocateChange;

  @NonNull
  public final SwitchCompat switchSettingTtsChange;

  @NonNull
  public final SwitchCompat switchSettingTtsNotContinue;

  @NonNull
  public final SwitchCompat switchSettingTtsOrder;

  @NonNull
  public final SwitchCompat switchSettingTtsReorder;

  /**
   * toolbarSub is a ConstraintLayout, not a Toolbar widget. It cannot be passed to
   * setSupportActionBar, and any title or buttons inside it have to be handled as ordinary child
   * views.
   */
  @NonNull
  public final ConstraintLayout toolbarSub;

  /**
   * The tvw fields are TextView references. Titles share their middle name with a row, and
   * ...Content views sit alongside some of those titles. setText on any of them replaces the text
   * the view currently shows.
   */
  @NonNull
  public final TextView tvwAutoAssignOrder;

  @NonNull
  public final TextView tvwSettingAddressViewType;

  @NonNull
  public final TextView tvwSettingAddressViewTypeContent;

  /**
   * The Animation row's title carries a Title suffix, unlike every other row title here. Its
   * partners are laySettingAnimation and switchSettingAnimation.
   */
  @NonNull
  public final TextView tvwSettingAnimationTitle;

  @NonNull
  public final TextView tvwSettingBottomCashAmountView;

  @NonNull
  public final TextView tvwSettingCallHide;

  @NonNull
  public final TextView tvwSettingCardTerminal;

  @NonNull
  public final TextView tvwSettingCardTerminalContent;

  @NonNull
  public final TextView tvwSettingCenterBaechaSound;

  @NonNull
  public final TextView tvwSettingCenterBaechaSoundContent;

  @NonNull
  public final TextView tvwSettingCenterBaechaVibration;

  @NonNull
  public final TextView tvwSettingCenterBaechaVibrationContent;

  @NonNull
  public final TextView tvwSettingCustomerCost;

  @NonNull
  public final TextView tvwSettingDetailFontSize;

  @NonNull
  public final TextView tvwSettingDetailFontSizeContent;

  @NonNull
  public final TextView tvwSettingDetailHide;

  @NonNull
  public final TextView tvwSettingDisableAllReorderNotSound;

  @NonNull
  public final TextView tvwSettingExistingOrder;

  @NonNull
  public final TextView tvwSettingFastBaecha;

  @NonNull
  public final TextView tvwSettingKocesSerial;

  @NonNull
  public final TextView tvwSettingKocesSerialContent;

  @NonNull
  public final TextView tvwSettingMainTabColor;

  @NonNull
  public final TextView tvwSettingMainTabColorContent;

  /**
   * There are three Reset text views: MainTabColor, OrderDetailColor and ShareOrderColor. They
   * match the three Arrow images, so each of those rows has a title, Content, Reset and Arrow
   * view.
   */
  @NonNull
  public final TextView tvwSettingMainTabColorReset;

  @NonNull
  public final TextView tvwSettingMap;

  @NonNull
  public final TextView tvwSettingMapButton;

  @NonNull
  public final TextView tvwSettingMapCheckOrderHide;

  @NonNull
  public final TextView tvwSettingMapContent;

  @NonNull
  public final TextView tvwSettingMapOption;

  @NonNull
  public final TextView tvwSettingMapOptionContent;

  @NonNull
  public final TextView tvwSettingMessageView;

  @NonNull
  public final TextView tvwSettingNaviType;

  @NonNull
  public final TextView tvwSettingNaviTypeContent;

  @NonNull
  public final TextView tvwSettingNewOrderFontSize;

  @NonNull
  public final TextView tvwSettingNewOrderFontSizeContent;

  @NonNull
  public final TextView tvwSettingNewOrderNotify;

  @NonNull
  public final TextView tvwSettingOnlyMedia;

  @NonNull
  public final TextView tvwSettingOrderBaechaFontSize;

  @NonNull
  public final TextView tvwSettingOrderBaechaFontSizeContent;

  @NonNull
  public final TextView tvwSettingOrderChangeMap;

  @NonNull
  public final TextView tvwSettingOrderDetailColor;

  @NonNull
  public final TextView tvwSettingOrderDetailColorContent;

  @NonNull
  public final TextView tvwSettingOrderDetailColorReset;

  @NonNull
  public final TextView tvwSettingOrderDoneFontSize;

  @NonNull
  public final TextView tvwSettingOrderDoneFontSizeContent;

  @NonNull
  public final TextView tvwSettingOrderListAnimation;

  @NonNull
  public final TextView tvwSettingOrderLocateDistance;

  @NonNull
  public final TextView tvwSettingOrderSort;

  @NonNull
  public final TextView tvwSettingOrderSortContent;

  @NonNull
  public final TextView tvwSettingOrderSound;

  @NonNull
  public final TextView tvwSettingOrderSoundContent;

  @NonNull
  public final TextView tvwSettingOrderType;

  @NonNull
  public final TextView tvwSettingOrderTypeContent;

  @NonNull
  public final TextView tvwSettingPickUpTab;

  @NonNull
  public final TextView tvwSettingReorder;

  @NonNull
  public final TextView tvwSettingReorderSubsCribe;

  @NonNull
  public final TextView tvwSettingRequestMemo;

  @NonNull
  public final TextView tvwSettingRunOrderFontSize;

  @NonNull
  public final TextView tvwSettingRunOrderFontSizeContent;

  @NonNull
  public final TextView tvwSettingRunningOrderSwipeUse;

  @NonNull
  public final TextView tvwSettingShareOrderColor;

  @NonNull
  public final TextView tvwSettingShareOrderColorContent;

  @NonNull
  public final TextView tvwSettingShareOrderColorReset;

  @NonNull
  public final TextView tvwSettingShareOrderSound;

  @NonNull
  public final TextView tvwSettingShareOrderSoundContent;

  @NonNull
  public final TextView tvwSettingShareOrderVibration;

  @NonNull
  public final TextView tvwSettingShareOrderVibrationContent;

  @NonNull
  public final TextView tvwSettingShopCost;

  @NonNull
  public final TextView tvwSettingSoundSize;

  @NonNull
  public final TextView tvwSettingState6TabCount;

  @NonNull
  public final TextView tvwSettingTabCount;

  @NonNull
  public final TextView tvwSettingTalkSound;

  @NonNull
  public final TextView tvwSettingTalkSoundContent;

  @NonNull
  public final TextView tvwSettingTimeLocateChange;

  @NonNull
  public final TextView tvwSettingTtsChange;

  @NonNull
  public final TextView tvwSettingTtsNotContinue;

  @NonNull
  public final TextView tvwSettingTtsOrder;

  @NonNull
  public final TextView tvwSettingTtsOrderContent;

  @NonNull
  public final TextView tvwSettingTtsReorder;

  /**
   * Its name ends in Contant rather than Content. Code must use this exact spelling, and a search
   * for TtsReorderContent will not find it.
   */
  @NonNull
  public final TextView tvwSettingTtsReorderContant;

  @NonNull
  public final TextView tvwSettingTtsSoundSize;

  @NonNull
  public final TextView tvwSettingVibrationSound;

  @NonNull
  public final TextView tvwSettingVibrationSoundContent;

  /**
   * Starts with a lowercase tvwsetting, unlike every other tvwSetting field. Its partners are
   * laySettingSwipeBlock and switchSettingSwipeBlock.
   */
  @NonNull
  public final TextView tvwsettingSwipeBlock;

  @Bindable
  protected SettingViewModel vm;

  /**
   * Same pattern as vm, but holding a SettingActivity. While set, the binding keeps a strong
   * reference to that activity for as long as the binding itself is reachable.
   */
  @Bindable
  protected SettingActivity activity;

  /**
   * Takes the binding component, the root view and the local field count for the base class. These
   * are followed by one argument per view field, in exactly the order the fields are declared.
   * Arguments match fields only by position. Swapping two adjacent parameters of the same type,
   * such as two TextViews, would wire the wrong view to a field with no compile error.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View border,
      ImageView ivwAlarmSettingIcon,
      ImageView ivwAlarmSettingTab,
      ImageView ivwFontSettingIcon,
      ImageView ivwFontSettingTab,
      ImageView ivwOrderSettingIcon,
      ImageView ivwOrderSettingTab,
      ImageView ivwSettingMainTabColorArrow,
      ImageView ivwSettingOrderDetailColorArrow,
      ImageView ivwSettingShareOrderColorArrow,
      ImageView ivwThemeSettingTab,
      ImageView ivwUserSettingIcon,
      ImageView ivwUserSettingTab,
      ConstraintLayout layAlarmSettingGroup,
      LinearLayoutCompat layAlarmSettingList,
      ConstraintLayout layAlarmSettingTab,
      ConstraintLayout layAutoAssignOrder,
      ConstraintLayout layFontSettingGroup,
      LinearLayoutCompat layFontSettingList,
      ConstraintLayout layFontSettingTab,
      ConstraintLayout layOrderSettingGroup,
      LinearLayoutCompat layOrderSettingList,
      ConstraintLayout layOrderSettingTab,
      ConstraintLayout laySettingAddressViewType,
      ConstraintLayout laySettingAnimation,
      ConstraintLayout laySettingBottomCashAmountView,
      ConstraintLayout laySettingCallHide,
      ConstraintLayout laySettingCardTerminal,
      ConstraintLayout laySettingCenterBaechaSound,
      ConstraintLayout laySettingCenterBaechaVibration,
      ConstraintLayout laySettingCustomerCost,
      ConstraintLayout laySettingDetailFontSize,
      ConstraintLayout laySettingDetailHide,
      ConstraintLayout laySettingDisableAllReorderNotSound,
      ConstraintLayout laySettingExistingOrder,
      ConstraintLayout laySettingFastBaecha,
      ConstraintLayout laySettingKocesSerial,
      LinearLayoutCompat laySettingList,
      ConstraintLayout laySettingMainTabColor,
      ConstraintLayout laySettingMap,
      ConstraintLayout laySettingMapButton,
      ConstraintLayout laySettingMapCheckOrderHide,
      ConstraintLayout laySettingMapOption,
      ConstraintLayout laySettingMessageView,
      ConstraintLayout laySettingNaviType,
      ConstraintLayout laySettingNewOrderFontSize,
      ConstraintLayout laySettingNewOrderNotify,
      ConstraintLayout laySettingOnlyMedia,
      ConstraintLayout laySettingOrderBaechaFontSize,
      ConstraintLayout laySettingOrderChangeMap,
      ConstraintLayout laySettingOrderDetailColor,
      ConstraintLayout laySettingOrderDoneFontSize,
      ConstraintLayout laySettingOrderListAnimation,
      ConstraintLayout laySettingOrderLocateDistance,
      ConstraintLayout laySettingOrderSort,
      ConstraintLayout laySettingOrderSound,
      ConstraintLayout laySettingOrderType,
      ConstraintLayout laySettingPickUpTab,
      ConstraintLayout laySettingReorder,
      ConstraintLayout laySettingReorderSubsCribe,
      ConstraintLayout laySettingRequestMemo,
      ConstraintLayout laySettingRunOrderFontSize,
      ConstraintLayout laySettingRunningOrderSwipeUse,
      ConstraintLayout laySettingShareOrderColor,
      ConstraintLayout laySettingShareOrderSound,
      ConstraintLayout laySettingShareOrderVibration,
      ConstraintLayout laySettingShopCost,
      ConstraintLayout laySettingSoundSize,
      ConstraintLayout laySettingState6TabCount,
      ConstraintLayout laySettingSwipeBlock,
      ConstraintLayout laySettingTabCount,
      ConstraintLayout laySettingTalkSound,
      ConstraintLayout laySettingTimeLocateChange,
      ConstraintLayout laySettingTtsChange,
      ConstraintLayout laySettingTtsNotContinue,
      ConstraintLayout laySettingTtsOrder,
      ConstraintLayout laySettingTtsReorder,
      ConstraintLayout laySettingTtsSoundSize,
      ConstraintLayout laySettingVibrationSound,
      ConstraintLayout layThemeSettingGroup,
      ConstraintLayout layUserSettingGroup,
      ConstraintLayout layUserSettingList,
      ConstraintLayout layUserSettingTab,
      SeekBar seekBarSettingSoundSize,
      SeekBar seekBarSettingTtsSoundSize,
      AppCompatSpinner spinner,
      SwitchCompat switchAutoAssignOrder,
      SwitchCompat switchMapOption,
      SwitchCompat switchSettingAnimation,
      SwitchCompat switchSettingBottomCashAmountView,
      SwitchCompat switchSettingCallHide,
      SwitchCompat switchSettingCustomerCost,
      SwitchCompat switchSettingDetailHide,
      SwitchCompat switchSettingDisableAllReorderNotSound,
      SwitchCompat switchSettingExistingOrder,
      SwitchCompat switchSettingFastBaecha,
      SwitchCompat switchSettingMapButton,
      SwitchCompat switchSettingMapCheckOrderHide,
      SwitchCompat switchSettingMessageView,
      SwitchCompat switchSettingNewOrderNotify,
      SwitchCompat switchSettingOnlyMedia,
      SwitchCompat switchSettingOrderChangeMap,
      SwitchCompat switchSettingOrderListAnimation,
      SwitchCompat switchSettingOrderLocateDistance,
      SwitchCompat switchSettingPickUpTab,
      SwitchCompat switchSettingReorder,
      SwitchCompat switchSettingReorderSubsCribe,
      SwitchCompat switchSettingRequestMemo,
      SwitchCompat switchSettingRunningOrderSwipeUse,
      SwitchCompat switchSettingShopCost,
      SwitchCompat switchSettingState6TabCount,
      SwitchCompat switchSettingSwipeBlock,
      SwitchCompat switchSettingTabCount,
      SwitchCompat switchSettingTimeLocateChange,
      SwitchCompat switchSettingTtsChange,
      SwitchCompat switchSettingTtsNotContinue,
      SwitchCompat switchSettingTtsOrder,
      SwitchCompat switchSettingTtsReorder,
      ConstraintLayout toolbarSub,
      TextView tvwAutoAssignOrder,
      TextView tvwSettingAddressViewType,
      TextView tvwSettingAddressViewTypeContent,
      TextView tvwSettingAnimationTitle,
      TextView tvwSettingBottomCashAmountView,
      TextView tvwSettingCallHide,
      TextView tvwSettingCardTerminal,
      TextView tvwSettingCardTerminalContent,
      TextView tvwSettingCenterBaechaSound,
      TextView tvwSettingCenterBaechaSoundContent,
      TextView tvwSettingCenterBaechaVibration,
      TextView tvwSettingCenterBaechaVibrationContent,
      TextView tvwSettingCustomerCost,
      TextView tvwSettingDetailFontSize,
      TextView tvwSettingDetailFontSizeContent,
      TextView tvwSettingDetailHide,
      TextView tvwSettingDisableAllReorderNotSound,
      TextView tvwSettingExistingOrder,
      TextView tvwSettingFastBaecha,
      TextView tvwSettingKocesSerial,
      TextView tvwSettingKocesSerialContent,
      TextView tvwSettingMainTabColor,
      TextView tvwSettingMainTabColorContent,
      TextView tvwSettingMainTabColorReset,
      TextView tvwSettingMap,
      TextView tvwSettingMapButton,
      TextView tvwSettingMapCheckOrderHide,
      TextView tvwSettingMapContent,
      TextView tvwSettingMapOption,
      TextView tvwSettingMapOptionContent,
      TextView tvwSettingMessageView,
      TextView tvwSettingNaviType,
      TextView tvwSettingNaviTypeContent,
      TextView tvwSettingNewOrderFontSize,
      TextView tvwSettingNewOrderFontSizeContent,
      TextView tvwSettingNewOrderNotify,
      TextView tvwSettingOnlyMedia,
      TextView tvwSettingOrderBaechaFontSize,
      TextView tvwSettingOrderBaechaFontSizeContent,
      TextView tvwSettingOrderChangeMap,
      TextView tvwSettingOrderDetailColor,
      TextView tvwSettingOrderDetailColorContent,
      TextView tvwSettingOrderDetailColorReset,
      TextView tvwSettingOrderDoneFontSize,
      TextView tvwSettingOrderDoneFontSizeContent,
      TextView tvwSettingOrderListAnimation,
      TextView tvwSettingOrderLocateDistance,
      TextView tvwSettingOrderSort,
      TextView tvwSettingOrderSortContent,
      TextView tvwSettingOrderSound,
      TextView tvwSettingOrderSoundContent,
      TextView tvwSettingOrderType,
      TextView tvwSettingOrderTypeContent,
      TextView tvwSettingPickUpTab,
      TextView tvwSettingReorder,
      TextView tvwSettingReorderSubsCribe,
      TextView tvwSettingRequestMemo,
      TextView tvwSettingRunOrderFontSize,
      TextView tvwSettingRunOrderFontSizeContent,
      TextView tvwSettingRunningOrderSwipeUse,
      TextView tvwSettingShareOrderColor,
      TextView tvwSettingShareOrderColorContent,
      TextView tvwSettingShareOrderColorReset,
      TextView tvwSettingShareOrderSound,
      TextView tvwSettingShareOrderSoundContent,
      TextView tvwSettingShareOrderVibration,
      TextView tvwSettingShareOrderVibrationContent,
      TextView tvwSettingShopCost,
      TextView tvwSettingSoundSize,
      TextView tvwSettingState6TabCount,
      TextView tvwSettingTabCount,
      TextView tvwSettingTalkSound,
      TextView tvwSettingTalkSoundContent,
      TextView tvwSettingTimeLocateChange,
      TextView tvwSettingTtsChange,
      TextView tvwSettingTtsNotContinue,
      TextView tvwSettingTtsOrder,
      TextView tvwSettingTtsOrderContent,
      TextView tvwSettingTtsReorder,
      TextView tvwSettingTtsReorderContant,
      TextView tvwSettingTtsSoundSize,
      TextView tvwSettingVibrationSound,
      TextView tvwSettingVibrationSoundContent,
      TextView tvwsettingSwipeBlock) {
    // Java requires this call first. The base class keeps _root, which getRoot later returns, and
    // receives the component and _localFieldCount before any view field here is set.
    super(_bindingComponent, _root, _localFieldCount);
    // Each line below stores one reference unchanged, with no null check or type check. The
    // binding is only as complete as the views the caller passed in.
    this.border = border;
    this.ivwAlarmSettingIcon = ivwAlarmSettingIcon;
    this.ivwAlarmSettingTab = ivwAlarmSettingTab;
    this.ivwFontSettingIcon = ivwFontSettingIcon;
    this.ivwFontSettingTab = ivwFontSettingTab;
    this.ivwOrderSettingIcon = ivwOrderSettingIcon;
    this.ivwOrderSettingTab = ivwOrderSettingTab;
    this.ivwSettingMainTabColorArrow = ivwSettingMainTabColorArrow;
    this.ivwSettingOrderDetailColorArrow = ivwSettingOrderDetailColorArrow;
    this.ivwSettingShareOrderColorArrow = ivwSettingShareOrderColorArrow;
    this.ivwThemeSettingTab = ivwThemeSettingTab;
    this.ivwUserSettingIcon = ivwUserSettingIcon;
    this.ivwUserSettingTab = ivwUserSettingTab;
    this.layAlarmSettingGroup = layAlarmSettingGroup;
    this.layAlarmSettingList = layAlarmSettingList;
    this.layAlarmSettingTab = layAlarmSettingTab;
    this.layAutoAssignOrder = layAutoAssignOrder;
    this.layFontSettingGroup = layFontSettingGroup;
    this.layFontSettingList = layFontSettingList;
    this.layFontSettingTab = layFontSettingTab;
    this.layOrderSettingGroup = layOrderSettingGroup;
    this.layOrderSettingList = layOrderSettingList;
    this.layOrderSettingTab = layOrderSettingTab;
    this.laySettingAddressViewType = laySettingAddressViewType;
    this.laySettingAnimation = laySettingAnimation;
    this.laySettingBottomCashAmountView = laySettingBottomCashAmountView;
    this.laySettingCallHide = laySettingCallHide;
    this.laySettingCardTerminal = laySettingCardTerminal;
    this.laySettingCenterBaechaSound = laySettingCenterBaechaSound;
    this.laySettingCenterBaechaVibration = laySettingCenterBaechaVibration;
    this.laySettingCustomerCost = laySettingCustomerCost;
    this.laySettingDetailFontSize = laySettingDetailFontSize;
    this.laySettingDetailHide = laySettingDetailHide;
    this.laySettingDisableAllReorderNotSound = laySettingDisableAllReorderNotSound;
    this.laySettingExistingOrder = laySettingExistingOrder;
    this.laySettingFastBaecha = laySettingFastBaecha;
    this.laySettingKocesSerial = laySettingKocesSerial;
    this.laySettingList = laySettingList;
    this.laySettingMainTabColor = laySettingMainTabColor;
    this.laySettingMap = laySettingMap;
    this.laySettingMapButton = laySettingMapButton;
    this.laySettingMapCheckOrderHide = laySettingMapCheckOrderHide;
    this.laySettingMapOption = laySettingMapOption;
    this.laySettingMessageView = laySettingMessageView;
    this.laySettingNaviType = laySettingNaviType;
    this.laySettingNewOrderFontSize = laySettingNewOrderFontSize;
    this.laySettingNewOrderNotify = laySettingNewOrderNotify;
    this.laySettingOnlyMedia = laySettingOnlyMedia;
    this.laySettingOrderBaechaFontSize = laySettingOrderBaechaFontSize;
    this.laySettingOrderChangeMap = laySettingOrderChangeMap;
    this.laySettingOrderDetailColor = laySettingOrderDetailColor;
    this.laySettingOrderDoneFontSize = laySettingOrderDoneFontSize;
    this.laySettingOrderListAnimation = laySettingOrderListAnimation;
    this.laySettingOrderLocateDistance = laySettingOrderLocateDistance;
    this.laySettingOrderSort = laySettingOrderSort;
    this.laySettingOrderSound = laySettingOrderSound;
    this.laySettingOrderType = laySettingOrderType;
    this.laySettingPickUpTab = laySettingPickUpTab;
    this.laySettingReorder = laySettingReorder;
    this.laySettingReorderSubsCribe = laySettingReorderSubsCribe;
    this.laySettingRequestMemo = laySettingRequestMemo;
    this.laySettingRunOrderFontSize = laySettingRunOrderFontSize;
    this.laySettingRunningOrderSwipeUse = laySettingRunningOrderSwipeUse;
    this.laySettingShareOrderColor = laySettingShareOrderColor;
    this.laySettingShareOrderSound = laySettingShareOrderSound;
    this.laySettingShareOrderVibration = laySettingShareOrderVibration;
    this.laySettingShopCost = laySettingShopCost;
    this.laySettingSoundSize = laySettingSoundSize;
    this.laySettingState6TabCount = laySettingState6TabCount;
    this.laySettingSwipeBlock = laySettingSwipeBlock;
    this.laySettingTabCount = laySettingTabCount;
    this.laySettingTalkSound = laySettingTalkSound;
    this.laySettingTimeLocateChange = laySettingTimeLocateChange;
    this.laySettingTtsChange = laySettingTtsChange;
    this.laySettingTtsNotContinue = laySettingTtsNotContinue;
    this.laySettingTtsOrder = laySettingTtsOrder;
    this.laySettingTtsReorder = laySettingTtsReorder;
    this.laySettingTtsSoundSize = laySettingTtsSoundSize;
    this.laySettingVibrationSound = laySettingVibrationSound;
    this.layThemeSettingGroup = layThemeSettingGroup;
    this.layUserSettingGroup = layUserSettingGroup;
    this.layUserSettingList = layUserSettingList;
    this.layUserSettingTab = layUserSettingTab;
    this.seekBarSettingSoundSize = seekBarSettingSoundSize;
    this.seekBarSettingTtsSoundSize = seekBarSettingTtsSoundSize;
    this.spinner = spinner;
    this.switchAutoAssignOrder = switchAutoAssignOrder;
    this.switchMapOption = switchMapOption;
    this.switchSettingAnimation = switchSettingAnimation;
    this.switchSettingBottomCashAmountView = switchSettingBottomCashAmountView;
    this.switchSettingCallHide = switchSettingCallHide;
    this.switchSettingCustomerCost = switchSettingCustomerCost;
    this.switchSettingDetailHide = switchSettingDetailHide;
    this.switchSettingDisableAllReorderNotSound = switchSettingDisableAllReorderNotSound;
    this.switchSettingExistingOrder = switchSettingExistingOrder;
    this.switchSettingFastBaecha = switchSettingFastBaecha;
    this.switchSettingMapButton = switchSettingMapButton;
    this.switchSettingMapCheckOrderHide = switchSettingMapCheckOrderHide;
    this.switchSettingMessageView = switchSettingMessageView;
    this.switchSettingNewOrderNotify = switchSettingNewOrderNotify;
    this.switchSettingOnlyMedia = switchSettingOnlyMedia;
    this.switchSettingOrderChangeMap = switchSettingOrderChangeMap;
    this.switchSettingOrderListAnimation = switchSettingOrderListAnimation;
    this.switchSettingOrderLocateDistance = switchSettingOrderLocateDistance;
    this.switchSettingPickUpTab = switchSettingPickUpTab;
    this.switchSettingReorder = switchSettingReorder;
    this.switchSettingReorderSubsCribe = switchSettingReorderSubsCribe;
    this.switchSettingRequestMemo = switchSettingRequestMemo;
    this.switchSettingRunningOrderSwipeUse = switchSettingRunningOrderSwipeUse;
    this.switchSettingShopCost = switchSettingShopCost;
    this.switchSettingState6TabCount = switchSettingState6TabCount;
    this.switchSettingSwipeBlock = switchSettingSwipeBlock;
    this.switchSettingTabCount = switchSettingTabCount;
    this.switchSettingTimeLocateChange = switchSettingTimeLocateChange;
    this.switchSettingTtsChange = switchSettingTtsChange;
    this.switchSettingTtsNotContinue = switchSettingTtsNotContinue;
    this.switchSettingTtsOrder = switchSettingTtsOrder;
    this.switchSettingTtsReorder = switchSettingTtsReorder;
    this.toolbarSub = toolbarSub;
    this.tvwAutoAssignOrder = tvwAutoAssignOrder;
    this.tvwSettingAddressViewType = tvwSettingAddressViewType;
    this.tvwSettingAddressViewTypeContent = tvwSettingAddressViewTypeContent;
    this.tvwSettingAnimationTitle = tvwSettingAnimationTitle;
    this.tvwSettingBottomCashAmountView = tvwSettingBottomCashAmountView;
    this.tvwSettingCallHide = tvwSettingCallHide;
    this.tvwSettingCardTerminal = tvwSettingCardTerminal;
    this.tvwSettingCardTerminalContent = tvwSettingCardTerminalContent;
    this.tvwSettingCenterBaechaSound = tvwSettingCenterBaechaSound;
    this.tvwSettingCenterBaechaSoundContent = tvwSettingCenterBaechaSoundContent;
    this.tvwSettingCenterBaechaVibration = tvwSettingCenterBaechaVibration;
    this.tvwSettingCenterBaechaVibrationContent = tvwSettingCenterBaechaVibrationContent;
    this.tvwSettingCustomerCost = tvwSettingCustomerCost;
    this.tvwSettingDetailFontSize = tvwSettingDetailFontSize;
    this.tvwSettingDetailFontSizeContent = tvwSettingDetailFontSizeContent;
    this.tvwSettingDetailHide = tvwSettingDetailHide;
    this.tvwSettingDisableAllReorderNotSound = tvwSettingDisableAllReorderNotSound;
    this.tvwSettingExistingOrder = tvwSettingExistingOrder;
    this.tvwSettingFastBaecha = tvwSettingFastBaecha;
    this.tvwSettingKocesSerial = tvwSettingKocesSerial;
    this.tvwSettingKocesSerialContent = tvwSettingKocesSerialContent;
    this.tvwSettingMainTabColor = tvwSettingMainTabColor;
    this.tvwSettingMainTabColorContent = tvwSettingMainTabColorContent;
    this.tvwSettingMainTabColorReset = tvwSettingMainTabColorReset;
    this.tvwSettingMap = tvwSettingMap;
    this.tvwSettingMapButton = tvwSettingMapButton;
    this.tvwSettingMapCheckOrderHide = tvwSettingMapCheckOrderHide;
    this.tvwSettingMapContent = tvwSettingMapContent;
    this.tvwSettingMapOption = tvwSettingMapOption;
    this.tvwSettingMapOptionContent = tvwSettingMapOptionContent;
    this.tvwSettingMessageView = tvwSettingMessageView;
    this.tvwSettingNaviType = tvwSettingNaviType;
    this.tvwSettingNaviTypeContent = tvwSettingNaviTypeContent;
    this.tvwSettingNewOrderFontSize = tvwSettingNewOrderFontSize;
    this.tvwSettingNewOrderFontSizeContent = tvwSettingNewOrderFontSizeContent;
    this.tvwSettingNewOrderNotify = tvwSettingNewOrderNotify;
    this.tvwSettingOnlyMedia = tvwSettingOnlyMedia;
    this.tvwSettingOrderBaechaFontSize = tvwSettingOrderBaechaFontSize;
    this.tvwSettingOrderBaechaFontSizeContent = tvwSettingOrderBaechaFontSizeContent;
    this.tvwSettingOrderChangeMap = tvwSettingOrderChangeMap;
    this.tvwSettingOrderDetailColor = tvwSettingOrderDetailColor;
    this.tvwSettingOrderDetailColorContent = tvwSettingOrderDetailColorContent;
    this.tvwSettingOrderDetailColorReset = tvwSettingOrderDetailColorReset;
    this.tvwSettingOrderDoneFontSize = tvwSettingOrderDoneFontSize;
    this.tvwSettingOrderDoneFontSizeContent = tvwSettingOrderDoneFontSizeContent;
    this.tvwSettingOrderListAnimation = tvwSettingOrderListAnimation;
    this.tvwSettingOrderLocateDistance = tvwSettingOrderLocateDistance;
    this.tvwSettingOrderSort = tvwSettingOrderSort;
    this.tvwSettingOrderSortContent = tvwSettingOrderSortContent;
    this.tvwSettingOrderSound = tvwSettingOrderSound;
    this.tvwSettingOrderSoundContent = tvwSettingOrderSoundContent;
    this.tvwSettingOrderType = tvwSettingOrderType;
    this.tvwSettingOrderTypeContent = tvwSettingOrderTypeContent;
    this.tvwSettingPickUpTab = tvwSettingPickUpTab;
    this.tvwSettingReorder = tvwSettingReorder;
    this.tvwSettingReorderSubsCribe = tvwSettingReorderSubsCribe;
    this.tvwSettingRequestMemo = tvwSettingRequestMemo;
    this.tvwSettingRunOrderFontSize = tvwSettingRunOrderFontSize;
    this.tvwSettingRunOrderFontSizeContent = tvwSettingRunOrderFontSizeContent;
    this.tvwSettingRunningOrderSwipeUse = tvwSettingRunningOrderSwipeUse;
    this.tvwSettingShareOrderColor = tvwSettingShareOrderColor;
    this.tvwSettingShareOrderColorContent = tvwSettingShareOrderColorContent;
    this.tvwSettingShareOrderColorReset = tvwSettingShareOrderColorReset;
    this.tvwSettingShareOrderSound = tvwSettingShareOrderSound;
    this.tvwSettingShareOrderSoundContent = tvwSettingShareOrderSoundContent;
    this.tvwSettingShareOrderVibration = tvwSettingShareOrderVibration;
    this.tvwSettingShareOrderVibrationContent = tvwSettingShareOrderVibrationContent;
    this.tvwSettingShopCost = tvwSettingShopCost;
    this.tvwSettingSoundSize = tvwSettingSoundSize;
    this.tvwSettingState6TabCount = tvwSettingState6TabCount;
    this.tvwSettingTabCount = tvwSettingTabCount;
    this.tvwSettingTalkSound = tvwSettingTalkSound;
    this.tvwSettingTalkSoundContent = tvwSettingTalkSoundContent;
    this.tvwSettingTimeLocateChange = tvwSettingTimeLocateChange;
    this.tvwSettingTtsChange = tvwSettingTtsChange;
    this.tvwSettingTtsNotContinue = tvwSettingTtsNotContinue;
    this.tvwSettingTtsOrder = tvwSettingTtsOrder;
    this.tvwSettingTtsOrderContent = tvwSettingTtsOrderContent;
    this.tvwSettingTtsReorder = tvwSettingTtsReorder;
    this.tvwSettingTtsReorderContant = tvwSettingTtsReorderContant;
    this.tvwSettingTtsSoundSize = tvwSettingTtsSoundSize;
    this.tvwSettingVibrationSound = tvwSettingVibrationSound;
    this.tvwSettingVibrationSoundContent = tvwSettingVibrationSoundContent;
    // Last assignment. vm and activity are not touched here, so they keep their default null until
    // a setter or subclass assigns them.
    this.tvwsettingSwipeBlock = tvwsettingSwipeBlock;
  }

  /**
   * Abstract, so how storing the model affects rebinding is left to the subclass. This class never
   * writes the vm field itself. getVm reflects the argument only if the implementation stores it
   * there. The annotation allows null.
   */
  public abstract void setVm(@Nullable SettingViewModel vm);

  /**
   * Returns the protected field as a plain reference. It yields null before any assignment and
   * afterwards whatever a subclass last stored.
   */
  @Nullable
  public SettingViewModel getVm() {
    return vm;
  }

  /**
   * Abstract, like setVm. The activity field changes only if the implementation writes it, and
   * null is allowed by the annotation.
   */
  public abstract void setActivity(@Nullable SettingActivity activity);

  /**
   * Returns the stored SettingActivity reference, or null while nothing has been stored.
   */
  @Nullable
  public SettingActivity getActivity() {
    return activity;
  }

  /**
   * Main inflating entry point. With attachToRoot true and a non-null root, LayoutInflater adds
   * the new view to root. With false, root only supplies layout params and the caller must attach
   * getRoot itself. The component is whatever was last set through
   * DataBindingUtil.setDefaultComponent, or null if none was.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // For example, inflate(inflater, parent, false) becomes inflate(inflater, parent, false,
    // defaultComponent), then inflateInternal with R.layout.activity_setting. The resulting
    // binding's root is not yet a child of parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit binding component. The three-argument overload above
   * routes through it with the default component, so removing this method would break that
   * overload as well.
   */
  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil and returns the binding typed by the
    // explicit type argument. The layout id is fixed to activity_setting, so this method cannot
    // inflate any other layout.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, for example before passing getRoot to setContentView. With a null
   * parent, LayoutInflater does not turn the root element's layout_ attributes into LayoutParams
   * at inflation time.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Trace: inflate(inflater) calls inflate(inflater, defaultComponent), which calls
    // inflateInternal(inflater, R.layout.activity_setting, null, false, defaultComponent).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated parentless variant that takes an explicit component. The one-argument overload
   * above routes through it.
   */
  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // null and false are fixed here, so the result is never attached to anything. Attaching
    // getRoot is up to the caller.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_setting instead of inflating a new one. It uses
   * the default binding component, like the non-deprecated inflate overloads.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated bind that takes an explicit component. The one-argument bind above routes through
   * it.
   */
  @Deprecated
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with the fixed layout id, then casts the result. A view
    // not inflated from this layout through data binding is rejected with an exception rather than
    // bound. Pass the root view of the layout, not one of its children.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
