package norsaria.driver.mobileapp.ui.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of the BaseAdapter lists. bindData and attached forward to the hooks a row
 * overrides; the view type given at creation is kept for click reports.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final int m_view_type;

    public BaseViewHolder(View _v, int _view_type) {
        super(_v);
        m_view_type = _view_type;
    }

    public int getViewType() {
        return m_view_type;
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public void bindData(Object _obj) {
        onBindData(_obj);
    }

    public void attached() {
        onAttached();
    }

    public abstract void onBindData(Object _obj);

    public void onAttached() {
    }

    @Override
    public void onClick(View v) {
    }
}
