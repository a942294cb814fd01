/*
 * Gives FragmentMainOrderList2Binding its concrete form. It locates the eighteen id-bearing views
 * of the order-list layout, passes them into the parent's public fields, and then marks itself for
 * a first binding pass. The layout has no variables or observed fields, so setVariable refuses
 * every id and executeBindings only clears the dirty flags that invalidateAll sets.
 */
package norsaria.driver.mobileapp.databinding;
import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentMainOrderList2BindingImpl extends FragmentMainOrderList2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 18 follow the order the ids are listed here, with slot 0 kept for the
        // RelativeLayout root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layFragmentTop, 1);
        sViewsWithIds.put(R.id.layDriverCallMoney, 2);
        sViewsWithIds.put(R.id.tvw_driver_call_money, 3);
        sViewsWithIds.put(R.id.lay_option, 4);
        sViewsWithIds.put(R.id.tvw_order_search, 5);
        sViewsWithIds.put(R.id.tvw_order_marker_map, 6);
        sViewsWithIds.put(R.id.tvw_run_marker_map, 7);
        sViewsWithIds.put(R.id.tvwMultiMarkerMap, 8);
        sViewsWithIds.put(R.id.fay_driver_rest_unlock, 9);
        sViewsWithIds.put(R.id.btn_driver_attend, 10);
        sViewsWithIds.put(R.id.sta_driver_rest_unlock, 11);
        sViewsWithIds.put(R.id.layFragmentList, 12);
        sViewsWithIds.put(R.id.lay_empty_recycler_view, 13);
        sViewsWithIds.put(R.id.view_empty, 14);
        sViewsWithIds.put(R.id.fragment_recycler_view, 15);
        sViewsWithIds.put(R.id.ray_list_top, 16);
        sViewsWithIds.put(R.id.fab_list_top, 17);
        sViewsWithIds.put(R.id.fab_hide_option, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentMainOrderList2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 slots are the eighteen mapped ids plus the root; mapBindings searches the view
        // tree under root and puts each view whose id is in the table into its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentMainOrderList2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument lines up with the parent parameter of the same name: slot 10 is
        // btn_driver_attend for btnDriverAttend, slot 18 is fab_hide_option for fabHideOption, and
        // so on to slot 14 for viewEmpty. Changing the table or this list without the other hands
        // a view to the wrong field or fails the cast.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[18]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[17]
            , (android.widget.FrameLayout) bindings[9]
            , (norsaria.driver.mobileapp.custom.CustomRecyclerView) bindings[15]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[16]
            , (com.ncorti.slidetoact.SlideToActView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[14]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so a later bind call on the same view finds this
        // instance.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 marks everything stale; requestRebind defers the pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true for the all-ones starting value, before any pass has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variables exist, so false is returned for every id.
        variableSet = false;
            return variableSet;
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
            // The flags are taken and cleared under the lock, so an invalidateAll racing with this
            // pass leaves its bit for the next one.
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
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
