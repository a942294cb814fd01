/*
 * Finds the control-map screen's wait-message text and map container by id and hands them to the
 * parent binding. It accepts two variables, a view model and the fragment, which it only stores.
 * invalidateAll sets the highest flag bit and schedules a pass, and executeBindings clears the
 * flags without touching any view.
 */
package norsaria.driver.mobileapp.databinding;
import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentControlDriverInaviBindingImpl extends FragmentControlDriverInaviBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the wait message takes slot 1 and the map container slot 2, giving
        // the array of three asked for below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvw_wait_message, 1);
        sViewsWithIds.put(R.id.ray_map_place, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentControlDriverInaviBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentControlDriverInaviBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The container at slot 2 goes first and the text view at slot 1 second, matching the
        // parent constructor's order rather than slot order.
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flags 0x1 and 0x2 stand for vm and fragment per the mapping below; 0x4 is the
                // bit one above them that marks a full rebind.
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
        // Variables are matched by their BR ids; a value of the wrong type throws
        // ClassCastException at the cast, and an unknown id returns false without storing
        // anything.
        if (BR.vm == variableId) {
            setVm((norsaria.driver.mobileapp.ui.map_control.ControlMapViewModel) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((norsaria.driver.mobileapp.ui.map_control.fragment.ControlDriverInaviFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable norsaria.driver.mobileapp.ui.map_control.ControlMapViewModel Vm) {
        // Stores the model without setting a dirty bit or requesting a rebind, since
        // executeBindings reads neither stored variable.
        this.mVm = Vm;
    }
    public void setFragment(@Nullable norsaria.driver.mobileapp.ui.map_control.fragment.ControlDriverInaviFragment Fragment) {
        // Like setVm, this only keeps the reference, and null is accepted.
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps an invalidation that arrives during the
            // pass from being erased; hasPendingBindings then reports false until a bit is set
            // again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
