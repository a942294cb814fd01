package norsaria.driver.mobileapp.ui.adapter;

import java.util.ArrayList;

import norsaria.driver.mobileapp.object.ObjOrder;
import norsaria.driver.mobileapp.ui.base.BaseActivity;

/**
 * Waiting-order list of the older order tab: the order list of RecycleViewDriverOrderListAdapter
 * (same rows, keys and click listener) that can also swap its whole content at once.
 */
public class RecycleViewOrderListAdapter extends RecycleViewDriverOrderListAdapter
{
    public RecycleViewOrderListAdapter(BaseActivity _activity, ArrayList<ObjOrder> _dataset)
    {
        super(_activity, _dataset);
    }

    public void replaceAll(ArrayList<ObjOrder> _dataset)
    {
        clearItem();
        for (ObjOrder order : _dataset)
        {
            addItem(order);
        }
        notifyDataSetChanged();
    }
}
