/*
 * Holds typed references to the id-bearing views of the activity_safety_and_health layout, plus
 * one bindable property holding a SafetyAndHealthActivity. The views are checkbox groups,
 * ConstraintLayout sections, labels, an edit text, a spinner and buttons. The static inflate and
 * bind methods let ViewDataBinding build the concrete subclass, which passes every found view
 * through the protected constructor once, after which the fields are final. The activity property
 * is written through the abstract setActivity, which a subclass supplies, and read back through
 * getActivity.
 */
package norsaria.driver.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.ui.SafetyAndHealthActivity;

/**
 * Unlike the bindings for the other layouts, this one declares a variable, so its concrete
 * subclass has a property to accept through setVariable instead of rejecting every id.
 */
public abstract class ActivitySafetyAndHealthBinding extends ViewDataBinding {
  /**
   * The only AppCompatButton here; the other three buttons are AppCompatImageButton.
   */
  @NonNull
  public final AppCompatButton buttonConfirm;

  /**
   * The three image buttons share their suffixes with the three caption text views: License,
   * SafetyHelmet and TrainingCompletionDate.
   */
  @NonNull
  public final AppCompatImageButton buttonLicense;

  @NonNull
  public final AppCompatImageButton buttonSafetyHelmet;

  @NonNull
  public final AppCompatImageButton buttonTrainingCompletionDate;

  @NonNull
  public final AppCompatTextView captionLicense;

  @NonNull
  public final AppCompatTextView captionSafetyHelmet;

  @NonNull
  public final AppCompatTextView captionTrainingCompletionDate;

  /**
   * The Accident group has ten numbered boxes, 01 to 10, plus checkboxAccidentAll. Every checkbox
   * group in this class follows the same pattern of numbered boxes and one box whose name ends in
   * All. This class links none of them; any link between an All box and its group lives in code
   * that uses the binding.
   */
  @NonNull
  public final AppCompatCheckBox checkboxAccident01;

  @NonNull
  public final AppCompatCheckBox checkboxAccident02;

  @NonNull
  public final AppCompatCheckBox checkboxAccident03;

  @NonNull
  public final AppCompatCheckBox checkboxAccident04;

  @NonNull
  public final AppCompatCheckBox checkboxAccident05;

  @NonNull
  public final AppCompatCheckBox checkboxAccident06;

  @NonNull
  public final AppCompatCheckBox checkboxAccident07;

  @NonNull
  public final AppCompatCheckBox checkboxAccident08;

  @NonNull
  public final AppCompatCheckBox checkboxAccident09;

  @NonNull
  public final AppCompatCheckBox checkboxAccident10;

  @NonNull
  public final AppCompatCheckBox checkboxAccidentAll;

  /**
   * The Compliance group has eight numbered boxes plus checkboxComplianceAll.
   */
  @NonNull
  public final AppCompatCheckBox checkboxCompliance01;

  @NonNull
  public final AppCompatCheckBox checkboxCompliance02;

  @NonNull
  public final AppCompatCheckBox checkboxCompliance03;

  @NonNull
  public final AppCompatCheckBox checkboxCompliance04;

  @NonNull
  public final AppCompatCheckBox checkboxCompliance05;

  @NonNull
  public final AppCompatCheckBox checkboxCompliance06;

  @NonNull
  public final AppCompatCheckBox checkboxCompliance07;

  @NonNull
  public final AppCompatCheckBox checkboxCompliance08;

  @NonNull
  public final AppCompatCheckBox checkboxComplianceAll;

  /**
   * The Customer group has four numbered boxes plus checkboxCustomerAll.
   */
  @NonNull
  public final AppCompatCheckBox checkboxCustomer01;

  @NonNull
  public final AppCompatCheckBox checkboxCustomer02;

  @NonNull
  public final AppCompatCheckBox checkboxCustomer03;

  @NonNull
  public final AppCompatCheckBox checkboxCustomer04;

  @NonNull
  public final AppCompatCheckBox checkboxCustomerAll;

  /**
   * The DriverApp group has three numbered boxes plus checkboxDriverAppAll.
   */
  @NonNull
  public final AppCompatCheckBox checkboxDriverApp01;

  @NonNull
  public final AppCompatCheckBox checkboxDriverApp02;

  @NonNull
  public final AppCompatCheckBox checkboxDriverApp03;

  @NonNull
  public final AppCompatCheckBox checkboxDriverAppAll;

  /**
   * DriverCompliance is the largest group, with thirteen numbered boxes, 01 to 13, plus
   * checkboxDriverComplianceAll. It is separate from the Compliance group above despite the
   * similar name.
   */
  @NonNull
  public final AppCompatCheckBox checkboxDriverCompliance01;

  @NonNull
  public final AppCompatCheckBox checkboxDriverCompliance02;

  @NonNull
  public final AppCompatCheckBox checkboxDriverCompliance03;

  @NonNull
  public final AppCompatCheckBox checkboxDriverCompliance04;

  @NonNull
  public final AppCompatCheckBox checkboxDriverCompliance05;

  @NonNull
  public final AppCompatCheckBox checkboxDriverCompliance06;

  @NonNull
  public final AppCompatCheckBox checkboxDriverCompliance07;

  @NonNull
  public final AppCompatCheckBox checkboxDriverCompliance08;

  @NonNull
  public final AppCompatCheckBox checkboxDriverCompliance09;

  @NonNull
  public final AppCompatCheckBox checkboxDriverCompliance10;

  @NonNull
  public final AppCompatCheckBox checkboxDriverCompliance11;

  @NonNull
  public final AppCompatCheckBox checkboxDriverCompliance12;

  @NonNull
  public final AppCompatCheckBox checkboxDriverCompliance13;

  @NonNull
  public final AppCompatCheckBox checkboxDriverComplianceAll;

  /**
   * The VehicleInspection group has five numbered boxes plus checkboxVehicleInspectionAll. Its
   * section view is named containerCheckedVehicleInspection, not containerVehicleInspection.
   */
  @NonNull
  public final AppCompatCheckBox checkboxVehicleInspection01;

  @NonNull
  public final AppCompatCheckBox checkboxVehicleInspection02;

  @NonNull
  public final AppCompatCheckBox checkboxVehicleInspection03;

  @NonNull
  public final AppCompatCheckBox checkboxVehicleInspection04;

  @NonNull
  public final AppCompatCheckBox checkboxVehicleInspection05;

  @NonNull
  public final AppCompatCheckBox checkboxVehicleInspectionAll;

  /**
   * Eight ConstraintLayout sections are exposed, so code can reach a whole section as one view
   * instead of reaching each child.
   */
  @NonNull
  public final ConstraintLayout containerAccident;

  @NonNull
  public final ConstraintLayout containerCheckedVehicleInspection;

  @NonNull
  public final ConstraintLayout containerCompliance;

  @NonNull
  public final ConstraintLayout containerCustomer;

  @NonNull
  public final ConstraintLayout containerDefaultInfo;

  @NonNull
  public final ConstraintLayout containerDriverApp;

  @NonNull
  public final ConstraintLayout containerDriverCompliance;

  @NonNull
  public final ConstraintLayout containerInputPicture;

  /**
   * A text view, not an input, so its text comes from code rather than from typing.
   */
  @NonNull
  public final AppCompatTextView driverName;

  /**
   * A ConstraintLayout Guideline only positions other views and draws nothing itself.
   */
  @NonNull
  public final Guideline guidelineDefaultInfo;

  /**
   * The only editable text field in this binding. inputTrainingCompletionDate is declared as
   * AppCompatTextView, so its value is set from code, for example after
   * buttonTrainingCompletionDate is used.
   */
  @NonNull
  public final AppCompatEditText inputLicenseNumber;

  @NonNull
  public final AppCompatTextView inputTrainingCompletionDate;

  @NonNull
  public final AppCompatTextView labelCompliance;

  @NonNull
  public final AppCompatTextView labelCustomer;

  @NonNull
  public final AppCompatTextView labelDefaultInfo;

  @NonNull
  public final AppCompatTextView labelDriverAccident;

  @NonNull
  public final AppCompatTextView labelDriverApp;

  @NonNull
  public final AppCompatTextView labelDriverCompliance;

  @NonNull
  public final AppCompatTextView labelDriverName;

  @NonNull
  public final AppCompatTextView labelInputPicture;

  @NonNull
  public final AppCompatTextView labelLicenseNumber;

  @NonNull
  public final AppCompatTextView labelLicenseType;

  @NonNull
  public final AppCompatTextView labelRequiredDefaultInfo;

  @NonNull
  public final AppCompatTextView labelRequiredLicense;

  @NonNull
  public final AppCompatTextView labelRequiredSafetyHelmet;

  @NonNull
  public final AppCompatTextView labelToolbar;

  @NonNull
  public final AppCompatTextView labelTrainingCompletionDate;

  @NonNull
  public final AppCompatTextView labelVehicleInspection;

  /**
   * This class gives the spinner no adapter; the selection is read with the standard AdapterView
   * getters once some adapter has been set.
   */
  @NonNull
  public final AppCompatSpinner spinnerLicenseType;

  @Bindable
  protected SafetyAndHealthActivity mActivity;

  /**
   * Parameters follow the field declaration order. Many share a type, so a subclass that swaps two
   * AppCompatCheckBox or AppCompatTextView arguments still compiles but wires the wrong views;
   * keep this order in step with the field list.
   */
  protected ActivitySafetyAndHealthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonConfirm,
      AppCompatImageButton buttonLicense,
      AppCompatImageButton buttonSafetyHelmet,
      AppCompatImageButton buttonTrainingCompletionDate,
      AppCompatTextView captionLicense,
      AppCompatTextView captionSafetyHelmet,
      AppCompatTextView captionTrainingCompletionDate,
      AppCompatCheckBox checkboxAccident01,
      AppCompatCheckBox checkboxAccident02,
      AppCompatCheckBox checkboxAccident03,
      AppCompatCheckBox checkboxAccident04,
      AppCompatCheckBox checkboxAccident05,
      AppCompatCheckBox checkboxAccident06,
      AppCompatCheckBox checkboxAccident07,
      AppCompatCheckBox checkboxAccident08,
      AppCompatCheckBox checkboxAccident09,
      AppCompatCheckBox checkboxAccident10,
      AppCompatCheckBox checkboxAccidentAll,
      AppCompatCheckBox checkboxCompliance01,
      AppCompatCheckBox checkboxCompliance02,
      AppCompatCheckBox checkboxCompliance03,
      AppCompatCheckBox checkboxCompliance04,
      AppCompatCheckBox checkboxCompliance05,
      AppCompatCheckBox checkboxCompliance06,
      AppCompatCheckBox checkboxCompliance07,
      AppCompatCheckBox checkboxCompliance08,
      AppCompatCheckBox checkboxComplianceAll,
      AppCompatCheckBox checkboxCustomer01,
      AppCompatCheckBox checkboxCustomer02,
      AppCompatCheckBox checkboxCustomer03,
      AppCompatCheckBox checkboxCustomer04,
      AppCompatCheckBox checkboxCustomerAll,
      AppCompatCheckBox checkboxDriverApp01,
      AppCompatCheckBox checkboxDriverApp02,
      AppCompatCheckBox checkboxDriverApp03,
      AppCompatCheckBox checkboxDriverAppAll,
      AppCompatCheckBox checkboxDriverCompliance01,
      AppCompatCheckBox checkboxDriverCompliance02,
      AppCompatCheckBox checkboxDriverCompliance03,
      AppCompatCheckBox checkboxDriverCompliance04,
      AppCompatCheckBox checkboxDriverCompliance05,
      AppCompatCheckBox checkboxDriverCompliance06,
      AppCompatCheckBox checkboxDriverCompliance07,
      AppCompatCheckBox checkboxDriverCompliance08,
      AppCompatCheckBox checkboxDriverCompliance09,
      AppCompatCheckBox checkboxDriverCompliance10,
      AppCompatCheckBox checkboxDriverCompliance11,
      AppCompatCheckBox checkboxDriverCompliance12,
      AppCompatCheckBox checkboxDriverCompliance13,
      AppCompatCheckBox checkboxDriverComplianceAll,
      AppCompatCheckBox checkboxVehicleInspection01,
      AppCompatCheckBox checkboxVehicleInspection02,
      AppCompatCheckBox checkboxVehicleInspection03,
      AppCompatCheckBox checkboxVehicleInspection04,
      AppCompatCheckBox checkboxVehicleInspection05,
      AppCompatCheckBox checkboxVehicleInspectionAll,
      ConstraintLayout containerAccident,
      ConstraintLayout containerCheckedVehicleInspection,
      ConstraintLayout containerCompliance,
      ConstraintLayout containerCustomer,
      ConstraintLayout containerDefaultInfo,
      ConstraintLayout containerDriverApp,
      ConstraintLayout containerDriverCompliance,
      ConstraintLayout containerInputPicture,
      AppCompatTextView driverName,
      Guideline guidelineDefaultInfo,
      AppCompatEditText inputLicenseNumber,
      AppCompatTextView inputTrainingCompletionDate,
      AppCompatTextView labelCompliance,
      AppCompatTextView labelCustomer,
      AppCompatTextView labelDefaultInfo,
      AppCompatTextView labelDriverAccident,
      AppCompatTextView labelDriverApp,
      AppCompatTextView labelDriverCompliance,
      AppCompatTextView labelDriverName,
      AppCompatTextView labelInputPicture,
      AppCompatTextView labelLicenseNumber,
      AppCompatTextView labelLicenseType,
      AppCompatTextView labelRequiredDefaultInfo,
      AppCompatTextView labelRequiredLicense,
      AppCompatTextView labelRequiredSafetyHelmet,
      AppCompatTextView labelToolbar,
      AppCompatTextView labelTrainingCompletionDate,
      AppCompatTextView labelVehicleInspection,
      AppCompatSpinner spinnerLicenseType) {
    // The base constructor must run first, as Java requires, before any of the final fields below
    // are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field is assigned exactly once here and cannot be reassigned later, so the view
    // references stay fixed for the life of the binding.
    this.buttonConfirm = buttonConfirm;
    this.buttonLicense = buttonLicense;
    this.buttonSafetyHelmet = buttonSafetyHelmet;
    this.buttonTrainingCompletionDate = buttonTrainingCompletionDate;
    this.captionLicense = captionLicense;
    this.captionSafetyHelmet = captionSafetyHelmet;
    this.captionTrainingCompletionDate = captionTrainingCompletionDate;
    this.checkboxAccident01 = checkboxAccident01;
    this.checkboxAccident02 = checkboxAccident02;
    this.checkboxAccident03 = checkboxAccident03;
    this.checkboxAccident04 = checkboxAccident04;
    this.checkboxAccident05 = checkboxAccident05;
    this.checkboxAccident06 = checkboxAccident06;
    this.checkboxAccident07 = checkboxAccident07;
    this.checkboxAccident08 = checkboxAccident08;
    this.checkboxAccident09 = checkboxAccident09;
    this.checkboxAccident10 = checkboxAccident10;
    this.checkboxAccidentAll = checkboxAccidentAll;
    this.checkboxCompliance01 = checkboxCompliance01;
    this.checkboxCompliance02 = checkboxCompliance02;
    this.checkboxCompliance03 = checkboxCompliance03;
    this.checkboxCompliance04 = checkboxCompliance04;
    this.checkboxCompliance05 = checkboxCompliance05;
    this.checkboxCompliance06 = checkboxCompliance06;
    this.checkboxCompliance07 = checkboxCompliance07;
    this.checkboxCompliance08 = checkboxCompliance08;
    this.checkboxComplianceAll = checkboxComplianceAll;
    this.checkboxCustomer01 = checkboxCustomer01;
    this.checkboxCustomer02 = checkboxCustomer02;
    this.checkboxCustomer03 = checkboxCustomer03;
    this.checkboxCustomer04 = checkboxCustomer04;
    this.checkboxCustomerAll = checkboxCustomerAll;
    this.checkboxDriverApp01 = checkboxDriverApp01;
    this.checkboxDriverApp02 = checkboxDriverApp02;
    this.checkboxDriverApp03 = checkboxDriverApp03;
    this.checkboxDriverAppAll = checkboxDriverAppAll;
    this.checkboxDriverCompliance01 = checkboxDriverCompliance01;
    this.checkboxDriverCompliance02 = checkboxDriverCompliance02;
    this.checkboxDriverCompliance03 = checkboxDriverCompliance03;
    this.checkboxDriverCompliance04 = checkboxDriverCompliance04;
    this.checkboxDriverCompliance05 = checkboxDriverCompliance05;
    this.checkboxDriverCompliance06 = checkboxDriverCompliance06;
    this.checkboxDriverCompliance07 = checkboxDriverCompliance07;
    this.checkboxDriverCompliance08 = checkboxDriverCompliance08;
    this.checkboxDriverCompliance09 = checkboxDriverCompliance09;
    this.checkboxDriverCompliance10 = checkboxDriverCompliance10;
    this.checkboxDriverCompliance11 = checkboxDriverCompliance11;
    this.checkboxDriverCompliance12 = checkboxDriverCompliance12;
    this.checkboxDriverCompliance13 = checkboxDriverCompliance13;
    this.checkboxDriverComplianceAll = checkboxDriverComplianceAll;
    this.checkboxVehicleInspection01 = checkboxVehicleInspection01;
    this.checkboxVehicleInspection02 = checkboxVehicleInspection02;
    this.checkboxVehicleInspection03 = checkboxVehicleInspection03;
    this.checkboxVehicleInspection04 = checkboxVehicleInspection04;
    this.checkboxVehicleInspection05 = checkboxVehicleInspection05;
    this.checkboxVehicleInspectionAll = checkboxVehicleInspectionAll;
    // Containers come after all 49 checkboxes, continuing the alphabetical order of the field
    // list.
    this.containerAccident = containerAccident;
    this.containerCheckedVehicleInspection = containerCheckedVehicleInspection;
    this.containerCompliance = containerCompliance;
    this.containerCustomer = containerCustomer;
    this.containerDefaultInfo = containerDefaultInfo;
    this.containerDriverApp = containerDriverApp;
    this.containerDriverCompliance = containerDriverCompliance;
    this.containerInputPicture = containerInputPicture;
    this.driverName = driverName;
    this.guidelineDefaultInfo = guidelineDefaultInfo;
    this.inputLicenseNumber = inputLicenseNumber;
    this.inputTrainingCompletionDate = inputTrainingCompletionDate;
    // Labels are assigned in the same alphabetical order as their parameters, from labelCompliance
    // to labelVehicleInspection.
    this.labelCompliance = labelCompliance;
    this.labelCustomer = labelCustomer;
    this.labelDefaultInfo = labelDefaultInfo;
    this.labelDriverAccident = labelDriverAccident;
    this.labelDriverApp = labelDriverApp;
    this.labelDriverCompliance = labelDriverCompliance;
    this.labelDriverName = labelDriverName;
    this.labelInputPicture = labelInputPicture;
    this.labelLicenseNumber = labelLicenseNumber;
    this.labelLicenseType = labelLicenseType;
    this.labelRequiredDefaultInfo = labelRequiredDefaultInfo;
    this.labelRequiredLicense = labelRequiredLicense;
    this.labelRequiredSafetyHelmet = labelRequiredSafetyHelmet;
    this.labelToolbar = labelToolbar;
    this.labelTrainingCompletionDate = labelTrainingCompletionDate;
    this.labelVehicleInspection = labelVehicleInspection;
    // The spinner is the last parameter and the last assignment, matching the end of the field
    // list.
    this.spinnerLicenseType = spinnerLicenseType;
  }

  public abstract void setActivity(@Nullable SafetyAndHealthActivity activity);

  /**
   * Returns whatever a subclass last stored, or null if nothing has been stored; it does not look
   * the activity up from the views.
   */
  @Nullable
  public SafetyAndHealthActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivitySafetyAndHealthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent. When attachToRoot is true the tree is added to root;
    // otherwise root only supplies layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySafetyAndHealthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_safety_and_health and returns the binding built
    // for that layout.
    return ViewDataBinding.<ActivitySafetyAndHealthBinding>inflateInternal(inflater, R.layout.activity_safety_and_health, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySafetyAndHealthBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the detached overload below, but with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySafetyAndHealthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree, so the caller places it, for
    // example with setContentView.
    return ViewDataBinding.<ActivitySafetyAndHealthBinding>inflateInternal(inflater, R.layout.activity_safety_and_health, null, false, component);
  }

  @NonNull
  public static ActivitySafetyAndHealthBinding bind(@NonNull View view) {
    // Wraps a tree already inflated from this layout instead of inflating a new one. The activity
    // property still has to be set afterwards if it is needed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySafetyAndHealthBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view. The result is
    // cast to this abstract type, so callers see only the members declared here.
    return (ActivitySafetyAndHealthBinding)bind(component, view, R.layout.activity_safety_and_health);
  }
}
