/*
 * Key-list rows for the Naver map's driver markers, keyed by marker id so an update replaces that
 * driver's row. Each label is the name followed by the state-4 and state-5 counts as "a / b".
 * sort() orders the rows by marker name.
 */
package norsaria.driver.mobileapp.ui.adapter;

import java.util.ArrayList;
import java.util.Comparator;

import norsaria.driver.mobileapp.object.ObjMapMakerNaverList;
import norsaria.driver.mobileapp.ui.base.BaseActivity;

/**
 * Drivers shown on the older Naver control map, by name, with their pickup and delivery counts.
 */
public class RecycleViewNaverMapMarkerListAdapter extends RecycleViewKeyListAdapter<ObjMapMakerNaverList.markerItem>
{
    public RecycleViewNaverMapMarkerListAdapter(BaseActivity _activity, ArrayList<ObjMapMakerNaverList.markerItem> _dataset)
    {
        super(_dataset);
    }

    @Override
    protected long getKey(ObjMapMakerNaverList.markerItem _item)
    {
        return _item.marker_id;
    }

    @Override
    protected String getLabel(ObjMapMakerNaverList.markerItem _item)
    {
        return _item.marker_name + "  " + _item.state_4_count + " / " + _item.state_5_count;
    }

    @Override
    protected Comparator<ObjMapMakerNaverList.markerItem> getSortOrder()
    {
        // This is a plain String compareTo, so uppercase names sort before lowercase ones.
        return (a, b) -> a.marker_name.compareTo(b.marker_name);
    }
}
