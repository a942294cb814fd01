/*
 * Shows the driver's running orders and the driver's own position on a TMapView. initView creates
 * the map and a TMapData route searcher, then follows two view-model streams. Each new list of
 * running orders wipes the order markers and routes and redraws them through addOrderMarkers. Map
 * events move or zoom the camera, or refresh the driver's marker and route through setCenter,
 * zoomToFit and updateMyLocation. Order items are tracked by id in markerList and polyLineList so
 * clearMapItems can remove them, while the driver's marker and route sit outside those maps under
 * the fixed id "1".
 */
package norsaria.driver.mobileapp.ui.mapv2.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.skt.Tmap.TMapData
import com.skt.Tmap.TMapMarkerItem
import com.skt.Tmap.TMapPoint
import com.skt.Tmap.TMapPolyLine
import com.skt.Tmap.TMapView

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.daum.android.map.util.BitmapUtils

import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.databinding.FragmentTmapBinding
import norsaria.driver.mobileapp.model.OrderModel
import norsaria.driver.mobileapp.tsutility.clone
import norsaria.driver.mobileapp.ui.assign.model.OrderCheck
import norsaria.driver.mobileapp.ui.mapv2.MapViewModel

@AndroidEntryPoint
class TMapFragment : Hilt_TMapFragment<FragmentTmapBinding>(R.layout.fragment_tmap) {

    companion object {
        @JvmStatic
        fun newInstance() = TMapFragment()
    }

    /**
     * Set after the first fit of the running orders. Later order emissions redraw markers without
     * moving the camera. It stays false until a GPS fix exists, so each emission before that
     * retries the fit.
     */
    var isSetLocate: Boolean = false
    /**
     * Scoped to the host activity, so anything else using the same MapViewModel steers this map.
     */
    private val mapViewModel by activityViewModels<MapViewModel>()

    /**
     * Order routes keyed by orderId as text. Entries are filled when a route search completes and
     * emptied by clearMapItems.
     */
    private val polyLineList =  HashMap<String, TMapPolyLine>()

    /**
     * Pickup markers are keyed "d"+orderId and arrival markers "a"+orderId, so order 42 gives d42
     * and a42. addOrderMarkers also reads this map to spot a redraw.
     */
    private val markerList = HashMap<String, TMapMarkerItem>()

    override fun initView() {
        super.initView()
        // The map view is built in code, given its key from resources and placed inside the
        // tmapPlace container.
        tMap = TMapView(requireActivity())
            .also{
                it.setSKTMapApiKey(getString(R.string.t_map_key))
            }.also { binding.tmapPlace.addView(it) }

        // This single TMapData instance serves every route search in the fragment.
        tMapData = TMapData()

        repeatOnStarted {
            mapViewModel.runningOrders.collectLatest { orders ->
                launch(mapViewModel.mainContext()) {
                    // Each emission rebuilds the whole order layer: the old order markers and
                    // routes go first, then every order adds its own markers and returns the
                    // points it placed.
                    clearMapItems()
                    selectPointList.clear()

                    orders.forEach { order ->
                        selectPointList.addAll(addOrderMarkers(order))
                    }

                    // The list is copied, so the GPS point added below stays out of
                    // selectPointList.
                    val nListPoints = arrayListOf<TMapPoint>().also {
                        it.addAll(selectPointList)
                    }

                    //주문을 선택 했을때 나의 GPS 좌표도 같이 보여주자
                    val location = mapViewModel.appCore?.getGpsItem()
                    location?.also { gps ->
                        nListPoints.add(
                            TMapPoint(gps.latitude, gps.longitude)
                        )
                    }

                    // The fit covers all order points plus the driver. It happens once, and only
                    // when GPS is known.
                    if (!isSetLocate && location != null) {
                        isSetLocate = true
                        zoomToFit(nListPoints)
                    }
                }
            }
        }
        launchWithContext(mapViewModel.mainContext()) {
            mapViewModel.mapViewEvent.collectLatest {
                when (it) {
                    OrderCheck.MapViewEvent.MY_LOCATION -> {
                        // setCenter takes longitude first, then latitude.
                        mapViewModel.appCore?.gpsItem?.also { loc ->
                            setCenter(loc.longitude, loc.latitude)
                        }
                    }
                    OrderCheck.MapViewEvent.GPS_UPDATE -> {
                        // This work runs in its own coroutine on lifecycleScope, so
                        // clearMapViewEvent below runs before it finishes.
                        lifecycleScope.launch(mapViewModel.mainContext()) {
                            val activeOrder = mapViewModel.selOrderItem.value

                            // With auto map on, the camera frames the driver plus the current leg.
                            // States 2..4 add the pickup point, and also the destination when the
                            // arrive marker flag is set. State 5 adds only the destination.
                            if (mapViewModel.isAutoMap.value) {
                                val nLstPoint: ArrayList<TMapPoint> = arrayListOf()
                                val location = mapViewModel.appCore?.getGpsItem()
                                //나의 gps
                                if (location != null) {
                                    nLstPoint.add(
                                        TMapPoint(
                                            location.latitude,
                                            location.longitude
                                        )

                                    )
                                }

                                //수령
                                if (activeOrder.stateCd in 2..4) {
                                    // A coordinate of 0 or below counts as missing. Y is latitude
                                    // and X is longitude.
                                    if (activeOrder.dptLocateY > 0 && activeOrder.dptLocateX > 0) nLstPoint.add(
                                        TMapPoint(
                                            activeOrder.dptLocateY,
                                            activeOrder.dptLocateX)
                                    )
                                    if (mapViewModel.isOrderArriveMarkerView.value && activeOrder.arvLocateY > 0 && activeOrder.arvLocateX > 0) {
                                        nLstPoint.add(
                                            TMapPoint(
                                                activeOrder.arvLocateY,
                                                activeOrder.arvLocateX
                                            )
                                        )
                                    }
                                }
                                //배송
                                else if (activeOrder.stateCd == 5 && activeOrder.arvLocateY > 0 && activeOrder.arvLocateX > 0) {
                                    nLstPoint.add(
                                        TMapPoint(
                                            activeOrder.arvLocateY,
                                            activeOrder.arvLocateX
                                        )
                                    )
                                }

                                // The GPS point is added first, so a size of 1 means no order
                                // point qualified and the map just centres on the driver. With no
                                // GPS fix, the camera is left alone.
                                if (location != null) {
                                    if (nLstPoint.size == 1){
                                        val place = nLstPoint.first()
                                        setCenter(place.longitude, place.latitude)
                                    }else{
                                        zoomToFit(nLstPoint)
                                    }
                                }
                            }

                            // Picks the route target: the pickup point in states 2..4, otherwise
                            // the arrival point. It is null when orderId is not positive or the
                            // chosen point lacks coordinates, and a null target still refreshes
                            // the driver marker, just without a route.
                            val stPoint: TMapPoint? = if (activeOrder.orderId > 0) {
                                if (activeOrder.stateCd in 2..4) {
                                    if (activeOrder.dptLocateY > 0 && activeOrder.dptLocateX > 0) {
                                        TMapPoint(
                                            activeOrder.dptLocateY,
                                            activeOrder.dptLocateX
                                        )
                                    } else {
                                        null
                                    }
                                } else if (activeOrder.arvLocateY > 0 && activeOrder.arvLocateX > 0) {
                                    TMapPoint(
                                        activeOrder.arvLocateY,
                                        activeOrder.arvLocateX
                                    )
                                } else {
                                    null
                                }
                            }else{
                                null
                            }
                            // This runs whether or not auto map is on.
                            updateMyLocation(stPoint)
                        }
                    }
                    OrderCheck.MapViewEvent.MOVE_DPT -> {
                        val order = mapViewModel.selOrderItem.value
                        // setCenter ignores non-positive coordinates, so an order without a pickup
                        // location leaves the map where it is.
                        setCenter(order.dptLocateX, order.dptLocateY)
                    }
                    OrderCheck.MapViewEvent.MOVE_ARV -> {
                        val order = mapViewModel.selOrderItem.value
                        setCenter(order.arvLocateX, order.arvLocateY)
                    }
                    OrderCheck.MapViewEvent.ZOOM_IN -> {
                        tMap?.also {
                            // Each event changes the zoom by exactly one level.
                            it.zoomLevel = it.zoomLevel + 1
                        }
                    }
                    OrderCheck.MapViewEvent.ZOOM_OUT -> {
                        tMap?.also {
                            it.zoomLevel = it.zoomLevel - 1
                        }
                    }
                    else -> {}
                }
                // This runs after every event, including those the else branch ignores.
                mapViewModel.clearMapViewEvent()
            }
        }
    }

    val selectPointList = arrayListOf<TMapPoint>()

    /**
     * Adds one order's markers to the map and to markerList, and returns their points for framing.
     * The pickup point is used only in states 2..4, while the arrival point is used whenever it
     * has positive coordinates. For example, state 5 with both coordinates returns just the
     * arrival point and requests no route. A route search starts only when both points exist, and
     * its line is added later, so the return never waits on it.
     */
    fun addOrderMarkers(item: OrderModel.MapOrder): ArrayList<TMapPoint> {
        var addrDepart: TMapPoint? = null
        if (item.dptLocateY > 0 && item.dptLocateX > 0) {
            if (item.stateCd in 2..4) {
                addrDepart = TMapPoint(item.dptLocateY, item.dptLocateX)

            }
        }

        var adrArrive: TMapPoint? = null
        if (item.arvLocateY > 0 && item.arvLocateX > 0) {
            adrArrive = TMapPoint(item.arvLocateY, item.arvLocateX)
        }

        val returnList = arrayListOf<TMapPoint>()

        if (addrDepart != null) {
            val depart =  TMapMarkerItem()

            depart.setID("d${item.orderId}")
            depart.tMapPoint = addrDepart
            depart.name = item.dptLocateName

            // The marker layout is inflated without a parent and rendered to a bitmap for the
            // icon. With isMarkerTitleHide set, the label is gone and only the image remains.
            val viewArv = LayoutInflater.from(requireActivity()).inflate(
                R.layout.layout_marker_new,
                null)

            viewArv.findViewById<ImageView>(R.id.ivw_marker).apply {
                setImageResource(R.drawable.ic_maker_shop)
            }

            viewArv.findViewById<TextView>(R.id.tvw_marker).apply {
                this.text = item.dptLocateName
                if (item.isMarkerTitleHide){
                    visibility = View.GONE
                }
            }
            depart.icon = BitmapUtils.createBitmapFromView(viewArv)
            // The same id keys markerList and the map, so clearMapItems can remove the marker by
            // key.
            markerList["d${item.orderId}"] = depart
            tMap?.addMarkerItem("d${item.orderId}",depart)

            returnList.add(addrDepart)
        }

        if (adrArrive != null) {
            // The arrival marker uses the same layout as the pickup marker, with the customer
            // image.
            val departure = TMapMarkerItem()

            departure.setID("a${item.orderId}")
            departure.tMapPoint = adrArrive
            departure.name = item.arvLocateName

            val viewArv = LayoutInflater.from(requireActivity()).inflate(
                R.layout.layout_marker_new,
                null)

            viewArv.findViewById<ImageView>(R.id.ivw_marker).apply {
                setImageResource(R.drawable.ic_maker_customer)
            }
            viewArv.findViewById<TextView>(R.id.tvw_marker).apply {
                this.text = item.arvLocateName
                if (item.isMarkerTitleHide){
                    visibility = View.GONE
                }
            }

            departure.icon = BitmapUtils.createBitmapFromView(viewArv)
            markerList["a${item.orderId}"] = departure
            tMap?.addMarkerItem("a${item.orderId}",departure)

            returnList.add(adrArrive)
        }

        // A route is drawn only when both ends exist. If findPathData gives null, a straight line
        // joining the two endpoints is drawn instead.
        if (addrDepart != null && adrArrive != null) {
            val routeStart: TMapPoint = addrDepart
            val routeEnd: TMapPoint = adrArrive
            // The marker object acts as a token. A redraw removes it and stores a fresh
            // TMapMarkerItem under the same key, so the identity check below no longer matches.
            val startMarker = markerList["d${item.orderId}"]
            lifecycleScope.launch {
                val driverRouter = withContext(Dispatchers.IO) {
                    tMapData?.findPathData(routeStart, routeEnd)
                }
                // A result is dropped if the map was redrawn meanwhile.
                if (markerList["d${item.orderId}"] !== startMarker) return@launch

                // Without a search result, an empty line is filled with just the two endpoints.
                val nPolyLine = driverRouter ?: TMapPolyLine()

                nPolyLine.lineWidth = 20f
                // A selected order is coloured as state 1 instead of by its own state.
                nPolyLine.lineColor = OrderModel.getStateRGBColor(if(item.isSelOrder) 1 else item.stateCd)
                nPolyLine.setOutLineColor(OrderModel.getStateRGBColor(if(item.isSelOrder) 1 else item.stateCd))
                if (driverRouter == null) {
                    nPolyLine.addLinePoint(routeStart)
                    nPolyLine.addLinePoint(routeEnd)
                }

                tMap?.addTMapPolyLine(item.orderId.toString(), nPolyLine)
                polyLineList[item.orderId.toString()] = nPolyLine
            }
        }
        return returnList
    }

    /**
     * Holds the last route drawn for the driver under id "1".
     */
    private var myPolyLine = TMapPolyLine()
    /**
     * The pending driver route search. It is cancelled on each refresh so an older search cannot
     * draw after a newer one.
     */
    private var myRouteJob: Job? = null

    /**
     * A single marker instance is reused and only its point and icon change on each refresh.
     */
    private val myMarker = TMapMarkerItem()

    /**
     * Redraws the driver marker at the current GPS fix and, when a target is given, a route from
     * there to it. It returns early when there is no map or no fix. The previous marker and route
     * under "1" are removed first, and any unfinished search is cancelled.
     */
    fun updateMyLocation(polyLinePosition: TMapPoint?) {
        if (tMap == null) return

        val location = mapViewModel.appCore?.gpsItem
            ?: return

        val longitude = location.longitude
        val latitude = location.latitude

        tMap?.removeMarkerItem("1")
        tMap?.removeTMapPolyLine("1")
        myRouteJob?.cancel()
        val viewMarker = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_marker_new, null)
        viewMarker.findViewById<ImageView>(R.id.ivw_marker).apply {
            setImageResource(R.drawable.ic_maker_my_loc)
        }
        viewMarker.findViewById<TextView>(R.id.tvw_marker).apply {
            this.text = "내위치"
            this.visibility = View.GONE
        }
        // TMapPoint takes latitude first, then longitude.
        myMarker.tMapPoint = TMapPoint(latitude, longitude)
        myMarker.name = "내위치"
        myMarker.icon = BitmapUtils.createBitmapFromView(viewMarker)

        // 이동로직~!!
        if (polyLinePosition != null) {
            // The search runs on the IO dispatcher, and its result is drawn back on
            // lifecycleScope. A null result falls back to a straight two-point line.
            myRouteJob = lifecycleScope.launch {
                val driverRouter = withContext(Dispatchers.IO) {
                    tMapData?.findPathData(TMapPoint(latitude, longitude), polyLinePosition)
                }

                val nPolyLine = driverRouter ?: TMapPolyLine()

                nPolyLine.lineWidth = 20f
                nPolyLine.lineColor =  ContextCompat.getColor(requireActivity(), R.color.order_7)
                nPolyLine.setOutLineColor(ContextCompat.getColor(requireActivity(), R.color.order_7))
                if (driverRouter == null) {
                    nPolyLine.addLinePoint(TMapPoint(latitude, longitude))
                    nPolyLine.addLinePoint(polyLinePosition)
                }

                tMap?.addTMapPolyLine("1", nPolyLine)
                myPolyLine = nPolyLine
            }
        }
        // The marker goes on at once, and the route appears later when its search completes.
        tMap?.addMarkerItem("1",myMarker)
    }

    /**
     * x is longitude and y is latitude. The call is skipped unless both are positive.
     */
    fun setCenter(x: Double, y: Double) {
        if (tMap == null) return

        if (x > 0.0 && y > 0.0)
            tMap!!.setCenterPoint(x,y)
    }

    var tMap: TMapView? = null
    private var tMapData: TMapData? = null

    /**
     * Removes only order routes and markers; the driver's "1" items are not in these maps. Keys
     * are read from clone(...) rather than from the map being removed from inside the loop.
     */
    fun clearMapItems() {
        for (obj in clone(polyLineList).keys) {
            tMap?.removeTMapPolyLine(obj)
            polyLineList.remove(obj)
        }

        for (obj in clone(markerList).keys) {
            tMap?.removeMarkerItem(obj)
            markerList.remove(obj)
        }
    }
    /**
     * The margin, in degrees, added on each side of the fitted box.
     */
    private val camaraPadding = 0.00311
    /**
     * Fits the camera to the points' bounding box plus padding, then centres it. For example,
     * (37.50, 127.00) and (37.52, 127.04) give top 37.52311, bottom 37.49689, left 126.99689,
     * right 127.04311, and centre lat 37.51, lon 127.02.
     */
    fun zoomToFit(arrayList: ArrayList<TMapPoint>) {
        if (arrayList.isEmpty()) return

        var top = 0.0
        var left = 0.0
        var bottom = 0.0
        var right = 0.0

        // 0.0 means an edge has not been set yet, so the first point seeds all four edges.
        arrayList.forEach { point ->
            if (0.0 == left || left > point.longitude) left =  point.longitude
            if (0.0 == right || right < point.longitude) right =  point.longitude
            if (0.0 == top || top < point.latitude) top =  point.latitude
            if (0.0 == bottom || bottom > point.latitude) bottom =  point.latitude
        }


        top += camaraPadding
        bottom -= camaraPadding
        right += camaraPadding
        left -= camaraPadding

        val centerLongitude = ((right - left) * 0.5) + left
        val centerLatitude = ((top - bottom) * 0.5) + bottom

        // The corners are north-west and south-east, each given as latitude, longitude.
        val leftTop = TMapPoint(top, left)
        val rightBottom = TMapPoint(bottom, right)

        tMap?.also {
            it.zoomToTMapPoint(leftTop,  rightBottom)
            // setCenterPoint takes longitude first, then latitude.
            it.setCenterPoint(centerLongitude,centerLatitude,)
        }

    }
}
