/*
 * Connects the message box layout to its views and holds a MessageBoxActivity and a
 * MessageBoxViewModel, without pushing any value from them into the views. mapBindings fills a
 * 13-slot array: slot 0 is the root ConstraintLayout and slots 1 to 12 are the views listed in
 * sViewsWithIds, which the private constructor hands to the base class. setVariable routes the two
 * variables to their setters, which only store the reference; executeBindings just clears the
 * dirty bits, so hasPendingBindings turns false after the first pass.
 */
package norsaria.driver.mobileapp.databinding;
import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ActivityMessageBoxBindingImpl extends ActivityMessageBoxBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot indices run 1 to 12 here; with slot 0 for the root that gives the 13 passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_btn_back, 2);
        sViewsWithIds.put(R.id.view_btn_back, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.border, 5);
        sViewsWithIds.put(R.id.layMessageBoxSearch, 6);
        sViewsWithIds.put(R.id.etMessageBoxSearch, 7);
        sViewsWithIds.put(R.id.btnOk, 8);
        sViewsWithIds.put(R.id.linearLayout, 9);
        sViewsWithIds.put(R.id.tvAddStandardText, 10);
        sViewsWithIds.put(R.id.layEmptyRecyclerView, 11);
        sViewsWithIds.put(R.id.rvMessageBoxList, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityMessageBoxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityMessageBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. Arguments follow the base constructor's parameter order,
        // not slot order: border comes first but sits in slot 5, and btnOk is slot 8.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.Button) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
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
                // Only bit 0x4 is set; executeBindings reads no bit, so this just makes
                // hasPendingBindings true until the next pass.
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
        // Returns true for BR.activity and BR.vm and false for any other id; a value of the wrong
        // class fails the cast with ClassCastException.
        if (BR.activity == variableId) {
            setActivity((norsaria.driver.mobileapp.ui.message.message_box.MessageBoxActivity) variable);
        }
        else if (BR.vm == variableId) {
            setVm((norsaria.driver.mobileapp.ui.message.message_box.MessageBoxViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable norsaria.driver.mobileapp.ui.message.message_box.MessageBoxActivity Activity) {
        // Stores the reference only, with no dirty bit or rebind, since executeBindings reads
        // neither field.
        this.mActivity = Activity;
    }
    public void setVm(@Nullable norsaria.driver.mobileapp.ui.message.message_box.MessageBoxViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed slots exist, so every field change is reported as not handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the bits is the whole pass: no view takes a value from the activity or the
            // model.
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
        flag 0 (0x1L): activity
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
