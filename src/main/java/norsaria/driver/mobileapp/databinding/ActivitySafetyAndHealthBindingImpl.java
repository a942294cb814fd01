/*
 * Connects a safety-and-health form layout to a SafetyAndHealthActivity and sends clicks from
 * eleven views to methods on that activity. The constructors look up 86 views by slot index and
 * hand them to the superclass as typed fields. They then create one numbered click listener per
 * clickable view. Shared state is mActivity plus mDirtyFlags, which is guarded by
 * synchronized(this): bit 0x1 marks an activity change and bit 0x2 marks a full rebind.
 * executeBindings attaches the listeners only when 0x2 is set. Each click reads mActivity at that
 * moment, so a click before setActivity does nothing, and replacing the activity later redirects
 * clicks without attaching the listeners again.
 */
package norsaria.driver.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import norsaria.driver.mobileapp.R;

/**
 * Implementing the Listener interface lets every numbered OnClickListener call back into
 * _internalCallbackOnClick with its own source id, so one switch handles all eleven clickable
 * views.
 */
public class ActivitySafetyAndHealthBindingImpl extends ActivitySafetyAndHealthBinding implements norsaria.driver.mobileapp.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because this layout declares no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view resource id to its slot in the bindings array. Only slots 12–85 are listed;
     * slots 0–11 are the views whose tags the private constructor resets.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: R.id.labelToolbar goes to slot 12, so bindings[12] is cast to AppCompatTextView
        // and passed to the superclass in the toolbar label's argument position.
        sViewsWithIds.put(R.id.labelToolbar, 12);
        sViewsWithIds.put(R.id.labelDefaultInfo, 13);
        sViewsWithIds.put(R.id.containerDefaultInfo, 14);
        sViewsWithIds.put(R.id.guidelineDefaultInfo, 15);
        sViewsWithIds.put(R.id.labelDriverName, 16);
        sViewsWithIds.put(R.id.driverName, 17);
        sViewsWithIds.put(R.id.labelLicenseType, 18);
        sViewsWithIds.put(R.id.spinnerLicenseType, 19);
        sViewsWithIds.put(R.id.labelLicenseNumber, 20);
        sViewsWithIds.put(R.id.labelRequiredDefaultInfo, 21);
        sViewsWithIds.put(R.id.inputLicenseNumber, 22);
        sViewsWithIds.put(R.id.labelTrainingCompletionDate, 23);
        sViewsWithIds.put(R.id.labelInputPicture, 24);
        sViewsWithIds.put(R.id.containerInputPicture, 25);
        sViewsWithIds.put(R.id.captionSafetyHelmet, 26);
        sViewsWithIds.put(R.id.labelRequiredSafetyHelmet, 27);
        sViewsWithIds.put(R.id.captionLicense, 28);
        sViewsWithIds.put(R.id.labelRequiredLicense, 29);
        sViewsWithIds.put(R.id.captionTrainingCompletionDate, 30);
        sViewsWithIds.put(R.id.labelVehicleInspection, 31);
        sViewsWithIds.put(R.id.containerCheckedVehicleInspection, 32);
        sViewsWithIds.put(R.id.checkboxVehicleInspection01, 33);
        sViewsWithIds.put(R.id.checkboxVehicleInspection02, 34);
        sViewsWithIds.put(R.id.checkboxVehicleInspection03, 35);
        sViewsWithIds.put(R.id.checkboxVehicleInspection04, 36);
        sViewsWithIds.put(R.id.checkboxVehicleInspection05, 37);
        sViewsWithIds.put(R.id.labelCompliance, 38);
        sViewsWithIds.put(R.id.containerCompliance, 39);
        sViewsWithIds.put(R.id.checkboxCompliance01, 40);
        sViewsWithIds.put(R.id.checkboxCompliance02, 41);
        sViewsWithIds.put(R.id.checkboxCompliance03, 42);
        sViewsWithIds.put(R.id.checkboxCompliance04, 43);
        sViewsWithIds.put(R.id.checkboxCompliance05, 44);
        sViewsWithIds.put(R.id.checkboxCompliance06, 45);
        sViewsWithIds.put(R.id.checkboxCompliance07, 46);
        sViewsWithIds.put(R.id.checkboxCompliance08, 47);
        sViewsWithIds.put(R.id.labelDriverCompliance, 48);
        sViewsWithIds.put(R.id.containerDriverCompliance, 49);
        sViewsWithIds.put(R.id.checkboxDriverCompliance01, 50);
        sViewsWithIds.put(R.id.checkboxDriverCompliance02, 51);
        sViewsWithIds.put(R.id.checkboxDriverCompliance03, 52);
        sViewsWithIds.put(R.id.checkboxDriverCompliance04, 53);
        sViewsWithIds.put(R.id.checkboxDriverCompliance05, 54);
        sViewsWithIds.put(R.id.checkboxDriverCompliance06, 55);
        sViewsWithIds.put(R.id.checkboxDriverCompliance07, 56);
        sViewsWithIds.put(R.id.checkboxDriverCompliance08, 57);
        sViewsWithIds.put(R.id.checkboxDriverCompliance09, 58);
        sViewsWithIds.put(R.id.checkboxDriverCompliance10, 59);
        sViewsWithIds.put(R.id.checkboxDriverCompliance11, 60);
        sViewsWithIds.put(R.id.checkboxDriverCompliance12, 61);
        sViewsWithIds.put(R.id.checkboxDriverCompliance13, 62);
        sViewsWithIds.put(R.id.labelDriverAccident, 63);
        sViewsWithIds.put(R.id.containerAccident, 64);
        sViewsWithIds.put(R.id.checkboxAccident01, 65);
        sViewsWithIds.put(R.id.checkboxAccident02, 66);
        sViewsWithIds.put(R.id.checkboxAccident03, 67);
        sViewsWithIds.put(R.id.checkboxAccident04, 68);
        sViewsWithIds.put(R.id.checkboxAccident05, 69);
        sViewsWithIds.put(R.id.checkboxAccident06, 70);
        sViewsWithIds.put(R.id.checkboxAccident07, 71);
        sViewsWithIds.put(R.id.checkboxAccident08, 72);
        sViewsWithIds.put(R.id.checkboxAccident09, 73);
        sViewsWithIds.put(R.id.checkboxAccident10, 74);
        sViewsWithIds.put(R.id.labelDriverApp, 75);
        sViewsWithIds.put(R.id.containerDriverApp, 76);
        sViewsWithIds.put(R.id.checkboxDriverApp01, 77);
        sViewsWithIds.put(R.id.checkboxDriverApp02, 78);
        sViewsWithIds.put(R.id.checkboxDriverApp03, 79);
        sViewsWithIds.put(R.id.labelCustomer, 80);
        sViewsWithIds.put(R.id.containerCustomer, 81);
        sViewsWithIds.put(R.id.checkboxCustomer01, 82);
        sViewsWithIds.put(R.id.checkboxCustomer02, 83);
        sViewsWithIds.put(R.id.checkboxCustomer03, 84);
        sViewsWithIds.put(R.id.checkboxCustomer04, 85);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    /**
     * The numeric suffix of each listener field minus 50 equals the source id it is built with.
     * For example, mCallback56 is created with id 6 and routes to the compliance select-all case.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;

    /**
     * mapBindings walks the view tree under root and fills an array of 86 slots, indices 0 to 85,
     * matching the highest index put into sViewsWithIds. It then delegates to the private
     * constructor with that array.
     */
    public ActivitySafetyAndHealthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 86, sIncludes, sViewsWithIds));
    }
    /**
     * Every cast below must match the real widget class at that slot in the layout, or
     * construction fails with ClassCastException. The argument order must follow the superclass
     * constructor's parameter order exactly.
     */
    private ActivitySafetyAndHealthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange never has work to do.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[65]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[66]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[67]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[68]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[69]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[70]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[71]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[72]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[73]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[74]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[40]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[41]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[42]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[43]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[44]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[45]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[46]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[47]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[82]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[83]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[84]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[85]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[10]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[77]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[78]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[79]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[9]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[50]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[51]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[52]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[53]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[54]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[55]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[56]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[57]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[58]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[59]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[60]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[61]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[62]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[33]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[34]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[35]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[36]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[37]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[64]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[81]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[76]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[80]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[63]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[75]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[19]
            );
        // Resets the tags on slots 0–11: the root ScrollView, the confirm and three picture
        // buttons, the six select-all checkboxes and the training date input. These are exactly
        // the slots missing from sViewsWithIds.
        this.buttonConfirm.setTag(null);
        this.buttonLicense.setTag(null);
        this.buttonSafetyHelmet.setTag(null);
        this.buttonTrainingCompletionDate.setTag(null);
        this.checkboxAccidentAll.setTag(null);
        this.checkboxComplianceAll.setTag(null);
        this.checkboxCustomerAll.setTag(null);
        this.checkboxDriverAppAll.setTag(null);
        this.checkboxDriverComplianceAll.setTag(null);
        this.checkboxVehicleInspectionAll.setTag(null);
        this.inputTrainingCompletionDate.setTag(null);
        // The root ScrollView sits in slot 0. It is held locally because the superclass
        // constructor takes no parameter for it.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Associates this binding with the root view so that the root can later be mapped back to
        // this binding.
        setRootTag(root);
        // listeners
        mCallback55 = new norsaria.driver.mobileapp.generated.callback.OnClickListener(this, 5);
        mCallback56 = new norsaria.driver.mobileapp.generated.callback.OnClickListener(this, 6);
        mCallback52 = new norsaria.driver.mobileapp.generated.callback.OnClickListener(this, 2);
        mCallback54 = new norsaria.driver.mobileapp.generated.callback.OnClickListener(this, 4);
        mCallback53 = new norsaria.driver.mobileapp.generated.callback.OnClickListener(this, 3);
        mCallback59 = new norsaria.driver.mobileapp.generated.callback.OnClickListener(this, 9);
        mCallback51 = new norsaria.driver.mobileapp.generated.callback.OnClickListener(this, 1);
        mCallback57 = new norsaria.driver.mobileapp.generated.callback.OnClickListener(this, 7);
        mCallback60 = new norsaria.driver.mobileapp.generated.callback.OnClickListener(this, 10);
        mCallback58 = new norsaria.driver.mobileapp.generated.callback.OnClickListener(this, 8);
        mCallback61 = new norsaria.driver.mobileapp.generated.callback.OnClickListener(this, 11);
        // Called last so that the first executeBindings pass sees bit 0x2 and attaches every
        // listener created just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so a pending 0x1 bit is replaced. Bit 0x2 alone
                // already triggers the only work executeBindings performs.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings to run later rather than binding immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending. The field starts with all bits set and holds that
            // value until the constructor's invalidateAll narrows it to 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and it is treated as the activity. Any other id returns
        // false and changes nothing. A non-matching object passed with id 1 throws
        // ClassCastException at the cast.
        if (1 == variableId) {
            setActivity((norsaria.driver.mobileapp.ui.SafetyAndHealthActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable norsaria.driver.mobileapp.ui.SafetyAndHealthActivity Activity) {
        // The field is written outside the lock; only the flag update below is synchronized.
        this.mActivity = Activity;
        synchronized(this) {
            // Sets bit 0x1. executeBindings never tests this bit, so changing the activity
            // attaches no listeners; the existing listeners pick up the new mActivity on their
            // next click.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers registered on this binding that variable id 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there are no observables to report changes, so this always
        // returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying the flags and clearing them under the lock means that flags set while this pass
        // runs are kept for a later pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // click listeners are attached only on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            // Example route: buttonConfirm gets mCallback61, which was built with id 11, so a tap
            // reaches case 11 and calls saveDriverSafety.
            this.buttonConfirm.setOnClickListener(mCallback61);
            this.buttonLicense.setOnClickListener(mCallback53);
            this.buttonSafetyHelmet.setOnClickListener(mCallback52);
            this.buttonTrainingCompletionDate.setOnClickListener(mCallback54);
            this.checkboxAccidentAll.setOnClickListener(mCallback58);
            this.checkboxComplianceAll.setOnClickListener(mCallback56);
            this.checkboxCustomerAll.setOnClickListener(mCallback60);
            this.checkboxDriverAppAll.setOnClickListener(mCallback59);
            this.checkboxDriverComplianceAll.setOnClickListener(mCallback57);
            this.checkboxVehicleInspectionAll.setOnClickListener(mCallback55);
            this.inputTrainingCompletionDate.setOnClickListener(mCallback51);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source ids map as follows: 1 is the training date input and opens certDateDialog. Ids
        // 2–4 are the helmet, license and training-date picture buttons and call openGallery with
        // 0, 1 and 2. Ids 5–10 are the six select-all checkboxes and call checkedAllItem. Id 11 is
        // the confirm button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity
                norsaria.driver.mobileapp.ui.SafetyAndHealthActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                // If setActivity has not been called, or was passed null, the click is silently
                // ignored instead of throwing.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.certDateDialog();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity
                norsaria.driver.mobileapp.ui.SafetyAndHealthActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    // Index 0 comes from id 2, which mCallback52 carries and which is attached to
                    // buttonSafetyHelmet.
                    activity.openGallery(0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // activity
                norsaria.driver.mobileapp.ui.SafetyAndHealthActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    // Index 1 comes from id 3, which mCallback53 carries and which is attached to
                    // buttonLicense.
                    activity.openGallery(1);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // activity
                norsaria.driver.mobileapp.ui.SafetyAndHealthActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    // Index 2 comes from id 4, which mCallback54 carries and which is attached to
                    // buttonTrainingCompletionDate.
                    activity.openGallery(2);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // activity
                norsaria.driver.mobileapp.ui.SafetyAndHealthActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    // The clicked view is passed through, so one activity method can serve all six
                    // select-all checkboxes and tell them apart. Id 5 is the vehicle inspection
                    // checkbox; 6 through 10 are compliance, driver compliance, accident, driver
                    // app and customer.
                    activity.checkedAllItem(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // activity
                norsaria.driver.mobileapp.ui.SafetyAndHealthActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    // Id 6 is checkboxComplianceAll.
                    activity.checkedAllItem(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // activity
                norsaria.driver.mobileapp.ui.SafetyAndHealthActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    // Id 7 is checkboxDriverComplianceAll.
                    activity.checkedAllItem(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // activity
                norsaria.driver.mobileapp.ui.SafetyAndHealthActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    // Id 8 is checkboxAccidentAll.
                    activity.checkedAllItem(callbackArg_0);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // activity
                norsaria.driver.mobileapp.ui.SafetyAndHealthActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    // Id 9 is checkboxDriverAppAll.
                    activity.checkedAllItem(callbackArg_0);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // activity
                norsaria.driver.mobileapp.ui.SafetyAndHealthActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    // Id 10 is checkboxCustomerAll.
                    activity.checkedAllItem(callbackArg_0);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // activity
                norsaria.driver.mobileapp.ui.SafetyAndHealthActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    // Reached only from buttonConfirm, through mCallback61.
                    activity.saveDriverSafety();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
