/*
 * Finds the views of the map control screen and routes eight button clicks, through one dispatcher
 * keyed by source id, to either the ControlMapActivity or the ControlMapViewModel. mDirtyFlags
 * uses bit 0x1 for the view model, 0x2 for the activity and 0x4 for a full invalidation.
 * executeBindings attaches the listeners only when 0x4 is set. The listeners read vm and activity
 * at click time, so setting either variable later needs no reattachment. For example, the
 * constructor's invalidateAll sets 0x4 and the first pass attaches all eight listeners. A later
 * setVm sets only 0x1, so the next pass attaches nothing, yet zoom clicks reach the new model.
 */
package norsaria.driver.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import norsaria.driver.mobileapp.R;

/**
 * Implementing Listener lets each OnClickListener created below call back into
 * _internalCallbackOnClick with its own source id.
 */
public class ActivityControlMapBindingImpl extends ActivityControlMapBinding implements norsaria.driver.mobileapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists slots 9 to 22. Slot 0 is the root and slots 1 to 8 are the clickable views, none
        // of which is in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.toolbar_btn_back, 10);
        sViewsWithIds.put(R.id.toolbar_title, 11);
        sViewsWithIds.put(R.id.border, 12);
        sViewsWithIds.put(R.id.ray_fragment, 13);
        sViewsWithIds.put(R.id.driver_fragment, 14);
        sViewsWithIds.put(R.id.tvw_driver_selected, 15);
        sViewsWithIds.put(R.id.lay_view_map_zoom, 16);
        sViewsWithIds.put(R.id.ray_list, 17);
        sViewsWithIds.put(R.id.recycler_driver_view, 18);
        sViewsWithIds.put(R.id.layArea, 19);
        sViewsWithIds.put(R.id.recycler_driver_order_view, 20);
        sViewsWithIds.put(R.id.lay_driver_call, 21);
        sViewsWithIds.put(R.id.btn_driver_close, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback79;
    /**
     * Together with mCallback79 these are the eight click listeners. The id given at construction,
     * not the field name, picks the action: mCallback79 is 1, mCallback80 is 2, and so on up to
     * mCallback86, which is 8.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback86;
    @Nullable
    private final android.view.View.OnClickListener mCallback84;
    @Nullable
    private final android.view.View.OnClickListener mCallback82;
    @Nullable
    private final android.view.View.OnClickListener mCallback80;
    @Nullable
    private final android.view.View.OnClickListener mCallback85;
    @Nullable
    private final android.view.View.OnClickListener mCallback83;
    @Nullable
    private final android.view.View.OnClickListener mCallback81;
    // dirty flag
    private long mDirtyFlags;

    public ActivityControlMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: 0 for the root, 1 to 8 for the clickable views and 9 to 22 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityControlMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to field mapping: 1 is viewBtnBack, 2 btnViewDriver, 3 buttonViewMap, 4
        // buttonDriverSearch, 5 and 6 the zoom in and zoom out buttons, 7 btnDriverView and 8
        // btnDriverCall. btnDriverClose, in slot 22, gets no listener in this class.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[12]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[17]
            , (norsaria.driver.mobileapp.custom.CustomRecyclerView) bindings[20]
            , (norsaria.driver.mobileapp.custom.CustomRecyclerView) bindings[18]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // -1 marks every bit dirty for a moment; invalidateAll at the end of the constructor
        // replaces it with 0x4.
        this.mDirtyFlags = -1;
        // Clears the tags on the clickable views and the root once they are held in fields.
        this.btnDriverCall.setTag(null);
        this.btnDriverView.setTag(null);
        this.btnViewDriver.setTag(null);
        this.buttonDriverSearch.setTag(null);
        this.buttonViewMap.setTag(null);
        this.buttonViewMapZoomIn.setTag(null);
        this.buttonViewMapZoomOut.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewBtnBack.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new norsaria.driver.mobileapp.generated.callback.OnClickListener(this, 1);
        // Listeners are created once here and reused on every pass. Each carries a source id from
        // 1 to 8 that the dispatcher switches on.
        mCallback86 = new norsaria.driver.mobileapp.generated.callback.OnClickListener(this, 8);
        mCallback84 = new norsaria.driver.mobileapp.generated.callback.OnClickListener(this, 6);
        mCallback82 = new norsaria.driver.mobileapp.generated.callback.OnClickListener(this, 4);
        mCallback80 = new norsaria.driver.mobileapp.generated.callback.OnClickListener(this, 2);
        mCallback85 = new norsaria.driver.mobileapp.generated.callback.OnClickListener(this, 7);
        mCallback83 = new norsaria.driver.mobileapp.generated.callback.OnClickListener(this, 5);
        mCallback81 = new norsaria.driver.mobileapp.generated.callback.OnClickListener(this, 3);
        // Runs after the final listener fields are assigned, so the first executeBindings attaches
        // non-null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which drops any pending 0x1 or 0x2 bits.
                // executeBindings never tests those bits, so only 0x4 matters here.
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
        // Variable ids 4 and 1 are the same ones the setters pass to notifyPropertyChanged. A
        // value of the wrong type throws ClassCastException at the cast.
        if (4 == variableId) {
            setVm((norsaria.driver.mobileapp.ui.map_control.ControlMapViewModel) variable);
        }
        else if (1 == variableId) {
            setActivity((norsaria.driver.mobileapp.ui.map_control.ControlMapActivity) variable);
        }
        else {
            // Any other id is left unset and reported with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable norsaria.driver.mobileapp.ui.map_control.ControlMapViewModel Vm) {
        // The field is written before the flag is set, so a pass triggered by this call sees the
        // new model.
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        // Sets only bit 0x1, so the scheduled pass rebinds no listeners; the new model takes
        // effect on the next click.
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable norsaria.driver.mobileapp.ui.map_control.ControlMapActivity Activity) {
        // Written before the flag, as in setVm. Bit 0x2 alone also causes no listener rebinding.
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the binding observes no fields, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation, 0x4, reaches here. Flags 0x1 or 0x2 on their own skip the
        // block, since the listeners never change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnDriverCall.setOnClickListener(mCallback86);
            this.btnDriverView.setOnClickListener(mCallback85);
            this.btnViewDriver.setOnClickListener(mCallback80);
            this.buttonDriverSearch.setOnClickListener(mCallback82);
            this.buttonViewMap.setOnClickListener(mCallback81);
            this.buttonViewMapZoomIn.setOnClickListener(mCallback83);
            this.buttonViewMapZoomOut.setOnClickListener(mCallback84);
            this.viewBtnBack.setOnClickListener(mCallback79);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Maps source ids to actions. 1 is back, 2 the driver list, 3 locate, 4 driver search, 5
        // and 6 zoom in and out, 7 cancel driver and 8 call driver.
        switch(sourceId) {
            case 1: {
                // Reads the field into a local once, so the null check and the call use the same
                // reference even if setActivity runs in between.
                androidx.activity.ComponentActivity activity = this.activity;
                // A click that arrives before setActivity, or after it was given null, is ignored.
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            }
            case 2: {
                norsaria.driver.mobileapp.ui.map_control.ControlMapActivity activity = this.activity;
                if (activity != null) {
                    activity.onClickDriverListView();
                }
                break;
            }
            case 3: {
                // View-model actions (ids 3, 5, 6 and 7) follow the same pattern: a local copy of
                // vm, then nothing happens if it is null.
                norsaria.driver.mobileapp.ui.map_control.ControlMapViewModel vm = this.vm;
                if (vm != null) {
                    vm.myLocate();
                }
                break;
            }
            case 4: {
                norsaria.driver.mobileapp.ui.map_control.ControlMapActivity activity = this.activity;
                if (activity != null) {
                    activity.onClickDriverSearch();
                }
                break;
            }
            case 5: {
                norsaria.driver.mobileapp.ui.map_control.ControlMapViewModel vm = this.vm;
                if (vm != null) {
                    vm.zoomInEvent();
                }
                break;
            }
            case 6: {
                norsaria.driver.mobileapp.ui.map_control.ControlMapViewModel vm = this.vm;
                if (vm != null) {
                    vm.zoomOutEvent();
                }
                break;
            }
            case 7: {
                norsaria.driver.mobileapp.ui.map_control.ControlMapViewModel vm = this.vm;
                if (vm != null) {
                    vm.cancelDriver();
                }
                break;
            }
            case 8: {
                // Ids 2, 4 and 8 call ControlMapActivity methods, so they need the activity stored
                // by setActivity.
                norsaria.driver.mobileapp.ui.map_control.ControlMapActivity activity = this.activity;
                if (activity != null) {
                    activity.onClickDriverCall();
                }
                break;
            }
            default:
                // Unknown source ids are ignored.
                break;
        }
    }
}
