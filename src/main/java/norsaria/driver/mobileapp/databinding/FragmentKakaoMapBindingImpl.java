/*
 * Binds the fragment_kakao_map layout, a root ConstraintLayout holding one MapView. The public
 * constructor has mapBindings walk the root once. The private constructor passes slot 1 to the
 * superclass as mapView, tags the root and marks the binding dirty. No variables are declared, so
 * the only state is mDirtyFlags: invalidateAll sets it to 0x1, hasPendingBindings reports it, and
 * executeBindings resets it to 0.
 */
package norsaria.driver.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kakao.vectormap.MapView;

import norsaria.driver.mobileapp.R;

public class FragmentKakaoMapBindingImpl extends FragmentKakaoMapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The MapView takes slot 1 because slot 0 is the root; the size 2 given to mapBindings
        // must cover both.
        sViewsWithIds.put(R.id.mapView, 1);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentKakaoMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentKakaoMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MapView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after mDirtyFlags' initializer, so the all-ones start value becomes 0x1 and a
        // first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
