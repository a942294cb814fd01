/*
 * Concrete binding for the T map control layout. It locates the root ConstraintLayout, the wait
 * message TextView and the RelativeLayout map container in one pass over the tree, and the parent
 * constructor keeps the last two. Setting the view model or fragment only stores the reference,
 * because no layout expression uses either, so a rebind only clears the dirty flags. mDirtyFlags
 * is always read and written under synchronized(this), and its nonzero state is what
 * hasPendingBindings returns.
 */
package norsaria.driver.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import norsaria.driver.mobileapp.R;

public class FragmentControlDriverTMapBindingImpl extends FragmentControlDriverTMapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Bindings array layout: index 1 is the wait message, index 2 the map container, and index
        // 0 the root, so three entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvw_wait_message, 1);
        sViewsWithIds.put(R.id.ray_map_place, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentControlDriverTMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings traverses root once, filling the array according to sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentControlDriverTMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observables are tracked, consistent with onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout put on the root ConstraintLayout.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Results in mDirtyFlags of 0x4 with a rebind scheduled; pending stays true until
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all earlier bits with 0x4 rather than adding to them.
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
        // Accepts ids 4 and 2 only; any other id returns false with nothing stored. A value of the
        // wrong class for a known id throws ClassCastException, and null clears the stored
        // reference.
        boolean variableSet = true;
        // variable ids: 4 is vm, 2 is fragment
        if (4 == variableId) {
            setVm((norsaria.driver.mobileapp.ui.map_control.ControlMapViewModel) variable);
        }
        else if (2 == variableId) {
            setFragment((norsaria.driver.mobileapp.ui.map_control.fragment.ControlDriverTMApFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable norsaria.driver.mobileapp.ui.map_control.ControlMapViewModel Vm) {
        // Stores the reference without marking anything dirty, since no view reads vm.
        this.mVm = Vm;
    }
    @Override
    public void setFragment(@Nullable norsaria.driver.mobileapp.ui.map_control.fragment.ControlDriverTMApFragment Fragment) {
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the constructor registered no observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view updates exist, so clearing the flags is the whole rebind; pending becomes
            // false.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set at first, then replaced by 0x4 by the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
