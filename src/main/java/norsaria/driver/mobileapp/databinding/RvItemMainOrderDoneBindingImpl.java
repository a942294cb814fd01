/*
 * Builds the finished-order row binding by mapping the root LinearLayout and seventeen id-tagged
 * views into one array in a single pass. It then passes the views to the parent constructor in
 * field order. The layout has no variables or observed fields, so setVariable refuses every id and
 * executeBindings only resets the dirty mask. The constructor stores the views before calling
 * invalidateAll, so the rebind it requests runs against a fully built object.
 */
package norsaria.driver.mobileapp.databinding;
import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class RvItemMainOrderDoneBindingImpl extends RvItemMainOrderDoneBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers follow the order of the views in the layout file, not field order. For
        // example, ivw_order_responsibility_call is in slot 10, yet it is the second view passed
        // to the parent constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.lay_order_item, 2);
        sViewsWithIds.put(R.id.lay_state_background, 3);
        sViewsWithIds.put(R.id.tvw_state_name, 4);
        sViewsWithIds.put(R.id.tvw_left_0, 5);
        sViewsWithIds.put(R.id.lay_pay_type_background, 6);
        sViewsWithIds.put(R.id.tvw_pay_type, 7);
        sViewsWithIds.put(R.id.tvw_customer_cost, 8);
        sViewsWithIds.put(R.id.tvw_shop_cost, 9);
        sViewsWithIds.put(R.id.ivw_order_responsibility_call, 10);
        sViewsWithIds.put(R.id.tvw_head, 11);
        sViewsWithIds.put(R.id.tvw_body_0, 12);
        sViewsWithIds.put(R.id.tvw_body_1, 13);
        sViewsWithIds.put(R.id.tvw_body_2, 14);
        sViewsWithIds.put(R.id.tvw_order_date_4, 15);
        sViewsWithIds.put(R.id.tvw_order_date_6, 16);
        sViewsWithIds.put(R.id.tvw_recv_driver_cash, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RvItemMainOrderDoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 18 is the root slot 0 plus the seventeen ids; every new id needs this
        // number raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private RvItemMainOrderDoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast pulls a slot into the parent's field order. For example, bindings[10] fills
        // ivwOrderResponsibilityCall and bindings[4] fills tvwStateName last.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 is the root. Clearing its tag leaves no layout marker behind on the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view so a later bind on that view returns this same
        // instance.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and means a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero mask means a rebind has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variables exist for this layout, so every id returns false.
        variableSet = false;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch means no field change ever asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the mask under the lock keeps an invalidateAll that runs in between from
            // being dropped.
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
