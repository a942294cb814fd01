/*
 * Shows orders on a Naver map as departure and arrival markers and state-coloured path overlays,
 * plus a marker at the current GPS position and straight lines from that position to orders in
 * states 4 and 5. Marker and path records live in three StateFlows of ConcurrentHashMaps keyed by
 * Long, each collected on the main context once initView runs. The map arrives asynchronously in
 * onMapReady, which stores it in naverMap and only then starts two more collectors. The create and
 * camera helpers take x as longitude and y as latitude and skip non-positive coordinates.
 */
package norsaria.driver.mobileapp.ui.route.fragment

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.CameraAnimation
import com.naver.maps.map.CameraUpdate
import com.naver.maps.map.MapFragment
import com.naver.maps.map.NaverMap
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.Overlay
import com.naver.maps.map.overlay.OverlayImage
import com.naver.maps.map.overlay.PathOverlay
import com.naver.maps.map.overlay.PolylineOverlay
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import net.daum.android.map.util.BitmapUtils
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.databinding.FragmentNaverMapViewBinding
import norsaria.driver.mobileapp.model.OrderModel
import norsaria.driver.mobileapp.tsutility.clone
import norsaria.driver.mobileapp.ui.mapv2.MarkerLayout
import norsaria.driver.mobileapp.ui.route.MapRouteViewModel
import java.util.concurrent.ConcurrentHashMap

@AndroidEntryPoint
class NaverMapRouteFragment :
    Hilt_NaverMapRouteFragment<FragmentNaverMapViewBinding>(R.layout.fragment_naver_map_view),
    Overlay.OnClickListener {


    companion object {
        @JvmStatic
        fun newInstance(): NaverMapRouteFragment {
            return NaverMapRouteFragment()
        }
    }

    /**
     * Per-entry marker record for the departure and arrival maps; marker stays null until one is
     * created, and viewType defaults to 0 like createMarker's parameter.
     */
    data class MarkerItem(
        var marker: Marker? = null,
        var position: LatLng? = null,
        var bitmap: Bitmap? = null,
        var viewType: Int? = 0,
        var updateType: Int = 0,
        var runningCount: Int = 0,
    )

    /**
     * Per-entry path record for orderPolylineArray; stateCd and coords match the arguments that
     * updatePathOverlay accepts.
     */
    data class PolyItem(
        var polyLine: PathOverlay? = null,
        var stateCd: Int? = null,
        var coords: List<LatLng>? = null,
        var updateType: Int = 0,

        )

    internal val viewModel: MapRouteViewModel by activityViewModels()

    fun getViewModel(): MapRouteViewModel = viewModel

    /**
     * A StateFlow emits only when the new map differs from the current one by equals, which
     * compares ConcurrentHashMap contents, so setting the same, unchanged map again does not reach
     * the collector.
     */
    val orderDptMakerArray = MutableStateFlow(ConcurrentHashMap<Long, MarkerItem>())
    val orderArvMakerArray = MutableStateFlow(ConcurrentHashMap<Long, MarkerItem>())
    val orderPolylineArray = MutableStateFlow(ConcurrentHashMap<Long, PolyItem>())

    /**
     * One Marker instance is reused for the GPS position, so each showMyLocation call moves it
     * rather than adding a new one.
     */
    private val myMarker = Marker()
    /**
     * Keyed by the order id as a string; holds only the lines made by drawMyPolyline, so
     * redrawOrderPolylines can detach every one of them.
     */
    val myPolyLineList = HashMap<String, PolylineOverlay>()


    /**
     * Stays null until onMapReady; showMyLocation, drawMyPolyline and moveCameraTo do nothing
     * while it is null.
     */
    var naverMap: NaverMap? = null



    override fun initView() {
        super.initView()
        (childFragmentManager.findFragmentById(R.id.map_place) as MapFragment).getMapAsync { map ->
            onMapReady(map)
        }

        // collectLatest cancels an unfinished collect for the previous map as soon as a newer map
        // is emitted.
        launchWithContext(mainContext) {
            orderDptMakerArray.collectLatest(MarkerUpdateCollector(this@NaverMapRouteFragment)::collect)
        }
        launchWithContext(mainContext) {
            orderArvMakerArray.collectLatest(MarkerRefreshCollector(this@NaverMapRouteFragment)::collect)
        }
        launchWithContext(mainContext) {
            orderPolylineArray.collectLatest(PolyUpdateCollector(this@NaverMapRouteFragment)::collect)
        }
    }

    private fun onMapReady(naverMap: NaverMap) {
        viewModel.requestNaverMapCheck(0)
        naverMap.uiSettings.isZoomGesturesEnabled = true
        naverMap.uiSettings.isZoomControlEnabled = false
        naverMap.uiSettings.isScrollGesturesEnabled = true
        // The field must be set before moveCameraTo below, because that method reads naverMap and
        // returns false while it is null.
        this@NaverMapRouteFragment.naverMap = naverMap
        appCore.gpsItem?.let {
            moveCameraTo(it.longitude, it.latitude)
        }

        // Both collectors start only here, after the map exists; the first runs on the view
        // model's default context, the second on the main context.
        launchWithContext(viewModel.defaultContext()) { MarkerOrderCollector(this@NaverMapRouteFragment)(this) }

        launchWithContext(viewModel.mainContext()) { MapEventCollector(this@NaverMapRouteFragment).collect() }

    }

    /**
     * Only a positive Long tag selects an order: myMarker's Int tag 1 and the "my…" String tags of
     * drawMyPolyline fall to the else branch. Returning false does not mark the click as consumed.
     */
    override fun onClick(overlay: Overlay): Boolean {
        overlay.tag?.let {
            when (it) {
                is Long -> {
                    if (0 < it) {
                        viewModel.selectOrder(it)
                    }
                }
                else -> {}
            }
        }

        return false
    }

    // Without valid coordinates no marker is returned; while detached the given marker is returned unchanged.
    fun createMarker(
        name: String,
        markerName: String,
        res: Int,
        x: Double,
        y: Double,
        tag: Any?,
        marker: Marker?,
        stateCd: Int,
        viewType: Int = 0,
    ): Marker? {
        // A new marker is built only when the marker argument is null; x is longitude and y
        // latitude, so x = 127.0, y = 37.5 gives LatLng(37.5, 127.0).
        return if (0 < x && 0 < y) {
            if (!isAdded) {
                return marker
            }
            val view =
                MarkerLayout.markerLayout(requireActivity(), name, res, viewType)
            if (null == marker) {
                Marker().also {
                    it.position = LatLng(y, x)
                    it.captionText = markerName
                    it.icon = OverlayImage.fromBitmap(
                        MarkerLayout.createBitmapFromView(
                            view
                        )
                    )
                    it.tag = tag

                    // Only markers for state 2 get this fragment as click listener.
                    if (2 == stateCd) {
                        it.onClickListener = this
                    }
                }
            } else {
                null
            }
        } else {
            null
        }
    }

    fun showMyLocation() {
        if (null == naverMap) {
            return
        }

        val location = viewModel.appCore?.gpsItem ?: return

        val longitude = location.longitude
        val latitude = location.latitude

        val old = myMarker
        // Detaching first lets the icon, caption and position be replaced before the marker is
        // attached to naverMap again.
        old.map = null
        val view = LayoutInflater.from(requireActivity())
            .inflate(R.layout.layout_marker_new, null)
        val ivwMarker = view.findViewById<ImageView>(R.id.ivw_marker)
        val tvwMarker = view.findViewById<TextView>(R.id.tvw_marker)
        tvwMarker.visibility = View.GONE
        ivwMarker.setImageResource(R.drawable.ic_maker_my_loc)

        myMarker.captionText = "내위치"
        myMarker.position = LatLng(latitude, longitude)
        myMarker.icon = OverlayImage.fromBitmap(BitmapUtils.createBitmapFromView(view))
        // An Int tag, not a Long, so onClick never selects an order from this marker; zIndex 9999
        // draws it above the order overlays.
        myMarker.tag = 1
        myMarker.map = naverMap
        myMarker.zIndex = 9999
    }

    private fun drawMyPolyline(orderId: Long, stateCd: Int, startPoint: LatLng, endPoint: LatLng) {
        if (null == naverMap) {
            return
        }

        val polyLine = PolylineOverlay()
        polyLine.coords = listOf(startPoint, endPoint)
        polyLine.width = 5
        polyLine.color = OrderModel.getStateRGBColor(stateCd)

        polyLine.map = naverMap
        // The String tag is ignored by onClick; the entry is stored under orderId.toString() so
        // the next redraw finds and detaches it.
        polyLine.tag = "my${orderId}"
        polyLine.setOnClickListener(this)

        myPolyLineList[orderId.toString()] = polyLine
    }

    fun createPathOverlay(
        stateCd: Int, dptX: Double, dptY: Double, arvX: Double, arvY: Double,
        tag: Any?, pathOverlay: PathOverlay?,
        width: Int
    ): PathOverlay? {
        // All four coordinates must be positive; with dptX = 0 the result is null even when
        // pathOverlay is null. Like createMarker, a new overlay is made only when none is passed
        // in.
        return if (0 < dptX && 0 < dptY && 0 < arvX && 0 < arvY) {
            if (null == pathOverlay) {
                PathOverlay().also {
                    it.coords = listOf(
                        LatLng(
                            dptY,
                            dptX
                        ), LatLng(arvY, arvX)
                    )
                    it.width = width
                    it.color = OrderModel.getStateRGBColor(stateCd)
                    it.tag = tag

                    if (2 == stateCd) {
                        it.onClickListener = this@NaverMapRouteFragment
                    }
                }
            } else {
                null
            }
        } else {
            null
        }
    }


    fun redrawOrderPolylines(myLocate: LatLng, orderList: List<OrderModel.MapOrder>) {
        // Keys are taken from clone(myPolyLineList) rather than from the live map, because entries
        // are removed from myPolyLineList inside the loop.
        val oldList = clone(myPolyLineList)

        oldList.keys.forEach { key ->
            myPolyLineList[key]?.let {
                it.map = null
            }
            myPolyLineList.remove(key)
        }

        // Only orders in state 4 or 5 get a line from the current location.
        val localOrderList = mutableListOf<OrderModel.MapOrder>()
        for (order in orderList) {
            if (4 <= order.stateCd
                && order.stateCd < 6
            ) {
                localOrderList.add(order)
            }
        }

        for (order in localOrderList) {
            // State 4 draws the line to the departure point and state 5 to the arrival point; a
            // non-positive coordinate on that point means no line for the order.
            val endPoint = if (4 == order.stateCd) {
                if ((0 < order.dptLocateY) && (0 < order.dptLocateX)) LatLng(
                    order.dptLocateY,
                    order.dptLocateX
                ) else null
            } else {
                if (0 < order.arvLocateY && 0 < order.arvLocateX) LatLng(
                    order.arvLocateY,
                    order.arvLocateX
                ) else null
            }
            endPoint?.let {
                drawMyPolyline(order.orderId, order.stateCd, myLocate, it)
            }
        }
    }

    fun moveCameraTo(x: Double, y: Double, animation: Boolean = false): Boolean {
        // Returns true only when both coordinates are positive and the map is ready; with
        // animation the scroll uses a linear camera animation.
        if (0 < x && 0 < y) {
            naverMap?.let {
                if (animation) {
                    it.moveCamera(CameraUpdate.scrollTo(LatLng(y, x))
                        .animate(CameraAnimation.Linear))
                } else {
                    it.moveCamera(CameraUpdate.scrollTo(LatLng(y, x)))
                }
                return true
            }
        }
        return false
    }

    fun updateMarker(name: String?, bitmap: Bitmap?, position: LatLng?, marker: Marker) {
        position?.let {
            marker.position = it
        }
        name?.let {
            marker.captionText = it
        }
        bitmap?.let {
            marker.icon = OverlayImage.fromBitmap(it)
        }
        // Attaches the marker to the current naverMap; if naverMap is still null this detaches the
        // marker instead.
        if (marker.map != naverMap) {
            marker.map = naverMap
        }
    }



    fun updatePathOverlay(stateCd: Int?, position: List<LatLng>?, pathOverlay: PathOverlay) {
        position?.let {
            pathOverlay.coords = it
        }
        // Width depends only on state: stateCd 7 gives 15, any other value or null gives 5. Color
        // changes only for a non-null stateCd, and coords only for a non-null list.
        pathOverlay.width = if (null != stateCd && 7 == stateCd) {
            15
        } else {
            5
        }
        stateCd?.let {
            pathOverlay.color = OrderModel.getStateRGBColor(it)
        }
        pathOverlay.map = naverMap
    }

}
