/*
 * Binds a map screen layout to a MapViewModel and a MapActivity. It pushes eight flow values from
 * the view model into a button label, a floating button icon, three switches and three text views,
 * and forwards clicks and switch toggles back to the view model or activity. Setters and flow
 * notifications (routed through onFieldChange) only set bits in the shared mDirtyFlags word and
 * ask for a rebind. executeBindings later takes and clears that word under the lock, re-reads just
 * the flows whose bits are set, re-registers them and writes the views. The ten listener objects
 * carry numeric ids that the two callback methods switch on.
 */
package norsaria.driver.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import norsaria.driver.mobileapp.R;

/**
 * Implementing both listener interfaces lets this one instance receive every click and check
 * change from the ten callback objects, which are told apart only by the source id each was built
 * with.
 */
public class ActivityMapBindingImpl extends ActivityMapBinding implements norsaria.driver.mobileapp.generated.callback.OnCheckedChangeListener.Listener, norsaria.driver.mobileapp.generated.callback.OnClickListener.Listener {

    /**
     * Stays null, so no included sub-layouts are mapped into the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that carry no binding expression to slots 14–23 of the bindings array; slots
        // 0–13 hold the views that do, which is why the constructor later resets their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.buttonLayout, 14);
        sViewsWithIds.put(R.id.orderBaecha, 15);
        sViewsWithIds.put(R.id.orderInfo, 16);
        sViewsWithIds.put(R.id.viewLine1, 17);
        sViewsWithIds.put(R.id.btnOrderBaecha, 18);
        sViewsWithIds.put(R.id.viewLine2, 19);
        sViewsWithIds.put(R.id.viewLine3, 20);
        sViewsWithIds.put(R.id.mapLayout, 21);
        sViewsWithIds.put(R.id.mapOrderInfo, 22);
        sViewsWithIds.put(R.id.mapFragment, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // callbacks
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback74;
    /**
     * Callback fields are numbered so that mCallbackN carries source id N minus 68 (mCallback69 is
     * id 1, mCallback78 is id 10); ids 5, 6 and 7 are the check-change listeners, the rest are
     * click listeners.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback70;
    @Nullable
    private final android.view.View.OnClickListener mCallback76;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback75;
    @Nullable
    private final android.view.View.OnClickListener mCallback71;
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
    @Nullable
    private final android.view.View.OnClickListener mCallback77;
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    @Nullable
    private final android.view.View.OnClickListener mCallback78;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback73;

    /**
     * mapBindings walks the inflated tree into an array of 24 slots (indices 0–23), which must
     * cover the highest index used in sViewsWithIds, 23.
     */
    public ActivityMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * The 8 passed up is the number of observed local fields, matching ids 0–7 in onFieldChange;
     * each view argument is cast from a fixed slot, so moving a view to another slot breaks the
     * cast with a ClassCastException.
     */
    private ActivityMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (android.widget.Button) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[11]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[12]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[13]
            , (androidx.fragment.app.FragmentContainerView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (android.widget.Switch) bindings[10]
            , (android.widget.Switch) bindings[8]
            , (android.widget.Switch) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            );
        // Tags on bound views are cleared after lookup so they no longer hold the lookup markers;
        // only views with expressions (slots 0–13) need this.
        this.btnAutoMove.setTag(null);
        this.btnClose.setTag(null);
        this.btnLocateArv.setTag(null);
        this.btnLocateDpt.setTag(null);
        this.fabMoveMyLocation.setTag(null);
        this.fabZoomIn.setTag(null);
        this.fabZoomOut.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchMarkerTitleHide.setTag(null);
        this.switchOrderArriveMarkerView.setTag(null);
        this.switchRunningOrders.setTag(null);
        this.tvwOrderArvInfo.setTag(null);
        this.tvwOrderCostInfo.setTag(null);
        this.tvwOrderDptInfo.setTag(null);
        // Marks the root view so the binding can be found again from it.
        setRootTag(root);
        // listeners
        mCallback74 = new norsaria.driver.mobileapp.generated.callback.OnCheckedChangeListener(this, 6);
        // These ids must match the case labels in _internalCallbackOnClick and
        // _internalCallbackOnCheckedChanged; a listener built with an id that has no case does
        // nothing when fired.
        mCallback70 = new norsaria.driver.mobileapp.generated.callback.OnClickListener(this, 2);
        mCallback76 = new norsaria.driver.mobileapp.generated.callback.OnClickListener(this, 8);
        mCallback75 = new norsaria.driver.mobileapp.generated.callback.OnCheckedChangeListener(this, 7);
        mCallback71 = new norsaria.driver.mobileapp.generated.callback.OnClickListener(this, 3);
        mCallback69 = new norsaria.driver.mobileapp.generated.callback.OnClickListener(this, 1);
        mCallback77 = new norsaria.driver.mobileapp.generated.callback.OnClickListener(this, 9);
        mCallback72 = new norsaria.driver.mobileapp.generated.callback.OnClickListener(this, 4);
        mCallback78 = new norsaria.driver.mobileapp.generated.callback.OnClickListener(this, 10);
        mCallback73 = new norsaria.driver.mobileapp.generated.callback.OnCheckedChangeListener(this, 5);
        // Sets the full-refresh bit so the first executeBindings attaches all listeners and reads
        // every flow.
        invalidateAll();
    }

    /**
     * Assigns 0x400 rather than OR-ing it in, discarding other pending bits. Every read and write
     * mask in executeBindings includes 0x400 (for example 0x400 & 0x501 = 0x400, nonzero), so this
     * one bit alone runs every section.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set; executeBindings zeroes the word, so this turns false right
     * after a bind until the next change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 4 is the view model and 1 is the activity, matching the ids sent to
     * notifyPropertyChanged in the setters. Any other id returns false to tell the caller the
     * variable does not belong to this layout, and a wrong object type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setVm((norsaria.driver.mobileapp.ui.mapv2.MapViewModel) variable);
        }
        else if (1 == variableId) {
            setActivity((norsaria.driver.mobileapp.ui.mapv2.MapActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x100 is part of every flow mask (0x501, 0x502, … 0x580), so swapping the view model
     * re-reads all eight flows and moves each registration onto the new model's flows; a null
     * model unregisters them and resets the views to false or null values.
     */
    @Override
    public void setVm(@Nullable norsaria.driver.mobileapp.ui.mapv2.MapViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Bit 0x200 appears in no mask of executeBindings, so setting the activity changes no view;
     * the close button reads mActivity only when clicked.
     */
    @Override
    public void setActivity(@Nullable norsaria.driver.mobileapp.ui.mapv2.MapActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateStateFlowRegistration in executeBindings
     * (0–7), and each handler marks the matching dirty bit. Returning true makes the base class
     * schedule a rebind; unknown ids return false and nothing is redrawn.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTrackingModeChanged((kotlinx.coroutines.flow.MutableStateFlow) object, fieldId);
            case 1 :
                return onMarkerTitleHideChanged((kotlinx.coroutines.flow.MutableStateFlow) object, fieldId);
            case 2 :
                return onLocateCostInfoChanged((kotlinx.coroutines.flow.StateFlow) object, fieldId);
            case 3 :
                return onLocateArvInfoChanged((kotlinx.coroutines.flow.StateFlow) object, fieldId);
            case 4 :
                return onRunOrdersChanged((kotlinx.coroutines.flow.MutableStateFlow) object, fieldId);
            case 5 :
                return onLocateDptInfoChanged((kotlinx.coroutines.flow.StateFlow) object, fieldId);
            case 6 :
                return onOrderArriveMarkerViewChanged((kotlinx.coroutines.flow.MutableStateFlow) object, fieldId);
            case 7 :
                return onAutoMapChanged((kotlinx.coroutines.flow.MutableStateFlow) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole flow value, marks bit 0x1 and returns true; any other
     * fieldId is ignored. Bit 0x1 drives the fabMoveMyLocation icon.
     */
    private boolean onTrackingModeChanged(kotlinx.coroutines.flow.MutableStateFlow object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives only the checked state of switchMarkerTitleHide.
     */
    private boolean onMarkerTitleHideChanged(kotlinx.coroutines.flow.MutableStateFlow object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives only the text of tvwOrderCostInfo.
     */
    private boolean onLocateCostInfoChanged(kotlinx.coroutines.flow.StateFlow object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives only the text of tvwOrderArvInfo.
     */
    private boolean onLocateArvInfoChanged(kotlinx.coroutines.flow.StateFlow object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives only the checked state of switchRunningOrders.
     */
    private boolean onRunOrdersChanged(kotlinx.coroutines.flow.MutableStateFlow object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives only the text of tvwOrderDptInfo.
     */
    private boolean onLocateDptInfoChanged(kotlinx.coroutines.flow.StateFlow object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives only the checked state of switchOrderArriveMarkerView.
     */
    private boolean onOrderArriveMarkerViewChanged(kotlinx.coroutines.flow.MutableStateFlow object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives only the label of btnAutoMove.
     */
    private boolean onAutoMapChanged(kotlinx.coroutines.flow.MutableStateFlow object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads all values first and writes views afterwards, each write gated by the same mask as its
     * read, so a view is written only when its value was computed in this pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a change arriving mid-bind sets
        // fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local so every section of this pass works against the
        // same instance.
        norsaria.driver.mobileapp.ui.mapv2.MapViewModel vm = mVm;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> vmTrackingMode = null;
        boolean vmTrackingModeGetValue = false;
        android.graphics.drawable.Drawable drawableVmTrackingModeFabMoveMyLocationAndroidDrawableIcMyLocateActiveFabMoveMyLocationAndroidDrawableIcMyLocate = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> vmIsMarkerTitleHide = null;
        boolean vmIsMarkerTitleHideGetValue = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> vmLocateCostInfo = null;
        java.lang.String vmLocateCostInfoGetValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> vmLocateArvInfo = null;
        java.lang.String vmLocateArvInfoGetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> vmRunOrders = null;
        boolean vmRunOrdersGetValue = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> vmLocateDptInfo = null;
        java.lang.String vmLocateDptInfoGetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> vmOrderArriveMarkerView = null;
        boolean vmOrderArriveMarkerViewGetValue = false;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> vmAutoMap = null;
        boolean vmAutoMapGetValue = false;
        java.lang.String btnAutoMoveAndroidStringTextAutoTextSudong = null;

        // 0x5ff covers flags 0–8 plus the full-refresh bit 0x400, so any flow change, a new view
        // model or invalidateAll enters here; an activity change alone (0x200) skips all reads.
        if ((dirtyFlags & 0x5ffL) != 0) {


            // Each section's mask is its own flow bit OR 0x100 (new view model) OR 0x400 (full
            // refresh).
            if ((dirtyFlags & 0x501L) != 0) {

                if (vm != null) {
                    // read vm.isTrackingMode()
                    vmTrackingMode = vm.isTrackingMode();
                }
                // Re-points observer slot 0 at the current flow, or at null when there is no view
                // model, so later emissions reach onFieldChange with id 0 and emissions from an
                // old model's flow no longer do.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmTrackingMode);


                    // read vmTrackingMode.getValue()
                    vmTrackingModeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmTrackingMode != null ? vmTrackingMode.getValue() : null);
                // Repeats the outer test, so it always passes here; bit 0x4000 (true) or 0x2000
                // (false) is set only in the local copy and never written back to mDirtyFlags.
                if((dirtyFlags & 0x501L) != 0) {
                    if(vmTrackingModeGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                // read vmTrackingModeGetValue ? R.drawable.ic_my_locate_active : R.drawable.ic_my_locate
                drawableVmTrackingModeFabMoveMyLocationAndroidDrawableIcMyLocateActiveFabMoveMyLocationAndroidDrawableIcMyLocate = androidx.appcompat.content.res.AppCompatResources.getDrawable(fabMoveMyLocation.getContext(), ((vmTrackingModeGetValue) ? (R.drawable.ic_my_locate_active) : (R.drawable.ic_my_locate)));
            }
            // With no view model the flow is null, safeUnbox yields false and the switch is shown
            // unchecked.
            if ((dirtyFlags & 0x502L) != 0) {

                if (vm != null) {
                    // read vm.isMarkerTitleHideFlow()
                    vmIsMarkerTitleHide = vm.isMarkerTitleHideFlow();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmIsMarkerTitleHide);


                    // read vmIsMarkerTitleHide.getValue()
                    vmIsMarkerTitleHideGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsMarkerTitleHide != null ? vmIsMarkerTitleHide.getValue() : null);
            }
            // The cost, arrival and departure text sections keep their string null when the view
            // model or flow is null, and that null is passed straight to setText.
            if ((dirtyFlags & 0x504L) != 0) {

                if (vm != null) {
                    // read vm.getLocateCostInfo()
                    vmLocateCostInfo = vm.getLocateCostInfo();
                }
                // Slot 2 must stay in step with case 2 of onFieldChange, as each of slots 0–7 does
                // with its own case.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, vmLocateCostInfo);


                if (vmLocateCostInfo != null) {
                    // read vmLocateCostInfo.getValue()
                    vmLocateCostInfoGetValue = vmLocateCostInfo.getValue();
                }
            }
            if ((dirtyFlags & 0x508L) != 0) {

                if (vm != null) {
                    // read vm.getLocateArvInfo()
                    vmLocateArvInfo = vm.getLocateArvInfo();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, vmLocateArvInfo);


                if (vmLocateArvInfo != null) {
                    // read vmLocateArvInfo.getValue()
                    vmLocateArvInfoGetValue = vmLocateArvInfo.getValue();
                }
            }
            // A null view model or flow reads as false here, showing switchRunningOrders
            // unchecked.
            if ((dirtyFlags & 0x510L) != 0) {

                if (vm != null) {
                    // read vm.isRunOrders()
                    vmRunOrders = vm.isRunOrders();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, vmRunOrders);


                    // read vmRunOrders.getValue()
                    vmRunOrdersGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmRunOrders != null ? vmRunOrders.getValue() : null);
            }
            // Same read-and-register pattern as the other text flows, using slot 5 and bit 0x20.
            if ((dirtyFlags & 0x520L) != 0) {

                if (vm != null) {
                    // read vm.getLocateDptInfo()
                    vmLocateDptInfo = vm.getLocateDptInfo();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 5, vmLocateDptInfo);


                if (vmLocateDptInfo != null) {
                    // read vmLocateDptInfo.getValue()
                    vmLocateDptInfoGetValue = vmLocateDptInfo.getValue();
                }
            }
            // A null view model or flow reads as false here, showing switchOrderArriveMarkerView
            // unchecked.
            if ((dirtyFlags & 0x540L) != 0) {

                if (vm != null) {
                    // read vm.isOrderArriveMarkerView()
                    vmOrderArriveMarkerView = vm.isOrderArriveMarkerView();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 6, vmOrderArriveMarkerView);


                    // read vmOrderArriveMarkerView.getValue()
                    vmOrderArriveMarkerViewGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmOrderArriveMarkerView != null ? vmOrderArriveMarkerView.getValue() : null);
            }
            // The label is chosen from btnAutoMove's own resources: true gives text_auto and false
            // gives text_sudong, so a missing view model (false) shows text_sudong.
            if ((dirtyFlags & 0x580L) != 0) {

                if (vm != null) {
                    // read vm.isAutoMap()
                    vmAutoMap = vm.isAutoMap();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 7, vmAutoMap);


                    // read vmAutoMap.getValue()
                    vmAutoMapGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmAutoMap != null ? vmAutoMap.getValue() : null);
                // As with tracking mode, this test always passes, and bits 0x1000/0x800 live only
                // in the local copy.
                if((dirtyFlags & 0x580L) != 0) {
                    if(vmAutoMapGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read vmAutoMapGetValue ? R.string.text_auto : R.string.text_sudong
                btnAutoMoveAndroidStringTextAutoTextSudong = ((vmAutoMapGetValue) ? (btnAutoMove.getResources().getString(R.string.text_auto)) : (btnAutoMove.getResources().getString(R.string.text_sudong)));
            }
        }
        // Only a full refresh attaches listeners, so they are set once after construction or
        // invalidateAll, and a new view model or activity reuses them because the callbacks read
        // mVm and mActivity at event time.
        if ((dirtyFlags & 0x400L) != 0) {

            // Click wiring: btnAutoMove id 4 (setAutoMap), btnClose id 3 (finish), btnLocateArv id
            // 2 (moveArv), btnLocateDpt id 1 (moveDpt), fabMoveMyLocation id 8, fabZoomIn id 9,
            // fabZoomOut id 10.
            this.btnAutoMove.setOnClickListener(mCallback72);
            this.btnClose.setOnClickListener(mCallback71);
            this.btnLocateArv.setOnClickListener(mCallback70);
            this.btnLocateDpt.setOnClickListener(mCallback69);
            this.fabMoveMyLocation.setOnClickListener(mCallback76);
            this.fabZoomIn.setOnClickListener(mCallback77);
            this.fabZoomOut.setOnClickListener(mCallback78);
            // Passing a null InverseBindingListener means the switches are not two-way bound: a
            // toggle reaches the view model only through the check-change callback, and the
            // model's state comes back only through its flow.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchMarkerTitleHide, mCallback75, (androidx.databinding.InverseBindingListener)null);
            // switchOrderArriveMarkerView uses mCallback73 (id 5) and switchRunningOrders uses
            // mCallback74 (id 6), while switchMarkerTitleHide above uses mCallback75 (id 7).
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchOrderArriveMarkerView, mCallback73, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchRunningOrders, mCallback74, (androidx.databinding.InverseBindingListener)null);
        }
        // Written only when the auto-map flow or view model changed, or on a full refresh.
        if ((dirtyFlags & 0x580L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAutoMove, btnAutoMoveAndroidStringTextAutoTextSudong);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            // Sets the drawable picked above, ic_my_locate_active when tracking mode is true,
            // ic_my_locate otherwise.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.fabMoveMyLocation, drawableVmTrackingModeFabMoveMyLocationAndroidDrawableIcMyLocateActiveFabMoveMyLocationAndroidDrawableIcMyLocate);
        }
        if ((dirtyFlags & 0x502L) != 0) {

            // Changing the checked state from code fires the switch's check-change listener, so a
            // flow update can call the matching view-model setter with the value it just
            // published.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchMarkerTitleHide, vmIsMarkerTitleHideGetValue);
        }
        if ((dirtyFlags & 0x540L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchOrderArriveMarkerView, vmOrderArriveMarkerViewGetValue);
        }
        if ((dirtyFlags & 0x510L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchRunningOrders, vmRunOrdersGetValue);
        }
        // Each text view is written only when its own flow bit, 0x100 or 0x400 is set in this
        // pass.
        if ((dirtyFlags & 0x508L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvwOrderArvInfo, vmLocateArvInfoGetValue);
        }
        if ((dirtyFlags & 0x504L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvwOrderCostInfo, vmLocateCostInfoGetValue);
        }
        if ((dirtyFlags & 0x520L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvwOrderDptInfo, vmLocateDptInfoGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // sourceId is the id the listener object was built with and callbackArg_1 is the switch's
        // new checked state; the view model is read into a local so the null test and the call use
        // the same reference even if setVm runs meanwhile.
        switch(sourceId) {
            // Id 5 comes from switchOrderArriveMarkerView.
            case 5: {
                // localize variables for thread safety
                // vm
                norsaria.driver.mobileapp.ui.mapv2.MapViewModel vm = mVm;
                boolean vmJavaLangObjectNull = false;



                // With no view model the toggle is dropped: the switch keeps its new position but
                // nothing updates the model.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.setOrderArriveMarkerView(callbackArg_1);
                }
                break;
            }
            // Id 6 comes from switchRunningOrders and passes its state to setRunningChecked.
            case 6: {
                // localize variables for thread safety
                // vm
                norsaria.driver.mobileapp.ui.mapv2.MapViewModel vm = mVm;
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.setRunningChecked(callbackArg_1);
                }
                break;
            }
            // Id 7 comes from switchMarkerTitleHide and passes its state to setIsMarkerTitleHide.
            case 7: {
                // localize variables for thread safety
                // vm
                norsaria.driver.mobileapp.ui.mapv2.MapViewModel vm = mVm;
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.setIsMarkerTitleHide(callbackArg_1);
                }
                break;
            }
        }
    }
    /**
     * Click dispatch by source id. The clicked view is unused; every case reads the current view
     * model or activity and does nothing when that reference is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1 comes from btnLocateDpt.
            case 1: {
                // localize variables for thread safety
                // vm
                norsaria.driver.mobileapp.ui.mapv2.MapViewModel vm = mVm;
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.moveDpt();
                }
                break;
            }
            // Id 2 comes from btnLocateArv.
            case 2: {
                // localize variables for thread safety
                // vm
                norsaria.driver.mobileapp.ui.mapv2.MapViewModel vm = mVm;
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.moveArv();
                }
                break;
            }
            // Id 3 comes from btnClose and is the only case using the activity; the field is read
            // as BaseActivity, so the MapActivity stored by setActivity must be one, and finish
            // ends that activity.
            case 3: {
                // localize variables for thread safety
                // activity
                norsaria.driver.mobileapp.ui.base.BaseActivity activity = mActivity;
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.finish();
                }
                break;
            }
            // Id 4 comes from btnAutoMove; setAutoMap takes no argument, and the button label
            // changes only if the isAutoMap flow emits a new value.
            case 4: {
                // localize variables for thread safety
                // vm
                norsaria.driver.mobileapp.ui.mapv2.MapViewModel vm = mVm;
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.setAutoMap();
                }
                break;
            }
            // Id 8 comes from fabMoveMyLocation; its icon follows the isTrackingMode flow, not
            // this click directly.
            case 8: {
                // localize variables for thread safety
                // vm
                norsaria.driver.mobileapp.ui.mapv2.MapViewModel vm = mVm;
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.moveMyLocation();
                }
                break;
            }
            // Id 9 comes from fabZoomIn.
            case 9: {
                // localize variables for thread safety
                // vm
                norsaria.driver.mobileapp.ui.mapv2.MapViewModel vm = mVm;
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.zoomIn();
                }
                break;
            }
            // Id 10 comes from fabZoomOut.
            case 10: {
                // localize variables for thread safety
                // vm
                norsaria.driver.mobileapp.ui.mapv2.MapViewModel vm = mVm;
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.zoomOut();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isTrackingMode
        flag 1 (0x2L): vm.isMarkerTitleHideFlow
        flag 2 (0x4L): vm.locateCostInfo
        flag 3 (0x8L): vm.locateArvInfo
        flag 4 (0x10L): vm.isRunOrders
        flag 5 (0x20L): vm.locateDptInfo
        flag 6 (0x40L): vm.isOrderArriveMarkerView
        flag 7 (0x80L): vm.isAutoMap
        flag 8 (0x100L): vm
        flag 9 (0x200L): activity
        flag 10 (0x400L): null
        flag 11 (0x800L): vm.isAutoMap ? R.string.text_auto : R.string.text_sudong
        flag 12 (0x1000L): vm.isAutoMap ? R.string.text_auto : R.string.text_sudong
        flag 13 (0x2000L): vm.isTrackingMode ? R.drawable.ic_my_locate_active : R.drawable.ic_my_locate
        flag 14 (0x4000L): vm.isTrackingMode ? R.drawable.ic_my_locate_active : R.drawable.ic_my_locate
    flag mapping end*/
}
