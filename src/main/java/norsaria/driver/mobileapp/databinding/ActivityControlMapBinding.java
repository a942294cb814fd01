/*
 * Declares typed references to the views of the activity_control_map layout, plus a
 * ControlMapViewModel variable and a ControlMapActivity variable. Static factories inflate the
 * layout or bind an existing view, using the default DataBindingComponent unless one is passed in.
 * ActivityControlMapBindingImpl fills the view fields through the constructor and implements both
 * setters. Its click dispatcher reads vm and activity only at the moment a button is pressed, so
 * whatever these fields hold then decides where each click goes.
 */
package norsaria.driver.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import norsaria.driver.mobileapp.custom.CustomRecyclerView;
import norsaria.driver.mobileapp.ui.map_control.ControlMapActivity;
import norsaria.driver.mobileapp.ui.map_control.ControlMapViewModel;

/**
 * Abstract: the view fields and the two variables live here, while storing the variables and
 * attaching click listeners happen in a subclass.
 */
public abstract class ActivityControlMapBinding extends ViewDataBinding {

    @NonNull
    public final View border;
    @NonNull
    public final Button btnDriverCall;
    @NonNull
    public final Button btnDriverClose;
    @NonNull
    public final Button btnDriverView;
    @NonNull
    public final Button btnViewDriver;
    @NonNull
    public final FloatingActionButton buttonDriverSearch;
    @NonNull
    public final FloatingActionButton buttonViewMap;
    @NonNull
    public final FloatingActionButton buttonViewMapZoomIn;
    @NonNull
    public final FloatingActionButton buttonViewMapZoomOut;
    @NonNull
    public final ConstraintLayout driverFragment;
    @NonNull
    public final LinearLayout layArea;
    @NonNull
    public final LinearLayout layDriverCall;
    @NonNull
    public final LinearLayout layViewMapZoom;
    @NonNull
    public final ConstraintLayout rayFragment;
    @NonNull
    public final RelativeLayout rayList;
    @NonNull
    public final CustomRecyclerView recyclerDriverOrderView;
    @NonNull
    public final CustomRecyclerView recyclerDriverView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final LinearLayout toolbarBtnBack;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final TextView tvwDriverSelected;
    @NonNull
    public final AppCompatImageView viewBtnBack;
    /**
     * Stored by setVm in ActivityControlMapBindingImpl. While it is null, the zoom, locate and
     * cancel clicks do nothing.
     */
    protected ControlMapViewModel vm;
    /**
     * Stored by setActivity in ActivityControlMapBindingImpl. While it is null, the back, list,
     * search and call clicks do nothing.
     */
    protected ControlMapActivity activity;

    /**
     * Each view is stored once in a final field. ActivityControlMapBindingImpl passes them from
     * its bindings array in exactly this parameter order, so any change to the order must be
     * matched in its super call.
     */
    protected ActivityControlMapBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View border
        , Button btnDriverCall
        , Button btnDriverClose
        , Button btnDriverView
        , Button btnViewDriver
        , FloatingActionButton buttonDriverSearch
        , FloatingActionButton buttonViewMap
        , FloatingActionButton buttonViewMapZoomIn
        , FloatingActionButton buttonViewMapZoomOut
        , ConstraintLayout driverFragment
        , LinearLayout layArea
        , LinearLayout layDriverCall
        , LinearLayout layViewMapZoom
        , ConstraintLayout rayFragment
        , RelativeLayout rayList
        , CustomRecyclerView recyclerDriverOrderView
        , CustomRecyclerView recyclerDriverView
        , Toolbar toolbar
        , LinearLayout toolbarBtnBack
        , TextView toolbarTitle
        , TextView tvwDriverSelected
        , AppCompatImageView viewBtnBack
    ) {
        // 0 is passed for _localFieldCount, since ActivityControlMapBindingImpl observes no
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.border = border;
        this.btnDriverCall = btnDriverCall;
        this.btnDriverClose = btnDriverClose;
        this.btnDriverView = btnDriverView;
        this.btnViewDriver = btnViewDriver;
        this.buttonDriverSearch = buttonDriverSearch;
        this.buttonViewMap = buttonViewMap;
        this.buttonViewMapZoomIn = buttonViewMapZoomIn;
        this.buttonViewMapZoomOut = buttonViewMapZoomOut;
        this.driverFragment = driverFragment;
        this.layArea = layArea;
        this.layDriverCall = layDriverCall;
        this.layViewMapZoom = layViewMapZoom;
        this.rayFragment = rayFragment;
        this.rayList = rayList;
        this.recyclerDriverOrderView = recyclerDriverOrderView;
        this.recyclerDriverView = recyclerDriverView;
        this.toolbar = toolbar;
        this.toolbarBtnBack = toolbarBtnBack;
        this.toolbarTitle = toolbarTitle;
        this.tvwDriverSelected = tvwDriverSelected;
        this.viewBtnBack = viewBtnBack;
    }

    /**
     * In ActivityControlMapBindingImpl this stores the model, sets dirty bit 0x1, notifies
     * property id 4 and requests a rebind.
     */
    public abstract void setVm(@Nullable ControlMapViewModel vm);

    @Nullable
    public ControlMapViewModel getVm() {
        // Returns the stored model, or null if setVm has not been called or was given null.
        return vm;
    }

    /**
     * In ActivityControlMapBindingImpl this stores the activity, sets dirty bit 0x2, notifies
     * property id 1 and requests a rebind.
     */
    public abstract void setActivity(@Nullable ControlMapActivity activity);

    @Nullable
    public ControlMapActivity getActivity() {
        return activity;
    }

    @NonNull
    public static ActivityControlMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent and leaves the inflation to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityControlMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.activity_control_map. root supplies layout parameters, and when
        // attachToRoot is true the new view is also added to root.
        return (ActivityControlMapBinding)inflateInternal(inflater, norsaria.driver.mobileapp.R.layout.activity_control_map, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityControlMapBinding inflate(@NonNull LayoutInflater inflater) {
        // For callers with no parent container: the default component is supplied and the view is
        // inflated unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityControlMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null root and false leave the new view unattached and without layout parameters from a
        // container.
        return (ActivityControlMapBinding)inflateInternal(inflater, norsaria.driver.mobileapp.R.layout.activity_control_map, null, false, bindingComponent);
    }

    public static ActivityControlMapBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default DataBindingComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityControlMapBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view is expected to be the root of an activity_control_map layout. The returned binding
        // is cast to this type.
        return (ActivityControlMapBinding)bind(bindingComponent, view, norsaria.driver.mobileapp.R.layout.activity_control_map);
    }
}
