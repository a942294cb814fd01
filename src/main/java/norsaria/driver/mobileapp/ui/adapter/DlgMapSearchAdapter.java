/*
 * Adapts map search results to rows whose text depends on the app-wide address view setting, which
 * is read from AppCore each time a row is drawn. Items live in the caller's list, and addItem and
 * clearItem change that list in place. Row ids are plain positions, so they are declared unstable.
 */
package norsaria.driver.mobileapp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.appmain.AppCore;
import norsaria.driver.mobileapp.object.ObjMapSearchList;
import norsaria.driver.mobileapp.tsutility.TsUtil;

public class DlgMapSearchAdapter extends BaseAdapter {
    private final Context m_context;
    private final List<ObjMapSearchList.Item> m_items;

    public DlgMapSearchAdapter(Context context, List<ObjMapSearchList.Item> items) {
        m_context = context;
        m_items = items;
    }

    public void addItem(ObjMapSearchList.Item _item) {
        // Changes the caller's list directly, so the caller sees the new item too. The widget
        // redraws only after notifyDataSetChanged.
        m_items.add(_item);
    }

    public void clearItem() {
        // Empties the shared list in place.
        m_items.clear();
    }

    @Override
    public int getCount() {
        return m_items.size();
    }

    @Override
    public ObjMapSearchList.Item getItem(int i) {
        return m_items.get(i);
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so an item's id changes when items before it are added or removed.
        return false;
    }

    @Override
    public long getItemId(int i) {
        // This getItem call is made only for its bounds check: an out-of-range position throws
        // before the position is returned as the id.
        getItem(i);
        return i;
    }

    // 뷰캐시
    public class ViewHolder {
        private LinearLayout layout_list_item;
        public TextView tvw_value;
    }

    // 메인 동작 부분
    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;

        if(null == convertView) {
            // new
            convertView = View.inflate(m_context, R.layout.list_item_key_value, null);

            holder = new ViewHolder();
            holder.layout_list_item = (LinearLayout) convertView.findViewById(R.id.layout_list_item);
            holder.tvw_value = (TextView) convertView.findViewById(R.id.tvw_value);
            convertView.setTag(holder);
        }
        else {
            // recycle view
            holder = (ViewHolder) convertView.getTag();
        }

        ObjMapSearchList.Item item = getItem(i);

        // 주소 단독 보기 (기본)
        String text = item.address;
        // mAddressViewType 2 shows both forms as "A / R". Type 1 shows the road address R alone
        // when it is not empty. Any other type, or type 1 with an empty road address, keeps the
        // plain address A.
        if(2 == AppCore.getInstance().getAppDoc().mAddressViewType) {
            // 일반주소 모두 보기 - 일반 주소 / 도로명
            text = item.address + " / " + item.road_address;
        }
        else if(1 == AppCore.getInstance().getAppDoc().mAddressViewType && !TsUtil.isEmptyString(item.road_address)) {
            // 도로명 단독 보기
            text = item.road_address;
        }

        // A non-empty place name N goes first, then a line break, then the address text in
        // parentheses. Example: "N", newline, "(A / R)".
        if(!TsUtil.isEmptyString(item.name))
            text = item.name + "\n" + "(" +text+")";

        holder.tvw_value.setText(text);

        return convertView;
    }
}
