/*
 * ListView adapter over a fixed list of key/object pairs. getView reuses convertView when the list
 * passes one and fills its single text field with the pair's value. getItemId returns the pair's
 * key, so an id stays tied to the pair rather than to its position.
 */
package norsaria.driver.mobileapp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.object.ObjKeyObjectPair;

/**
 * Dialog list of key/object pairs (skins, sounds, vibrations) showing each pair's label. The row
 * id is the pair's key.
 */
public class DlgKeyObjectPairAdapter extends BaseAdapter {

    private final Context m_context;
    private final List<ObjKeyObjectPair> m_items;

    public DlgKeyObjectPairAdapter(Context context, List<ObjKeyObjectPair> items) {
        m_context = context;
        m_items = items;
    }

    @Override
    public int getCount() {
        return m_items.size();
    }

    @Override
    public ObjKeyObjectPair getItem(int i) {
        return m_items.get(i);
    }

    @Override
    public boolean hasStableIds() {
        // Ids are stable only because getItemId returns each pair's key; two pairs with the same
        // key would report the same id.
        return true;
    }

    @Override
    public long getItemId(int i) {
        ObjKeyObjectPair item = getItem(i);
        // A null entry in the list maps to id -1.
        return (item != null) ? item.key : -1;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (null == convertView) {
            convertView = View.inflate(m_context, R.layout.list_item_key_value, null);
        }
        TextView tvwValue = convertView.findViewById(R.id.tvw_value);
        tvwValue.setText(getItem(i).value);
        return convertView;
    }
}
