/*
 * Declares the typed handle for the fragment_main_order_list2 layout. It holds eighteen public
 * final view references, set once by the protected constructor, plus static inflate and bind
 * factories. The non-deprecated factories fill in DataBindingUtil's default component and delegate
 * to deprecated overloads, which call into ViewDataBinding with this layout's resource id. The
 * concrete subclass supplies the views found in the inflated tree.
 */
package norsaria.driver.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ncorti.slidetoact.SlideToActView;

import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.custom.CustomRecyclerView;

/**
 * Fields are final and assigned only in the constructor, so each reference stays fixed for the
 * binding's lifetime.
 */
public abstract class FragmentMainOrderList2Binding extends ViewDataBinding {
  @NonNull
  public final Button btnDriverAttend;

  @NonNull
  public final FloatingActionButton fabHideOption;

  @NonNull
  public final FloatingActionButton fabListTop;

  @NonNull
  public final FrameLayout fayDriverRestUnlock;

  @NonNull
  public final CustomRecyclerView fragmentRecyclerView;

  @NonNull
  public final LinearLayout layDriverCallMoney;

  @NonNull
  public final LinearLayout layEmptyRecyclerView;

  @NonNull
  public final FrameLayout layFragmentList;

  @NonNull
  public final LinearLayout layFragmentTop;

  @NonNull
  public final LinearLayout layOption;

  @NonNull
  public final RelativeLayout rayListTop;

  @NonNull
  public final SlideToActView staDriverRestUnlock;

  @NonNull
  public final TextView tvwDriverCallMoney;

  @NonNull
  public final TextView tvwMultiMarkerMap;

  @NonNull
  public final TextView tvwOrderMarkerMap;

  @NonNull
  public final TextView tvwOrderSearch;

  @NonNull
  public final TextView tvwRunMarkerMap;

  @NonNull
  public final View viewEmpty;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable fields tracked, and
   * the subclass passes 0. Views arrive in alphabetical order of field name, and a subclass must
   * give each parameter the view carrying the matching id.
   */
  protected FragmentMainOrderList2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDriverAttend,
      FloatingActionButton fabHideOption,
      FloatingActionButton fabListTop,
      FrameLayout fayDriverRestUnlock,
      CustomRecyclerView fragmentRecyclerView,
      LinearLayout layDriverCallMoney,
      LinearLayout layEmptyRecyclerView,
      FrameLayout layFragmentList,
      LinearLayout layFragmentTop,
      LinearLayout layOption,
      RelativeLayout rayListTop,
      SlideToActView staDriverRestUnlock,
      TextView tvwDriverCallMoney,
      TextView tvwMultiMarkerMap,
      TextView tvwOrderMarkerMap,
      TextView tvwOrderSearch,
      TextView tvwRunMarkerMap,
      View viewEmpty) {
    // The parent constructor runs first, so the fields below are still unset while it executes.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDriverAttend = btnDriverAttend;
    this.fabHideOption = fabHideOption;
    this.fabListTop = fabListTop;
    this.fayDriverRestUnlock = fayDriverRestUnlock;
    this.fragmentRecyclerView = fragmentRecyclerView;
    this.layDriverCallMoney = layDriverCallMoney;
    this.layEmptyRecyclerView = layEmptyRecyclerView;
    this.layFragmentList = layFragmentList;
    this.layFragmentTop = layFragmentTop;
    this.layOption = layOption;
    this.rayListTop = rayListTop;
    this.staDriverRestUnlock = staDriverRestUnlock;
    this.tvwDriverCallMoney = tvwDriverCallMoney;
    this.tvwMultiMarkerMap = tvwMultiMarkerMap;
    this.tvwOrderMarkerMap = tvwOrderMarkerMap;
    this.tvwOrderSearch = tvwOrderSearch;
    this.tvwRunMarkerMap = tvwRunMarkerMap;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public static FragmentMainOrderList2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; the default component may be
    // null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainOrderList2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_main_order_list2 and returns its binding, and the
    // type argument fixes the return type.
    return ViewDataBinding.<FragmentMainOrderList2Binding>inflateInternal(inflater, R.layout.fragment_main_order_list2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainOrderList2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the overload below inflates the layout detached, passing null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainOrderList2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainOrderList2Binding>inflateInternal(inflater, R.layout.fragment_main_order_list2, null, false, component);
  }

  @NonNull
  public static FragmentMainOrderList2Binding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainOrderList2Binding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the result is cast; the layout id identifies
    // which binding is expected for the view.
    return (FragmentMainOrderList2Binding)bind(component, view, R.layout.fragment_main_order_list2);
  }
}
