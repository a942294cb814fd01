/*
 * Binds the intro layout to an IntroViewModel so that tvwAppVersion shows the current string of
 * the model's appVersion StateFlow. Setting the model and an emission from that flow each raise a
 * bit in mDirtyFlags and request a rebind; executeBindings then takes and clears the bits,
 * re-reads the flow and rewrites the text. The bits are shared state touched under the object's
 * lock, and the constructor calls invalidateAll so a first pass runs before any model is set.
 */
package norsaria.driver.mobileapp.databinding;
import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ActivityIntroBindingImpl extends ActivityIntroBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root layout,
        // which is why mapBindings is asked for 4 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivwMainLogo, 1);
        sViewsWithIds.put(R.id.tvwAppVersion, 2);
        sViewsWithIds.put(R.id.tvwReserved, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields: slot 0 holds vm.appVersion, the index used by
        // onFieldChange and executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the catch-all flag; executeBindings tests mask 0x7, so this one bit
                // is enough to refresh the text.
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
        if (BR.vm == variableId) {
            setVm((norsaria.driver.mobileapp.ui.intro.IntroViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable norsaria.driver.mobileapp.ui.intro.IntroViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 marks a new model; notifyPropertyChanged tells listeners of this binding's
            // vm property, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmAppVersion((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAppVersion(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> VmAppVersion, int fieldId) {
        // Only a whole-object notification (BR._all) marks bit 0x1 and returns true so the base
        // class schedules a rebind; any other field id is ignored.
        if (fieldId == BR._all) {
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
        // Taking and clearing the bits in one locked step means a change landing during the pass
        // sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        norsaria.driver.mobileapp.ui.intro.IntroViewModel vm = mVm;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> vmAppVersion = null;
        java.lang.String vmAppVersionGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (vm != null) {
                // read vm.appVersion
                vmAppVersion = vm.getAppVersion();
            }
            // Re-points observed slot 0 at the current model's flow, or at nothing when vm is
            // null, so a replaced model's flow no longer reaches onFieldChange.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmAppVersion);
            if (vmAppVersion != null) {
                // read vm.appVersion.getValue()
                vmAppVersionGetValue = vmAppVersion.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: after setVm alone dirtyFlags is 0x2, and 0x2 & 0x7 = 2, so the text is
            // rewritten; with a null vm it is set from null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvwAppVersion, vmAppVersionGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.appVersion
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
