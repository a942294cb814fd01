package norsaria.driver.mobileapp.ui.base;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter whose rows are BaseViewHolders, so a list can hand any row its item through
 * bindData and tell it about attachment through attached.
 */
public abstract class BaseAdapter<VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
}
