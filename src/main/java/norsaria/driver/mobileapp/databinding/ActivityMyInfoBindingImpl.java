/*
 * Supplies the 63 views of R.layout.activity_my_info to ActivityMyInfoBinding and otherwise binds
 * nothing: it has no variables and no observed fields. mapBindings fills a 64-slot array, slot 0
 * being the root ConstraintLayout and slots 1 to 63 the views whose ids appear in sViewsWithIds;
 * the private constructor casts each slot and passes it on in the base class's parameter order.
 * The single dirty bit is set by invalidateAll and cleared by executeBindings, and
 * hasPendingBindings reports only on that bit.
 */
package norsaria.driver.mobileapp.databinding;
import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ActivityMyInfoBindingImpl extends ActivityMyInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because no layout is included as a child binding.
        sIncludes = null;
        // Slots follow the order listed: the toolbar parts take 1 to 4, svMyInfo 5, tvwIntroTitle
        // 6, then each numbered group takes four in a row.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_btn_back, 2);
        sViewsWithIds.put(R.id.view_btn_back, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.svMyInfo, 5);
        sViewsWithIds.put(R.id.tvwIntroTitle, 6);
        // Number n takes slots 7+4n to 10+4n for its layListContent, tvwListHead, tvwListBody and
        // vwListLine; for n = 5 that gives 27, 28, 29 and 30, and for n = 12 it gives 55 to 58.
        sViewsWithIds.put(R.id.layListContent0, 7);
        sViewsWithIds.put(R.id.tvwListHead0, 8);
        sViewsWithIds.put(R.id.tvwListBody0, 9);
        sViewsWithIds.put(R.id.vwListLine0, 10);
        sViewsWithIds.put(R.id.layListContent1, 11);
        sViewsWithIds.put(R.id.tvwListHead1, 12);
        sViewsWithIds.put(R.id.tvwListBody1, 13);
        sViewsWithIds.put(R.id.vwListLine1, 14);
        sViewsWithIds.put(R.id.layListContent2, 15);
        sViewsWithIds.put(R.id.tvwListHead2, 16);
        sViewsWithIds.put(R.id.tvwListBody2, 17);
        sViewsWithIds.put(R.id.vwListLine2, 18);
        sViewsWithIds.put(R.id.layListContent3, 19);
        sViewsWithIds.put(R.id.tvwListHead3, 20);
        sViewsWithIds.put(R.id.tvwListBody3, 21);
        sViewsWithIds.put(R.id.vwListLine3, 22);
        sViewsWithIds.put(R.id.layListContent4, 23);
        sViewsWithIds.put(R.id.tvwListHead4, 24);
        sViewsWithIds.put(R.id.tvwListBody4, 25);
        sViewsWithIds.put(R.id.vwListLine4, 26);
        sViewsWithIds.put(R.id.layListContent5, 27);
        sViewsWithIds.put(R.id.tvwListHead5, 28);
        sViewsWithIds.put(R.id.tvwListBody5, 29);
        sViewsWithIds.put(R.id.vwListLine5, 30);
        sViewsWithIds.put(R.id.layListContent6, 31);
        sViewsWithIds.put(R.id.tvwListHead6, 32);
        sViewsWithIds.put(R.id.tvwListBody6, 33);
        sViewsWithIds.put(R.id.vwListLine6, 34);
        sViewsWithIds.put(R.id.layListContent7, 35);
        sViewsWithIds.put(R.id.tvwListHead7, 36);
        sViewsWithIds.put(R.id.tvwListBody7, 37);
        sViewsWithIds.put(R.id.vwListLine7, 38);
        sViewsWithIds.put(R.id.layListContent8, 39);
        sViewsWithIds.put(R.id.tvwListHead8, 40);
        sViewsWithIds.put(R.id.tvwListBody8, 41);
        sViewsWithIds.put(R.id.vwListLine8, 42);
        sViewsWithIds.put(R.id.layListContent9, 43);
        sViewsWithIds.put(R.id.tvwListHead9, 44);
        sViewsWithIds.put(R.id.tvwListBody9, 45);
        sViewsWithIds.put(R.id.vwListLine9, 46);
        sViewsWithIds.put(R.id.layListContent10, 47);
        sViewsWithIds.put(R.id.tvwListHead10, 48);
        sViewsWithIds.put(R.id.tvwListBody10, 49);
        sViewsWithIds.put(R.id.vwListLine10, 50);
        sViewsWithIds.put(R.id.layListContent11, 51);
        sViewsWithIds.put(R.id.tvwListHead11, 52);
        sViewsWithIds.put(R.id.tvwListBody11, 53);
        sViewsWithIds.put(R.id.vwListLine11, 54);
        sViewsWithIds.put(R.id.layListContent12, 55);
        sViewsWithIds.put(R.id.tvwListHead12, 56);
        sViewsWithIds.put(R.id.tvwListBody12, 57);
        sViewsWithIds.put(R.id.vwListLine12, 58);
        // The last five slots, 59 to 63, go to the two TextViews, the two charts and tvwTerms.
        sViewsWithIds.put(R.id.tvDriverInfoBtnCompleteOrderStatisticsTrendByDay, 59);
        sViewsWithIds.put(R.id.tvDriverInfoBtnCompleteOrderStatisticsRecent3Months, 60);
        sViewsWithIds.put(R.id.ctDriverInfoCompleteOrderStatistics, 61);
        sViewsWithIds.put(R.id.ctDrivingStatisticsRecent7DaysIncomeStatistics, 62);
        sViewsWithIds.put(R.id.tvwTerms, 63);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityMyInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 64 is one more than the highest slot index, 63, because slot 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 64, sIncludes, sViewsWithIds));
    }
    private ActivityMyInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. Arguments follow the base constructor's sorted order, so
        // the first is bindings[61], a chart, and slot 60 is passed before 59 because
        // Recent3Months sorts before TrendByDay.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.LineChart) bindings[61]
            , (com.github.mikephil.charting.charts.LineChart) bindings[62]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.ScrollView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[63]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[50]
            , (android.view.View) bindings[54]
            , (android.view.View) bindings[58]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[46]
            );
        // Slot 0 is the root; its tag is cleared after mapping, and setRootTag records this
        // binding on the root view so later lookups of it return this object.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit this class defines; it replaces any bits, including
                // the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No child bindings exist, so pending work means exactly a non-zero mask; after the
        // constructor it stays true until executeBindings runs.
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
        // No layout variable is declared, so every id, BR.vm included, is rejected and the value
        // is dropped.
        variableSet = false;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed slots were registered, so no field change is handled.
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Runs when a scheduled rebind fires or pending bindings are executed; it reads the mask under
     * the same lock as invalidateAll.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The pass only resets the mask; the views keep whatever state the layout or outside
            // code gave them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
