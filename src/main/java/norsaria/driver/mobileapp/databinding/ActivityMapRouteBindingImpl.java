/*
 * Connects the map route screen's views to a MapRouteViewModel in both directions. Clicks on the
 * buttons and floating buttons and changes on the three switches are routed to view-model methods.
 * Four MutableStateFlow<Boolean> values from the view model drive the switches' checked states and
 * the auto-move button's text. Views are located once into a 19-slot array, and seven listener
 * objects carrying source ids 1 to 7 forward events to the two _internalCallback methods, which
 * switch on that id. Changes are recorded as bits in mDirtyFlags by invalidateAll, setVm and flow
 * emissions through onFieldChange, and executeBindings later consumes those bits to refresh only
 * the affected views. Every access to the bits synchronizes on this.
 */
package norsaria.driver.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.generated.callback.OnCheckedChangeListener;
import norsaria.driver.mobileapp.generated.callback.OnClickListener;

public class ActivityMapRouteBindingImpl extends ActivityMapRouteBinding implements norsaria.driver.mobileapp.generated.callback.OnCheckedChangeListener.Listener, norsaria.driver.mobileapp.generated.callback.OnClickListener.Listener {

    /**
     * Null, so mapBindings is given no included-layout table for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 8 through 18 of the bindings array. Slots 0 through 7 are not listed
     * here; they hold the root and the seven views with listeners or bound values, whose tags the
     * constructor clears after mapping.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.toolbar_btn_back, 9);
        sViewsWithIds.put(R.id.view_btn_back, 10);
        sViewsWithIds.put(R.id.tvw_activity_title, 11);
        sViewsWithIds.put(R.id.mapLayout, 12);
        sViewsWithIds.put(R.id.mapFragment, 13);
        sViewsWithIds.put(R.id.rayOrderList, 14);
        sViewsWithIds.put(R.id.lay_empty_recycler_view, 15);
        sViewsWithIds.put(R.id.recyclerView, 16);
        sViewsWithIds.put(R.id.view_empty, 17);
        sViewsWithIds.put(R.id.btnMultiOrderSelected, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback67;
    /**
     * Each listener field is created once in the constructor with a fixed source id that selects a
     * case in the _internalCallback switches. Ids 1 to 4 are clicks: auto-move, my-location, zoom
     * in, zoom out. Ids 5 to 7 are checked changes: running orders, order lock, view-selected
     * order.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback65;
    @Nullable
    private final android.view.View.OnClickListener mCallback64;
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback68;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback66;
    @Nullable
    private final android.view.View.OnClickListener mCallback63;

    /**
     * 19 is the size of the bindings array: slot 0 for the root, slots 1 to 7 for the bound views
     * and slots 8 to 18 for the id-only views.
     */
    public ActivityMapRouteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityMapRouteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 as the local field count, one slot per observed StateFlow (ids 0 to 3 in
        // onFieldChange). The casts pick views by slot, for example slot 6 is switchOrderLock,
        // slot 5 is switchRunningOrders and slot 7 is switchViewSelectedOrder.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[18]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.fragment.app.FragmentContainerView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.Switch) bindings[6]
            , (android.widget.Switch) bindings[5]
            , (android.widget.Switch) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.view.View) bindings[17]
            );
        // These views were found through their tags during mapping. Clearing the tags afterwards
        // leaves them free for other use.
        this.btnAutoMove.setTag(null);
        this.fabMoveMyLocation.setTag(null);
        this.fabZoomIn.setTag(null);
        this.fabZoomOut.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchOrderLock.setTag(null);
        this.switchRunningOrders.setTag(null);
        this.switchViewSelectedOrder.setTag(null);
        // Stores this binding on the root view so a later bind or lookup on that view can find the
        // existing binding.
        setRootTag(root);
        // listeners
        mCallback67 = new OnCheckedChangeListener(this, 6);
        mCallback65 = new OnClickListener(this, 4);
        mCallback64 = new OnClickListener(this, 3);
        mCallback62 = new OnClickListener(this, 1);
        mCallback68 = new OnCheckedChangeListener(this, 7);
        mCallback66 = new OnCheckedChangeListener(this, 5);
        mCallback63 = new OnClickListener(this, 2);
        // The field initializer set every dirty bit, but invalidateAll overwrites that with 0x40,
        // which is enough for the first executeBindings to attach listeners and run every update
        // block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs because 0x40 alone selects everything. Each update mask
            // (0x51, 0x52, 0x54, 0x58) contains 0x40, so a full pass re-reads all four flows even
            // with no other bit set.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any invalidation or flow change until executeBindings takes and
            // clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id for vm and 1 the id for activity. Any other id returns false so the caller
        // knows the variable is not part of this layout. A value of the wrong type fails with
        // ClassCastException in the cast.
        if (4 == variableId) {
            setVm((norsaria.driver.mobileapp.ui.route.MapRouteViewModel) variable);
        }
        else if (1 == variableId) {
            setActivity((norsaria.driver.mobileapp.ui.route.MapRouteActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable norsaria.driver.mobileapp.ui.route.MapRouteActivity Activity) {
        // Only stores the reference: no dirty bit, no notification and no rebind, because no
        // expression in executeBindings reads the activity.
        this.mActivity = Activity;
    }
    public void setVm(@Nullable norsaria.driver.mobileapp.ui.route.MapRouteViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 is in all four update masks, so the next pass re-reads every flow from the
            // new vm and moves each subscription to it. A null vm makes that pass unregister all
            // four slots.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that variable 4 changed, then schedules the rebind
        // that will consume the bit just set.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called by the base class when a registered StateFlow emits. localFieldId is the slot
        // given to updateStateFlowRegistration, and each case sets its own bit. Returning true
        // tells the base class a rebind is needed, while an unknown slot returns false and leaves
        // the views alone.
        switch (localFieldId) {
            case 0 :
                return onViewSelectOrderChanged((kotlinx.coroutines.flow.MutableStateFlow) object, fieldId);
            case 1 :
                return onAutoMapChanged((kotlinx.coroutines.flow.MutableStateFlow) object, fieldId);
            case 2 :
                return onRunOrderChanged((kotlinx.coroutines.flow.MutableStateFlow) object, fieldId);
            case 3 :
                return onLockOrderChanged((kotlinx.coroutines.flow.MutableStateFlow) object, fieldId);
        }
        return false;
    }
    private boolean onViewSelectOrderChanged(kotlinx.coroutines.flow.MutableStateFlow object, int fieldId) {
        // Only fieldId 0, the whole-object change, counts. It sets bit 0x1, so only the
        // view-selected switch block reruns, since 0x1 lies only in mask 0x51.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onAutoMapChanged(kotlinx.coroutines.flow.MutableStateFlow object, int fieldId) {
        // Sets bit 0x2, which lies only in mask 0x52, so only the auto-move button text is
        // recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onRunOrderChanged(kotlinx.coroutines.flow.MutableStateFlow object, int fieldId) {
        // Sets bit 0x4, which lies only in mask 0x54, so only the running-orders switch is
        // refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onLockOrderChanged(kotlinx.coroutines.flow.MutableStateFlow object, int fieldId) {
        // Sets bit 0x8, which lies only in mask 0x58, so only the order-lock switch is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed under the lock, so a change that lands while views are
        // being updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmIsAutoMapBtnText = null;
        boolean vmIsViewSelectOrderBoolean = false;
        boolean vmIsRunOrderBoolean = false;
        boolean vmIsLockOrderBoolean = false;
        // vm is read once for the whole pass. With a null vm every flow stays null, and safeUnbox
        // turns each missing value into false.
        norsaria.driver.mobileapp.ui.route.MapRouteViewModel vm = mVm;

        // 0x5f is the union of the four update masks: 0x51 | 0x52 | 0x54 | 0x58 = 0x5f.
        if ((dirtyFlags & 0x5fL) != 0) {
            if ((dirtyFlags & 0x51L) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> vmIsViewSelectOrder = null;
                java.lang.Boolean vmIsViewSelectOrderGetValue = null;

                if (vm != null) {
                    // read vm.isViewSelectOrder()
                    vmIsViewSelectOrder = vm.isViewSelectOrder();
                }
                // The registration happens before the value is read, so a later emission reaches
                // onFieldChange slot 0. A null flow clears whatever this slot observed before.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmIsViewSelectOrder);

                if (vmIsViewSelectOrder != null) {
                    // read vm.isViewSelectOrder().getValue()
                    vmIsViewSelectOrderGetValue = vmIsViewSelectOrder.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isViewSelectOrder().getValue())
                vmIsViewSelectOrderBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmIsViewSelectOrderGetValue);
            }
            // Example: isAutoMap holding true gives the button R.string.text_auto, while false, a
            // null value or a null vm gives R.string.text_sudong. Both strings come from the
            // button's own resources.
            if ((dirtyFlags & 0x52L) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> vmIsAutoMap = null;
                java.lang.Boolean vmIsAutoMapGetValue = null;

                if (vm != null) {
                    // read vm.isAutoMap()
                    vmIsAutoMap = vm.isAutoMap();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmIsAutoMap);

                if (vmIsAutoMap != null) {
                    // read vm.isAutoMap().getValue()
                    vmIsAutoMapGetValue = vmIsAutoMap.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isAutoMap().getValue())
                boolean vmIsAutoMapBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmIsAutoMapGetValue);
                if((dirtyFlags & 0x52L) != 0) {
                    if(vmIsAutoMapBoolean) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isAutoMap().getValue()) ? @string/text_auto : @string/text_sudong
                vmIsAutoMapBtnText = ((vmIsAutoMapBoolean) ? (btnAutoMove.getResources().getString(R.string.text_auto)) : (btnAutoMove.getResources().getString(R.string.text_sudong)));
            }
            // Same read-then-unbox pattern on slot 2, so a missing running-orders value shows the
            // switch unchecked.
            if ((dirtyFlags & 0x54L) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> vmIsRunOrder = null;
                java.lang.Boolean vmIsRunOrderGetValue = null;

                if (vm != null) {
                    // read vm.isRunOrder()
                    vmIsRunOrder = vm.isRunOrder();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, vmIsRunOrder);

                if (vmIsRunOrder != null) {
                    // read vm.isRunOrder().getValue()
                    vmIsRunOrderGetValue = vmIsRunOrder.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isRunOrder().getValue())
                vmIsRunOrderBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmIsRunOrderGetValue);
            }
            // Same pattern on slot 3 for the order-lock flow, with a null value showing as
            // unchecked.
            if ((dirtyFlags & 0x58L) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> vmIsLockOrder = null;
                java.lang.Boolean vmIsLockOrderGetValue = null;

                if (vm != null) {
                    // read vm.isLockOrder()
                    vmIsLockOrder = vm.isLockOrder();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, vmIsLockOrder);

                if (vmIsLockOrder != null) {
                    // read vm.isLockOrder().getValue()
                    vmIsLockOrderGetValue = vmIsLockOrder.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isLockOrder().getValue())
                vmIsLockOrderBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmIsLockOrderGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
            // Listeners are attached only on a pass that carries bit 0x40, which only
            // invalidateAll sets. The callback objects never change, so later passes have no
            // reason to reattach them.
            this.btnAutoMove.setOnClickListener(mCallback62);
            this.fabMoveMyLocation.setOnClickListener(mCallback63);
            this.fabZoomIn.setOnClickListener(mCallback64);
            this.fabZoomOut.setOnClickListener(mCallback65);
                // The InverseBindingListener is null, so a switch change reaches the view model
                // only through its callback, and the flow is not written back automatically.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchOrderLock, mCallback67, (androidx.databinding.InverseBindingListener)null);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchRunningOrders, mCallback66, (androidx.databinding.InverseBindingListener)null);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchViewSelectedOrder, mCallback68, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // Gated by the same mask as the read above, so the text changes only when the auto-map
            // flow, vm or a full invalidation marked it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAutoMove, vmIsAutoMapBtnText);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            // CompoundButtonBindingAdapter.setChecked skips the call when the switch already shows
            // that state, so pushing an unchanged value does not fire the checked listener again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchOrderLock, vmIsLockOrderBoolean);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchRunningOrders, vmIsRunOrderBoolean);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchViewSelectedOrder, vmIsViewSelectOrderBoolean);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener received in the constructor. mVm is read at
        // click time, and a click made before any vm is set does nothing.
        switch(sourceId) {
            case 1: {
                    norsaria.driver.mobileapp.ui.route.MapRouteViewModel vm = mVm;
                    boolean vmNotNull = vm != null;
                    if(vmNotNull) {


                        vm.setAutoMap();
                    }
                break;
            }
            case 2: {
                    norsaria.driver.mobileapp.ui.route.MapRouteViewModel vm = mVm;
                    boolean vmNotNull = vm != null;
                    if(vmNotNull) {


                        vm.moveMyLocation();
                    }
                break;
            }
            case 3: {
                    norsaria.driver.mobileapp.ui.route.MapRouteViewModel vm = mVm;
                    boolean vmNotNull = vm != null;
                    if(vmNotNull) {


                        vm.zoomIn();
                    }
                break;
            }
            case 4: {
                    norsaria.driver.mobileapp.ui.route.MapRouteViewModel vm = mVm;
                    boolean vmNotNull = vm != null;
                    if(vmNotNull) {


                        vm.zoomOut();
                    }
                break;
            }
        }
    }
    /**
     * callbackArg_1 is the switch's new checked state and is forwarded unchanged. A null vm drops
     * the change, so the switch can show a state the view model never received.
     */
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        switch(sourceId) {
            case 5: {
                    norsaria.driver.mobileapp.ui.route.MapRouteViewModel vm = mVm;
                    boolean vmNotNull = vm != null;
                    if(vmNotNull) {


                        vm.setRunningChecked(callbackArg_1);
                    }
                break;
            }
            case 6: {
                    norsaria.driver.mobileapp.ui.route.MapRouteViewModel vm = mVm;
                    boolean vmNotNull = vm != null;
                    if(vmNotNull) {


                        vm.setOrderLock(callbackArg_1);
                    }
                break;
            }
            case 7: {
                    norsaria.driver.mobileapp.ui.route.MapRouteViewModel vm = mVm;
                    boolean vmNotNull = vm != null;
                    if(vmNotNull) {


                        vm.setViewSelectOrder(callbackArg_1);
                    }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isViewSelectOrder
        flag 1 (0x2L): vm.isAutoMap
        flag 2 (0x4L): vm.isRunOrder
        flag 3 (0x8L): vm.isLockOrder
        flag 4 (0x10L): vm
        flag 6 (0x40L): null
        flag 7 (0x80L): vm.isAutoMap().getValue() is false
        flag 8 (0x100L): vm.isAutoMap().getValue() is true
    flag mapping end*/
}
