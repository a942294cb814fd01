/*
 * Connects the order-assignment screen's layout to an AssignActivity and an AssignViewModel.
 * Construction finds the views, creates fifteen click listeners and schedules a first binding
 * pass. Every click goes to _internalCallbackOnClick, which uses the listener's number to call a
 * method on whichever activity or view model is set at that moment. The only observed value is the
 * view model's detailView StateFlow, whose integer sets the visibility of one LinearLayout.
 * Changes are recorded as bits in mDirtyFlags under a lock on this, and executeBindings takes and
 * clears those bits to decide which views to update.
 */
package norsaria.driver.mobileapp.databinding;
import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ActivityAssignBindingImpl extends ActivityAssignBinding  implements norsaria.driver.mobileapp.generated.callback.OnClickListener.Listener {

    /**
     * Null because no layout is included with a binding of its own, so mapBindings has no included
     * layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array built by mapBindings; these views take
     * slots 17 to 76, after slots 0 to 16, which hold the root and the views this class writes
     * listeners or visibility to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 17);
        sViewsWithIds.put(R.id.view_btn_back, 18);
        sViewsWithIds.put(R.id.toolbar_title, 19);
        sViewsWithIds.put(R.id.progressBar, 20);
        sViewsWithIds.put(R.id.mapFragment, 21);
        sViewsWithIds.put(R.id.containerOrderNum, 22);
        sViewsWithIds.put(R.id.tvwOrderNum, 23);
        sViewsWithIds.put(R.id.tvwOrderState, 24);
        sViewsWithIds.put(R.id.tvwCustomerPayTypeCd, 25);
        sViewsWithIds.put(R.id.ivwOrderResponsibilityCall, 26);
        sViewsWithIds.put(R.id.containerOrderTime, 27);
        sViewsWithIds.put(R.id.tvwOrderTimeState2, 28);
        sViewsWithIds.put(R.id.tvwOrderDateTimeState2, 29);
        sViewsWithIds.put(R.id.tvwOrderTimeProgressState2, 30);
        sViewsWithIds.put(R.id.tvwOrderTimeState4, 31);
        sViewsWithIds.put(R.id.tvwOrderDateTimeState4, 32);
        sViewsWithIds.put(R.id.tvwOrderTimeProgressState4, 33);
        sViewsWithIds.put(R.id.tvwOrderTimeState5, 34);
        sViewsWithIds.put(R.id.tvwOrderDateTimeState5, 35);
        sViewsWithIds.put(R.id.tvwOrderTimeProgressState5, 36);
        sViewsWithIds.put(R.id.tvwOrderTimeState6, 37);
        sViewsWithIds.put(R.id.tvwOrderDateTimeState6, 38);
        sViewsWithIds.put(R.id.tvwShopName, 39);
        sViewsWithIds.put(R.id.tvwDptLocate, 40);
        sViewsWithIds.put(R.id.tvwArvLocate, 41);
        sViewsWithIds.put(R.id.tvwShopCost, 42);
        sViewsWithIds.put(R.id.tvwDriverOrderFee, 43);
        sViewsWithIds.put(R.id.tvwRecvDriverCash, 44);
        sViewsWithIds.put(R.id.tvwShopRequestTime, 45);
        sViewsWithIds.put(R.id.tvwShopRemainTime, 46);
        sViewsWithIds.put(R.id.tvwShopPlanPickUpTime, 47);
        sViewsWithIds.put(R.id.tvwShopRequestMemo, 48);
        sViewsWithIds.put(R.id.tvwFastOrderMemo, 49);
        sViewsWithIds.put(R.id.tvwOrderExtraInfo, 50);
        sViewsWithIds.put(R.id.containerExtraDataString, 51);
        sViewsWithIds.put(R.id.tvwReportInfo, 52);
        sViewsWithIds.put(R.id.tvwAccidentInfo, 53);
        sViewsWithIds.put(R.id.tvwCardPayResult, 54);
        sViewsWithIds.put(R.id.tvwCardPayChange, 55);
        sViewsWithIds.put(R.id.recyclerPackList, 56);
        sViewsWithIds.put(R.id.viewLine5, 57);
        sViewsWithIds.put(R.id.orderState4, 58);
        sViewsWithIds.put(R.id.layPlanPickup, 59);
        sViewsWithIds.put(R.id.btnPlanPickup05, 60);
        sViewsWithIds.put(R.id.btnPlanPickup10, 61);
        sViewsWithIds.put(R.id.btnPlanPickup15, 62);
        sViewsWithIds.put(R.id.btnPlanPickup20, 63);
        sViewsWithIds.put(R.id.btnPlanPickup25, 64);
        sViewsWithIds.put(R.id.btnPlanPickup30, 65);
        sViewsWithIds.put(R.id.fabOrderQuickMenu, 66);
        sViewsWithIds.put(R.id.containerFabMenuView, 67);
        sViewsWithIds.put(R.id.recyclerFabMenuView, 68);
        sViewsWithIds.put(R.id.tvwIsMarkerTitleHide, 69);
        sViewsWithIds.put(R.id.fabOrderQuickMenuClose, 70);
        sViewsWithIds.put(R.id.tvwOrderBaechaCancel, 71);
        sViewsWithIds.put(R.id.tvwOrderPickupCancel, 72);
        sViewsWithIds.put(R.id.tvwOrderDoneCancel, 73);
        sViewsWithIds.put(R.id.btnDriverArrivePickupPlace, 74);
        sViewsWithIds.put(R.id.btnOrderCancel, 75);
        sViewsWithIds.put(R.id.btnOrderAssign, 76);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView2 to mboundView4 receive callbacks 2 to 4, which call moveMyLocation, zoomIn and
     * zoomOut on the view model.
     */
    @NonNull
    private final com.google.android.material.floatingactionbutton.FloatingActionButton mboundView2;
    @NonNull
    private final com.google.android.material.floatingactionbutton.FloatingActionButton mboundView3;
    @NonNull
    private final com.google.android.material.floatingactionbutton.FloatingActionButton mboundView4;
    /**
     * Clicking this text view runs callback 5, which calls changeDetailView on the view model.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Its visibility is the only value set from data: the integer held by vm.detailView.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * mboundView9 to mboundView15 receive callbacks 8 to 14 in order, the activity's call, SMS,
     * message, navigation and cash-point handlers.
     */
    @NonNull
    private final android.widget.Button mboundView9;
    @NonNull
    private final android.widget.Button mboundView10;
    @NonNull
    private final android.widget.Button mboundView11;
    @NonNull
    private final android.widget.Button mboundView12;
    @NonNull
    private final android.widget.Button mboundView13;
    @NonNull
    private final android.widget.Button mboundView14;
    @NonNull
    private final android.widget.Button mboundView15;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Each mCallbackN is created once in the constructor with the number N, and N is the case in
     * _internalCallbackOnClick that handles its click.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityAssignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns 77 slots, indices 0 to 76, which
        // matches the highest slot 76 in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 77, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 is the count of observed local fields: only vm.detailView, tracked in slot 0. The
     * views after it must stay in the order of ActivityAssignBinding's constructor parameters, so
     * moving a slot means changing both sides together.
     */
    private ActivityAssignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[74]
            , (android.widget.Button) bindings[76]
            , (android.widget.Button) bindings[75]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[60]
            , (android.widget.Button) bindings[61]
            , (android.widget.Button) bindings[62]
            , (android.widget.Button) bindings[63]
            , (android.widget.Button) bindings[64]
            , (android.widget.Button) bindings[65]
            , (android.widget.LinearLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[67]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[27]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[66]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[70]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[59]
            , (androidx.fragment.app.FragmentContainerView) bindings[21]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.ProgressBar) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[68]
            , (androidx.recyclerview.widget.RecyclerView) bindings[56]
            , (androidx.appcompat.widget.Toolbar) bindings[17]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[45]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.view.View) bindings[57]
            );
        // Views kept only in this class, the root and the unnamed bound views, are cast from their
        // slots. setTag(null) clears the tag each of them carries from the layout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.Button) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.Button) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.Button) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.Button) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.Button) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.Button) bindings[15];
        this.mboundView15.setTag(null);
        // These four bound views are fields of the base class and also get listeners, so their
        // tags are cleared here as well.
        this.toolbarBtnBack.setTag(null);
        this.tvwExternDataString.setTag(null);
        this.tvwReportInfoInput.setTag(null);
        this.btnPhoto.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new norsaria.driver.mobileapp.generated.callback.OnClickListener(this, 1);
        mCallback2 = new norsaria.driver.mobileapp.generated.callback.OnClickListener(this, 2);
        mCallback3 = new norsaria.driver.mobileapp.generated.callback.OnClickListener(this, 3);
        mCallback4 = new norsaria.driver.mobileapp.generated.callback.OnClickListener(this, 4);
        mCallback5 = new norsaria.driver.mobileapp.generated.callback.OnClickListener(this, 5);
        mCallback6 = new norsaria.driver.mobileapp.generated.callback.OnClickListener(this, 6);
        mCallback7 = new norsaria.driver.mobileapp.generated.callback.OnClickListener(this, 7);
        mCallback8 = new norsaria.driver.mobileapp.generated.callback.OnClickListener(this, 8);
        mCallback9 = new norsaria.driver.mobileapp.generated.callback.OnClickListener(this, 9);
        mCallback10 = new norsaria.driver.mobileapp.generated.callback.OnClickListener(this, 10);
        mCallback11 = new norsaria.driver.mobileapp.generated.callback.OnClickListener(this, 11);
        mCallback12 = new norsaria.driver.mobileapp.generated.callback.OnClickListener(this, 12);
        mCallback13 = new norsaria.driver.mobileapp.generated.callback.OnClickListener(this, 13);
        mCallback14 = new norsaria.driver.mobileapp.generated.callback.OnClickListener(this, 14);
        mCallback15 = new norsaria.driver.mobileapp.generated.callback.OnClickListener(this, 15);
        // Schedules the first pass, so listeners and visibility are applied even if no variable is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x4 rather than OR-ing it loses nothing: both masks in executeBindings, 0xe
        // and 0x4, include this bit, so one pass refreshes visibility and attaches every listener.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use; any set bit means a pass is still
        // owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes by BR id; a variable of the wrong type throws ClassCastException at the cast, and
        // any id other than activity or vm returns false so the caller knows it was not taken.
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((norsaria.driver.mobileapp.ui.assign.AssignActivity) variable);
        }
        else if (BR.vm == variableId) {
            setVm((norsaria.driver.mobileapp.ui.assign.AssignViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets no flag and requests no pass, because executeBindings never reads mActivity. Each click
     * handler reads it when the click happens, so a new activity takes effect at the next click.
     */
    public void setActivity(@Nullable norsaria.driver.mobileapp.ui.assign.AssignActivity Activity) {
        this.mActivity = Activity;
    }
    /**
     * Bit 0x2 makes the next pass read detailView from the new view model and move the StateFlow
     * observation to it. notifyPropertyChanged tells anyone observing this binding that vm
     * changed, before the rebind is requested.
     */
    public void setVm(@Nullable norsaria.driver.mobileapp.ui.assign.AssignViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one executeBindings registers vm.detailView under. Any other slot returns
        // false, meaning nothing needs rebinding.
        switch (localFieldId) {
            case 0 :
                return onChangeVmDetailView((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDetailView(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> VmDetailView, int fieldId) {
        // Only a BR._all change counts. It sets bit 0x8 and returns true so the base class
        // requests a pass; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared together under the lock. A change that arrives while
        // views are being updated then sets fresh bits for a later pass instead of being wiped by
        // this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVm is read once into a local, so the whole pass uses one view model even if setVm runs
        // meanwhile.
        norsaria.driver.mobileapp.ui.assign.AssignViewModel vm = mVm;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> vmDetailView = null;
        // Stays 0 when vm or its detailView is null; safeUnbox also turns a null Integer into 0.
        int androidDataBindingViewDataBindingSafeUnboxVmDetailViewGetValue = 0;

        // 0xe is 0x2, 0x4 and 0x8 together: a new vm, a full invalidate or a detailView change.
        // For example, invalidateAll leaves 0x4, and 0x4 & 0xe is 0x4, so this block runs; bit 0x1
        // alone gives 0 and skips it.
        if ((dirtyFlags & 0xeL) != 0) {
            if (vm != null) {
                // read vm.detailView
                vmDetailView = vm.getDetailView();
            }
            // Runs even when vmDetailView is null, so a replaced or cleared view model stops
            // feeding slot 0. With a flow, its later values reach onFieldChange with localFieldId
            // 0.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmDetailView);
            if (vmDetailView != null) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.detailView.getValue())
                androidDataBindingViewDataBindingSafeUnboxVmDetailViewGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmDetailView.getValue());
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // The integer goes straight to setVisibility, so the flow has to hold View visibility
            // constants. For example, 8 (View.GONE) hides the layout, and the default 0
            // (View.VISIBLE) shows it while no vm is set.
            this.mboundView6.setVisibility(androidDataBindingViewDataBindingSafeUnboxVmDetailViewGetValue);
        }
        // Listeners never change, so they are attached only when 0x4 is set. A pass caused only by
        // setVm (0x2) or a detailView change (0x8) leaves them alone.
        if ((dirtyFlags & 0x4L) != 0) {
            this.toolbarBtnBack.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
            this.tvwExternDataString.setOnClickListener(mCallback6);
            this.tvwReportInfoInput.setOnClickListener(mCallback7);
            this.mboundView9.setOnClickListener(mCallback8);
            this.mboundView10.setOnClickListener(mCallback9);
            this.mboundView11.setOnClickListener(mCallback10);
            this.mboundView12.setOnClickListener(mCallback11);
            this.mboundView13.setOnClickListener(mCallback12);
            this.mboundView14.setOnClickListener(mCallback13);
            this.mboundView15.setOnClickListener(mCallback14);
            this.btnPhoto.setOnClickListener(mCallback15);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each listener at construction: 1 toolbarBtnBack, 2 to 5
        // mboundView2 to mboundView5, 6 tvwExternDataString, 7 tvwReportInfoInput, 8 to 14
        // mboundView9 to mboundView15, 15 btnPhoto. A number with no case does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                norsaria.driver.mobileapp.ui.assign.AssignActivity activity = mActivity;
                // The field is copied into a local before the null check, so it cannot turn null
                // between the check and the call. A click before setActivity or setVm is silently
                // dropped.
                if ((activity) != (null)) {
                    activity.onBackPressed();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                norsaria.driver.mobileapp.ui.assign.AssignViewModel vm = mVm;
                if ((vm) != (null)) {
                    vm.moveMyLocation();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                norsaria.driver.mobileapp.ui.assign.AssignViewModel vm = mVm;
                if ((vm) != (null)) {
                    vm.zoomIn();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                norsaria.driver.mobileapp.ui.assign.AssignViewModel vm = mVm;
                if ((vm) != (null)) {
                    vm.zoomOut();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                norsaria.driver.mobileapp.ui.assign.AssignViewModel vm = mVm;
                if ((vm) != (null)) {
                    vm.changeDetailView();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                norsaria.driver.mobileapp.ui.assign.AssignActivity activity = mActivity;
                if ((activity) != (null)) {
                    activity.clickOrderExternDataString();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                norsaria.driver.mobileapp.ui.assign.AssignActivity activity = mActivity;
                if ((activity) != (null)) {
                    activity.clickReportInput();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                norsaria.driver.mobileapp.ui.assign.AssignActivity activity = mActivity;
                if ((activity) != (null)) {
                    activity.clickCallToShop();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                norsaria.driver.mobileapp.ui.assign.AssignActivity activity = mActivity;
                if ((activity) != (null)) {
                    activity.clickCallToCustomer();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                norsaria.driver.mobileapp.ui.assign.AssignActivity activity = mActivity;
                if ((activity) != (null)) {
                    activity.clickSmsToCustomer();
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                norsaria.driver.mobileapp.ui.assign.AssignActivity activity = mActivity;
                if ((activity) != (null)) {
                    activity.clickMsgToShop();
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                norsaria.driver.mobileapp.ui.assign.AssignActivity activity = mActivity;
                if ((activity) != (null)) {
                    // mboundView13 (callback 12) calls clickNavi with true, and mboundView14
                    // (callback 13) calls it with false, so the two buttons share one handler and
                    // differ only by this flag.
                    activity.clickNavi(true);
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                norsaria.driver.mobileapp.ui.assign.AssignActivity activity = mActivity;
                if ((activity) != (null)) {
                    activity.clickNavi(false);
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                norsaria.driver.mobileapp.ui.assign.AssignActivity activity = mActivity;
                if ((activity) != (null)) {
                    activity.clickShopMoveCashPoint();
                }
                break;
            }
            case 15: {
                // localize variables for thread safety
                norsaria.driver.mobileapp.ui.assign.AssignActivity activity = mActivity;
                if ((activity) != (null)) {
                    activity.clickOrderImage();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
        flag 3 (0x8L): vm.detailView
    flag mapping end*/
    //end
}
