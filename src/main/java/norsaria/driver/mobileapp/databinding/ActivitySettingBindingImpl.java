/*
 * Binds the settings screen layout to a SettingViewModel and a SettingActivity. It picks up view
 * references by slot, turns the bits of two integer state flows from the view model into the
 * checked state of the switch rows, and sends switch toggles back to the view model and taps on
 * three reset labels to the activity. A long of dirty flags, changed only while holding the lock
 * on this instance, records what has changed. setVm, setActivity, flow changes reported through
 * onFieldChange, and invalidateAll each set a bit and ask for a rebind. executeBindings later
 * takes and clears those bits and refreshes only the parts they cover. Listener objects are built
 * once in the constructor, each with a numeric id, attached whenever the full-refresh bit is set,
 * and dispatched by id in the two callback methods, which read vm or activity at event time and do
 * nothing while it is null.
 */
package norsaria.driver.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.tsutility.SetupUtil;

/**
 * Implements both callback listener interfaces, so one instance receives every switch toggle and
 * every reset-label tap, told apart only by the integer id each callback object was built with.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding implements norsaria.driver.mobileapp.generated.callback.OnCheckedChangeListener.Listener, norsaria.driver.mobileapp.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts with bindings of their own; mapBindings
     * receives it as is.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id that needs a field reference but is found by id rather than by tag to its
     * slot in the bindings array. These slots run from 37 to 203. Slots 0 to 36 hold the root,
     * toolbarSub, the 32 switches and the 3 reset labels, which are found by tag and cleared in
     * the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nothing to register, since no included layouts exist.
        sIncludes = null;
        // Filled once when the class loads and shared by every instance, so the slot numbers are
        // fixed for all bindings of this layout.
        sViewsWithIds = new android.util.SparseIntArray();
        // border is the first id-only view and takes slot 37, directly after the tagged slots 0 to
        // 36.
        sViewsWithIds.put(R.id.border, 37);
        sViewsWithIds.put(R.id.laySettingList, 38);
        sViewsWithIds.put(R.id.layUserSettingGroup, 39);
        sViewsWithIds.put(R.id.layUserSettingTab, 40);
        sViewsWithIds.put(R.id.ivwUserSettingTab, 41);
        sViewsWithIds.put(R.id.ivwUserSettingIcon, 42);
        sViewsWithIds.put(R.id.layUserSettingList, 43);
        sViewsWithIds.put(R.id.laySettingAnimation, 44);
        sViewsWithIds.put(R.id.tvwSettingAnimationTitle, 45);
        sViewsWithIds.put(R.id.laySettingMessageView, 46);
        sViewsWithIds.put(R.id.tvwSettingMessageView, 47);
        sViewsWithIds.put(R.id.laySettingExistingOrder, 48);
        sViewsWithIds.put(R.id.tvwSettingExistingOrder, 49);
        sViewsWithIds.put(R.id.laySettingSwipeBlock, 50);
        sViewsWithIds.put(R.id.tvwsettingSwipeBlock, 51);
        sViewsWithIds.put(R.id.laySettingFastBaecha, 52);
        sViewsWithIds.put(R.id.tvwSettingFastBaecha, 53);
        sViewsWithIds.put(R.id.laySettingRunningOrderSwipeUse, 54);
        // Each settings section repeats the same shape of group layout, tab layout, tab image,
        // icon and list. The rows inside a list pair a layout with a title TextView and, for some
        // rows, a content TextView, an arrow image or a seek bar.
        sViewsWithIds.put(R.id.tvwSettingRunningOrderSwipeUse, 55);
        sViewsWithIds.put(R.id.laySettingTimeLocateChange, 56);
        sViewsWithIds.put(R.id.tvwSettingTimeLocateChange, 57);
        sViewsWithIds.put(R.id.laySettingOrderChangeMap, 58);
        sViewsWithIds.put(R.id.tvwSettingOrderChangeMap, 59);
        sViewsWithIds.put(R.id.layAutoAssignOrder, 60);
        sViewsWithIds.put(R.id.tvwAutoAssignOrder, 61);
        sViewsWithIds.put(R.id.laySettingOrderSort, 62);
        sViewsWithIds.put(R.id.tvwSettingOrderSort, 63);
        sViewsWithIds.put(R.id.tvwSettingOrderSortContent, 64);
        sViewsWithIds.put(R.id.laySettingAddressViewType, 65);
        sViewsWithIds.put(R.id.tvwSettingAddressViewType, 66);
        sViewsWithIds.put(R.id.tvwSettingAddressViewTypeContent, 67);
        sViewsWithIds.put(R.id.laySettingMap, 68);
        sViewsWithIds.put(R.id.tvwSettingMap, 69);
        sViewsWithIds.put(R.id.tvwSettingMapContent, 70);
        sViewsWithIds.put(R.id.laySettingMapOption, 71);
        sViewsWithIds.put(R.id.tvwSettingMapOption, 72);
        sViewsWithIds.put(R.id.tvwSettingMapOptionContent, 73);
        sViewsWithIds.put(R.id.laySettingNaviType, 74);
        sViewsWithIds.put(R.id.tvwSettingNaviType, 75);
        sViewsWithIds.put(R.id.tvwSettingNaviTypeContent, 76);
        sViewsWithIds.put(R.id.laySettingCardTerminal, 77);
        sViewsWithIds.put(R.id.tvwSettingCardTerminal, 78);
        sViewsWithIds.put(R.id.tvwSettingCardTerminalContent, 79);
        sViewsWithIds.put(R.id.laySettingKocesSerial, 80);
        sViewsWithIds.put(R.id.tvwSettingKocesSerial, 81);
        sViewsWithIds.put(R.id.tvwSettingKocesSerialContent, 82);
        sViewsWithIds.put(R.id.laySettingOrderType, 83);
        sViewsWithIds.put(R.id.tvwSettingOrderType, 84);
        sViewsWithIds.put(R.id.tvwSettingOrderTypeContent, 85);
        sViewsWithIds.put(R.id.layOrderSettingGroup, 86);
        sViewsWithIds.put(R.id.layOrderSettingTab, 87);
        sViewsWithIds.put(R.id.ivwOrderSettingTab, 88);
        sViewsWithIds.put(R.id.ivwOrderSettingIcon, 89);
        sViewsWithIds.put(R.id.layOrderSettingList, 90);
        sViewsWithIds.put(R.id.laySettingOrderListAnimation, 91);
        sViewsWithIds.put(R.id.tvwSettingOrderListAnimation, 92);
        sViewsWithIds.put(R.id.laySettingMapButton, 93);
        sViewsWithIds.put(R.id.tvwSettingMapButton, 94);
        sViewsWithIds.put(R.id.laySettingRequestMemo, 95);
        sViewsWithIds.put(R.id.tvwSettingRequestMemo, 96);
        sViewsWithIds.put(R.id.laySettingShopCost, 97);
        sViewsWithIds.put(R.id.tvwSettingShopCost, 98);
        sViewsWithIds.put(R.id.laySettingCustomerCost, 99);
        sViewsWithIds.put(R.id.tvwSettingCustomerCost, 100);
        sViewsWithIds.put(R.id.laySettingOrderLocateDistance, 101);
        sViewsWithIds.put(R.id.tvwSettingOrderLocateDistance, 102);
        sViewsWithIds.put(R.id.laySettingTabCount, 103);
        sViewsWithIds.put(R.id.tvwSettingTabCount, 104);
        sViewsWithIds.put(R.id.laySettingState6TabCount, 105);
        sViewsWithIds.put(R.id.tvwSettingState6TabCount, 106);
        sViewsWithIds.put(R.id.laySettingPickUpTab, 107);
        sViewsWithIds.put(R.id.tvwSettingPickUpTab, 108);
        sViewsWithIds.put(R.id.laySettingDetailHide, 109);
        sViewsWithIds.put(R.id.tvwSettingDetailHide, 110);
        sViewsWithIds.put(R.id.laySettingNewOrderNotify, 111);
        sViewsWithIds.put(R.id.tvwSettingNewOrderNotify, 112);
        sViewsWithIds.put(R.id.laySettingMapCheckOrderHide, 113);
        sViewsWithIds.put(R.id.tvwSettingMapCheckOrderHide, 114);
        sViewsWithIds.put(R.id.laySettingBottomCashAmountView, 115);
        sViewsWithIds.put(R.id.tvwSettingBottomCashAmountView, 116);
        sViewsWithIds.put(R.id.laySettingCallHide, 117);
        sViewsWithIds.put(R.id.tvwSettingCallHide, 118);
        sViewsWithIds.put(R.id.laySettingReorderSubsCribe, 119);
        sViewsWithIds.put(R.id.tvwSettingReorderSubsCribe, 120);
        sViewsWithIds.put(R.id.layFontSettingGroup, 121);
        sViewsWithIds.put(R.id.layFontSettingTab, 122);
        sViewsWithIds.put(R.id.ivwFontSettingTab, 123);
        sViewsWithIds.put(R.id.ivwFontSettingIcon, 124);
        sViewsWithIds.put(R.id.layFontSettingList, 125);
        sViewsWithIds.put(R.id.laySettingNewOrderFontSize, 126);
        sViewsWithIds.put(R.id.tvwSettingNewOrderFontSize, 127);
        sViewsWithIds.put(R.id.tvwSettingNewOrderFontSizeContent, 128);
        sViewsWithIds.put(R.id.laySettingRunOrderFontSize, 129);
        sViewsWithIds.put(R.id.tvwSettingRunOrderFontSize, 130);
        sViewsWithIds.put(R.id.tvwSettingRunOrderFontSizeContent, 131);
        sViewsWithIds.put(R.id.laySettingOrderDoneFontSize, 132);
        sViewsWithIds.put(R.id.tvwSettingOrderDoneFontSize, 133);
        sViewsWithIds.put(R.id.tvwSettingOrderDoneFontSizeContent, 134);
        sViewsWithIds.put(R.id.laySettingOrderBaechaFontSize, 135);
        sViewsWithIds.put(R.id.tvwSettingOrderBaechaFontSize, 136);
        sViewsWithIds.put(R.id.tvwSettingOrderBaechaFontSizeContent, 137);
        sViewsWithIds.put(R.id.laySettingDetailFontSize, 138);
        sViewsWithIds.put(R.id.tvwSettingDetailFontSize, 139);
        sViewsWithIds.put(R.id.tvwSettingDetailFontSizeContent, 140);
        sViewsWithIds.put(R.id.laySettingShareOrderColor, 141);
        sViewsWithIds.put(R.id.tvwSettingShareOrderColor, 142);
        sViewsWithIds.put(R.id.tvwSettingShareOrderColorContent, 143);
        sViewsWithIds.put(R.id.ivwSettingShareOrderColorArrow, 144);
        sViewsWithIds.put(R.id.laySettingMainTabColor, 145);
        sViewsWithIds.put(R.id.tvwSettingMainTabColor, 146);
        sViewsWithIds.put(R.id.tvwSettingMainTabColorContent, 147);
        sViewsWithIds.put(R.id.ivwSettingMainTabColorArrow, 148);
        sViewsWithIds.put(R.id.laySettingOrderDetailColor, 149);
        sViewsWithIds.put(R.id.tvwSettingOrderDetailColor, 150);
        sViewsWithIds.put(R.id.tvwSettingOrderDetailColorContent, 151);
        sViewsWithIds.put(R.id.ivwSettingOrderDetailColorArrow, 152);
        sViewsWithIds.put(R.id.layAlarmSettingGroup, 153);
        sViewsWithIds.put(R.id.layAlarmSettingTab, 154);
        sViewsWithIds.put(R.id.ivwAlarmSettingTab, 155);
        sViewsWithIds.put(R.id.ivwAlarmSettingIcon, 156);
        sViewsWithIds.put(R.id.layAlarmSettingList, 157);
        sViewsWithIds.put(R.id.laySettingOrderSound, 158);
        sViewsWithIds.put(R.id.tvwSettingOrderSound, 159);
        sViewsWithIds.put(R.id.tvwSettingOrderSoundContent, 160);
        sViewsWithIds.put(R.id.laySettingVibrationSound, 161);
        sViewsWithIds.put(R.id.tvwSettingVibrationSound, 162);
        sViewsWithIds.put(R.id.tvwSettingVibrationSoundContent, 163);
        sViewsWithIds.put(R.id.laySettingShareOrderSound, 164);
        sViewsWithIds.put(R.id.tvwSettingShareOrderSound, 165);
        sViewsWithIds.put(R.id.tvwSettingShareOrderSoundContent, 166);
        sViewsWithIds.put(R.id.laySettingShareOrderVibration, 167);
        sViewsWithIds.put(R.id.tvwSettingShareOrderVibration, 168);
        sViewsWithIds.put(R.id.tvwSettingShareOrderVibrationContent, 169);
        sViewsWithIds.put(R.id.laySettingCenterBaechaSound, 170);
        sViewsWithIds.put(R.id.tvwSettingCenterBaechaSound, 171);
        sViewsWithIds.put(R.id.tvwSettingCenterBaechaSoundContent, 172);
        sViewsWithIds.put(R.id.laySettingCenterBaechaVibration, 173);
        sViewsWithIds.put(R.id.tvwSettingCenterBaechaVibration, 174);
        sViewsWithIds.put(R.id.tvwSettingCenterBaechaVibrationContent, 175);
        sViewsWithIds.put(R.id.laySettingDisableAllReorderNotSound, 176);
        sViewsWithIds.put(R.id.tvwSettingDisableAllReorderNotSound, 177);
        sViewsWithIds.put(R.id.laySettingReorder, 178);
        sViewsWithIds.put(R.id.tvwSettingReorder, 179);
        sViewsWithIds.put(R.id.laySettingTtsOrder, 180);
        sViewsWithIds.put(R.id.tvwSettingTtsOrder, 181);
        sViewsWithIds.put(R.id.tvwSettingTtsOrderContent, 182);
        sViewsWithIds.put(R.id.laySettingTtsReorder, 183);
        sViewsWithIds.put(R.id.tvwSettingTtsReorder, 184);
        sViewsWithIds.put(R.id.tvwSettingTtsReorderContant, 185);
        sViewsWithIds.put(R.id.laySettingTtsChange, 186);
        sViewsWithIds.put(R.id.tvwSettingTtsChange, 187);
        sViewsWithIds.put(R.id.laySettingTtsNotContinue, 188);
        sViewsWithIds.put(R.id.tvwSettingTtsNotContinue, 189);
        sViewsWithIds.put(R.id.laySettingOnlyMedia, 190);
        sViewsWithIds.put(R.id.tvwSettingOnlyMedia, 191);
        sViewsWithIds.put(R.id.laySettingTalkSound, 192);
        sViewsWithIds.put(R.id.tvwSettingTalkSound, 193);
        sViewsWithIds.put(R.id.tvwSettingTalkSoundContent, 194);
        sViewsWithIds.put(R.id.laySettingSoundSize, 195);
        sViewsWithIds.put(R.id.tvwSettingSoundSize, 196);
        sViewsWithIds.put(R.id.seekBarSettingSoundSize, 197);
        sViewsWithIds.put(R.id.laySettingTtsSoundSize, 198);
        sViewsWithIds.put(R.id.tvwSettingTtsSoundSize, 199);
        sViewsWithIds.put(R.id.seekBarSettingTtsSoundSize, 200);
        sViewsWithIds.put(R.id.layThemeSettingGroup, 201);
        sViewsWithIds.put(R.id.ivwThemeSettingTab, 202);
        // spinner takes the highest slot, 203, which is why the array handed to mapBindings has
        // 204 entries.
        sViewsWithIds.put(R.id.spinner, 203);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each mCallbackN field is built with id N minus 20, so mCallback27 reports id 7. The dispatch
     * switches below match on these ids, not on the field numbers.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback27;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback39;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback28;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback49;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback25;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback37;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback38;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback26;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback47;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback23;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback35;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback36;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback48;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback24;
    /**
     * One of three click callbacks. Unlike the rest, it is an OnClickListener and is attached to a
     * reset label rather than to a switch.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback21;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback33;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback22;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback43;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback30;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback42;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback31;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback40;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback41;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback50;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback29;

    /**
     * Public entry point. mapBindings walks the inflated root and fills a 204-slot array, putting
     * tagged views in slots 0 to 36 and id-matched views at the slots listed in sViewsWithIds. The
     * private constructor then casts and stores them.
     */
    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 204 is one more than the highest slot in sViewsWithIds, 203.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 204, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the already-filled array, so every field below is a plain cast of one slot and the
     * view tree is walked only once.
     */
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding tracks: the two state flows that
        // onFieldChange handles as local ids 0 and 1. The views are passed by position, so each
        // cast must stay at the position the parent constructor expects, or views would land in
        // the wrong fields.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[37]
            , (android.widget.ImageView) bindings[156]
            , (android.widget.ImageView) bindings[155]
            , (android.widget.ImageView) bindings[124]
            , (android.widget.ImageView) bindings[123]
            , (android.widget.ImageView) bindings[89]
            , (android.widget.ImageView) bindings[88]
            , (android.widget.ImageView) bindings[148]
            , (android.widget.ImageView) bindings[152]
            , (android.widget.ImageView) bindings[144]
            , (android.widget.ImageView) bindings[202]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[153]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[157]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[154]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[60]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[121]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[125]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[122]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[86]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[90]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[87]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[65]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[115]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[117]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[77]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[170]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[173]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[99]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[138]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[109]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[176]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[80]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[145]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[68]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[93]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[113]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[71]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[74]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[126]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[111]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[190]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[135]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[149]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[132]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[91]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[101]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[62]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[158]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[83]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[107]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[178]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[119]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[95]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[129]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[141]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[164]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[167]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[97]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[195]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[105]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[103]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[192]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[186]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[188]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[180]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[183]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[198]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[161]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[201]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.widget.SeekBar) bindings[197]
            , (android.widget.SeekBar) bindings[200]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[203]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[24]
            , (androidx.appcompat.widget.SwitchCompat) bindings[25]
            , (androidx.appcompat.widget.SwitchCompat) bindings[16]
            , (androidx.appcompat.widget.SwitchCompat) bindings[21]
            , (androidx.appcompat.widget.SwitchCompat) bindings[30]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[13]
            , (androidx.appcompat.widget.SwitchCompat) bindings[23]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[22]
            , (androidx.appcompat.widget.SwitchCompat) bindings[36]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[17]
            , (androidx.appcompat.widget.SwitchCompat) bindings[20]
            , (androidx.appcompat.widget.SwitchCompat) bindings[31]
            , (androidx.appcompat.widget.SwitchCompat) bindings[26]
            , (androidx.appcompat.widget.SwitchCompat) bindings[14]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[15]
            , (androidx.appcompat.widget.SwitchCompat) bindings[19]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[18]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[34]
            , (androidx.appcompat.widget.SwitchCompat) bindings[35]
            , (androidx.appcompat.widget.SwitchCompat) bindings[32]
            , (androidx.appcompat.widget.SwitchCompat) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[116]
            , (android.widget.TextView) bindings[118]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[171]
            , (android.widget.TextView) bindings[172]
            , (android.widget.TextView) bindings[174]
            , (android.widget.TextView) bindings[175]
            , (android.widget.TextView) bindings[100]
            , (android.widget.TextView) bindings[139]
            , (android.widget.TextView) bindings[140]
            , (android.widget.TextView) bindings[110]
            , (android.widget.TextView) bindings[177]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[146]
            , (android.widget.TextView) bindings[147]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[94]
            , (android.widget.TextView) bindings[114]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[127]
            , (android.widget.TextView) bindings[128]
            , (android.widget.TextView) bindings[112]
            , (android.widget.TextView) bindings[191]
            , (android.widget.TextView) bindings[136]
            , (android.widget.TextView) bindings[137]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[150]
            , (android.widget.TextView) bindings[151]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[133]
            , (android.widget.TextView) bindings[134]
            , (android.widget.TextView) bindings[92]
            , (android.widget.TextView) bindings[102]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[159]
            , (android.widget.TextView) bindings[160]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[108]
            , (android.widget.TextView) bindings[179]
            , (android.widget.TextView) bindings[120]
            , (android.widget.TextView) bindings[96]
            , (android.widget.TextView) bindings[130]
            , (android.widget.TextView) bindings[131]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[142]
            , (android.widget.TextView) bindings[143]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[165]
            , (android.widget.TextView) bindings[166]
            , (android.widget.TextView) bindings[168]
            , (android.widget.TextView) bindings[169]
            , (android.widget.TextView) bindings[98]
            , (android.widget.TextView) bindings[196]
            , (android.widget.TextView) bindings[106]
            , (android.widget.TextView) bindings[104]
            , (android.widget.TextView) bindings[193]
            , (android.widget.TextView) bindings[194]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[187]
            , (android.widget.TextView) bindings[189]
            , (android.widget.TextView) bindings[181]
            , (android.widget.TextView) bindings[182]
            , (android.widget.TextView) bindings[184]
            , (android.widget.TextView) bindings[185]
            , (android.widget.TextView) bindings[199]
            , (android.widget.TextView) bindings[162]
            , (android.widget.TextView) bindings[163]
            , (android.widget.TextView) bindings[51]
            );
        // The root container is kept in this class rather than the parent; it only needs its tag
        // cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // After mapping, the tags used to locate the bound views are no longer needed, so every
        // tagged view in slots 0 to 36 gets a null tag here and in the lines that follow.
        this.mboundView0.setTag(null);
        this.switchAutoAssignOrder.setTag(null);
        this.switchMapOption.setTag(null);
        this.switchSettingAnimation.setTag(null);
        this.switchSettingBottomCashAmountView.setTag(null);
        this.switchSettingCallHide.setTag(null);
        this.switchSettingCustomerCost.setTag(null);
        this.switchSettingDetailHide.setTag(null);
        this.switchSettingDisableAllReorderNotSound.setTag(null);
        this.switchSettingExistingOrder.setTag(null);
        this.switchSettingFastBaecha.setTag(null);
        this.switchSettingMapButton.setTag(null);
        this.switchSettingMapCheckOrderHide.setTag(null);
        this.switchSettingMessageView.setTag(null);
        this.switchSettingNewOrderNotify.setTag(null);
        this.switchSettingOnlyMedia.setTag(null);
        this.switchSettingOrderChangeMap.setTag(null);
        this.switchSettingOrderListAnimation.setTag(null);
        this.switchSettingOrderLocateDistance.setTag(null);
        this.switchSettingPickUpTab.setTag(null);
        this.switchSettingReorder.setTag(null);
        this.switchSettingReorderSubsCribe.setTag(null);
        this.switchSettingRequestMemo.setTag(null);
        this.switchSettingRunningOrderSwipeUse.setTag(null);
        this.switchSettingShopCost.setTag(null);
        this.switchSettingState6TabCount.setTag(null);
        this.switchSettingSwipeBlock.setTag(null);
        this.switchSettingTabCount.setTag(null);
        this.switchSettingTimeLocateChange.setTag(null);
        this.switchSettingTtsChange.setTag(null);
        this.switchSettingTtsNotContinue.setTag(null);
        this.switchSettingTtsOrder.setTag(null);
        this.switchSettingTtsReorder.setTag(null);
        // toolbarSub sits in slot 1 and is cleared like the switches, but executeBindings never
        // writes to it.
        this.toolbarSub.setTag(null);
        // The three reset labels, slots 27 to 29, are the only views in this binding that get
        // click listeners.
        this.tvwSettingMainTabColorReset.setTag(null);
        this.tvwSettingOrderDetailColorReset.setTag(null);
        this.tvwSettingShareOrderColorReset.setTag(null);
        // Stores this binding on the root view so it can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback27 = new norsaria.driver.mobileapp.generated.callback.OnCheckedChangeListener(this, 7);
        // Each callback object receives this binding, as Listener, plus its id. Ids 1 to 23 and 27
        // to 30 are checked-change callbacks and 24 to 26 are click callbacks, so each id belongs
        // to exactly one of the two dispatch methods.
        mCallback39 = new norsaria.driver.mobileapp.generated.callback.OnCheckedChangeListener(this, 19);
        mCallback28 = new norsaria.driver.mobileapp.generated.callback.OnCheckedChangeListener(this, 8);
        mCallback49 = new norsaria.driver.mobileapp.generated.callback.OnCheckedChangeListener(this, 29);
        mCallback25 = new norsaria.driver.mobileapp.generated.callback.OnCheckedChangeListener(this, 5);
        mCallback37 = new norsaria.driver.mobileapp.generated.callback.OnCheckedChangeListener(this, 17);
        mCallback38 = new norsaria.driver.mobileapp.generated.callback.OnCheckedChangeListener(this, 18);
        mCallback26 = new norsaria.driver.mobileapp.generated.callback.OnCheckedChangeListener(this, 6);
        mCallback47 = new norsaria.driver.mobileapp.generated.callback.OnCheckedChangeListener(this, 27);
        mCallback23 = new norsaria.driver.mobileapp.generated.callback.OnCheckedChangeListener(this, 3);
        mCallback35 = new norsaria.driver.mobileapp.generated.callback.OnCheckedChangeListener(this, 15);
        mCallback36 = new norsaria.driver.mobileapp.generated.callback.OnCheckedChangeListener(this, 16);
        mCallback48 = new norsaria.driver.mobileapp.generated.callback.OnCheckedChangeListener(this, 28);
        mCallback24 = new norsaria.driver.mobileapp.generated.callback.OnCheckedChangeListener(this, 4);
        // Click ids 24, 25 and 26 fall in the middle of the checked-change numbering, which is why
        // the checked-change dispatch jumps from case 23 to case 27.
        mCallback45 = new norsaria.driver.mobileapp.generated.callback.OnClickListener(this, 25);
        mCallback21 = new norsaria.driver.mobileapp.generated.callback.OnCheckedChangeListener(this, 1);
        mCallback33 = new norsaria.driver.mobileapp.generated.callback.OnCheckedChangeListener(this, 13);
        mCallback34 = new norsaria.driver.mobileapp.generated.callback.OnCheckedChangeListener(this, 14);
        mCallback46 = new norsaria.driver.mobileapp.generated.callback.OnClickListener(this, 26);
        mCallback22 = new norsaria.driver.mobileapp.generated.callback.OnCheckedChangeListener(this, 2);
        mCallback43 = new norsaria.driver.mobileapp.generated.callback.OnCheckedChangeListener(this, 23);
        mCallback30 = new norsaria.driver.mobileapp.generated.callback.OnCheckedChangeListener(this, 10);
        mCallback42 = new norsaria.driver.mobileapp.generated.callback.OnCheckedChangeListener(this, 22);
        mCallback32 = new norsaria.driver.mobileapp.generated.callback.OnCheckedChangeListener(this, 12);
        mCallback44 = new norsaria.driver.mobileapp.generated.callback.OnClickListener(this, 24);
        mCallback31 = new norsaria.driver.mobileapp.generated.callback.OnCheckedChangeListener(this, 11);
        mCallback40 = new norsaria.driver.mobileapp.generated.callback.OnCheckedChangeListener(this, 20);
        mCallback41 = new norsaria.driver.mobileapp.generated.callback.OnCheckedChangeListener(this, 21);
        mCallback50 = new norsaria.driver.mobileapp.generated.callback.OnCheckedChangeListener(this, 30);
        mCallback29 = new norsaria.driver.mobileapp.generated.callback.OnCheckedChangeListener(this, 9);
        // Runs after every listener exists, because the first bind it schedules attaches them; it
        // also sets all switch states.
        invalidateAll();
    }

    /**
     * Forces a full refresh. It replaces the dirty flags with the 0x10 bit instead of ORing into
     * them, and then asks for a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting is enough because 0x10 is in every mask that executeBindings tests,
                // so any bit pending before this is still covered. It also replaces the all-ones
                // start value of the field, so the first bind sees exactly 0x10.
                mDirtyFlags = 0x10L;
        }
        // requestRebind schedules executeBindings for later instead of running it here.
        requestRebind();
    }

    /**
     * True from construction until the first bind, and again after any setter, flow change or
     * invalidateAll until executeBindings takes the flags. The lock matches the one used by
     * writers and by executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the activity bit 0x8, even though no view depends on
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable ids 4 and 1 are the ids this binding uses for vm and activity; the setters pass the
     * same ids to notifyPropertyChanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value of the wrong type fails the cast inside this branch rather than being ignored.
        if (4 == variableId) {
            setVm((norsaria.driver.mobileapp.ui.setting.SettingViewModel) variable);
        }
        else if (1 == variableId) {
            setActivity((norsaria.driver.mobileapp.ui.setting.SettingActivity) variable);
        }
        else {
            // Any other id leaves everything untouched and reports false, so the caller can tell
            // the variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model, sets bit 0x4 and asks for a rebind. Because 0x4 is inside both the
     * 0x15 and 0x16 masks, the next bind re-reads both flows from the new view model and moves the
     * registrations to them.
     */
    @Override
    public void setVm(@Nullable norsaria.driver.mobileapp.ui.setting.SettingViewModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to take and clear the flags, so
            // the bit is either seen by a bind in progress or left for the next one.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that variable 4 changed, before the views are refreshed.
        notifyPropertyChanged(4);
        // Calls the parent's requestRebind directly rather than invalidateAll, so only the vm bit
        // is added and the listeners are not attached again.
        super.requestRebind();
    }
    /**
     * Stores the activity and sets bit 0x8, which no mask in executeBindings tests, so no view is
     * refreshed.
     */
    @Override
    public void setActivity(@Nullable norsaria.driver.mobileapp.ui.setting.SettingActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Only marks the change; the click cases read this.activity when a tap arrives, so a
            // new activity takes effect on the next tap without any rebind work.
            mDirtyFlags |= 0x8L;
        }
        // Variable id 1 is the activity's id, matching setVariable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Called when a registered observable changes. The local field id is the index given to
     * updateStateFlowRegistration: 0 for checkBoxFlow and 1 for extendCheckBoxFlow. A true result
     * leads to a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cast matches the registration, since only these two flows are registered and both
        // hold Integer values.
        switch (localFieldId) {
            case 0 :
                return onCheckBoxFlowChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 1 :
                return onExtendCheckBoxFlowChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
        }
        // Any other local id is treated as no change and causes no rebind.
        return false;
    }
    /**
     * Marks the checkBoxFlow bit 0x1. That bit feeds the 0x15 branch of executeBindings and
     * therefore every switch except switchSettingState6TabCount.
     */
    private boolean onCheckBoxFlowChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> CheckBoxFlow, int fieldId) {
        // Only field id 0, a change of the whole value, is taken as a change; any other field id
        // returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the caller that a rebind is needed.
            return true;
        }
        // The flow passed in is not used; only the dirty bit matters.
        return false;
    }
    /**
     * Same as the check-box handler but sets bit 0x2, which feeds only the 0x16 branch and so only
     * switchSettingState6TabCount.
     */
    private boolean onExtendCheckBoxFlowChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> ExtendCheckBoxFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Kept apart from 0x1 so that a change to the extend flow does not re-read and
                    // re-write the other 31 switches.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes the dirty bits, reads the flows those bits cover, and turns their integer values into
     * one checked state per switch. It writes the views in this order: the 31 switches driven by
     * checkBoxFlow, then the listeners when the full-refresh bit is set, then
     * switchSettingState6TabCount.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A change that arrives while the views
        // are being written sets a fresh bit and leads to another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one view model even if setVm runs
        // meanwhile.
        norsaria.driver.mobileapp.ui.setting.SettingViewModel vm = this.vm;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> vmCheckBoxFlow = null;
        // The Integer locals hold the raw flow values, which may be null; the int locals hold them
        // after safeUnbox.
        int vmExtendCheckBoxFlowValue = 0;
        java.lang.Integer vmExtendCheckBoxFlowValue1 = null;
        java.lang.Integer vmCheckBoxFlowValue = null;
        int vmCheckBoxFlowValue1 = 0;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> vmExtendCheckBoxFlow = null;

        // All start false. A value computed in a branch that did not run is never written to a
        // view, because each write is guarded by the same mask as its computation.
        boolean checkedAutoAssignOrder = false;
        boolean checkedMapOption = false;
        boolean checkedAnimation = false;
        boolean checkedBottomCashAmountView = false;
        boolean checkedCallHide = false;
        boolean checkedCustomerCost = false;
        boolean checkedDetailHide = false;
        boolean checkedDisableAllReorderNotSound = false;
        boolean checkedExistingOrder = false;
        boolean checkedFastBaecha = false;
        boolean checkedMapButton = false;
        boolean checkedMapCheckOrderHide = false;
        boolean checkedMessageView = false;
        boolean checkedNewOrderNotify = false;
        boolean checkedOnlyMedia = false;
        boolean checkedOrderChangeMap = false;
        boolean checkedOrderListAnimation = false;
        boolean checkedOrderLocateDistance = false;
        boolean checkedPickUpTab = false;
        boolean checkedReorder = false;
        boolean checkedReorderSubsCribe = false;
        boolean checkedRequestMemo = false;
        boolean checkedRunningOrderSwipeUse = false;
        boolean checkedShopCost = false;
        boolean checkedSwipeBlock = false;
        boolean checkedTabCount = false;
        boolean checkedTimeLocateChange = false;
        boolean checkedTtsChange = false;
        boolean checkedTtsNotContinue = false;
        boolean checkedTtsOrder = false;
        boolean checkedTtsReorder = false;
        boolean checkedState6TabCount = false;

        // 0x17 joins the check-box 0x1, extend 0x2, vm 0x4 and full-refresh 0x10 bits. The
        // activity bit alone skips every read.
        if ((dirtyFlags & 0x17L) != 0) {

            // 0x15 is full refresh, vm and checkBoxFlow. Any of them means checkBoxFlow must be
            // fetched and read again.
            if ((dirtyFlags & 0x15L) != 0) {

                // With no view model the flow stays null. The registration below then drops any
                // earlier flow, and all 31 states are derived from a value of 0.
                if (vm != null) {
                    // read vm.checkBoxFlow
                    vmCheckBoxFlow = vm.getCheckBoxFlow();
                }
                // Registers the flow as local field 0 so its changes reach onCheckBoxFlowChanged.
                // Passing another flow, or null, replaces the earlier registration.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmCheckBoxFlow);

                // A null flow leaves the Integer null, and safeUnbox then gives 0.
                if (vmCheckBoxFlow != null) {
                    // read vm.checkBoxFlow.getValue()
                    vmCheckBoxFlowValue = vmCheckBoxFlow.getValue();
                }

                // read safeUnbox(vm.checkBoxFlow.getValue())
                vmCheckBoxFlowValue1 = androidx.databinding.ViewDataBinding.safeUnbox(vmCheckBoxFlowValue);

                // some options are stored inverted: their switch is on while the bit is clear
                checkedAutoAssignOrder = (vmCheckBoxFlowValue1 & 0x20) <= 0;
                // Each switch reads one bit. For a value of 0x21: bit 0x1 is set, so
                // switchSettingExistingOrder is on. Bit 0x20 is set, so switchAutoAssignOrder,
                // read with <= 0, is off. Bit 0x1000 is clear, so switchSettingAnimation, also
                // read with <= 0, is on. Bit 0x800 is clear, so switchMapOption is off.
                checkedMapOption = (vmCheckBoxFlowValue1 & 0x800) > 0;
                // The bits read with <= 0 are 0x20, 0x1000, 0x4, 0x40, 0x10000, 0x8 and 0x10. With
                // a value of 0, those seven switches show on and the other 24 show off.
                checkedAnimation = (vmCheckBoxFlowValue1 & 0x1000) <= 0;
                checkedBottomCashAmountView = (vmCheckBoxFlowValue1 & 0x40000) > 0;
                checkedCallHide = (vmCheckBoxFlowValue1 & 0x20000000) > 0;
                checkedCustomerCost = (vmCheckBoxFlowValue1 & 0x100000) > 0;
                checkedDetailHide = (vmCheckBoxFlowValue1 & 0x80000) > 0;
                checkedDisableAllReorderNotSound = (vmCheckBoxFlowValue1 & 0x2000000) > 0;
                checkedExistingOrder = (vmCheckBoxFlowValue1 & 0x1) > 0;
                // 0x40000000 is the highest bit tested here. A > 0 test gives the expected answer
                // only for bits below bit 31, because masking with bit 31 yields a negative int.
                checkedFastBaecha = (vmCheckBoxFlowValue1 & 0x40000000) > 0;
                checkedMapButton = (vmCheckBoxFlowValue1 & 0x4) <= 0;
                checkedMapCheckOrderHide = (vmCheckBoxFlowValue1 & 0x800000) > 0;
                checkedMessageView = (vmCheckBoxFlowValue1 & 0x20000) > 0;
                checkedNewOrderNotify = (vmCheckBoxFlowValue1 & 0x10000000) > 0;
                checkedOnlyMedia = (vmCheckBoxFlowValue1 & 0x2000) > 0;
                checkedOrderChangeMap = (vmCheckBoxFlowValue1 & 0x8000000) > 0;
                // Each bit is tested by exactly one switch, so the 31 tests use 31 distinct bits.
                checkedOrderListAnimation = (vmCheckBoxFlowValue1 & 0x2) > 0;
                checkedOrderLocateDistance = (vmCheckBoxFlowValue1 & 0x200000) > 0;
                checkedPickUpTab = (vmCheckBoxFlowValue1 & 0x400000) > 0;
                checkedReorder = (vmCheckBoxFlowValue1 & 0x80) > 0;
                checkedReorderSubsCribe = (vmCheckBoxFlowValue1 & 0x40) <= 0;
                checkedRequestMemo = (vmCheckBoxFlowValue1 & 0x8000) > 0;
                checkedRunningOrderSwipeUse = (vmCheckBoxFlowValue1 & 0x4000000) > 0;
                checkedShopCost = (vmCheckBoxFlowValue1 & 0x10000) <= 0;
                checkedSwipeBlock = (vmCheckBoxFlowValue1 & 0x100) > 0;
                checkedTabCount = (vmCheckBoxFlowValue1 & 0x4000) > 0;
                checkedTimeLocateChange = (vmCheckBoxFlowValue1 & 0x1000000) > 0;
                checkedTtsChange = (vmCheckBoxFlowValue1 & 0x8) <= 0;
                checkedTtsNotContinue = (vmCheckBoxFlowValue1 & 0x10) <= 0;
                checkedTtsOrder = (vmCheckBoxFlowValue1 & 0x200) > 0;
                checkedTtsReorder = (vmCheckBoxFlowValue1 & 0x400) > 0;
            }

                // 0x16 is full refresh, vm and extendCheckBoxFlow. It sits inside the 0x17 branch,
                // which always holds when 0x16 does, and is read independently of the check-box
                // flow.
                if ((dirtyFlags & 0x16L) != 0) {

                    // A null view model leaves this flow null as well, so its registration is
                    // dropped and its value unboxes to 0.
                    if (vm != null) {
                        // read vm.extendCheckBoxFlow
                        vmExtendCheckBoxFlow = vm.getExtendCheckBoxFlow();
                    }
                        // Registered as local field 1, the case in onFieldChange that calls
                        // onExtendCheckBoxFlowChanged.
                        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmExtendCheckBoxFlow);


                    // A null flow leaves the Integer null; safeUnbox then gives 0 and
                    // switchSettingState6TabCount shows off.
                    if (vmExtendCheckBoxFlow != null) {
                        // read vm.extendCheckBoxFlow.getValue()
                        vmExtendCheckBoxFlowValue1 = vmExtendCheckBoxFlow.getValue();
                    }


                        // read safeUnbox(vm.extendCheckBoxFlow.getValue())
                        vmExtendCheckBoxFlowValue = androidx.databinding.ViewDataBinding.safeUnbox(vmExtendCheckBoxFlowValue1);
                }
        }
        // Computed outside the 0x17 block but under the same 0x16 test, so
        // vmExtendCheckBoxFlowValue has always been set by the branch above when this runs.
        if ((dirtyFlags & 0x16L) != 0) {
            // The bit comes from the enum's getTypeValue rather than a literal, and a set bit
            // shows the switch on.
            checkedState6TabCount = (vmExtendCheckBoxFlowValue & SetupUtil.AppOptionExtendFlag.FLAG_ORDER_STATE_6_COUNT_GONE.getTypeValue()) > 0;
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {

            // CompoundButtonBindingAdapter.setChecked changes the button only when the state
            // differs, so an unchanged bit fires no listener. On the first bind these writes come
            // before the listeners are attached, so they do not reach the view model. On later
            // binds the listeners are already attached, and any state change made here is reported
            // back through them with the value just read.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchAutoAssignOrder, checkedAutoAssignOrder);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchMapOption, checkedMapOption);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSettingAnimation, checkedAnimation);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSettingBottomCashAmountView, checkedBottomCashAmountView);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSettingCallHide, checkedCallHide);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSettingCustomerCost, checkedCustomerCost);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSettingDetailHide, checkedDetailHide);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSettingDisableAllReorderNotSound, checkedDisableAllReorderNotSound);
            // switchSettingExistingOrder, switchSettingDisableAllReorderNotSound,
            // switchSettingSwipeBlock, switchSettingTtsOrder and switchSettingTtsReorder get their
            // checked state here, but this binding attaches no listener to them in the block
            // below.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSettingExistingOrder, checkedExistingOrder);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSettingFastBaecha, checkedFastBaecha);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSettingMapButton, checkedMapButton);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSettingMapCheckOrderHide, checkedMapCheckOrderHide);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSettingMessageView, checkedMessageView);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSettingNewOrderNotify, checkedNewOrderNotify);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSettingOnlyMedia, checkedOnlyMedia);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSettingOrderChangeMap, checkedOrderChangeMap);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSettingOrderListAnimation, checkedOrderListAnimation);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSettingOrderLocateDistance, checkedOrderLocateDistance);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSettingPickUpTab, checkedPickUpTab);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSettingReorder, checkedReorder);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSettingReorderSubsCribe, checkedReorderSubsCribe);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSettingRequestMemo, checkedRequestMemo);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSettingRunningOrderSwipeUse, checkedRunningOrderSwipeUse);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSettingShopCost, checkedShopCost);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSettingSwipeBlock, checkedSwipeBlock);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSettingTabCount, checkedTabCount);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSettingTimeLocateChange, checkedTimeLocateChange);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSettingTtsChange, checkedTtsChange);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSettingTtsNotContinue, checkedTtsNotContinue);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSettingTtsOrder, checkedTtsOrder);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSettingTtsReorder, checkedTtsReorder);
        }
        // Runs only when 0x10 is set, which only invalidateAll does. Listeners are attached after
        // construction and after any later invalidateAll, but not on ordinary flow or vm changes.
        if ((dirtyFlags & 0x10L) != 0) {

            // A null InverseBindingListener means no two-way binding is set up; toggles travel
            // only through the callback. Each switch gets the callback whose id selects its bit in
            // the dispatch; here mCallback27, id 7, handles bit 0x20.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchAutoAssignOrder, mCallback27, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchMapOption, mCallback28, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchSettingAnimation, mCallback21, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchSettingBottomCashAmountView, mCallback41, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchSettingCallHide, mCallback42, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchSettingCustomerCost, mCallback33, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchSettingDetailHide, mCallback38, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchSettingFastBaecha, mCallback23, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchSettingMapButton, mCallback30, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchSettingMapCheckOrderHide, mCallback40, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchSettingMessageView, mCallback22, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchSettingNewOrderNotify, mCallback39, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchSettingOnlyMedia, mCallback50, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchSettingOrderChangeMap, mCallback26, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchSettingOrderListAnimation, mCallback29, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchSettingOrderLocateDistance, mCallback34, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchSettingPickUpTab, mCallback37, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchSettingReorder, mCallback47, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchSettingReorderSubsCribe, mCallback43, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchSettingRequestMemo, mCallback31, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchSettingRunningOrderSwipeUse, mCallback24, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchSettingShopCost, mCallback32, (androidx.databinding.InverseBindingListener)null);
            // switchSettingState6TabCount is the only switch whose callback, mCallback36 with id
            // 16, writes the extend flags instead of the check-box flags.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchSettingState6TabCount, mCallback36, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchSettingTabCount, mCallback35, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchSettingTimeLocateChange, mCallback25, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchSettingTtsChange, mCallback48, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchSettingTtsNotContinue, mCallback49, (androidx.databinding.InverseBindingListener)null);
            // The reset labels get plain click listeners. mCallback45 (id 25), mCallback46 (id 26)
            // and mCallback44 (id 24) pass 1, 2 and 0 as the first argument of colorSelect.
            this.tvwSettingMainTabColorReset.setOnClickListener(mCallback45);
            this.tvwSettingOrderDetailColorReset.setOnClickListener(mCallback46);
            this.tvwSettingShareOrderColorReset.setOnClickListener(mCallback44);
        }
        // This write comes after the listener block. On the first bind,
        // switchSettingState6TabCount already has mCallback36 attached when its state is set, so
        // if the extend bit is set, the change is reported through case 16.
        if ((dirtyFlags & 0x16L) != 0) {

            // Uses the same adapter as the other switches, so an unchanged state fires nothing.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSettingState6TabCount, checkedState6TabCount);
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // Dispatches every switch toggle. callbackArg_1 is the new checked state; the switch
        // itself, callbackArg_0, is not used. Each case reads this.vm, does nothing when it is
        // null, and updates one bit, written in decimal (4096 is 0x1000). Options read with > 0 in
        // executeBindings receive the negated state, and those read with <= 0 receive the state
        // itself. In both groups, true is passed exactly when the switch position matches a clear
        // bit under those read rules. Ids 24 to 26 have no case here and fall through doing
        // nothing.
        switch(sourceId) {
            // Id 1, switchSettingAnimation, bit 0x1000. Its read uses <= 0, so the state is passed
            // unchanged.
            case 1: {
                // localize variables for thread safety
                // vm
                norsaria.driver.mobileapp.ui.setting.SettingViewModel vm = this.vm;
                if ((vm) != (null)) {
                    vm.setChecked(callbackArg_1, 4096);
                }
                break;
            }
            // Id 2, switchSettingMessageView, bit 0x20000. Its read uses > 0, so turning the
            // switch on passes false.
            case 2: {
                // localize variables for thread safety
                // vm
                norsaria.driver.mobileapp.ui.setting.SettingViewModel vm = this.vm;
                if ((vm) != (null)) {
                    vm.setChecked(!callbackArg_1, 131072);
                }
                break;
            }
            // Id 3, switchSettingFastBaecha, bit 0x40000000, the highest bit used; state passed
            // negated.
            case 3: {
                // localize variables for thread safety
                // vm
                norsaria.driver.mobileapp.ui.setting.SettingViewModel vm = this.vm;
                if ((vm) != (null)) {
                    vm.setChecked(!callbackArg_1, 1073741824);
                }
                break;
            }
            // Id 4, switchSettingRunningOrderSwipeUse, bit 0x4000000; state passed negated.
            case 4: {
                // localize variables for thread safety
                // vm
                norsaria.driver.mobileapp.ui.setting.SettingViewModel vm = this.vm;
                if ((vm) != (null)) {
                    vm.setChecked(!callbackArg_1, 67108864);
                }
                break;
            }
            // Id 5, switchSettingTimeLocateChange, bit 0x1000000; state passed negated.
            case 5: {
                // localize variables for thread safety
                // vm
                norsaria.driver.mobileapp.ui.setting.SettingViewModel vm = this.vm;
                if ((vm) != (null)) {
                    vm.setChecked(!callbackArg_1, 16777216);
                }
                break;
            }
            // Id 6, switchSettingOrderChangeMap, bit 0x8000000; state passed negated.
            case 6: {
                // localize variables for thread safety
                // vm
                norsaria.driver.mobileapp.ui.setting.SettingViewModel vm = this.vm;
                if ((vm) != (null)) {
                    vm.setChecked(!callbackArg_1, 134217728);
                }
                break;
            }
            // Id 7, switchAutoAssignOrder, bit 0x20. Its read uses <= 0, so the state is passed
            // unchanged.
            case 7: {
                // localize variables for thread safety
                // vm
                norsaria.driver.mobileapp.ui.setting.SettingViewModel vm = this.vm;
                if ((vm) != (null)) {
                    vm.setChecked(callbackArg_1, 32);
                }
                break;
            }
            // Id 8, switchMapOption, bit 0x800; state passed negated.
            case 8: {
                // localize variables for thread safety
                // vm
                norsaria.driver.mobileapp.ui.setting.SettingViewModel vm = this.vm;
                if ((vm) != (null)) {
                    vm.setChecked(!callbackArg_1, 2048);
                }
                break;
            }
            // Id 9, switchSettingOrderListAnimation, bit 0x2; state passed negated.
            case 9: {
                // localize variables for thread safety
                // vm
                norsaria.driver.mobileapp.ui.setting.SettingViewModel vm = this.vm;
                if ((vm) != (null)) {
                    vm.setChecked(!callbackArg_1, 2);
                }
                break;
            }
            // Id 10, switchSettingMapButton, bit 0x4. Its read uses <= 0, so the state is passed
            // unchanged.
            case 10: {
                // localize variables for thread safety
                // vm
                norsaria.driver.mobileapp.ui.setting.SettingViewModel vm = this.vm;
                if ((vm) != (null)) {
                    vm.setChecked(callbackArg_1, 4);
                }
                break;
            }
            // Id 11, switchSettingRequestMemo, bit 0x8000; state passed negated.
            case 11: {
                // localize variables for thread safety
                // vm
                norsaria.driver.mobileapp.ui.setting.SettingViewModel vm = this.vm;
                if ((vm) != (null)) {
                    vm.setChecked(!callbackArg_1, 32768);
                }
                break;
            }
            // Id 12, switchSettingShopCost, bit 0x10000. Its read uses <= 0, so the state is
            // passed unchanged.
            case 12: {
                // localize variables for thread safety
                // vm
                norsaria.driver.mobileapp.ui.setting.SettingViewModel vm = this.vm;
                if ((vm) != (null)) {
                    vm.setChecked(callbackArg_1, 65536);
                }
                break;
            }
            // Id 13, switchSettingCustomerCost, bit 0x100000; state passed negated.
            case 13: {
                // localize variables for thread safety
                // vm
                norsaria.driver.mobileapp.ui.setting.SettingViewModel vm = this.vm;
                if ((vm) != (null)) {
                    vm.setChecked(!callbackArg_1, 1048576);
                }
                break;
            }
            // Id 14, switchSettingOrderLocateDistance, bit 0x200000; state passed negated.
            case 14: {
                // localize variables for thread safety
                // vm
                norsaria.driver.mobileapp.ui.setting.SettingViewModel vm = this.vm;
                if ((vm) != (null)) {
                    vm.setChecked(!callbackArg_1, 2097152);
                }
                break;
            }
            // Id 15, switchSettingTabCount, bit 0x4000; state passed negated.
            case 15: {
                // localize variables for thread safety
                // vm
                norsaria.driver.mobileapp.ui.setting.SettingViewModel vm = this.vm;
                if ((vm) != (null)) {
                    vm.setChecked(!callbackArg_1, 16384);
                }
                break;
            }
            // Id 16, switchSettingState6TabCount. This is the only case that writes through
            // setCheckedExtendFlag, with the enum's value as the flag. It passes the state
            // unnegated, while executeBindings shows this switch on when the bit is set.
            case 16: {
                // localize variables for thread safety
                // vm
                norsaria.driver.mobileapp.ui.setting.SettingViewModel vm = this.vm;
                if ((vm) != (null)) {
                    // read SetupUtil.AppOptionExtendFlag.FLAG_ORDER_STATE_6_COUNT_GONE
                    SetupUtil.AppOptionExtendFlag extendFlag = SetupUtil.AppOptionExtendFlag.FLAG_ORDER_STATE_6_COUNT_GONE;
                    if (extendFlag != null) {
                        vm.setCheckedExtendFlag(callbackArg_1, extendFlag.getTypeValue());
                    }
                }
                break;
            }
            // Id 17, switchSettingPickUpTab, bit 0x400000; state passed negated.
            case 17: {
                // localize variables for thread safety
                // vm
                norsaria.driver.mobileapp.ui.setting.SettingViewModel vm = this.vm;
                if ((vm) != (null)) {
                    vm.setChecked(!callbackArg_1, 4194304);
                }
                break;
            }
            // Id 18, switchSettingDetailHide, bit 0x80000; state passed negated.
            case 18: {
                // localize variables for thread safety
                // vm
                norsaria.driver.mobileapp.ui.setting.SettingViewModel vm = this.vm;
                if ((vm) != (null)) {
                    vm.setChecked(!callbackArg_1, 524288);
                }
                break;
            }
            // Id 19, switchSettingNewOrderNotify, bit 0x10000000; state passed negated.
            case 19: {
                // localize variables for thread safety
                // vm
                norsaria.driver.mobileapp.ui.setting.SettingViewModel vm = this.vm;
                if ((vm) != (null)) {
                    vm.setChecked(!callbackArg_1, 268435456);
                }
                break;
            }
            // Id 20, switchSettingMapCheckOrderHide, bit 0x800000; state passed negated.
            case 20: {
                // localize variables for thread safety
                // vm
                norsaria.driver.mobileapp.ui.setting.SettingViewModel vm = this.vm;
                if ((vm) != (null)) {
                    vm.setChecked(!callbackArg_1, 8388608);
                }
                break;
            }
            // Id 21, switchSettingBottomCashAmountView, bit 0x40000; state passed negated.
            case 21: {
                // localize variables for thread safety
                // vm
                norsaria.driver.mobileapp.ui.setting.SettingViewModel vm = this.vm;
                if ((vm) != (null)) {
                    vm.setChecked(!callbackArg_1, 262144);
                }
                break;
            }
            // Id 22, switchSettingCallHide, bit 0x20000000; state passed negated.
            case 22: {
                // localize variables for thread safety
                // vm
                norsaria.driver.mobileapp.ui.setting.SettingViewModel vm = this.vm;
                if ((vm) != (null)) {
                    vm.setChecked(!callbackArg_1, 536870912);
                }
                break;
            }
            // Id 23, switchSettingReorderSubsCribe, bit 0x40. Its read uses <= 0, so the state is
            // passed unchanged.
            case 23: {
                // localize variables for thread safety
                // vm
                norsaria.driver.mobileapp.ui.setting.SettingViewModel vm = this.vm;
                if ((vm) != (null)) {
                    vm.setChecked(callbackArg_1, 64);
                }
                break;
            }
            // Id 27 follows 23 because 24 to 26 are click ids. This is switchSettingReorder, bit
            // 0x80; state passed negated.
            case 27: {
                // localize variables for thread safety
                // vm
                norsaria.driver.mobileapp.ui.setting.SettingViewModel vm = this.vm;
                if ((vm) != (null)) {
                    vm.setChecked(!callbackArg_1, 128);
                }
                break;
            }
            // Id 28, switchSettingTtsChange, bit 0x8. Its read uses <= 0, so the state is passed
            // unchanged.
            case 28: {
                // localize variables for thread safety
                // vm
                norsaria.driver.mobileapp.ui.setting.SettingViewModel vm = this.vm;
                if ((vm) != (null)) {
                    vm.setChecked(callbackArg_1, 8);
                }
                break;
            }
            // Id 29, switchSettingTtsNotContinue, bit 0x10. Its read uses <= 0, so the state is
            // passed unchanged.
            case 29: {
                // localize variables for thread safety
                // vm
                norsaria.driver.mobileapp.ui.setting.SettingViewModel vm = this.vm;
                if ((vm) != (null)) {
                    vm.setChecked(callbackArg_1, 16);
                }
                break;
            }
            // Id 30, switchSettingOnlyMedia, bit 0x2000; state passed negated.
            case 30: {
                // localize variables for thread safety
                // vm
                norsaria.driver.mobileapp.ui.setting.SettingViewModel vm = this.vm;
                if ((vm) != (null)) {
                    vm.setChecked(!callbackArg_1, 8192);
                }
                break;
            }
        }
    }
    /**
     * Dispatches the three reset-label taps. Each case reads this.activity at tap time and does
     * nothing if it is null, so a tap before setActivity is dropped. The clicked view is not used,
     * and any id other than 24, 25 or 26 is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All three cases call colorSelect with 0 as the second argument; only the first argument
        // differs.
        switch(sourceId) {
            // Id 24, tvwSettingShareOrderColorReset, first argument 0.
            case 24: {
                // localize variables for thread safety
                // activity
                norsaria.driver.mobileapp.ui.setting.SettingActivity activity = this.activity;
                if ((activity) != (null)) {
                    activity.colorSelect(0, 0);
                }
                break;
            }
            // Id 25, tvwSettingMainTabColorReset, first argument 1.
            case 25: {
                // localize variables for thread safety
                // activity
                norsaria.driver.mobileapp.ui.setting.SettingActivity activity = this.activity;
                if ((activity) != (null)) {
                    activity.colorSelect(1, 0);
                }
                break;
            }
            // Id 26, tvwSettingOrderDetailColorReset, first argument 2.
            case 26: {
                // localize variables for thread safety
                // activity
                norsaria.driver.mobileapp.ui.setting.SettingActivity activity = this.activity;
                if ((activity) != (null)) {
                    activity.colorSelect(2, 0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checkBoxFlow
        flag 1 (0x2L): extendCheckBoxFlow
        flag 2 (0x4L): vm
        flag 3 (0x8L): activity
        flag 4 (0x10L): null
    flag mapping end*/
}
