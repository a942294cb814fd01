/*
 * Ties the rv_item_main_order_run layout to the view fields of RvItemMainOrderRunBinding. The
 * views are found once at construction, through the same id-to-slot table and mapBindings walk
 * used for the list row. Because no variables or observable fields exist, the binding never
 * changes any view by itself; the code holding it sets text and visibility through the fields.
 */
package norsaria.driver.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import norsaria.driver.mobileapp.R;

public class RvItemMainOrderRunBindingImpl extends RvItemMainOrderRunBinding   {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are 22 mapped ids in slots 1 to 22, with slot 0 taken by the root. R.id.viewLeft
        // in slot 5 becomes the viewLeft field, and R.id.viewRight in slot 20 becomes viewRight.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.lay_order_item, 2);
        sViewsWithIds.put(R.id.lay_map_left, 3);
        sViewsWithIds.put(R.id.tvw_map_left, 4);
        sViewsWithIds.put(R.id.viewLeft, 5);
        sViewsWithIds.put(R.id.tvw_state_name, 6);
        sViewsWithIds.put(R.id.lay_pay_type_background, 7);
        sViewsWithIds.put(R.id.tvw_pay_type, 8);
        sViewsWithIds.put(R.id.tvw_customer_cost, 9);
        sViewsWithIds.put(R.id.tvw_head, 10);
        sViewsWithIds.put(R.id.tvw_residual_time, 11);
        sViewsWithIds.put(R.id.tvw_shop_cost, 12);
        sViewsWithIds.put(R.id.vw_shop_cost_line, 13);
        sViewsWithIds.put(R.id.ivw_food_type, 14);
        sViewsWithIds.put(R.id.ivw_order_responsibility_call, 15);
        sViewsWithIds.put(R.id.tvw_body_0, 16);
        sViewsWithIds.put(R.id.tvw_recv_driver_cash, 17);
        sViewsWithIds.put(R.id.view_shop_request_memo, 18);
        sViewsWithIds.put(R.id.tvw_shop_request_memo, 19);
        sViewsWithIds.put(R.id.viewRight, 20);
        sViewsWithIds.put(R.id.lay_map, 21);
        sViewsWithIds.put(R.id.tvw_map, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RvItemMainOrderRunBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the root plus the 22 ids above. If an id is added to the table, this size must
        // grow with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private RvItemMainOrderRunBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must agree with sViewsWithIds. For example, ivwFoodType reads slot 14, and
        // vwShopCostLine, the last argument, reads slot 13.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's plain tag before this binding is attached to the root through
        // setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this single flag is used, so assignment is enough.
                mDirtyFlags = 0x1L;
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
        // No variable can be set; the call stores nothing and returns true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the same lock as invalidateAll, so a concurrent
            // invalidation is not lost half-written.
            mDirtyFlags = 0;
        }
    }
}
