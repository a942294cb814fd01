/*
 * Exposes the views of the activity_main_slide layout as typed final fields and holds the
 * MainViewModel that the layout binds to. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the activity_main_slide layout id. The shorter
 * overloads pass DataBindingUtil's default component. A concrete subclass receives the view
 * references through the protected constructor and implements setVm, which stores the model in
 * mVm; getVm reads it back.
 */
package norsaria.driver.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.ui.main.MainViewModel;

/**
 * Abstract because the work of setting the variable and pushing its values into the views is done
 * by the subclass. This class only fixes the view fields and the factory entry points.
 */
public abstract class ActivityMainSlideBinding extends ViewDataBinding {
    /**
     * Outermost view of the layout, taken from binding slot 0 by the subclass. It is a different
     * view from rootLayout, the DrawerLayout below.
     */
    @NonNull
    public final ConstraintLayout MainRL;
    @NonNull
    public final HorizontalScrollView containerFilter;
    @NonNull
    public final AppCompatImageView ivHomeListLock;
    @NonNull
    public final AppCompatImageView ivwHomeDrawerMenu;
    @NonNull
    public final NavigationView mainNavigationView;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final DrawerLayout rootLayout;
    @NonNull
    public final SwitchCompat switchAssignMapRotate;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final TextView tvwCallCompany;
    @NonNull
    public final TextView tvwDistance;
    @NonNull
    public final TextView tvwMainNotify;
    @NonNull
    public final TextView tvwOrderDoneSorting;
    @NonNull
    public final TextView tvwOrderSorting;
    @NonNull
    public final TextView tvwShowOrderType;
    /**
     * Protected so the subclass's setVm can assign it. It stays null until setVm is called.
     */
    protected MainViewModel mVm;

    /**
     * Inflates a detached view hierarchy with no parent and the default binding component.
     */
    @NonNull
    public static ActivityMainSlideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true and root is non-null, the inflated views are added to root.
     * Otherwise root only supplies layout parameters, or nothing when it is null.
     */
    @NonNull
    public static ActivityMainSlideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view that is already inflated, for example one set with setContentView, instead of
     * inflating a new one. The view should be the root of activity_main_slide.
     */
    public static ActivityMainSlideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The full form that the other inflate overloads delegate to. The component is passed through
     * untyped.
     */
    @Deprecated
    @NonNull
    public static ActivityMainSlideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMainSlideBinding>inflateInternal(inflater, R.layout.activity_main_slide, root, attachToRoot, component);
    }

    /**
     * Same as the form above with a null root and attachToRoot false.
     */
    @Deprecated
    @NonNull
    public static ActivityMainSlideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityMainSlideBinding>inflateInternal(inflater, R.layout.activity_main_slide, null, false, component);
    }

    /**
     * Casts the result of the base bind to this type for the activity_main_slide layout id.
     */
    @Deprecated
    public static ActivityMainSlideBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMainSlideBinding)bind(component, view, R.layout.activity_main_slide);
    }

    /**
     * _localFieldCount is the number of observable fields the subclass tracks for change
     * notifications. The view arguments arrive already cast from the subclass's binding slots.
     */
    protected ActivityMainSlideBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout MainRL, HorizontalScrollView containerFilter,
            AppCompatImageView ivHomeListLock, AppCompatImageView ivwHomeDrawerMenu,
            NavigationView mainNavigationView, ViewPager pager, DrawerLayout rootLayout,
            SwitchCompat switchAssignMapRotate, TabLayout tabs, TextView tvwCallCompany,
            TextView tvwDistance, TextView tvwMainNotify, TextView tvwOrderDoneSorting,
            TextView tvwOrderSorting, TextView tvwShowOrderType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.MainRL = MainRL;
        this.containerFilter = containerFilter;
        this.ivHomeListLock = ivHomeListLock;
        this.ivwHomeDrawerMenu = ivwHomeDrawerMenu;
        this.mainNavigationView = mainNavigationView;
        this.pager = pager;
        this.rootLayout = rootLayout;
        this.switchAssignMapRotate = switchAssignMapRotate;
        this.tabs = tabs;
        this.tvwCallCompany = tvwCallCompany;
        this.tvwDistance = tvwDistance;
        this.tvwMainNotify = tvwMainNotify;
        this.tvwOrderDoneSorting = tvwOrderDoneSorting;
        this.tvwOrderSorting = tvwOrderSorting;
        this.tvwShowOrderType = tvwShowOrderType;
    }

    /**
     * Implementations must store the model in mVm and schedule a rebind so the views reflect the
     * new model.
     */
    public abstract void setVm(@Nullable MainViewModel vm);

    @Nullable
    public MainViewModel getVm() {
        return mVm;
    }
}
