/*
 * Shows running orders on a TMap view, where each order with valid departure and arrival
 * coordinates gets two markers and a route line, and the view is fitted around them plus the
 * current GPS position. initView creates the map, then collects the view model's runningOrders,
 * mapViewEvent and fragmentHeight flows. Each runningOrders emission clears everything tracked in
 * polyLineList and markerList, redraws the markers and refills selectPointList, which the GPS and
 * height handlers later read to re-fit the view. Routes arrive asynchronously and are drawn only
 * if the order's start marker is still the one that asked for them.
 */
package norsaria.driver.mobileapp.ui.assign.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.skt.Tmap.TMapData
import com.skt.Tmap.TMapMarkerItem
import com.skt.Tmap.TMapPoint
import com.skt.Tmap.TMapPolyLine
import com.skt.Tmap.TMapView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import net.daum.android.map.util.BitmapUtils
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.databinding.FragmentTmapBinding
import norsaria.driver.mobileapp.model.OrderModel
import norsaria.driver.mobileapp.tsutility.clone
import norsaria.driver.mobileapp.ui.assign.AssignViewModel
import norsaria.driver.mobileapp.ui.assign.model.OrderCheck

@AndroidEntryPoint
class AssignTMapFragment : Hilt_AssignTMapFragment<FragmentTmapBinding>(R.layout.fragment_tmap) {
    /**
     * Null until initView runs, so every use goes through a safe call.
     */
    var tMap: TMapView? = null
    private var tMapData: TMapData? = null

    private val assignViewModel: AssignViewModel by activityViewModels()
    /**
     * Set after the first fit around orders and GPS, so later emissions re-fit only when isAutoMap
     * is on.
     */
    var isSetLocate = false

    /**
     * The map view and TMapData must exist before the collectors start, because every handler
     * below reads tMap and the route lookup uses tMapData.
     */
    override fun initView() {
        super.initView()
        tMap = TMapView(requireActivity())
        tMap?.setSKTMapApiKey(getString(R.string.t_map_key))
        binding.tmapPlace.addView(tMap)

        tMapData = TMapData()

        repeatOnStarted {
            assignViewModel.runningOrders.collectLatest {
                launch(assignViewModel.mainContext()) {
                    // The old markers and lines are removed before anything is redrawn, so orders
                    // missing from the new list disappear from the map.
                    clearMapObjects()
                    selectPointList.clear()
                    it.forEach { item ->
                        selectPointList.addAll(addOrderMarkers(item))
                    }
                    val zoomPoints = ArrayList<TMapPoint>()
                    zoomPoints.addAll(selectPointList)
                    val gpsItem = assignViewModel.appCore?.getGpsItem()
                    gpsItem?.run {
                        zoomPoints.add(TMapPoint(latitude, longitude))
                    }

                    // On the first pass, or whenever isAutoMap is true, the view fits orders plus
                    // GPS. With no GPS fix the view is not moved at all, even if orders exist.
                    if ((!isSetLocate || assignViewModel.isAutoMap.value) && zoomPoints.size > 0 && gpsItem != null) {
                        isSetLocate = true
                        zoomToPoints(zoomPoints)
                    }
                }
            }
        }
        launchWithContext(this, assignViewModel.mainContext()) {
            assignViewModel.mapViewEvent.collectLatest { code ->
                when (code) {
                    OrderCheck.MapViewEvent.MY_LOCATION -> {
                        assignViewModel.appCore?.getGpsItem()?.run {
                            moveCenterTo(longitude, latitude)
                        }
                    }
                    OrderCheck.MapViewEvent.ZOOM_IN -> {
                        // A safe call skips its argument when the receiver is null, so tMap!! here
                        // is only evaluated once tMap is known to be non-null.
                        tMap?.setZoomLevel(tMap!!.zoomLevel  + 1)
                    }
                    OrderCheck.MapViewEvent.ZOOM_OUT -> {
                        tMap?.setZoomLevel(tMap!!.zoomLevel - 1)
                    }
                    OrderCheck.MapViewEvent.GPS_UPDATE -> {
                        // Only the location marker is redrawn here, and the view is re-fitted only
                        // when isAutoMap is true, using the order points from the last redraw.
                        lifecycleScope.launch(assignViewModel.mainContext()) {
                            updateMyLocationMarker()
                            if (assignViewModel.isAutoMap.value) {
                                val zoomPoints = ArrayList<TMapPoint>()
                                zoomPoints.addAll(selectPointList)
                                val gpsItem = assignViewModel.appCore?.getGpsItem()
                                gpsItem?.run {
                                    zoomPoints.add(TMapPoint(latitude, longitude))
                                }
                                gpsItem?.let {
                                    zoomToPoints(zoomPoints)
                                }
                            }
                        }
                    }
                    else -> {}
                }
                // Runs after every event, including those matched by the empty else branch.
                assignViewModel.clearMapViewEvent()
            }
        }

        launchWithContext(this, mainContext) {
            // When the fragment height changes, the view is re-fitted to the order endpoints only,
            // without the GPS point.
            assignViewModel.fragmentHeight.collectLatest {
                launch(assignViewModel.mainContext()) {
                    zoomToPoints(ArrayList(selectPointList))
                }
            }
        }
    }

    /**
     * This one marker object is reused on every redraw. Since its id "1" is never put in
     * markerList, clearMapObjects leaves it on the map.
     */
    private val myMarker = TMapMarkerItem()

    // Redraws the current-location marker, which always uses the id "1".
    private fun updateMyLocationMarker() {
        if (tMap == null) return
        if (!isAdded) return
        // With no GPS fix, the old marker is left in place instead of being removed.
        val gpsItem = assignViewModel.appCore?.getGpsItem() ?: return
        val lon = gpsItem.longitude
        val lat = gpsItem.latitude

        tMap?.removeMarkerItem("1")
        val markerView = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_marker_new, null)
        val ivw = markerView.findViewById<ImageView>(R.id.ivw_marker)
        val tvw = markerView.findViewById<TextView>(R.id.tvw_marker)
        tvw.text = "내위치"
        tvw.visibility = View.GONE
        ivw.setImageResource(R.drawable.ic_maker_my_loc)


        myMarker.tMapPoint = TMapPoint(lat, lon)
        myMarker.name = "내위치"
        myMarker.icon = BitmapUtils.createBitmapFromView(markerView)
        tMap?.addMarkerItem("1", myMarker)
    }

    /**
     * Holds the start and end of every drawn order, two points per order in list order. It is
     * rebuilt on each runningOrders emission.
     */
    private var selectPointList = ArrayList<TMapPoint>()

    /**
     * Y is used as latitude and X as longitude, and both must be above zero. If either endpoint
     * fails that check, nothing is drawn and an empty list is returned. Otherwise markers
     * "d"+orderId and "a"+orderId are added, a route is requested, and the two points are
     * returned.
     */
    private fun addOrderMarkers(item: OrderModel.MapOrder): ArrayList<TMapPoint> {
        val polyLineList = ArrayList<TMapPoint>()
        var tMapPolyLine: TMapPolyLine? = null

        var startPos: TMapPoint? = null
        var endPos: TMapPoint? = null

        if (0.0 < item.dptLocateY && 0.0 < item.dptLocateX) {
            startPos = TMapPoint(item.dptLocateY, item.dptLocateX)
        }
        if (0.0 < item.arvLocateY && 0.0 < item.arvLocateX) {
            endPos = TMapPoint(item.arvLocateY, item.arvLocateX)
        }
        // This runs once per order, so the location marker is redrawn as many times as there are
        // orders.
        updateMyLocationMarker()

        if (startPos != null && endPos != null) {
            TMapMarkerItem().also { tMapMarkerStart ->
                tMapMarkerStart.id = "d" + item.orderId
                tMapMarkerStart.tMapPoint = startPos
                tMapMarkerStart.name = item.dptLocateName
                val markerView = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_marker_new, null)
                val ivw = markerView.findViewById<ImageView>(R.id.ivw_marker)
                val tvw = markerView.findViewById<TextView>(R.id.tvw_marker)
                tvw.text = item.dptLocateName
                ivw.setImageResource(R.drawable.ic_maker_shop)
                if (item.isMarkerTitleHide) tvw.visibility = View.GONE
                tMapMarkerStart.icon = BitmapUtils.createBitmapFromView(markerView)
                markerList["d" + item.orderId] = tMapMarkerStart
                tMap?.addMarkerItem("d" + item.orderId, tMapMarkerStart)
            }
            TMapMarkerItem().also { tMapMarkerEnd ->
                tMapMarkerEnd.id = "a" + item.orderId
                tMapMarkerEnd.tMapPoint = endPos
                tMapMarkerEnd.name = item.arvLocateName
                val markerView = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_marker_new, null)
                val ivw = markerView.findViewById<ImageView>(R.id.ivw_marker)
                val tvw = markerView.findViewById<TextView>(R.id.tvw_marker)
                tvw.text = item.arvLocateName
                ivw.setImageResource(R.drawable.ic_maker_customer)
                if (item.isMarkerTitleHide) tvw.visibility = View.GONE

                tMapMarkerEnd.icon = BitmapUtils.createBitmapFromView(markerView)
                markerList["a" + item.orderId] = tMapMarkerEnd
                tMap?.addMarkerItem("a" + item.orderId, tMapMarkerEnd)
            }

            // If no route comes back, a straight start-to-end line is used. The route is fetched off
            // the main thread, and a result is dropped if the map was redrawn meanwhile.
            val routeStart: TMapPoint = startPos
            val routeEnd: TMapPoint = endPos
            val startMarker = markerList["d" + item.orderId]
            lifecycleScope.launch(assignViewModel.mainContext()) {
                tMapPolyLine = withContext(Dispatchers.IO) {
                    try { tMapData?.findPathData(routeStart, routeEnd) } catch (e: Exception) { null }
                }
                // clearMapObjects followed by a redraw puts a new marker object under the same
                // key, so a reference mismatch means this route belongs to an older drawing.
                if (markerList["d" + item.orderId] !== startMarker) return@launch
                val line = tMapPolyLine ?: TMapPolyLine()
                line.lineWidth = 20f
                // A selected order always takes the colour for state 1, whatever its stateCd.
                line.lineColor = OrderModel.getStateRGBColor(if (item.isSelOrder) 1 else item.stateCd)
                line.outLineColor = OrderModel.getStateRGBColor(if (item.isSelOrder) 1 else item.stateCd)
                if (tMapPolyLine == null) {
                    line.addLinePoint(routeStart)
                    line.addLinePoint(routeEnd)
                }
                // Lines are keyed by orderId alone, so a later result for the same order replaces
                // the tracked line.
                tMap?.addTMapPolyLine(item.orderId.toString(), line)
                this@AssignTMapFragment.polyLineList[item.orderId.toString()] = line
            }
            polyLineList.addAll(arrayListOf(startPos, endPos))
        }

        return polyLineList
    }

    /**
     * The lines and markers put on the map, keyed by the ids they were added with, so
     * clearMapObjects can remove them by id.
     */
    private val polyLineList = HashMap<String, TMapPolyLine>()
    private val markerList = HashMap<String, TMapMarkerItem>()


    private fun clearMapObjects() {
        // Keys come from clone(...), while entries are removed from the original maps.
        for (key in clone(polyLineList).keys) {
            tMap?.removeTMapPolyLine(key)
            polyLineList.remove(key)
        }
        for (key in clone(markerList).keys) {
            tMap?.removeMarkerItem(key)
            markerList.remove(key)
        }
    }

    private fun moveCenterTo(x: Double, y: Double) {
        // Called with longitude first, so x is longitude and y is latitude. A non-positive value
        // on either axis leaves the view where it is.
        if (tMap != null && 0.0 < x && 0.0 < y) {
            tMap?.setCenterPoint(x, y)
        }
    }

    private fun zoomToPoints(arrayList: ArrayList<TMapPoint>) {
        if (arrayList.isEmpty()) return
        var left = 0.0
        var right = 0.0
        var top = 0.0
        var bottom = 0.0
        // A bound still at 0.0 is treated as unset, so the first point fills all four bounds.
        for (point in arrayList) {
            if (0.0 == left || left > point.longitude) {
                left = point.longitude
            }
            if (0.0 == right || right < point.longitude) {
                right = point.longitude
            }
            if (0.0 == top || top < point.latitude) {
                top = point.latitude
            }
            if (0.0 == bottom || bottom > point.latitude) {
                bottom = point.latitude
            }
        }

        // The center is shifted away from the middle of the bounding box, toward its lower left.
        val adjustZoomRate = 0.7
        // Example: points at longitude 127.0 and 127.1 with latitude 37.5 and 37.6 give top 37.6
        // and bottom 37.5, so setTop is (37.5 − 37.6) × 0.7 + 37.6 = 37.53, and setRight is (127.0
        // − 127.1) × 0.7 + 127.1 = 127.03.
        val setTop = ((bottom - top) * adjustZoomRate) + top
        val setRight = ((left - right) * adjustZoomRate) + right

        val topLeft = TMapPoint(top, left)
        val bottomRight = TMapPoint(bottom, right)

        tMap?.run {
            zoomToTMapPoint(topLeft, bottomRight)
            // The center is set after the zoom, so it overrides whatever center zoomToTMapPoint
            // chose. Its arguments are longitude first, then latitude.
            setCenterPoint(setRight, setTop)
        }
    }


    companion object {
        @JvmStatic
        fun newInstance() = AssignTMapFragment()
    }
}
