/*
 * Key-list rows for cash point withdrawal requests, keyed by the request's nid so a refreshed
 * request replaces its old row. Each label joins the registration date, state name and requested
 * amount with double spaces.
 */
package norsaria.driver.mobileapp.ui.adapter;

import java.util.ArrayList;

import norsaria.driver.mobileapp.object.ObjCashPointReuqestList;
import norsaria.driver.mobileapp.ui.base.BaseActivity;

/**
 * Withdrawal requests of the older request tab: date, state and amount.
 */
public class RecycleViewCashPointRequestAdapter extends RecycleViewKeyListAdapter<ObjCashPointReuqestList.Item>
{
    public RecycleViewCashPointRequestAdapter(BaseActivity _activity, ArrayList<ObjCashPointReuqestList.Item> _dataset)
    {
        super(_dataset);
    }

    @Override
    protected long getKey(ObjCashPointReuqestList.Item _item)
    {
        return _item.nid;
    }

    @Override
    protected String getLabel(ObjCashPointReuqestList.Item _item)
    {
        return _item.reg_date + "  " + _item.state_name + "  " + _item.request_amount;
    }
}
