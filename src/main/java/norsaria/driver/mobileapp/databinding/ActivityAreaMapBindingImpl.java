/*
 * Concrete binding for the area-map layout that keeps the view model's polygon list and new-draw
 * flag in step with the screen. Setting vm or activity, or a change in either observed flow, sets
 * a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the lock and refreshes only the views they touch. Three click listeners share one callback
 * that dispatches by source id, reading the current activity or view model at click time.
 */
package norsaria.driver.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.generated.callback.OnClickListener;

public class ActivityAreaMapBindingImpl extends ActivityAreaMapBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have only an id get fixed slots 5 to 12 in the array that mapBindings fills;
        // slots 0 to 4 hold the root, the three buttons and the list, as the constructor's casts
        // show.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.toolbar_btn_back, 6);
        sViewsWithIds.put(R.id.view_btn_back, 7);
        sViewsWithIds.put(R.id.toolbar_title, 8);
        sViewsWithIds.put(R.id.border, 9);
        sViewsWithIds.put(R.id.mapLayout, 10);
        sViewsWithIds.put(R.id.mapFragment, 11);
        sViewsWithIds.put(R.id.layArea, 12);
    }
    // dirty flag bits: 0x1 polyGonList, 0x2 newDrawCheck, 0x4 vm, 0x8 activity, 0x10 all
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAreaMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size, for slots 0 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAreaMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 for the polygon list flow and 1 for the new-draw flag flow.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[9]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.fragment.app.FragmentContainerView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            );
        // The bound views' tags are cleared once the binding is built, leaving only the root tag
        // that setRootTag sets.
        this.btnAreaCompanyCopy.setTag(null);
        this.btnAreaDelete.setTag(null);
        this.btnNewDraw.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvArea.setTag(null);
        setRootTag(root);
        // listeners
        mCallback96 = new OnClickListener(this, 3);
        mCallback94 = new OnClickListener(this, 1);
        mCallback95 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 is included in each mask executeBindings tests
                // (0x17, 0x15, 0x16 and 0x10), so the next pass refreshes every view.
                mDirtyFlags = 0x10L;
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
        // Ids 4 and 1 are the same ids the setters pass to notifyPropertyChanged; any other id is
        // reported as not set.
        if (4 == variableId) {
            setVm((norsaria.driver.mobileapp.ui.area.AreaMapViewModel) variable);
        }
        else if (1 == variableId) {
            setActivity((norsaria.driver.mobileapp.ui.area.AreaMapActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable norsaria.driver.mobileapp.ui.area.AreaMapViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in masks 0x15 and 0x16, so the next pass re-reads both flows from the new
            // view model and re-registers them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable norsaria.driver.mobileapp.ui.area.AreaMapActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x8 is in none of the masks, so the rebind changes no view; the activity is read
            // only when a click arrives.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases match the slot numbers passed to updateStateFlowRegistration in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onPolyGonListChanged((kotlinx.coroutines.flow.StateFlow<java.util.List<norsaria.driver.mobileapp.ui.area.model.Area.AreaItem>>) object, fieldId);
            case 1 :
                return onNewDrawCheckChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onPolyGonListChanged(kotlinx.coroutines.flow.StateFlow<java.util.List<norsaria.driver.mobileapp.ui.area.model.Area.AreaItem>> VmPolyGonList, int fieldId) {
        // Field id 0 stands for the flow's whole value; returning true reports the change so the
        // base class schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onNewDrawCheckChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> VmNewDrawCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        norsaria.driver.mobileapp.ui.area.AreaMapViewModel vm = mVm;
        java.lang.String vmNewDrawCheckVmNewDrawBtnTextVmNewDraw = null;
        java.util.List<norsaria.driver.mobileapp.ui.area.model.Area.AreaItem> vmPolyGonListValue = null;
        kotlinx.coroutines.flow.StateFlow<java.util.List<norsaria.driver.mobileapp.ui.area.model.Area.AreaItem>> vmPolyGonList = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> vmNewDrawCheck = null;
        java.lang.Boolean vmNewDrawCheckValue = null;
        boolean vmNewDrawCheckUnboxed = false;

        // 0x17 is the union of the two masks below: 0x15 for the list and 0x16 for the flag.
        if ((dirtyFlags & 0x17L) != 0) {

                if ((dirtyFlags & 0x15L) != 0) {
                        if (vm != null) {
                            // read vm.polyGonList
                            vmPolyGonList = vm.getPolyGonList();
                        }
                        // Moves slot 0's subscription to the current flow, or drops it when the
                        // flow is null, so later emissions reach onPolyGonListChanged.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmPolyGonList);

                        if (vmPolyGonList != null) {
                            // read vm.polyGonList.getValue()
                            vmPolyGonListValue = vmPolyGonList.getValue();
                        }
                }
                if ((dirtyFlags & 0x16L) != 0) {

                        if (vm != null) {
                            // read vm.newDrawCheck
                            vmNewDrawCheck = vm.isNewDrawCheck();
                        }
                        // Same for slot 1, so changes to the new-draw flag reach
                        // onNewDrawCheckChanged.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmNewDrawCheck);

                        if (vmNewDrawCheck != null) {
                            // read vm.newDrawCheck.getValue()
                            vmNewDrawCheckValue = vmNewDrawCheck.getValue();
                        }
                        // safeUnbox turns null into false, so with no view model or no value the
                        // button shows the newDraw text.
                        vmNewDrawCheckUnboxed = ViewDataBinding.safeUnbox(vmNewDrawCheckValue);
                    if((dirtyFlags & 0x16L) != 0) {
                        if(vmNewDrawCheckUnboxed) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }

                        // read vm.newDrawCheck.getValue() ? @string/button_submit : @string/newDraw
                        vmNewDrawCheckVmNewDrawBtnTextVmNewDraw = ((vmNewDrawCheckUnboxed) ? (btnNewDraw.getResources().getString(R.string.button_submit)) : (btnNewDraw.getResources().getString(R.string.newDraw)));
                }
        }
        // Only the full-invalidation bit attaches the listeners, so they are set once, on the
        // first pass after construction.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnAreaCompanyCopy.setOnClickListener(mCallback95);
            this.btnAreaDelete.setOnClickListener(mCallback96);
            this.btnNewDraw.setOnClickListener(mCallback94);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Runs only when the view model or its flag changed, using the text chosen above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnNewDraw, vmNewDrawCheckVmNewDrawBtnTextVmNewDraw);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // With no view model or no flow, vmPolyGonListValue stays null and null is passed on.
            norsaria.driver.mobileapp.binding.RecyclerViewBinding.bindSubmitList(this.rvArea, vmPolyGonListValue);
        }
    }
    // callback impls
    @Nullable
    private final android.view.View.OnClickListener mCallback96;
    @Nullable
    private final android.view.View.OnClickListener mCallback94;
    @Nullable
    private final android.view.View.OnClickListener mCallback95;
    /**
     * sourceId is the id each OnClickListener was built with in the constructor.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity
                norsaria.driver.mobileapp.ui.area.AreaMapActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                // The field is copied to a local first, so a concurrent setActivity cannot null it
                // between this check and the call.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    // New-draw button: handled by the activity, not the view model.
                    activity.savePolyGonAdd();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                norsaria.driver.mobileapp.ui.area.AreaMapViewModel vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    // Company-copy button.
                    vm.setLocateAreaObjCopy();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                norsaria.driver.mobileapp.ui.area.AreaMapViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    // Delete button.
                    vm.setLocateAreaDel();
                }
                break;
            }
        }
    }
}
