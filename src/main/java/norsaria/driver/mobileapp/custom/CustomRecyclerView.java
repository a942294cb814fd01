/*
 * Shows a separate empty view in place of the list whenever the adapter has no items. setAdapter
 * moves one shared observer from the old adapter to the new one. The observer's events, setAdapter
 * and setEmptyView all rerun the same check, which sets the empty view and this list to opposite
 * visibilities.
 */
package norsaria.driver.mobileapp.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView {
    private View emptyView = null;
    /**
     * Only whole-data changes, inserts and removals rerun the check; range updates and moves fall
     * to AdapterDataObserver's empty defaults.
     */
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            refreshEmptyView(CustomRecyclerView.this);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            refreshEmptyView(CustomRecyclerView.this);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            refreshEmptyView(CustomRecyclerView.this);
        }
    };

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    static void refreshEmptyView(CustomRecyclerView recyclerView) {
        recyclerView.updateEmptyViewVisibility();
    }

    private void updateEmptyViewVisibility() {
        // Does nothing until both an empty view and an adapter are set, so setEmptyView and
        // setAdapter may be called in either order.
        if (null == emptyView || null == getAdapter()) return;

        boolean adapterIsEmpty = (getAdapter().getItemCount() == 0);
        int emptyViewVisibility = adapterIsEmpty ? View.VISIBLE : View.GONE;

        // The list's own visibility changes only when the empty view's state flips. Example: the
        // count goes from 0 to 3, the empty view goes from VISIBLE to GONE, and the list becomes
        // VISIBLE.
        if (emptyViewVisibility != emptyView.getVisibility()) {
            emptyView.setVisibility(emptyViewVisibility);
            setVisibility(adapterIsEmpty ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Detaching the observer first stops a replaced adapter from still driving this view's
        // empty state.
        Adapter currentAdapter = getAdapter();
        if (null != currentAdapter) {
            currentAdapter.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (null != adapter) {
            adapter.registerAdapterDataObserver(observer);
        }

        updateEmptyViewVisibility();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyViewVisibility();
    }
}
