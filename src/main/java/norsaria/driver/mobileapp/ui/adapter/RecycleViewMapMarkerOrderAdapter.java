package norsaria.driver.mobileapp.ui.adapter;

import java.util.ArrayList;

import norsaria.driver.mobileapp.object.ObjOrder;
import norsaria.driver.mobileapp.ui.base.BaseActivity;

/**
 * Order list beside the older marker maps: the order rows of RecycleViewDriverOrderListAdapter.
 */
public class RecycleViewMapMarkerOrderAdapter extends RecycleViewDriverOrderListAdapter
{
    public interface OnEntryClickListener extends RecycleViewDriverOrderListAdapter.OnEntryClickListener
    {
    }

    public RecycleViewMapMarkerOrderAdapter(BaseActivity _activity, ArrayList<ObjOrder> _dataset)
    {
        super(_activity, _dataset);
    }
}
