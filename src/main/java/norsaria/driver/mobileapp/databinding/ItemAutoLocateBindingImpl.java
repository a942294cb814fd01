/*
 * Implements the locate list item binding, finding the root, checkbox and label by their binding
 * tags and pushing the item's checked flag and name into them. Bit 0 of the dirty flags marks a
 * new item and bit 1 a full refresh. setItem and invalidateAll set them and request a rebind, and
 * executeBindings updates both views when either bit is set. Binding runs one way only: nothing
 * here writes the checkbox state back to the item.
 */
package norsaria.driver.mobileapp.databinding;
import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ItemAutoLocateBindingImpl extends ItemAutoLocateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemAutoLocateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the checkbox and the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAutoLocateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.chkLocate.setTag(null);
        // Each lookup tag is cleared once its view is found, leaving tags free for app use.
        this.tvwLocateName.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: the full-refresh bit replaces any pending item bit, which it
                // covers.
                mDirtyFlags = 0x2L;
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
        if (BR.item == variableId) {
            // A value that is not an AssignLocate makes the cast throw; any other id returns
            // false.
            setItem((norsaria.driver.mobileapp.model.AssignLocate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable norsaria.driver.mobileapp.model.AssignLocate Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORed in, so an earlier full-refresh request survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so both views take their values from the same item reference.
        norsaria.driver.mobileapp.model.AssignLocate item = mItem;
        boolean value0 = false;
        java.lang.String value1 = null;

        // 0x3 matches either bit: after construction the flags hold 0x2 and a setItem makes 0x3,
        // so both values are read. A null item keeps value0 false and value1 null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.isChecked()
                value0 = item.isChecked();
                // read item.getLocateName()
                value1 = item.getLocateName();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Both adapters leave the view alone when it already shows the value.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chkLocate, value0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvwLocateName, value1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
