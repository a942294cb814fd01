/*
 * Ties the row layout rv_item_main_order_list to the typed view fields of
 * RvItemMainOrderListBinding. The public constructor walks the inflated view tree once with
 * mapBindings, which puts each view whose id is in sViewsWithIds into a fixed slot of an array.
 * The private constructor then passes those slots to the superclass. The layout has no variables
 * or observable fields, so the invalidateAll, requestRebind and executeBindings cycle only clears
 * flags and never writes to a view; callers fill the row through the public fields.
 */
package norsaria.driver.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import norsaria.driver.mobileapp.R;

public class RvItemMainOrderListBindingImpl extends RvItemMainOrderListBinding   {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are resolved for this row.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // the slots run from 1 to 43. If a slot number changes here, the matching bindings index
        // in the private constructor must change too, or the view lands in the wrong field or
        // fails its cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.lay_order_item, 2);
        sViewsWithIds.put(R.id.lay_accept_map_left, 3);
        sViewsWithIds.put(R.id.tvw_accept_order_distance_left, 4);
        sViewsWithIds.put(R.id.tvw_accept_map_left, 5);
        sViewsWithIds.put(R.id.view_left, 6);
        sViewsWithIds.put(R.id.tvw_shop_cost, 7);
        sViewsWithIds.put(R.id.tvw_share_t, 8);
        sViewsWithIds.put(R.id.tvw_share_b, 9);
        sViewsWithIds.put(R.id.tvw_share_f, 10);
        sViewsWithIds.put(R.id.tvw_locate_distance, 11);
        sViewsWithIds.put(R.id.tvw_shop_req_time, 12);
        sViewsWithIds.put(R.id.lay_order_item_01, 13);
        sViewsWithIds.put(R.id.lay_cost_type, 14);
        sViewsWithIds.put(R.id.tvw_cost_type, 15);
        sViewsWithIds.put(R.id.lay_residual_time, 16);
        sViewsWithIds.put(R.id.tvw_residual_time, 17);
        sViewsWithIds.put(R.id.lay_order_type, 18);
        sViewsWithIds.put(R.id.tvw_order_type, 19);
        sViewsWithIds.put(R.id.lay_shop_cost_company_support_amount, 20);
        sViewsWithIds.put(R.id.tvw_shop_cost_company_support_amount, 21);
        sViewsWithIds.put(R.id.lay_shop_fast_order, 22);
        sViewsWithIds.put(R.id.tvw_quick_order, 23);
        sViewsWithIds.put(R.id.ivw_food_type, 24);
        sViewsWithIds.put(R.id.ivw_order_responsibility_call, 25);
        // Worked example: tvw_head fills slot 26, and the private constructor casts bindings[26]
        // to TextView and passes it as tvwHead.
        sViewsWithIds.put(R.id.tvw_head, 26);
        sViewsWithIds.put(R.id.lay_order_item_02, 27);
        sViewsWithIds.put(R.id.tvw_order_pack, 28);
        sViewsWithIds.put(R.id.lay_pay_type, 29);
        sViewsWithIds.put(R.id.tvw_pay_type, 30);
        sViewsWithIds.put(R.id.lay_customer_cost, 31);
        sViewsWithIds.put(R.id.tvw_customer_cost, 32);
        sViewsWithIds.put(R.id.lay_order_share, 33);
        sViewsWithIds.put(R.id.tvw_order_share, 34);
        sViewsWithIds.put(R.id.tvw_body_0, 35);
        sViewsWithIds.put(R.id.tvw_recv_driver_cash, 36);
        sViewsWithIds.put(R.id.view_shop_request_memo, 37);
        sViewsWithIds.put(R.id.lay_shop_request_memo, 38);
        sViewsWithIds.put(R.id.tvw_shop_rqeuest_memo, 39);
        sViewsWithIds.put(R.id.viewRight, 40);
        sViewsWithIds.put(R.id.lay_accept_map, 41);
        sViewsWithIds.put(R.id.tvw_accept_order_distance, 42);
        sViewsWithIds.put(R.id.tvw_accept_map, 43);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits start set, so the binding counts as pending until the constructor runs
     * invalidateAll; after that, 0x1 is the only flag ever set.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RvItemMainOrderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 44 entries: the root in slot 0 plus the 43 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private RvItemMainOrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields. Arguments follow the superclass's
        // parameter order, not slot order, so cardView reads slot 1 while the next LinearLayout,
        // layAcceptMap, reads slot 41.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[39]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[37]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then attaches this binding to the root, so a
        // later bind or DataBindingUtil.getBinding on the same view returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock keeps this write from interleaving with executeBindings clearing the
                // flags.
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
        // Nothing is stored, and any variableId returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so the pass only resets the flags and
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
}
