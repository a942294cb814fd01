package norsaria.driver.mobileapp.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.appmain.AppCore;
import norsaria.driver.mobileapp.object.ObjKeyStringPair;

/**
 * Dialog list of key/value pairs showing the value. The row id is the pair's key, so a click
 * handler can look the pair up by key. In text-size lists each row is drawn at the size its key
 * names.
 */
public class DlgKeyStringPairAdapter extends BaseAdapter {

    private final Context m_context;
    private final List<ObjKeyStringPair> m_items;
    private final boolean m_is_text_size;

    public DlgKeyStringPairAdapter(Context context, List<ObjKeyStringPair> items) {
        this(context, items, null, false);
    }

    public DlgKeyStringPairAdapter(Context context, List<ObjKeyStringPair> items, AppCore appCore, boolean isTextSize) {
        m_context = context;
        m_items = items;
        m_is_text_size = isTextSize;
    }

    @Override
    public int getCount() {
        return m_items.size();
    }

    @Override
    public ObjKeyStringPair getItem(int i) {
        return m_items.get(i);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public long getItemId(int i) {
        ObjKeyStringPair item = getItem(i);
        return (item != null) ? item.key : -1;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (null == convertView) {
            convertView = View.inflate(m_context, R.layout.list_item_key_value, null);
        }
        TextView tvwValue = convertView.findViewById(R.id.tvw_value);
        ObjKeyStringPair item = getItem(i);
        tvwValue.setText(item.value);
        if (m_is_text_size && item.key > 0) {
            tvwValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, item.key);
        }
        return convertView;
    }
}
