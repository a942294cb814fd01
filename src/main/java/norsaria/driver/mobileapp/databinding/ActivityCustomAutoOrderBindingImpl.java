/*
 * Binds the custom auto-order screen's views to an AutoAssignCustomViewModel and an
 * AutoAssignCustomActivity. Setting either variable, or a value change on one of the vm's two
 * Boolean StateFlows, sets a bit in mDirtyFlags and requests a rebind; executeBindings then takes
 * and clears those bits, re-reads only the flows whose bits are set, and pushes their values into
 * the two switches. On a full invalidation, as in the constructor, it also attaches seven
 * listeners, each carrying a source id that routes back through the two _internalCallback methods
 * to the vm or the activity. Row clicks invert a flow's current value, while switch changes pass
 * the new checked state.
 */
package norsaria.driver.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import norsaria.driver.mobileapp.R;

public class ActivityCustomAutoOrderBindingImpl extends ActivityCustomAutoOrderBinding implements norsaria.driver.mobileapp.generated.callback.OnClickListener.Listener, norsaria.driver.mobileapp.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 9 to 21 are found by id,
        // while slots 0 to 8 are the views the layout marks for binding and are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.border, 9);
        sViewsWithIds.put(R.id.layRecArvLocateOrderBody, 10);
        sViewsWithIds.put(R.id.tvwRecArvOrderColor1, 11);
        sViewsWithIds.put(R.id.edtRecArvOrderColor, 12);
        sViewsWithIds.put(R.id.tvwRecArvOrderColor2, 13);
        sViewsWithIds.put(R.id.tvwSignatureHint, 14);
        sViewsWithIds.put(R.id.btnRecArvOrderColorChange, 15);
        sViewsWithIds.put(R.id.layAutoAssign, 16);
        sViewsWithIds.put(R.id.tvwAutoAssignOrderHint, 17);
        sViewsWithIds.put(R.id.edtLocateName, 18);
        sViewsWithIds.put(R.id.btnLocatePlus, 19);
        sViewsWithIds.put(R.id.tvwAutoLocateHint, 20);
        sViewsWithIds.put(R.id.rvLocateList, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback89;
    @Nullable
    private final android.view.View.OnClickListener mCallback87;
    @Nullable
    private final android.view.View.OnClickListener mCallback92;
    @Nullable
    private final android.view.View.OnClickListener mCallback90;
    @Nullable
    private final android.view.View.OnClickListener mCallback88;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback93;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback91;

    /**
     * mapBindings walks the inflated tree once and fills a 22-slot array that the private
     * constructor unpacks.
     */
    public ActivityCustomAutoOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityCustomAutoOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observable slots 0 and 1 for the order and locate flows; each cast index
        // must match the slot given in sViewsWithIds or by the layout tag.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[19]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[18]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            );
        // Views found by tag have that tag cleared once found, and setRootTag lets the binding be
        // looked up later from the root view.
        this.layAutoAssignOrder.setTag(null);
        this.layAutoLocateUse.setTag(null);
        this.layRecArvLocateOrder.setTag(null);
        this.layRecArvLocateOrderTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchAutoAssignOrder.setTag(null);
        this.switchAutoLocateUse.setTag(null);
        this.toolbarSub.setTag(null);
        this.tvwRecArvOrderColorContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback89 = new norsaria.driver.mobileapp.generated.callback.OnClickListener(this, 3);
        // The second argument is the source id reported back; executeBindings pairs them as 1
        // layRecArvLocateOrder, 2 layRecArvLocateOrderTitle, 3 tvwRecArvOrderColorContent, 4
        // layAutoAssignOrder, 5 switchAutoAssignOrder, 6 layAutoLocateUse and 7
        // switchAutoLocateUse.
        mCallback87 = new norsaria.driver.mobileapp.generated.callback.OnClickListener(this, 1);
        mCallback92 = new norsaria.driver.mobileapp.generated.callback.OnClickListener(this, 6);
        mCallback90 = new norsaria.driver.mobileapp.generated.callback.OnClickListener(this, 4);
        mCallback88 = new norsaria.driver.mobileapp.generated.callback.OnClickListener(this, 2);
        mCallback93 = new norsaria.driver.mobileapp.generated.callback.OnCheckedChangeListener(this, 7);
        mCallback91 = new norsaria.driver.mobileapp.generated.callback.OnCheckedChangeListener(this, 5);
        // Forces the first executeBindings to be a full pass, so that the listeners get attached
        // and both switches get read.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value with 0x10 alone;
                // 0x10 is part of every mask in executeBindings, so one full pass rebinds
                // everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a flow change that has not yet been bound, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is vm and id 1 is activity; any other id returns false so the caller knows this
        // layout has no such variable.
        if (4 == variableId) {
            setVm((norsaria.driver.mobileapp.ui.auto.AutoAssignCustomViewModel) variable);
        }
        else if (1 == variableId) {
            setActivity((norsaria.driver.mobileapp.ui.auto.AutoAssignCustomActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable norsaria.driver.mobileapp.ui.auto.AutoAssignCustomViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 hits both the 0x15 and 0x16 masks, so a new vm makes both flows be re-read
            // and re-subscribed, while listeners (0x10) are left alone.
            mDirtyFlags |= 0x4L;
        }
        // binding id of vm
        notifyPropertyChanged(4);
        // Schedules executeBindings rather than running it now, so several setters in a row merge
        // into one pass.
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable norsaria.driver.mobileapp.ui.auto.AutoAssignCustomActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x8 is in none of the masks in executeBindings, so this rebinds nothing; the
            // activity is read only when a click arrives.
            mDirtyFlags |= 0x8L;
        }
        // binding id of activity
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateStateFlowRegistration: 0 for the order flow and
        // 1 for the locate flow; returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onCheckAutoAssignOrderFlowChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onCheckAutoAssignLocateFlowChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onCheckAutoAssignOrderFlowChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> CheckAutoAssignOrderFlow, int fieldId) {
        // 0 is the id for any change
        if (fieldId == 0) {
            synchronized(this) {
                    // Only bit 0x1 is set, so the next pass re-reads only the order flow, because
                    // 0x1 matches 0x15 but not 0x16, and only switchAutoAssignOrder is updated.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCheckAutoAssignLocateFlowChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> CheckAutoAssignLocateFlow, int fieldId) {
        // 0 is the id for any change
        if (fieldId == 0) {
            synchronized(this) {
                    // Only bit 0x2 is set, which matches 0x16 but not 0x15, so only
                    // switchAutoLocateUse is updated.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean checkAutoAssignOrderFlowGetValueBoolean = false;
        boolean checkAutoAssignLocateFlowGetValueBoolean = false;
        norsaria.driver.mobileapp.ui.auto.AutoAssignCustomViewModel vm = mVm;
        java.lang.Boolean checkAutoAssignOrderFlowGetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> checkAutoAssignOrderFlow = null;
        java.lang.Boolean checkAutoAssignLocateFlowGetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> checkAutoAssignLocateFlow = null;

        // 0x17 is the order flow, locate flow, vm and full-pass bits; a pass triggered only by the
        // activity bit 0x8 skips all flow reads.
        if ((dirtyFlags & 0x17L) != 0) {


            // 0x15 is the order flow, vm or full pass.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (vm != null) {
                        // read vm.checkAutoAssignOrderFlow
                        checkAutoAssignOrderFlow = vm.getCheckAutoAssignOrderFlow();
                    }
                    // Subscribes this binding to the flow in slot 0; a null flow, from a missing
                    // vm, clears whatever that slot was watching.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, checkAutoAssignOrderFlow);


                    if (checkAutoAssignOrderFlow != null) {
                        // read vm.checkAutoAssignOrderFlow.getValue()
                        checkAutoAssignOrderFlowGetValue = checkAutoAssignOrderFlow.getValue();
                    }



                    // safeUnbox turns a null value into false, so a missing vm or flow shows the
                    // switch unchecked.
                    checkAutoAssignOrderFlowGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(checkAutoAssignOrderFlowGetValue);
            }
            // 0x16 is the locate flow, vm or full pass, and it mirrors the order-flow block using
            // slot 1.
            if ((dirtyFlags & 0x16L) != 0) {


                    if (vm != null) {
                        // read vm.checkAutoAssignLocateFlow
                        checkAutoAssignLocateFlow = vm.getCheckAutoAssignLocateFlow();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, checkAutoAssignLocateFlow);


                    if (checkAutoAssignLocateFlow != null) {
                        // read vm.checkAutoAssignLocateFlow.getValue()
                        checkAutoAssignLocateFlowGetValue = checkAutoAssignLocateFlow.getValue();
                    }



                    checkAutoAssignLocateFlowGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(checkAutoAssignLocateFlowGetValue);
            }
        }
        // Listeners are attached only on a full pass, since the listener objects never change
        // after construction.
        if ((dirtyFlags & 0x10L) != 0) {

            this.layAutoAssignOrder.setOnClickListener(mCallback90);
            this.layAutoLocateUse.setOnClickListener(mCallback92);
            this.layRecArvLocateOrder.setOnClickListener(mCallback87);
            this.layRecArvLocateOrderTitle.setOnClickListener(mCallback88);
            // The inverse listener is null, so the switch does not write back into the flow by
            // itself; it only forwards changes through mCallback91 to the vm.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchAutoAssignOrder, mCallback91, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchAutoLocateUse, mCallback93, (androidx.databinding.InverseBindingListener)null);
            this.tvwRecArvOrderColorContent.setOnClickListener(mCallback89);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // setChecked changes the switch only when its state differs, and such a change fires
            // mCallback91, so vm.checkAutoAssignOrder gets back the value the flow already holds.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchAutoAssignOrder, checkAutoAssignOrderFlowGetValueBoolean);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchAutoLocateUse, checkAutoAssignLocateFlowGetValueBoolean);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // vm
        norsaria.driver.mobileapp.ui.auto.AutoAssignCustomViewModel vm = mVm;

        // vm was read once above, so every branch uses the same instance even if setVm runs at the
        // same time.
        switch(sourceId) {
            // Source 7 is switchAutoLocateUse; the new checked state goes straight to the vm, and
            // a null vm drops the event.
            case 7: {
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.checkAutoAssignLocate(callbackArg_1);
                }
                break;
            }
            // Source 5 is switchAutoAssignOrder, handled the same way through
            // checkAutoAssignOrder.
            case 5: {
                // vm != null
                boolean vmJavaLangObjectNull_1 = false;

                vmJavaLangObjectNull_1 = (vm) != (null);
                if (vmJavaLangObjectNull_1) {


                    vm.checkAutoAssignOrder(callbackArg_1);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        norsaria.driver.mobileapp.ui.auto.AutoAssignCustomViewModel vm = mVm;
        // activity
        norsaria.driver.mobileapp.ui.auto.AutoAssignCustomActivity activity = mActivity;

        switch(sourceId) {
            // Source 1 is a click on layRecArvLocateOrder and inverts the order flow: a current
            // false passes true, and a current true passes false, since true.equals(false) is
            // false.
            case 1: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.checkAutoAssignOrderFlow != null
                boolean vmJavaLangObjectNull_1 = false;
                // vm.checkAutoAssignOrderFlow.getValue().equals(false)
                boolean vmCheckAutoAssignOrderFlowGetValueEqualsFalse = false;
                // vm.checkAutoAssignOrderFlow.getValue()
                java.lang.Boolean vmCheckAutoAssignOrderFlowGetValue = null;
                // vm.checkAutoAssignOrderFlow
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> vmCheckAutoAssignOrderFlow = null;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    // read vm.checkAutoAssignOrderFlow
                    vmCheckAutoAssignOrderFlow = vm.getCheckAutoAssignOrderFlow();

                    vmJavaLangObjectNull_1 = (vmCheckAutoAssignOrderFlow) != (null);
                    if (vmJavaLangObjectNull_1) {

                        // read vm.checkAutoAssignOrderFlow.getValue()
                        vmCheckAutoAssignOrderFlowGetValue = vmCheckAutoAssignOrderFlow.getValue();

                        // read vm.checkAutoAssignOrderFlow.getValue().equals(false)
                        vmCheckAutoAssignOrderFlowGetValueEqualsFalse = vmCheckAutoAssignOrderFlowGetValue.equals(false);





                        vm.checkAutoAssignOrder(vmCheckAutoAssignOrderFlowGetValueEqualsFalse);
                    }
                }
                break;
            }
            // Source 2, a click on layRecArvLocateOrderTitle, inverts the order flow exactly as
            // source 1 does.
            case 2: {
                // vm != null
                boolean vmJavaLangObjectNull_1 = false;
                // vm.checkAutoAssignOrderFlow != null
                boolean vmJavaLangObjectNull = false;
                // vm.checkAutoAssignOrderFlow.getValue().equals(false)
                boolean vmCheckAutoAssignOrderFlowGetValueEqualsFalse_1 = false;
                // vm.checkAutoAssignOrderFlow.getValue()
                java.lang.Boolean vmCheckAutoAssignOrderFlowGetValue_1 = null;
                // vm.checkAutoAssignOrderFlow
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> vmCheckAutoAssignOrderFlow_1 = null;

                vmJavaLangObjectNull_1 = (vm) != (null);
                if (vmJavaLangObjectNull_1) {

                    // read vm.checkAutoAssignOrderFlow
                    vmCheckAutoAssignOrderFlow_1 = vm.getCheckAutoAssignOrderFlow();

                    vmJavaLangObjectNull = (vmCheckAutoAssignOrderFlow_1) != (null);
                    if (vmJavaLangObjectNull) {

                        // read vm.checkAutoAssignOrderFlow.getValue()
                        vmCheckAutoAssignOrderFlowGetValue_1 = vmCheckAutoAssignOrderFlow_1.getValue();

                        // read vm.checkAutoAssignOrderFlow.getValue().equals(false)
                        vmCheckAutoAssignOrderFlowGetValueEqualsFalse_1 = vmCheckAutoAssignOrderFlowGetValue_1.equals(false);





                        vm.checkAutoAssignOrder(vmCheckAutoAssignOrderFlowGetValueEqualsFalse_1);
                    }
                }
                break;
            }
            // Source 6, a click on layAutoLocateUse, inverts the locate flow in the same way,
            // through checkAutoAssignLocate.
            case 6: {
                // vm != null
                boolean vmJavaLangObjectNull_2 = false;
                // vm.checkAutoAssignLocateFlow != null
                boolean vmJavaLangObjectNull_3 = false;
                // vm.checkAutoAssignLocateFlow.getValue().equals(false)
                boolean vmCheckAutoAssignLocateFlowGetValueEqualsFalse = false;
                // vm.checkAutoAssignLocateFlow.getValue()
                java.lang.Boolean vmCheckAutoAssignLocateFlowGetValue = null;
                // vm.checkAutoAssignLocateFlow
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> vmCheckAutoAssignLocateFlow = null;

                vmJavaLangObjectNull_2 = (vm) != (null);
                if (vmJavaLangObjectNull_2) {

                    // read vm.checkAutoAssignLocateFlow
                    vmCheckAutoAssignLocateFlow = vm.getCheckAutoAssignLocateFlow();

                    vmJavaLangObjectNull_3 = (vmCheckAutoAssignLocateFlow) != (null);
                    if (vmJavaLangObjectNull_3) {

                        // read vm.checkAutoAssignLocateFlow.getValue()
                        vmCheckAutoAssignLocateFlowGetValue = vmCheckAutoAssignLocateFlow.getValue();

                        // read vm.checkAutoAssignLocateFlow.getValue().equals(false)
                        vmCheckAutoAssignLocateFlowGetValueEqualsFalse = vmCheckAutoAssignLocateFlowGetValue.equals(false);





                        vm.checkAutoAssignLocate(vmCheckAutoAssignLocateFlowGetValueEqualsFalse);
                    }
                }
                break;
            }
            // Source 4, a click on layAutoAssignOrder, inverts the order flow as well; the switch
            // then follows once the flow's new value is bound.
            case 4: {
                // vm != null
                boolean vmJavaLangObjectNull_3 = false;
                // vm.checkAutoAssignOrderFlow != null
                boolean vmJavaLangObjectNull_2 = false;
                // vm.checkAutoAssignOrderFlow.getValue().equals(false)
                boolean vmCheckAutoAssignOrderFlowGetValueEqualsFalse_2 = false;
                // vm.checkAutoAssignOrderFlow.getValue()
                java.lang.Boolean vmCheckAutoAssignOrderFlowGetValue_2 = null;
                // vm.checkAutoAssignOrderFlow
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> vmCheckAutoAssignOrderFlow_2 = null;

                vmJavaLangObjectNull_3 = (vm) != (null);
                if (vmJavaLangObjectNull_3) {

                    // read vm.checkAutoAssignOrderFlow
                    vmCheckAutoAssignOrderFlow_2 = vm.getCheckAutoAssignOrderFlow();

                    vmJavaLangObjectNull_2 = (vmCheckAutoAssignOrderFlow_2) != (null);
                    if (vmJavaLangObjectNull_2) {

                        // read vm.checkAutoAssignOrderFlow.getValue()
                        vmCheckAutoAssignOrderFlowGetValue_2 = vmCheckAutoAssignOrderFlow_2.getValue();

                        // read vm.checkAutoAssignOrderFlow.getValue().equals(false)
                        vmCheckAutoAssignOrderFlowGetValueEqualsFalse_2 = vmCheckAutoAssignOrderFlowGetValue_2.equals(false);





                        vm.checkAutoAssignOrder(vmCheckAutoAssignOrderFlowGetValueEqualsFalse_2);
                    }
                }
                break;
            }
            // Source 3, a click on tvwRecArvOrderColorContent, is the only callback that goes to
            // the activity rather than the vm, and it does nothing until setActivity has been
            // called.
            case 3: {
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.clearOrderColor();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.checkAutoAssignOrderFlow
        flag 1 (0x2L): vm.checkAutoAssignLocateFlow
        flag 2 (0x4L): vm
        flag 3 (0x8L): activity
        flag 4 (0x10L): null
    flag mapping end*/
}
