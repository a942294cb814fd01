/*
 * Key-list rows for chat drivers, keyed by driver id and labelled with the driver's name. The list
 * starts empty and is filled through addItem.
 */
package norsaria.driver.mobileapp.ui.adapter;

import norsaria.driver.mobileapp.object.ObjDriverControl;

/**
 * Logged-in drivers of the older chat tab, by name.
 */
public class RecycleViewDriverUserListAdapter extends RecycleViewKeyListAdapter<ObjDriverControl>
{
    public RecycleViewDriverUserListAdapter()
    {
        super(null);
    }

    @Override
    protected long getKey(ObjDriverControl _item)
    {
        return _item.driver_id;
    }

    @Override
    protected String getLabel(ObjDriverControl _item)
    {
        return _item.driver_name;
    }
}
