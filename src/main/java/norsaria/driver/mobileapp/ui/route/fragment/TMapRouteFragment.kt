/*
 * Hosts a TMapView in the fragment's placeholder layout and draws order markers, a
 * current-location marker and order route lines on it. initView builds the map, centers it on the
 * last GPS fix, turns taps on markers into order selections on the activity-scoped view model, and
 * starts two collectors: the marker order list on the default context and map view events on the
 * main context. Departure markers, arrival markers and polylines are kept per order id in
 * concurrent maps. redrawOrderRoutes removes and rebuilds every route line, using a generation
 * counter so that path searches from an earlier redraw are discarded.
 */
package norsaria.driver.mobileapp.ui.route.fragment

import android.graphics.PointF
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
import com.skt.Tmap.poi_item.TMapPOIItem
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.daum.android.map.util.BitmapUtils
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.databinding.FragmentTmapBinding
import norsaria.driver.mobileapp.model.OrderModel
import norsaria.driver.mobileapp.tsutility.clone
import norsaria.driver.mobileapp.ui.mapv2.MarkerLayout
import norsaria.driver.mobileapp.ui.route.MapRouteViewModel
import java.util.concurrent.ConcurrentHashMap

/**
 * Map screen for routes. Every drawing method checks tMap or calls through it with ?., so nothing
 * is drawn before initView has created the map.
 */
@AndroidEntryPoint
class TMapRouteFragment : Hilt_TMapRouteFragment<FragmentTmapBinding>(R.layout.fragment_tmap) {
    /**
     * TMapView
     */
    var tMap: TMapView? = null

    /**
     * TMapData
     */
    private var tMapData: TMapData? = null

    /***
     * ViewModel
     */
    internal val viewModel: MapRouteViewModel by activityViewModels()

    companion object {
        @JvmStatic
        fun newInstance(): TMapRouteFragment {
            return TMapRouteFragment()
        }
    }

    override fun initView() {
        super.initView()

        val t_map_view = TMapView(requireActivity())
        // Stored before any listener or collector is set up, because the helpers below read tMap
        // rather than the local view.
        tMap = t_map_view
        // T Map Api 키 설정
        t_map_view.setSKTMapApiKey(getString(R.string.t_map_key))
        // 지도뷰 연결
        binding.tmapPlace.addView(t_map_view)
        // 폴리라인 데이터 가져오기
        tMapData = TMapData()

        // 현재 위치로 지도 중심 이동
        getAppCore().gpsItem?.let { gpsItem ->
            setMapCenter(gpsItem.longitude,gpsItem.latitude)
        }

        // 맵 클릭 이벤트
        t_map_view.setOnClickListenerCallBack(object : TMapView.OnClickListenerCallback {
            override fun onPressEvent(
                p0: ArrayList<TMapMarkerItem>?, p1: ArrayList<TMapPOIItem>?, p2: TMapPoint?, p3: PointF?
            ): Boolean {
                return false
            }

            override fun onPressUpEvent(
                p0: ArrayList<TMapMarkerItem>?, p1: ArrayList<TMapPOIItem>?, p2: TMapPoint?, p3: PointF?
            ): Boolean {
                p0?.let {
                    for(marker in it) {
                        // Takes the digits of the marker id as the order id, so an id such as
                        // "arv45" selects order 45. An id with no digits gives null and is
                        // skipped. Id "1" is the my-location marker and is excluded. Every
                        // qualifying marker under the tap triggers its own selectOrder call.
                        marker.id.filter { ch -> ch in '0'..'9' }.toLongOrNull()?.let { orderId ->
                            if (0L < orderId && marker.id != "1") { viewModel.selectOrder(orderId) }
                        }
                    }
                }
                return false
            }

        })

        // Default context
        launchWithContext(viewModel.defaultContext()) {
            // collectLatest cancels the previous collector block when a new marker order list
            // arrives, so only the newest list is fully handled.
            viewModel.mapMarkerOrderList.collectLatest(mapMarkerOrderCollector(fragment = this@TMapRouteFragment,tMapView = t_map_view, coroutineScope = this))
        }

        // UI Thread
        launchWithContext(viewModel.mainContext()) {
            // View events are collected on the main context because they act on the map view.
            viewModel.mapViewEvent.collectLatest(mapViewEventCollector(mapFragment = this@TMapRouteFragment))
        }
    }


    /**
     * 출발지 도착지 마커
     */
    val orderDptMakerArray:ConcurrentHashMap<Long, MarkerItem> = ConcurrentHashMap()
    /**
     * Arrival markers per order id. Like the departure map, it is concurrent, so it can be updated
     * from a thread other than the main one.
     */
    val orderArvMakerArray:ConcurrentHashMap<Long, MarkerItem> = ConcurrentHashMap()
    /**
     * Simple polylines per order id, separate from myPolyLineList, which holds the route lines.
     */
    val orderPolylineArray:ConcurrentHashMap<Long, PolyItem> = ConcurrentHashMap()

    /**
     * Per-order marker state. position and viewType record how the marker was drawn.
     */
    data class MarkerItem(
        var marker: TMapMarkerItem? = null
        , var position: TMapPoint? = null
        , var viewType:Int? = null
        , var updateType:Int = 0
        , var runningCount:Int = 0
    )
    data class PolyItem(
        var polyLine: TMapPolyLine? = null
        , var stateCd: Int? = null
        , var startPoint: TMapPoint? = null
        , var endPoint: TMapPoint? = null
        , var updateType:Int = 0
    )

    /**
     * 마커 추가
     */
    fun addMarker(name:String, markerName:String, res:Int, x:Double, y:Double, markerId:String, marker: TMapMarkerItem?, stateCd:Int, viewType:Int = 0, addFunction: (TMapMarkerItem?)-> Unit) {
        // A marker already exists, so no new one is made and the callback receives null. The
        // callback also receives null when a coordinate is not positive.
        if (marker != null) {
            addFunction(null)
        } else if (0.0 < x && 0.0 < y) {
            val markerView : View = MarkerLayout.markerLayout(requireActivity(), name, res, viewType)

            tMap?.run {
                TMapMarkerItem().apply {
                    id = markerId
                    // TMapPoint takes latitude first, so y is latitude and x is longitude.
                    tMapPoint = TMapPoint(y, x)
                    setName(markerName)
                    icon = MarkerLayout.createBitmapFromView(markerView)
                }.let { newMarker ->
                    addFunction(newMarker)
                    requireActivity()
                    // The callback runs before the marker is added to the map under markerId.
                    addMarkerItem(markerId, newMarker)
                }
            }
        } else {
            addFunction(null)
        }
    }

    /**
     * One marker object is reused for every location update instead of building a new one each
     * time.
     */
    private val myMarker:TMapMarkerItem = TMapMarkerItem()

    /**
     * 위치 마커 업데이트
     */
    fun updateMyLocationMarker() {
        if(tMap == null) {
            return
        }

        viewModel.appCore?.gpsItem?.let { gpsItem ->
            val lon = gpsItem.longitude
            val lat = gpsItem.latitude

            // The old location marker is removed first so that re-adding under id "1" replaces it.
            tMap?.removeMarkerItem("1")

            // 실제 마커 뷰가 들어갈 레이아웃
            val marker = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_marker_new,null)
            val ivw_marker = marker.findViewById<ImageView>(R.id.ivw_marker)
            val tvw_marker = marker.findViewById<TextView>(R.id.tvw_marker)
            tvw_marker.text = "내위치"
            // The label is hidden, so only the location icon is rendered into the bitmap.
            tvw_marker.visibility = View.GONE
            ivw_marker.setImageResource(R.drawable.ic_maker_my_loc)

            myMarker.apply {
                tMapPoint = TMapPoint(lat, lon)
                name = "내위치"
                icon = BitmapUtils.createBitmapFromView(marker)
            }.let { newMarker ->
                tMap?.addMarkerItem("1", newMarker)
            }
        }
    }

    // 경로 라인을 그리는 변수
    val myPolyLineList = HashMap<String, TMapPolyLine>()
    /**
     * Incremented by each redrawOrderRoutes call. addRoutePolyLine captures it before searching,
     * e.g. a search started at 3 that finishes after a redraw raised it to 4 is dropped.
     */
    private var routeGeneration = 0

    /**
     * 폴리라인 추가
     */

    private fun addRoutePolyLine(orderId:Long, stateCd:Int, startPoint: TMapPoint, endPoint: TMapPoint) {
        if(tMap == null) {
            return
        }
        // If tMapData is null or the path search gives nothing, a polyline joining the start and
        // end points directly is used. The search runs off the main thread.
        val generation = routeGeneration
        lifecycleScope.launch(viewModel.mainContext()) {
            // The path search runs on the IO context and its result is applied back on the main
            // context.
            val found = withContext(viewModel.ioContext()) { tMapData?.findPathData(startPoint, endPoint) }
            // A result is dropped if the routes were redrawn meanwhile.
            if (generation != routeGeneration) return@launch
            // The fallback is a straight two-point line from start to end.
            val tMapPolyLine = found
                ?: TMapPolyLine().apply {
                    addLinePoint(startPoint)
                    addLinePoint(endPoint)
                }

            //티맵 폴리 라인 정보
            tMapPolyLine.lineWidth = 20F
            tMapPolyLine.lineColor = OrderModel.getStateRGBColor(stateCd)
            tMapPolyLine.outLineColor = OrderModel.getStateRGBColor(stateCd)

            // Route lines use the key prefix "my", so they do not collide with addPolyLine's bare
            // order-id keys. myPolyLineList stores the key without the prefix.
            tMap?.addTMapPolyLine("my${orderId}", tMapPolyLine)

            myPolyLineList[orderId.toString()] = tMapPolyLine
        }
    }


    fun addPolyLine(orderId: Long,stateCd:Int,startPoint:TMapPoint,endPoint:TMapPoint,polyLine: TMapPolyLine?,width:Float,addFunction: (TMapPolyLine?)-> Unit) {
        // Mirrors addMarker: with an existing polyline, or with any non-positive coordinate, the
        // callback receives null and nothing is drawn.
        if(polyLine != null) {
            addFunction(null)
        } else if(0.0 < startPoint.latitude && 0.0 < startPoint.longitude && 0.0 < endPoint.latitude && 0.0 < endPoint.longitude) {
            tMap?.run {
                TMapPolyLine().apply {
                    // The line's id and its map key are both the plain order id string.
                    id = orderId.toString()
                    lineColor = OrderModel.getStateRGBColor(stateCd)
                    lineWidth = width
                    addLinePoint(startPoint)
                    addLinePoint(endPoint)
                }.let { newPolyLline ->
                    addFunction(newPolyLline)
                    requireActivity()
                    addTMapPolyLine(orderId.toString(), newPolyLline)
                }
            }
        } else {
            addFunction(null)
        }
    }


    /**
     * 모든 화물 경로 지도에 업데이트
     */
    fun redrawOrderRoutes(myLocate:TMapPoint, orderList:List<OrderModel.MapOrder>) {
        // 이전 기록 삭제
        routeGeneration++
        clone(myPolyLineList).keys.forEach { key ->
            tMap?.removeTMapPolyLine("my${key}")
            // Old route lines leave the map at once. New ones appear later, as their asynchronous
            // searches finish.
            myPolyLineList.remove(key)
        }

        // 배달 정보 새로 출력
        orderList.filter { mapOrder ->
            4 <= mapOrder.stateCd && mapOrder.stateCd < 6
        }.forEach { mapOrder ->
            val point:TMapPoint? = if(mapOrder.stateCd == 4) {
                // Orders in state 4 are routed to their departure point. dptLocateY is the
                // latitude.
                if(0.0 < mapOrder.dptLocateY && 0.0 < mapOrder.dptLocateX) {
                    TMapPoint(mapOrder.dptLocateY.toDouble(), mapOrder.dptLocateX.toDouble())
                } else {
                    null
                }
            } else {
                // Orders in state 5 are routed to their arrival point. An order whose target has a
                // non-positive coordinate gets no line.
                if(0.0 < mapOrder.arvLocateY && 0.0 < mapOrder.arvLocateX) {
                    TMapPoint(mapOrder.arvLocateY.toDouble(), mapOrder.arvLocateX.toDouble())
                } else {
                    null
                }
            }

            point?.let {
                addRoutePolyLine(mapOrder.orderId, mapOrder.stateCd, myLocate, it)
            }
        }
    }


    /**
     * 지도의 위치를 설정하는 코드
     */
    fun setMapCenter(x: Double, y: Double) {
        if(tMap != null && 0.0 < x && 0.0 < y) {
            // Called from initView with longitude then latitude, so x is longitude and y is
            // latitude. Either value being zero or negative leaves the center unchanged.
            tMap?.setCenterPoint(x, y)
        }
    }

}
