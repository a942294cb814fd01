/*
 * Shows drivers and their orders as markers and lines on an InaviMap, and keeps them in step with
 * driver lists, order lists and live socket packets. Incoming events reach onRecvControllerEvent,
 * which passes socket packets to handleRealPacket and HTTP results to handleHttpResult. These
 * handlers and the public marker methods do their work in lifecycleScope on Dispatchers.IO, where
 * they only update marker items held in four ConcurrentHashMaps. refreshMap then posts
 * refreshMapMarkers to the UI thread, which attaches, moves or detaches the real map objects. The
 * map arrives asynchronously in setupMap, so nothing is drawn until then. A selected driver
 * (selItem) narrows both the driver markers drawn and the order list to that one driver.
 */
package norsaria.driver.mobileapp.ui.map.fragment

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope

import com.inavi.mapsdk.geometry.LatLng
import com.inavi.mapsdk.maps.CameraPosition
import com.inavi.mapsdk.maps.CameraUpdate
import com.inavi.mapsdk.maps.InaviMap
import com.inavi.mapsdk.maps.InvMapFragment
import com.inavi.mapsdk.style.shapes.InvImage
import com.inavi.mapsdk.style.shapes.InvMarker
import com.inavi.mapsdk.style.shapes.InvPolyline

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.databinding.FragmentDriverControlINaviMapBinding
import norsaria.driver.mobileapp.event.IAppNotify
import norsaria.driver.mobileapp.event.IFragmentMapEvent
import norsaria.driver.mobileapp.`object`.ObjDriverControl
import norsaria.driver.mobileapp.`object`.ObjLoginInfoHttp
import norsaria.driver.mobileapp.`object`.ObjMapMakerINaviList
import norsaria.driver.mobileapp.`object`.ObjMapMakerINaviList.markerItem
import norsaria.driver.mobileapp.`object`.ObjOrder
import norsaria.driver.mobileapp.protocol_real.PK_BASE_REAL
import norsaria.driver.mobileapp.protocol_real.ProtocolRealDriverApp
import norsaria.driver.mobileapp.protocol_rest.ProtocolHttpRest
import norsaria.driver.mobileapp.tsutility.TsUtil
import norsaria.driver.mobileapp.ui.adapter.RecycleViewDriverOrderListAdapter
import norsaria.driver.mobileapp.ui.adapter.RecycleViewINaviMarkerListAdapter
import norsaria.driver.mobileapp.ui.base.BaseMapFragment
import norsaria.driver.mobileapp.ui.map.DriverControlMapActivity
import norsaria.driver.mobileapp.ui.mapv2.MarkerLayout

/**
 * The host context is used through IFragmentMapEvent to report the selected driver and whether the
 * running-order list should show. The recycler views are wired only when the host is
 * DriverControlMapActivity.
 */
class DriverControlINaviMapFragment : BaseMapFragment() {
    /**
     * Assigned in onCreateView. Being lateinit, it throws if read before that.
     */
    private lateinit var binding: FragmentDriverControlINaviMapBinding
    /**
     * Assigned only in setupRecyclerViews, and only when the host is DriverControlMapActivity with
     * a non-null recyclerDriverOrderView. refreshDriverOrderList checks isInitialized before
     * clearing it in its no-selection branch.
     */
    private lateinit var rvDriverOrderAdapter: RecycleViewDriverOrderListAdapter
    /**
     * Stays null until the getMapAsync callback in setupMap runs. refreshMap, onClick and
     * controlMapMove all do nothing while it is null.
     */
    private var iNaviMap: InaviMap? = null

    /**
     * Becomes true once the camera has been moved to a start location. After that,
     * processDriverList and addDriverLocation stop choosing a start point, and refreshMapMarkers
     * stops recentring.
     */
    private var isCreateMapMove = false
    /**
     * Re-entry guard for selectMarker, so an overlapping selection returns without changing
     * anything.
     */
    private var isShowDriverDetailJob = false
    /**
     * Set under lockRvDriverAdapter in processDriverList, so that only one run works through the
     * driver list at a time. It must be reset on every exit path, or later loads would always
     * return early.
     */
    @Volatile
    private var isRecvDriverControlJob = false

    // driver markers, keyed by driver id
    private var selItem: markerItem? = null
    /**
     * Keyed by driver_id. Entries are reused and updated in place rather than replaced, so each
     * driver keeps one InvMarker.
     */
    private val mapMakerList = ConcurrentHashMap<Int, markerItem> ()

    // order markers and lines, keyed by order id
    private val markerArrayDptOrder = ConcurrentHashMap<Long, markerItem> ()
    private val markerArrayArvOrder = ConcurrentHashMap<Long, markerItem> ()
    private val polyLineArray = ConcurrentHashMap<Long, ObjMapMakerINaviList.polyItem> ()

    /**
     * An empty value means no filter. It is read by isSearchDriver on every makeDriverMarker call.
     */
    private var driverSearch = ""

    /**
     * Guards the driver-marker bookkeeping, meaning the count updates and the
     * isRecvDriverControlJob check.
     */
    private val lockRvDriverAdapter = Any()
    /**
     * Serialises clearing and filling of the order-list adapter, which can happen from several IO
     * coroutines.
     */
    private val lockRvDriverOrderAdapter = Any()

    /**
     * Set in onAttach only when the context implements IFragmentMapEvent, and cleared in onDetach.
     * Every use is null-safe, so events after detach are dropped.
     */
    private var fragmentMapEvent: IFragmentMapEvent? = null

    /**
     * X is longitude and Y is latitude. A value of 0 or less means no start location has been
     * chosen yet.
     */
    private var startLocateX = 0.0
    private var startLocateY = 0.0

    /**
     * Stored as the tag of every marker and line. The drawMarkers click listener reads it, and
     * only markerType 0 (set for driver markers) leads to a selection.
     */
    inner class iNaviMarkerObject {
        var markerId: Long = 0
        var markerType = 0
        var driverId = 0
    }

    /**
     * Must run on the UI thread because it calls setMap on SDK objects, which is why refreshMap
     * posts it with runOnUiThread. It recentres the camera at most once, then applies the pending
     * show or hide state of every driver marker, order marker and order line.
     */
    private fun refreshMapMarkers(fragment : DriverControlINaviMapFragment) {
        // process center locate
        if (!fragment.isCreateMapMove) {
            // Both coordinates must be positive. For example, a start point of (127.0, 0.0) is
            // treated as unknown and the camera is not moved.
            if (0 < fragment.startLocateX && 0 < fragment.startLocateY) {
                fragment.isCreateMapMove = true
                fragment.controlMapMove(fragment.startLocateX, fragment.startLocateY)
            }
        }

        // process map maker list
        fragment.drawMarkers(fragment.mapMakerList.values, true)
        fragment.drawMarkers(fragment.markerArrayDptOrder.values, false)
        fragment.drawMarkers(fragment.markerArrayArvOrder.values, false)

        // Iterates over a copied list so that IO coroutines can add to polyLineArray while the UI
        // thread walks it.
        for (item in ArrayList(fragment.polyLineArray.values)) {
            if (item.isUpdate) {
                if (item.isShow()) {
                    item.path?.let {
                        // The line is rebuilt as a straight two-point segment from departure to
                        // arrival, coloured by the order state through ObjOrder.getStateRGBColor.
                        it.coords = listOf(item.start_point, item.end_point)
                        it.setColor( ObjOrder.getStateRGBColor(item.state_cd) )
                        it.setMap(iNaviMap)
                    }
                }
                else {
                    item.path?.setMap(null)
                }
            }
        }
    }

    /**
     * Copies the two order counts from mRecvDriverUserPool onto each existing driver marker. A
     * driver missing from the pool keeps its previous counts.
     */
    private fun updateDriverCounts() {
        synchronized(lockRvDriverAdapter) {
            for (item in ArrayList(mapMakerList.values)) {
                val driverItem = getAppCore().appDoc.mRecvDriverUserPool[item.marker_id]
                if (driverItem != null) {
                    item.setCount(driverItem.baecha_count, driverItem.pickup_count)
                    // Puts the same item back under its own key, so the map's contents do not
                    // change.
                    mapMakerList[item.marker_id] = item
                }
            }
        }
    }

    /**
     * Without a selected driver it only empties the order list. Otherwise it rebuilds the list with
     * the running orders of the selected driver only, and adds map markers for each order the
     * adapter accepted.
     */
    private fun refreshDriverOrderList(isSelect: Boolean) {
        if (selItem == null) {
            if (::rvDriverOrderAdapter.isInitialized) {
                synchronized(lockRvDriverOrderAdapter) { rvDriverOrderAdapter.clearItem() }
                rvDriverOrderAdapter.dataChange = true
            }
            return
        }

        var showDriver = false
        // When no order list has been received yet, it returns without touching the adapter and
        // without calling visibleDriverRunnigList.
        val driverControlOrderListObject = getAppCore().appDoc.mDriverControlOrderList ?: return

        synchronized(lockRvDriverOrderAdapter) {
            rvDriverOrderAdapter.clearItem()
            if (driverControlOrderListObject.list != null) {
                for (item in ArrayList(driverControlOrderListObject.list)) {
                    if (isSelectedDriverOrder(item)) {
                        // A marker is added only for orders the adapter accepted. Each addMarker
                        // call launches its own IO coroutine, so these markers appear on later
                        // refreshes.
                        if (rvDriverOrderAdapter.addItem(item)) {
                            showDriver = true
                            addMarker(item)
                        }
                    }
                }
            }
        }

        // Adapter changes must be published on the main thread. Off it, as when called from
        // receiveDriverOrderListView on Dispatchers.IO, only dataChange is set and the sort and
        // notify are skipped here.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            rvDriverOrderAdapter.sort(sortOrderStateAsc)
            rvDriverOrderAdapter.notifyDataSetChanged()
        }
        else {
            rvDriverOrderAdapter.dataChange = true
        }

        // showDriver is true only if at least one order of the selected driver was accepted by the
        // adapter.
        fragmentMapEvent?.visibleDriverRunnigList(showDriver, isSelect)
    }

    /**
     * A null item does nothing. Otherwise it selects the driver and redraws, all inside an IO
     * coroutine.
     */
    private fun showDriverDetail(c: markerItem?) {
        lifecycleScope.launch(Dispatchers.IO) {
            c?.let {item ->
                selectMarker(item)
                refreshMap()
            }
        }
    }

    /**
     * Sorts ascending by state code. For example, orders with states 3, 1 and 2 come out in the
     * order 1, 2, 3.
     */
    private val sortOrderStateAsc = Comparator<ObjOrder> { item, t -> item.state_cd - t.state_cd }

    /**
     * Rebuilds the driver markers from mRecvDriverUserPool. It first marks every existing marker
     * as logged out and hidden, then re-creates or updates markers through makeDriverMarker, so
     * drivers missing from the new list stay hidden. It also proposes a start location: GPS first,
     * otherwise the first logged-in driver.
     */
    private fun processDriverList() {
        getAppCore().appDoc ?: return

        synchronized(lockRvDriverAdapter) {
            // Another run is already in progress, so this call returns without doing anything.
            if (isRecvDriverControlJob) {
                return
            }

            isRecvDriverControlJob = true
        }

        for (item in ArrayList(mapMakerList.values)) {
            item.set_login(0)
            item.isShowUpdate = false
        }

        val list = getAppCore().appDoc.mRecvDriverUserPool.list
        // The guard flag is cleared before this early return so that later loads are not blocked.
        if (list == null) {
            isRecvDriverControlJob = false
            return
        }

        var updateX = 0.0
        var updateY = 0.0

        getAppCore().getGpsItem()?.let {
            updateX = it.longitude
            updateY = it.latitude
        }
        // If either GPS coordinate is non-positive, both are reset to 0 so the driver fallback
        // below applies. For example, GPS (127.0, 0.0) becomes (0, 0).
        if (!(updateX > 0) || !(updateY > 0)) {
            updateX = 0.0
            updateY = 0.0
        }

        for (item in list) {
            makeDriverMarker(item)
            if (item.is_login == 1) {
                // The first logged-in driver in list order fills the fallback. A driver at (0, 0)
                // leaves it open for the next one.
                if (updateX <= 0 && updateY <= 0) {
                    updateX = item.locate_x
                    updateY = item.locate_y
                }
            }
        }

        // The start location is set only if none is known and the camera has not yet moved.
        // refreshMapMarkers uses it on the next draw.
        if (startLocateX <= 0 && startLocateY <= 0) {
            if (!isCreateMapMove) {
                startLocateX = updateX
                startLocateY = updateY
            }
        }

        isRecvDriverControlJob = false
    }

    /**
     * Marks all other driver markers hidden, records the selection, reports it to the host and
     * hides every order marker. Order markers come back only through later addMarker calls.
     */
    private fun selectMarker(item: markerItem) {
        if (isShowDriverDetailJob) return
        isShowDriverDetailJob = true

        for (temp in ArrayList(mapMakerList.values)) {
            if (temp.marker != null && temp.marker_id != item.marker_id) {
                temp.isShowUpdate = false
            }
        }

        selItem = item

        if (isAdded) {
            // The callback reads selItem when it runs on the UI thread, so it reports whatever
            // selection is current at that moment.
            requireActivity().runOnUiThread {
                selItem?.let { selItem ->
                    fragmentMapEvent?.setSelDriverItem(
                        selItem.marker_id,
                        selItem.marker_name,
                        selItem.marker_contact_num
                    )
                }
            }
        }

        hideOrderMarkers()
        isShowDriverDetailJob = false
    }

    /**
     * Accepted orders are skipped. Each marker image is produced by inflating layout_marker_new,
     * filling its text and icon, and rendering the view to a bitmap. Existing marker and line
     * objects for the order id are reused, so repeated calls update the same map objects.
     */
    private fun addOrderMarkers(item: ObjOrder) {
        if (item.isAcceptOrder) return

        val markerObject = iNaviMarkerObject()
        markerObject.markerId = item.order_id
        markerObject.markerType = if (item.isAcceptOrder) 1 else -1
        markerObject.driverId = item.driver_id

        var dptPoint: LatLng? = null
        var arvPoint: LatLng? = null


        // departure marker
        if (item.dpt_locate_crypt_x > 0 && item.dpt_locate_crypt_y > 0 && isAdded) {
            // LatLng takes latitude first, so the Y coordinate comes before X.
            dptPoint = LatLng(item.dpt_locate_crypt_y, item.dpt_locate_crypt_x)

            val markerLayout = LayoutInflater.from(requireActivity())
                .inflate(R.layout.layout_marker_new, null)

            val marker = markerLayout.findViewById<ImageView>(R.id.ivw_marker)
            val desc = markerLayout.findViewById<TextView>(R.id.tvw_marker)

            desc.text = Html.fromHtml(item.dpt_locate_name)
            marker.setImageResource(R.drawable.ic_maker_shop)

            // render the inflated marker layout into the marker image
            val bitmap = MarkerLayout.createBitmapFromView(markerLayout)
            val image = InvImage(bitmap)

            var orderMaker = markerArrayDptOrder[item.order_id]

            if (orderMaker == null) {
                orderMaker = markerItem()
                orderMaker.marker = InvMarker()
                markerArrayDptOrder[item.order_id] = orderMaker
            }

            // The tag is overwritten on every call, so it always reflects the latest order data.
            orderMaker.marker?.let {
                it.tag = markerObject
            }

            orderMaker.locate_x = item.dpt_locate_crypt_x
            orderMaker.locate_y = item.dpt_locate_crypt_y
            orderMaker.bitmap = image
            orderMaker.isShowUpdate = true
        }

        // arrival marker
        if (0 < item.arv_locate_crypt_x && 0 < item.arv_locate_crypt_y && isAdded) {
            arvPoint = LatLng(item.arv_locate_crypt_y, item.arv_locate_crypt_x)

            val markerLayout = LayoutInflater.from(requireActivity())
                .inflate(R.layout.layout_marker_new, null)

            val marker = markerLayout.findViewById<ImageView>(R.id.ivw_marker)
            val desc = markerLayout.findViewById<TextView>(R.id.tvw_marker)

            // The arrival label is the place name followed by whichever address
            // TsUtil.getLocateAddress picks for the current mAddressViewType.
            val AddressType = getAppCore().appDoc.mAddressViewType
            val address: String = TsUtil.getLocateAddress(
                AddressType,
                item.arv_locate_address,
                item.arv_locate_alternative_address
            )

            desc.text = Html.fromHtml(item.arv_locate_name+address)
            marker.setImageResource(R.drawable.ic_maker_customer)

            val bitmap = MarkerLayout.createBitmapFromView(markerLayout)
            val image = InvImage(bitmap)

            var orderMaker = markerArrayArvOrder[item.order_id]

            if (orderMaker == null) {
                orderMaker = markerItem()
                orderMaker.marker = InvMarker()
                markerArrayArvOrder[item.order_id] = orderMaker
            }

            orderMaker.marker?.let {
                it.tag = markerObject
            }

            orderMaker.locate_x = item.arv_locate_crypt_x
            orderMaker.locate_y = item.arv_locate_crypt_y
            orderMaker.bitmap = image
            orderMaker.isShowUpdate = true
        }

        // line from departure to arrival
        if (dptPoint != null && arvPoint != null) {
            var orderLine = polyLineArray[item.order_id]

            if (orderLine == null) {
                orderLine = ObjMapMakerINaviList.polyItem()
                orderLine.path = InvPolyline()
                // The width is set only when the line is first created.
                orderLine.path?.setWidth(5)
                polyLineArray[item.order_id] = orderLine
            }

            orderLine.path?.tag = markerObject
            orderLine.start_point = dptPoint
            orderLine.end_point = arvPoint
            orderLine.state_cd = item.state_cd
            orderLine.isShowUpdate = true
        }
    }

    /**
     * Only marks the order's markers and line as hidden. The objects stay in the maps for reuse,
     * and they are detached later by refreshMapMarkers.
     */
    private fun removeOrderMarkers(orderID: Long) {
        markerArrayDptOrder[orderID]?.let {
            it.isShowUpdate = false
        }

        markerArrayArvOrder[orderID]?.let {
            it.isShowUpdate = false
        }

        polyLineArray[orderID]?.let {
            it.isShowUpdate = false
        }
    }

    /**
     * For a non-null driver, all driver markers are hidden and selItem is cleared before
     * makeDriverMarker runs. Without clearing it, makeDriverMarker would return null for any
     * driver other than the previous selection. For null, it deselects, tells the host with id 0
     * and empty strings, and reloads the driver list so every driver can show again.
     */
    private fun selectDriverMarker(obj: ObjDriverControl?) {
        if (obj !=null) {
            for (item in ArrayList(mapMakerList.values)) {
                if (item.marker != null) {
                    item.isShowUpdate = false
                }
            }
            selItem = null
            // makeDriverMarker returns null when the driver is filtered out by search, rest
            // status, login or coordinates. In that case showDriverDetail does nothing and selItem
            // stays null.
            showDriverDetail(makeDriverMarker(obj))
        }
        else {
            hideOrderMarkers()
            selItem = null

            if (isAdded) {
                requireActivity().runOnUiThread {
                    fragmentMapEvent?.setSelDriverItem(0, "", "")
                }
            }

            receiveDriverControlList()
        }
    }

    /**
     * Filters the driver first: it returns null if another driver is selected, the search does not
     * match, or the driver is resting while the rest view is off. It then builds the label and
     * icon and passes them to createDriverMarker.
     */
    private fun makeDriverMarker(driver: ObjDriverControl): markerItem? {
        selItem?.let {
            if (it.marker_id != driver.driver_id) {
                return null
            }
        }

        if (!isSearchDriver(driver)) {
            return null
        }

        var errand = 0
        var errandStr = ""

        driver.apply {
            // The count is the sum of baecha_count and pickup_count. For example, 2 and 1 give 3,
            // which is appended to the label inside a coloured font tag.
            errand = baecha_count + pickup_count
            errandStr = "/<font color='#F7EA6E'>\uc9c4:$errand</font>"

            var markerName = String.format("%s ", driver.driver_name)
            var driverType = R.drawable.ic_maker_driver
            val x: Double = locate_x
            val y: Double = locate_y

            // driver of another company
            if (company_id != getAppCore().appDoc.mLoginInfoHttp.company_id) {
                markerName = "\ud0c0)$markerName"
                driverType = R.drawable.ic_maker_driver_tasa
            }

            // resting driver
            if ((locate_flag and 0x2) > 0) {
                if (!isRestDriverView) {
                    return null
                }
                markerName = "(\ud734)$markerName"
            }

            // The selected driver is created even when logged out. Any other driver needs is_login
            // == 1 and positive coordinates. createDriverMarker still returns null for
            // non-positive coordinates, even for the selected driver.
            return if ((selItem != null && selItem!!.marker_id == driver.driver_id) || is_login == 1 && x > 0 && y > 0) {
                createDriverMarker(driver, markerName, errand, errandStr, driverType, x, y)
            } else {
                null
            }
        }
    }

    /**
     * Returns null when the coordinates are not both positive or the fragment is not added.
     * Otherwise it reuses or creates the driver's entry in mapMakerList, refreshes all its fields
     * and marks it for showing. New markers are tagged with markerType 0 so clicks can select
     * them.
     */
    private fun createDriverMarker(
        driverItem: ObjDriverControl,
        name: String,
        runCount: Int,
        nowCount: String,
        imageRes: Int,
        x: Double,
        y: Double
    ): markerItem? {
        var item: markerItem? = null
        if (x > 0 && y > 0 && isAdded) {
            val markerLayout = LayoutInflater.from(requireActivity())
                .inflate(R.layout.layout_marker_new, null)

            val marker = markerLayout.findViewById<ImageView>(R.id.ivw_marker)
            val desc = markerLayout.findViewById<TextView>(R.id.tvw_marker)

            // Drivers with no orders get the count_0 balloon background, and all others get the
            // normal balloon.
            if (runCount <= 0)
                desc.setBackgroundResource(R.drawable.shape_marker_balloon_count_0)
            else
                desc.setBackgroundResource(R.drawable.shape_marker_balloon)

            desc.text = Html.fromHtml(name+nowCount)
            marker.setImageResource(imageRes)

            item = mapMakerList[driverItem.driver_id]

            val bitmap = MarkerLayout.createBitmapFromView(markerLayout)
            val image = InvImage(bitmap)

            // A marker object is created only once per driver_id. Later calls update the same
            // item.
            if (item == null) {
                val iNaviMarker = InvMarker()
                val markerObject = iNaviMarkerObject()

                markerObject.markerId = driverItem.driver_id.toLong()
                markerObject.markerType = 0
                markerObject.driverId = driverItem.driver_id

                iNaviMarker.tag = markerObject

                item = markerItem()
                item.marker = iNaviMarker

                mapMakerList[driverItem.driver_id] = item
            }

            item.marker_id = driverItem.driver_id
            item.marker_name = name
            item.bitmap = image
            item.locate_y = y
            item.locate_x = x
            item.set_login(driverItem.is_login)
            item.marker_contact_num = driverItem.driver_contact_num
            item.company_level_0_id = driverItem.company_level_0_id
            item.company_level_1_id = driverItem.company_level_1_id
            item.company_level_2_id = driverItem.company_level_2_id
            item.company_level_3_id = driverItem.company_level_3_id
            item.company_level_4_id = driverItem.company_level_4_id
            item.company_parent_id = driverItem.company_parent_id
            item.company_id = driverItem.company_id
            item.isShowUpdate = true
        }

        return item
    }

    /**
     * Any substring match on name, number, device number or contact number passes. String.contains
     * here is case-sensitive. For example, the search "12" matches a driver_num of "3120". An
     * empty search passes every driver.
     */
    private fun isSearchDriver(item: ObjDriverControl): Boolean {
        if (!TsUtil.isEmptyString(driverSearch)) {
            if (!(item.driver_name.contains(driverSearch) || item.driver_num.contains(driverSearch) || item.driver_device_num.contains(
                    driverSearch
                ) || item.driver_contact_num.contains(driverSearch))
            )
                return false
        }
        return true
    }

    /**
     * Only marks all order markers and lines as hidden. The next refreshMapMarkers call detaches
     * them.
     */
    private fun hideOrderMarkers() {
        markerArrayDptOrder.values.forEach {
            it.isShowUpdate = false
        }

        markerArrayArvOrder.values.forEach {
            it.isShowUpdate = false
        }

        polyLineArray.values.forEach {
            it.isShowUpdate = false
        }
    }


    /**
     * Created on first access, which happens in setupRecyclerViews.
     */
    private val rvDriverAdapter: RecycleViewINaviMarkerListAdapter by lazy {
        RecycleViewINaviMarkerListAdapter()
    }

    private fun getDriverListAdapter(): RecycleViewINaviMarkerListAdapter {
        return rvDriverAdapter
    }

    private fun setupRecyclerViews() {
        if (this.activity is DriverControlMapActivity) {
            (this.activity as DriverControlMapActivity).recyclerDriverView?.let {
                it.setAdapter(getDriverListAdapter())
            }
        }

        if (this.activity is DriverControlMapActivity) {
            (this.activity as DriverControlMapActivity).recyclerDriverOrderView?.let {
                rvDriverOrderAdapter = RecycleViewDriverOrderListAdapter(getAppCore().appCurrentActivity, null)
                it.setAdapter(rvDriverOrderAdapter)
            }
        }
    }

    /**
     * The cast throws if the child fragment is missing or is not an InvMapFragment.
     * initStartLocation also calls receiveDriverControlList, so two loads are launched, and the
     * isRecvDriverControlJob guard makes an overlapping load return early.
     */
    private fun setupMap() {
        val fm = (childFragmentManager.findFragmentById(R.id.ray_map_place) as InvMapFragment)
        fm.getMapAsync { map ->
            iNaviMap = map
            initStartLocation()
            receiveDriverControlList()
        }
    }

    /**
     * Returns true only for running orders of the currently selected driver. With no selection, it
     * always returns false.
     */
    private fun isSelectedDriverOrder(order: ObjOrder): Boolean {
        return if (selItem != null && selItem!!.marker_id == order.driver_id) {
            if (order.isRunningOrder)
                true
            else
                false
        }
        else
            false
    }

    /**
     * Touches only items whose isUpdate is true, attaching them with their current position, title
     * and image, or detaching them. The click listener is installed again on every draw.
     */
    private fun drawMarkers(listItem: Collection<markerItem>, isSelect: Boolean) {
        for (item in ArrayList(listItem)) {
            if (item.isUpdate) {
                if (item.isShow) {
                    // while a driver is selected, only that driver's marker stays on the map
                    if (isSelect && selItem != null) {
                        if (selItem!!.marker_id != item.marker_id) {
                            item.marker?.let {
                                it.setMap(null)
                            }
                            continue
                        }
                    }

                    // LatLng takes latitude first, so locate_y is passed before locate_x.
                    val latLng = LatLng(item.locate_y, item.locate_x)
                    item.marker?.let {
                        it.position = latLng
                        it.title = item.marker_name
                        it.iconImage = item.bitmap
                        it.setMap(iNaviMap)
                        it.setOnClickListener { mapMarker ->
                            try {
                                // Only driver tags (markerType 0) with a positive id select a
                                // driver. Order markers carry markerType -1 and are ignored. A
                                // failed cast is caught and the click is ignored.
                                val markerObject = item.marker?.tag as iNaviMarkerObject
                                val mId = markerObject.markerId.toInt()
                                if (markerObject.markerType == 0 && mId > 0) {
                                    selItem = mapMakerList[mId]
                                    selItem?.let {mItem ->
                                        showDriverDetail(mItem)
                                    }
                                }
                            }catch (e : Exception) {
                            }
                            // true is returned to the SDK as the result of the click.
                            true
                        }
                    }
                } else {
                    item.marker?.let {
                        it.setMap(null)
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the order list for the selected driver off the main thread. Because of that,
     * refreshDriverOrderList only sets dataChange instead of notifying the adapter.
     */
    private fun receiveDriverOrderListView() {
        lifecycleScope.launch(Dispatchers.IO) {
            refreshDriverOrderList(true)
            refreshMap()
        }
    }

    private fun moveToGpsLocation() {

        // Nothing happens when no GPS fix is available or either coordinate is non-positive.
        val gps = getAppCore().getGpsItem() ?: return
        val mapLocate = Pair<Double, Double>(gps.longitude, gps.latitude)

        val x = mapLocate.first
        val y = mapLocate.second

        if (x > 0 && y > 0) {
            controlMapMove(x, y)
        }
    }

    /**
     * Dispatches on the packet's head command. The three locate packet types each turn their
     * entries into ObjDriverControl and feed them to addDriverLocation, and the logout packet
     * removes that driver's marker. A redraw is requested only when called off the main thread.
     */
    private fun handleRealPacket(obj: Any?) {
        val data = obj ?: return
        val realData = data as? PK_BASE_REAL ?: return
        when (realData.getHeadCmd().toInt()) {
            1232 -> {
                (realData as? ProtocolRealDriverApp.PK_DRIVER_LOCATE_TO_CLIENT)?.let { realClient ->
                    for (item in realClient.m_locate_list) {
                        val driver = ObjDriverControl()
                        driver.setLocatePacketData(item)
                        addDriverLocation(driver)
                    }
                }
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    refreshMap()
                }
            }
            1233 -> {
                (realData as? ProtocolRealDriverApp.PK_DRIVER_LOCATE_LIST_TO_CLIENT)?.let { realClient ->
                    for (item in realClient.m_locate_list) {
                        val driver = ObjDriverControl()
                        driver.setLocatePacketData(item)
                        addDriverLocation(driver)
                    }
                }
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    refreshMap()
                }
            }
            1212 -> {
                (realData as? ProtocolRealDriverApp.PK_DRIVER_LOGOUT_TO_CLIENT)?.let { realClient ->
                    removeDriverMarker(realClient.m_driver_id)
                }
            }
            1234 -> {
                (realData as? ProtocolRealDriverApp.PK_DRIVER_LOCATE_TO_CLIENT_SIMPLE)?.let { realClient ->
                    for (item in realClient.m_locate_list) {
                        if (item.m_locate_x > 0 && item.m_locate_y > 0) {
                            val driver = ObjDriverControl()
                            driver.setLocatePacketData(item)
                            addDriverLocation(driver)
                        }
                    }
                }
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    refreshMap()
                }
            }
            else -> {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    refreshMap()
                }
            }
        }
    }

    private fun handleHttpResult(what: IAppNotify.APP_NOTIFY?, obj: Any?) {

        val data = obj ?: return
        // Anything other than a ProtocolHttpRest result is ignored. A driver list reloads the
        // driver markers, and an order list rebuilds the selected driver's orders.
        val jsonData = data as? ProtocolHttpRest ?: return

        when (jsonData.procName) {
            ProtocolHttpRest.HTTP.DRIVER_CONTROL_LIST -> {
                receiveDriverControlList()
            }
            ProtocolHttpRest.HTTP.DRIVER_CONTROL_ORDER_LIST -> {
             receiveDriverOrderListView()
            }
            else -> {
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is IFragmentMapEvent) {
            fragmentMapEvent = context
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)

        // Without a map, every button here is ignored, including the GPS button.
        val map = iNaviMap ?: return

        when (v?.id) {
            R.id.button_view_map -> {
                moveToGpsLocation()
            }
            R.id.button_view_map_zoom_in -> {
                // Zooms by one level with animation.
                map.setZoomLevel(map.zoomLevel+1, true)
            }
            R.id.button_view_map_zoom_out -> {
                map.setZoomLevel(map.zoomLevel-1, true)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_driver_control_i_navi_map, container, false
        )

        val rootView = binding.root

        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the maps are emptied. Map objects still attached are not detached here.
        mapMakerList.clear()
        markerArrayDptOrder.clear()
        markerArrayArvOrder.clear()
        polyLineArray.clear()
    }

    override fun onDetach() {
        super.onDetach()
        fragmentMapEvent = null
    }

    override fun onRecvControllerEvent(what: IAppNotify.APP_NOTIFY?, obj: Any?) {

        when (what) {
            IAppNotify.APP_NOTIFY.REAL_SOCKET_RECV_PACKET -> {
                handleRealPacket(obj)
            }
            IAppNotify.APP_NOTIFY.WEB_RECV_JSON -> {
                handleHttpResult(what, obj)
            }
            else -> {
            }
        }

        // The fragment handles the event first, then passes it to the base class.
        super.onRecvControllerEvent(what, obj)
    }

    override fun onResume() {
        super.onResume()
        // Redraws on resume. This does nothing until the map callback has set iNaviMap.
        refreshMap()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Map setup is asynchronous. The recycler views are wired right away.
        setupMap()
        setupRecyclerViews()
    }

    override fun receiveDriverControlList() {
        // The steps run in this order so the counts apply to the freshly built markers before the
        // redraw.
        lifecycleScope.launch(Dispatchers.IO) {
            processDriverList()
            updateDriverCounts()
            refreshMap()
        }
    }

    override fun addMarker(c: ObjOrder?) {
        // A null order is ignored.
        c ?: return

        lifecycleScope.launch(Dispatchers.IO) {
            addOrderMarkers(c)
            refreshMap()
        }
    }

    override fun removeMarker(c: Long?) {
        lifecycleScope.launch(Dispatchers.IO) {
            removeOrderMarkers(c!!)
            refreshMap()
        }
    }

    override fun selMarkerItem(c: ObjDriverControl?) {
        lifecycleScope.launch(Dispatchers.IO) {
            selectDriverMarker(c)
            refreshMap()
        }
    }

    /**
     * Map control method
     *
     * initStartLocation, controlMapMove
     */
    private fun initStartLocation() {
        // start at the logged-in company's location
        val httpData: ObjLoginInfoHttp =
            getAppCore().appDoc.mLoginInfoHttp

        // These are the login company's coordinates. When both are positive, the camera is marked
        // as moved, so later GPS or driver candidates no longer pick a start point.
        val x: Double = httpData.locate_crypt_x
        val y: Double = httpData.locate_crypt_y

        if (x > 0 && y > 0) {
            startLocateX = x
            startLocateY = y
            isCreateMapMove = true
            controlMapMove(x, y)
        }

        receiveDriverControlList()
    }

    /**
     * Keeps the current zoom and moves without animation. Returns false when there is no map or
     * either coordinate is non-positive.
     */
    override fun controlMapMove(x: Double, y: Double): Boolean {
        iNaviMap?.let {
            if (x > 0 && y > 0) {
                val latLng = LatLng(y, x)
                val cameraPosition = CameraPosition(
                    latLng,
                    it.cameraPosition.zoom
                )
                it.moveCamera(CameraUpdate.newCameraPosition(cameraPosition))
                return true
            }
        }
        return false
    }

    override fun setDriverSearch(driverSearchString: String?) {
        // Null leaves the previous filter in place. The new filter takes effect only on later
        // makeDriverMarker calls, because this method does not redraw.
        if (driverSearchString == null) return
        this.driverSearch = driverSearchString
    }

    /**
     * Driver Marker method
     *
     * addDriverLocation, removeDriverMarker
     */
    private fun addDriverLocation(driverControl: ObjDriverControl) {
        val driverControlRecv = getAppCore().appDoc.mRecvDriverUserPool[driverControl.driver_id] ?: return

        // pick a start location from GPS, else from the first logged-in driver
        if (driverControlRecv.is_login == 1 && startLocateX <= 0 && startLocateY <= 0 && !isCreateMapMove) {

            var x = 0.0
            var y = 0.0

            getAppCore().getGpsItem()?.also {
                x = it.longitude
                y = it.latitude
                if (!(x > 0) || !(y > 0)) {
                    x = 0.0
                    y = 0.0
                }
            }

            if (x <= 0 && y <= 0) {
                startLocateX = driverControlRecv.locate_x
                startLocateY = driverControlRecv.locate_y
            } else {
                startLocateX = x
                startLocateY = y
            }
        }

        val makerItem = makeDriverMarker(driverControlRecv)
        if (makerItem != null) {
            // The counts come from the pooled record, and the item is stored under the same lock
            // that updateDriverCounts uses.
            synchronized(lockRvDriverAdapter) {
                val driverControl =
                    getAppCore().appDoc.mRecvDriverUserPool[makerItem.marker_id]
                if (driverControl != null) {
                    makerItem.setCount(
                        driverControl.baecha_count,
                        driverControl.pickup_count
                    )
                }
                mapMakerList[makerItem.marker_id] = makerItem
            }
        }
    }

    private fun removeDriverMarker(driverId: Int) {
        // Ids of 0 or less are ignored. The marker is detached right away on the UI thread instead
        // of waiting for the next refresh.
        if (driverId <= 0) return
        mapMakerList[driverId]?.let { orderMarker->
            orderMarker.set_login(0)
            orderMarker.isShowUpdate = false

            if (isAdded) {
                requireActivity().runOnUiThread {
                    hideMarker(orderMarker)
                }
            }
        }
    }

    private fun hideMarker(orderMarker: markerItem) {
        orderMarker.marker?.let {
            // Setting map to null removes the marker from the map. The item stays in mapMakerList
            // for reuse.
            it.map = null
        }
    }

    private fun refreshMap() {
        // Does nothing when the fragment is detached or the map is not ready, so changes made then
        // wait for the next call.
        if (isAdded && iNaviMap != null) {

            val activity = requireActivity()
            activity.runOnUiThread {
                refreshMapMarkers(this)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): DriverControlINaviMapFragment {
            return DriverControlINaviMapFragment()
        }
    }
}
