/*
 * Binds the standard text row, copying item.getValue() into its single text view whenever the item
 * changes or the binding is invalidated. setItem and setVariable with BR.item record the item and
 * set bit 0x1. invalidateAll sets bit 0x2. executeBindings takes and clears the mask under a lock,
 * then writes the text when either bit is set. The view is found by its binding tag rather than by
 * id, which is why the id table is null.
 */
package norsaria.driver.mobileapp.databinding;
import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class RvItemStandardTextBindingImpl extends RvItemStandardTextBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is needed: both mapped views are found through binding tags, with the text
        // view in slot 1.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RvItemStandardTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 2 covers the root in slot 0 and the text view in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RvItemStandardTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag from the text view so no marker stays on it after mapping.
        this.tvwStandardText.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x2 is the full-rebind bit, because 0x1 is used for item.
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
        // Only BR.item is accepted. Any other id leaves everything unchanged and returns false.
        if (BR.item == variableId) {
            setItem((norsaria.driver.mobileapp.ui.message.chat.ObjKeyStringPairList.Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable norsaria.driver.mobileapp.ui.message.chat.ObjKeyStringPairList.Item Item) {
        // The field is set before the flag, so a rebind that picks up 0x1 already sees the new
        // item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets listeners on this binding learn that item changed before the rebind is requested.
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
        // The item is read once into a local, so the whole pass uses the same reference even if
        // setItem runs meanwhile.
        norsaria.driver.mobileapp.ui.message.chat.ObjKeyStringPairList.Item item = mItem;
        java.lang.String value0 = null;

        // The mask 0x3 tests both bits. For example, a setItem alone leaves 0x1, and 0x1 & 0x3 =
        // 1, so the text is refreshed.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item, value0 stays null and that null is passed to the adapter.
            if (item != null) {
                // read item.getValue()
                value0 = item.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Goes through the library text adapter rather than calling setText directly on the
            // view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvwStandardText, value0);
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
