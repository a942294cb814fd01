/*
 * Binds the map-rotate switch both ways to a bit in the view model's appExtendOption state flow.
 * Construction resolves 15 view slots, creates the checked-change callback and marks everything
 * dirty. setVm and emissions from the observed flow set bits in mDirtyFlags and request a rebind.
 * executeBindings then snapshots and clears those bits under a lock, checks whether
 * FLAG_ASSIGN_MAP_ROTATE's bit is set in the flow's current value, and sets the switch
 * accordingly. When the user toggles the switch, _internalCallbackOnCheckedChanged sends the new
 * state and the same flag to vm.setCheckedExtendFlag.
 */
package norsaria.driver.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import norsaria.driver.mobileapp.R;

public class ActivityMainSlideBindingImpl extends ActivityMainSlideBinding implements norsaria.driver.mobileapp.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot indexes in the bindings array. Slots 0 and 1 are not listed; they are
     * the two views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 2);
        sViewsWithIds.put(R.id.tvw_main_notify, 3);
        sViewsWithIds.put(R.id.ivw_home_drawer_menu, 4);
        sViewsWithIds.put(R.id.iv_home_list_lock, 5);
        sViewsWithIds.put(R.id.containerFilter, 6);
        sViewsWithIds.put(R.id.tvw_show_order_type, 7);
        sViewsWithIds.put(R.id.tvw_call_company, 8);
        sViewsWithIds.put(R.id.tvw_distance, 9);
        sViewsWithIds.put(R.id.tvw_order_sorting, 10);
        sViewsWithIds.put(R.id.tvwOrderDoneSorting, 11);
        sViewsWithIds.put(R.id.tabs, 12);
        sViewsWithIds.put(R.id.pager, 13);
        sViewsWithIds.put(R.id.main_navigationView, 14);
    }
    // listeners
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback20;

    public ActivityMainSlideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count, indexes 0 to 14, and must cover the highest index used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMainSlideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed fields. The appExtendOption flow is local field 0 in
        // onFieldChange and in the registration inside executeBindings.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.HorizontalScrollView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.google.android.material.navigation.NavigationView) bindings[14]
            , (androidx.viewpager.widget.ViewPager) bindings[13]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        this.MainRL.setTag(null);
        this.switchAssignMapRotate.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new norsaria.driver.mobileapp.generated.callback.OnCheckedChangeListener(this, 1);
        // Forces the first bind, which also installs the switch listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x4 alone already makes executeBindings
                // recompute everything. It is the only bit that installs listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id for the vm variable. Any other id is reported as not set.
        if (4 == variableId) {
            setVm((norsaria.driver.mobileapp.ui.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable norsaria.driver.mobileapp.ui.main.MainViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 marks the model as replaced, so the next pass re-reads its flow and
            // re-registers the observation.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the appExtendOption flow, is observed. Changes from anything
                // else return false and cause no rebind.
                return onAppExtendOptionChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onAppExtendOptionChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> AppExtendOption, int fieldId) {
        // Only fieldId 0 marks bit 0x1 dirty and reports a change. Any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are read and cleared under the same lock that setters use. A change arriving
            // during this pass therefore sets fresh bits and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        norsaria.driver.mobileapp.ui.main.MainViewModel vm = mVm;
        int vmAppExtendOptionInt0 = 0;
        boolean androidDataBindingViewDataBindingSafeUnboxVmAppExtendOptionGetValueVmAppExtendOptionInt0Boolean1 = false;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> vmAppExtendOption = null;
        java.lang.Integer vmAppExtendOptionGetValue = null;

        // 0x7 means any of the three bits: an emitted value, a new vm, or a full rebind.
        if ((dirtyFlags & 0x7L) != 0) {


            // read norsaria.driver.mobileapp.tsutility.SetupUtil.AppOptionExtendFlag.FLAG_ASSIGN_MAP_ROTATE.getTypeValue()
            vmAppExtendOptionInt0 = norsaria.driver.mobileapp.tsutility.SetupUtil.AppOptionExtendFlag.FLAG_ASSIGN_MAP_ROTATE.getTypeValue();
            // read vm.getAppExtendOption()
            if (vm != null) {

                // read vm.getAppExtendOption()
                vmAppExtendOption = vm.getAppExtendOption();
            }
            // Moves the observation to whichever flow the current vm supplies, or drops it when vm
            // or the flow is null, so later emissions reach onFieldChange as field 0.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmAppExtendOption);


            if (vmAppExtendOption != null) {

                // read vm.getAppExtendOption().getValue()
                vmAppExtendOptionGetValue = vmAppExtendOption.getValue();
            }


            // the switch is checked while the map rotate bit is set
            androidDataBindingViewDataBindingSafeUnboxVmAppExtendOptionGetValueVmAppExtendOptionInt0Boolean1 = (androidx.databinding.ViewDataBinding.safeUnbox(vmAppExtendOptionGetValue) & vmAppExtendOptionInt0) > 0;
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchAssignMapRotate, androidDataBindingViewDataBindingSafeUnboxVmAppExtendOptionGetValueVmAppExtendOptionInt0Boolean1);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on a full rebind, so the same callback object stays attached across later
            // value updates.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchAssignMapRotate, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback20, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // vm
        norsaria.driver.mobileapp.ui.main.MainViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // With no model set, the toggle reaches nothing and the switch keeps whatever state the
        // user gave it.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            // Passes the new checked state and the flag, presumably so the model can set or clear
            // that bit. Its new value then flows back through the observed flow into
            // executeBindings.
            vm.setCheckedExtendFlag(callbackArg_1, norsaria.driver.mobileapp.tsutility.SetupUtil.AppOptionExtendFlag.FLAG_ASSIGN_MAP_ROTATE.getTypeValue());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.appExtendOption
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
      flag mapping end*/
}
