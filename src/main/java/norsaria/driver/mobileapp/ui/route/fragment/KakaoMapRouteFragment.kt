/*
 * Shows a map on the route screen with a label at the driver's GPS position and straight coloured
 * lines from that position to order points. Every map call goes through runWhenMapReady. That
 * method runs the call at once if the map exists; otherwise it queues the call until onMapReady,
 * which runs the queue in order and then nulls it. Once the map is ready, coroutines collect view
 * model events: route search results redraw the order lines, and map-ready events place the
 * location label. Clicking a label whose tag is a positive Long selects that order in the shared
 * view model.
 */
package norsaria.driver.mobileapp.ui.route.fragment

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asFlow
import com.kakao.vectormap.KakaoMap
import com.kakao.vectormap.KakaoMapReadyCallback
import com.kakao.vectormap.LatLng
import com.kakao.vectormap.MapLifeCycleCallback
import com.kakao.vectormap.camera.CameraAnimation
import com.kakao.vectormap.camera.CameraUpdateFactory
import com.kakao.vectormap.label.Label
import com.kakao.vectormap.label.LabelLayer
import com.kakao.vectormap.label.LabelOptions
import com.kakao.vectormap.label.LabelStyle
import com.kakao.vectormap.label.LabelStyles
import com.kakao.vectormap.shape.MapPoints
import com.kakao.vectormap.shape.Polyline
import com.kakao.vectormap.shape.PolylineOptions
import com.kakao.vectormap.shape.PolylineStyle
import com.kakao.vectormap.shape.PolylineStyles
import com.kakao.vectormap.shape.PolylineStylesSet
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.withContext
import net.daum.android.map.util.BitmapUtils
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.databinding.FragmentKakaoMapBinding
import norsaria.driver.mobileapp.model.OrderModel
import norsaria.driver.mobileapp.ui.mapv2.MarkerLayout
import norsaria.driver.mobileapp.ui.route.MapRouteViewModel

@AndroidEntryPoint
class KakaoMapRouteFragment :
    Hilt_KakaoMapRouteFragment<FragmentKakaoMapBinding>(R.layout.fragment_kakao_map) {

    /**
     * This view model is scoped to the activity, so other fragments of that activity share the
     * same instance and events.
     */
    internal val viewModel: MapRouteViewModel by activityViewModels()

    /**
     * Stays null until onMapReady. runWhenMapReady reads it to decide between running an action
     * now and queuing it.
     */
    private var kakaoMap: KakaoMap? = null
    private var myMarker: Label? = null
    /**
     * Holds one line per order, keyed by the order id as a string. A redraw removes every entry
     * from the shape layer and then clears the map.
     */
    internal val myPolyLineList: HashMap<String, Polyline> = hashMapOf()

    /**
     * Holds actions that arrive before the map is ready. It is set to null after onMapReady runs
     * them, because kakaoMap is non-null from then on and nothing more is queued.
     */
    private var onMapReadyListeners: MutableList<((KakaoMap) -> Unit)>? = mutableListOf()

    internal val orderDptMakerArray: ConcurrentHashMap<Long, MarkerItem> = ConcurrentHashMap()
    internal val orderArvMakerArray: ConcurrentHashMap<Long, MarkerItem> = ConcurrentHashMap()
    internal val orderPolylineArray: ConcurrentHashMap<Long, PolyItem> = ConcurrentHashMap()

    /**
     * Holds a map label together with its position, bitmap, view type and update counters.
     */
    data class MarkerItem(
        var marker: Label? = null,
        var position: LatLng? = null,
        var bitmap: Bitmap? = null,
        var viewType: Int? = null,
        var updateType: Int = 0,
        var runningCount: Int = 0
    )

    /**
     * Holds an order line together with its state code, its two end points and an update counter.
     */
    data class PolyItem(
        var polyLine: Polyline? = null,
        var stateCd: Int? = null,
        var dptPosition: LatLng? = null,
        var arvPosition: LatLng? = null,
        var updateType: Int = 0
    )

    override fun initView() {
        super.initView()

        // A new map view gets its own map, so objects of an earlier view are dropped.
        kakaoMap = null
        myMarker = null
        // Keeps any actions already queued, so calls made before the new map is ready still run
        // once it is.
        onMapReadyListeners = onMapReadyListeners ?: mutableListOf()

        // Both lifecycle callbacks are empty, so map destruction and map errors are ignored here.
        binding.mapView.start(object : MapLifeCycleCallback() {
            override fun onMapDestroy() {
            }

            override fun onMapError(error: Exception?) {
            }
        }, object : KakaoMapReadyCallback() {
            override fun onMapReady(map: KakaoMap) {
                kakaoMap = map
                // Queued actions run before the collectors below are started, so actions queued
                // earlier run first, in the order they were queued.
                onMapReadyListeners?.forEach { it.invoke(map) }
                onMapReadyListeners = null

                // createMarkerOptions and createPolylineOptions set the tag to 0L unless stateCd
                // is 2. Clicks on labels of other states therefore fail the positive test and
                // select nothing.
                map.setOnLabelClickListener(KakaoMap.OnLabelClickListener { _: KakaoMap?, _: LabelLayer?, label: Label ->
                    val tag = label.tag
                    if (tag is Long) {
                        if (0L < tag) {
                            viewModel.selectOrder(tag)
                        }
                    }
                })

                // Arguments go longitude first. moveCamera skips the move if either value is zero
                // or negative.
                getAppCore().gpsItem?.run {
                    moveCamera(this.longitude, this.latitude)
                }

                // Collection runs on the default context. Map work is switched to the main
                // context, and the isAdded check there skips results that arrive after the
                // fragment has left its activity.
                launchWithContext(this@KakaoMapRouteFragment, viewModel.defaultContext()) {
                    viewModel.eventRouteSearch.asFlow().collect { orderList ->
                        withContext(viewModel.mainContext()) {
                            if (!isAdded) return@withContext

                            orderList ?: return@withContext

                            val gpsItem = getAppCore().gpsItem
                            // Without a GPS fix there is no start point, so old lines are removed
                            // and no new ones are drawn.
                            if (gpsItem == null) {
                                // 내 위치가 없을 때 라인 정리
                                for (polyLine in myPolyLineList.values) {
                                    map.shapeManager?.layer?.remove(polyLine)
                                }
                                myPolyLineList.clear()
                                return@withContext
                            }

                            redrawOrderPolylines(LatLng.from(gpsItem.latitude, gpsItem.longitude), orderList)
                        }
                    }
                }

                launchWithContext(this@KakaoMapRouteFragment, viewModel.mainContext()) {
                    collectMapOrders(this, map)
                }

                launchWithContext(this@KakaoMapRouteFragment, viewModel.mainContext()) {
                    MapViewEventObserver(this@KakaoMapRouteFragment).observe()
                }

                // Only true values place or move the location label. False values are ignored.
                launchWithContext(this@KakaoMapRouteFragment, viewModel.mainContext()) {
                    viewModel.eventMapReady.asFlow().collect {
                        if (it) { // 리스트, 지도 준비될 때 수신
                            updateMyLocationMarker()
                        }
                    }
                }
            }
        })
    }

    /**
     * Creates the label once from an inflated marker view, and only moves it on later calls. If
     * addLabel returns null, myMarker stays null and the next call tries to create it again.
     * Without a GPS item nothing happens.
     */
    internal fun updateMyLocationMarker() {
        runWhenMapReady { map ->
            val gpsItem = viewModel.appCore?.gpsItem ?: return@runWhenMapReady

            val longitude = gpsItem.longitude
            val latitude = gpsItem.latitude

            if (myMarker == null) {
                val view = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_marker_new, null)
                val imageView = view.findViewById<View>(R.id.ivw_marker) as ImageView
                val textView = view.findViewById<View>(R.id.tvw_marker) as TextView
                textView.visibility = View.GONE
                imageView.setImageResource(R.drawable.ic_maker_my_loc)

                val styles = LabelStyles.from(
                    LabelStyle.from(BitmapUtils.createBitmapFromView(view)).setApplyDpScale(false)
                )
                val options = LabelOptions.from("myLocate", LatLng.from(latitude, longitude)).setStyles(styles)

                map.labelManager?.layer?.addLabel(options)?.let { myMarker = it }
            } else {
                myMarker?.moveTo(LatLng.from(latitude, longitude))
            }
        }
    }

    /**
     * x is longitude and y is latitude, as shown by LatLng.from(y, x). Null is returned if either
     * coordinate is zero or negative, if a marker already exists, or if the fragment is not added.
     * For example, stateCd 3 with tag 42 gets tag 0L, so clicking it is ignored.
     */
    internal fun createMarkerOptions(
        name: String,
        markerName: String,
        res: Int,
        x: Double,
        y: Double,
        tag: Any?,
        marker: Label?,
        labelId: String,
        stateCd: Int,
        viewType: Int = 0
    ): LabelOptions? {
        if ((0.0 < x) and (0.0 < y) and (marker == null) and isAdded) {
            val routeView = MarkerLayout.markerLayout(requireActivity(), name, res, viewType)
            val markerView = MarkerLayout.createBitmapFromView(routeView)

            return LabelOptions.from(labelId, LatLng.from(y, x))
                .setStyles(
                    LabelStyle.from(markerView)
                ).setTexts(markerName).setTag(if (stateCd != 2) 0L else tag)
        }

        return null
    }

    /**
     * 오더 폴리 그리기(출도착 경로 그리기)
     */
    private fun addOrderPolyline(orderId: Long, stateCd: Int, startPoint: LatLng, endPoint: LatLng) {
        // Passing the existing line for this key makes createPolylineOptions return null. If an
        // order id appears twice in a list, only its first line is drawn.
        runWhenMapReady { map ->
            val key = orderId.toString()
            createPolylineOptions(stateCd, startPoint, endPoint, orderId, key, myPolyLineList[key], 4.5f)?.let { options ->
                map.shapeManager?.layer?.addPolyline(options)?.let { myPolyLineList[key] = it }
            }
        }
    }

    /**
     * Returns null if a line already exists or if any of the four coordinates is zero or negative.
     * The line has the two given points only, and both style colours come from the state code.
     */
    internal fun createPolylineOptions(
        stateCd: Int,
        startLatLng: LatLng,
        endLatLng: LatLng,
        tag: Any?,
        type: String,
        polyLine: Polyline?,
        width: Float
    ): PolylineOptions? {
        return if (polyLine == null) {
            if ((0.0 < startLatLng.latitude) and (0.0 < startLatLng.longitude) and (0.0 < endLatLng.latitude) and (0.0 < endLatLng.longitude)) {
                val polylineStyle = PolylineStyle.from(width, OrderModel.getStateRGBColor(stateCd), 1f, OrderModel.getStateRGBColor(stateCd))
                PolylineOptions.from(type)
                    .setMapPoints(MapPoints.fromLatLng(startLatLng, endLatLng))
                    .setStylesSet(PolylineStylesSet.from(PolylineStyles.from(polylineStyle)))
                    .setTag(if (stateCd != 2) 0L else tag)
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * 폴리 다시 그리기
     */
    internal fun redrawOrderPolylines(myLocate: LatLng, orderList: List<OrderModel.MapOrder>) {
        // If the map is not ready, the removal is queued. It still runs before the lines queued by
        // the loop below, because the queue keeps the order of calls.
        runWhenMapReady { map ->
            for (polyLine in myPolyLineList.values) {
                map.shapeManager?.layer?.remove(polyLine)
            }

            myPolyLineList.clear()
        }

        val polyOptions: ArrayList<OrderModel.MapOrder> = ArrayList()

        for (item in orderList) {
            // Only states 4 and 5 get a line. Every other state is left off the map.
            if (item.stateCd in 4..5)
                polyOptions.add(item)
        }

        for (item in polyOptions) {
            // State 4 points to the departure location and state 5 to the arrival location, with Y
            // as latitude and X as longitude. For example, stateCd 5 with arvLocateY 37.5 and
            // arvLocateX 127.0 draws a line from myLocate to (37.5, 127.0). A zero coordinate
            // draws nothing.
            val addLotLng: LatLng? = if (item.stateCd == 4) {
                if ((0.0 < item.dptLocateY) and (0.0 < item.dptLocateX)) {
                    LatLng.from(item.dptLocateY.toDouble(), item.dptLocateX.toDouble())
                } else {
                    null
                }
            } else {
                if ((0.0 < item.arvLocateY) and (0.0 < item.arvLocateX)) {
                    LatLng.from(
                        item.arvLocateY.toDouble(),
                        item.arvLocateX.toDouble()
                    )
                } else {
                    null
                }
            }

            addLotLng?.let {
                addOrderPolyline(item.orderId, item.stateCd, myLocate, it)
            }
        }
    }

    internal fun moveCamera(
        longitude: Double,
        latitude: Double,
        cameraAnimation: CameraAnimation? = null
    ) {
        // Zero or negative coordinates leave the camera where it is. Without an animation the
        // camera moves at once.
        if ((0.0 < longitude) and (0.0 < latitude)) {
            runWhenMapReady { map ->
                val cameraUpdate = CameraUpdateFactory.newCenterPosition(LatLng.from(latitude, longitude))
                if (cameraAnimation != null) {
                    map.moveCamera(cameraUpdate, cameraAnimation)
                } else {
                    map.moveCamera(cameraUpdate)
                }
            }
        }
    }

    // 지도가 준비되지 않았으면 준비될 때까지 보관했다가 실행
    internal fun runWhenMapReady(action: (KakaoMap) -> Unit) {
        // Reading the field once into a local lets the null check and the call use the same map.
        val map = kakaoMap
        if (map != null) {
            action(map)
        } else {
            onMapReadyListeners?.add(action)
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments, so the fragment depends on no bundle values.
         */
        @JvmStatic
        fun newInstance() = KakaoMapRouteFragment()
    }
}
