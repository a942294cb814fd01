/*
 * Abstract binding for the drawer_menu_header layout, holding typed references to the header
 * views. These are the start, rest and out work-state controls, the point label and amount, the
 * withdraw text and the auto-assign switch. The protected constructor stores each view once, and
 * concrete subclasses supply the views. Static inflate overloads all end in inflateInternal with
 * R.layout.drawer_menu_header and use the default component when none is given. The bind methods
 * wrap an existing view instead of inflating a new one.
 */
package norsaria.driver.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import norsaria.driver.mobileapp.R;

public abstract class DrawerMenuHeaderBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout btnRestWork;
    @NonNull
    public final ConstraintLayout btnStartWork;
    @NonNull
    public final AppCompatTextView btnWithdraw;
    @NonNull
    public final ConstraintLayout btnWorkOut;
    @NonNull
    public final AppCompatTextView labelDriverPoint;
    @NonNull
    public final ConstraintLayout layPoint;
    @NonNull
    public final ConstraintLayout layWorkState;
    @NonNull
    public final Switch switchAutoAssignOrderNotUse;
    @NonNull
    public final AppCompatTextView tvDrawerMenuPointAmount;
    @NonNull
    public final AppCompatTextView tvRestWork;
    @NonNull
    public final AppCompatTextView tvStartWork;
    @NonNull
    public final AppCompatTextView tvWorkOut;
    @NonNull
    public final AppCompatTextView tvwCustomAutoAssign;
    @NonNull
    public final View viewCustomAutoAssign;

    /**
     * Stores each view reference unchanged and passes the component, root and local field count to
     * ViewDataBinding.
     */
    protected DrawerMenuHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout btnRestWork, ConstraintLayout btnStartWork, AppCompatTextView btnWithdraw, ConstraintLayout btnWorkOut, AppCompatTextView labelDriverPoint, ConstraintLayout layPoint, ConstraintLayout layWorkState, Switch switchAutoAssignOrderNotUse, AppCompatTextView tvDrawerMenuPointAmount, AppCompatTextView tvRestWork, AppCompatTextView tvStartWork, AppCompatTextView tvWorkOut, AppCompatTextView tvwCustomAutoAssign, View viewCustomAutoAssign) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRestWork = btnRestWork;
        this.btnStartWork = btnStartWork;
        this.btnWithdraw = btnWithdraw;
        this.btnWorkOut = btnWorkOut;
        this.labelDriverPoint = labelDriverPoint;
        this.layPoint = layPoint;
        this.layWorkState = layWorkState;
        this.switchAutoAssignOrderNotUse = switchAutoAssignOrderNotUse;
        this.tvDrawerMenuPointAmount = tvDrawerMenuPointAmount;
        this.tvRestWork = tvRestWork;
        this.tvStartWork = tvStartWork;
        this.tvWorkOut = tvWorkOut;
        this.tvwCustomAutoAssign = tvwCustomAutoAssign;
        this.viewCustomAutoAssign = viewCustomAutoAssign;
    }

    @NonNull
    public static DrawerMenuHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DrawerMenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DrawerMenuHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent with false gives a detached header that the caller must add to a
        // view hierarchy itself.
        return ViewDataBinding.<DrawerMenuHeaderBinding>inflateInternal(inflater, R.layout.drawer_menu_header, null, false, component);
    }

    @NonNull
    @Deprecated
    public static DrawerMenuHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DrawerMenuHeaderBinding>inflateInternal(inflater, R.layout.drawer_menu_header, root, attachToRoot, component);
    }

    /**
     * For a view already inflated from drawer_menu_header; uses the default binding component.
     */
    public static DrawerMenuHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DrawerMenuHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the ViewDataBinding returned for this layout id to this class.
        return (DrawerMenuHeaderBinding)bind(component, view, R.layout.drawer_menu_header);
    }
}
