package norsaria.driver.mobileapp.ui.route.fragment

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.inavi.mapsdk.geometry.LatLng
import com.inavi.mapsdk.maps.CameraAnimationType
import com.inavi.mapsdk.maps.CameraPosition
import com.inavi.mapsdk.maps.CameraUpdate
import com.inavi.mapsdk.maps.InaviMap
import com.inavi.mapsdk.maps.InvMapFragment
import com.inavi.mapsdk.style.shapes.InvImage
import com.inavi.mapsdk.style.shapes.InvMarker
import com.inavi.mapsdk.style.shapes.InvPolyline
import com.inavi.mapsdk.style.shapes.InvShape
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import net.daum.android.map.util.BitmapUtils
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.databinding.FragmentINaviMapViewBinding
import norsaria.driver.mobileapp.model.OrderModel
import norsaria.driver.mobileapp.tsutility.clone
import norsaria.driver.mobileapp.ui.mapv2.MarkerLayout
import norsaria.driver.mobileapp.ui.route.MapRouteViewModel

@AndroidEntryPoint
class INaviMapRouteFragment: Hilt_INaviMapRouteFragment<FragmentINaviMapViewBinding>(R.layout.fragment_i_navi_map_view),
    InvShape.OnClickListener {

    companion object {
        @JvmStatic
        fun newInstance(): INaviMapRouteFragment = INaviMapRouteFragment()
    }

    var inaviMap: InaviMap? = null

    private val viewModel: MapRouteViewModel by activityViewModels()

    val orderDptMakerArray = MutableStateFlow(ConcurrentHashMap<Long, MarkerItem>())
    val orderArvMakerArray = MutableStateFlow(ConcurrentHashMap<Long, MarkerItem>())
    val orderPolylineArray = MutableStateFlow(ConcurrentHashMap<Long, PolyItem>())

    private val myMarker = InvMarker()
    val myPolyLineList = HashMap<String, InvPolyline>()

    data class MarkerItem(
        var marker: InvMarker? = null,
        var position: LatLng? = null,
        var bitmap: Bitmap? = null,
        var viewType: Int? = 0,
        var updateType: Int = 0,
        var runningCount: Int = 0
    )

    data class PolyItem(
        var polyLine: InvPolyline? = null,
        var stateCd: Int? = null,
        var coords: List<LatLng>? = null,
        var updateType: Int = 0
    )

    override fun initView() {
        super.initView()
        val mapFragment = childFragmentManager.findFragmentById(R.id.map_place) as InvMapFragment
        mapFragment.getMapAsync { map ->
            map.uiSettings.isZoomGesturesEnabled = true
            map.uiSettings.isZoomControlVisible = false
            map.uiSettings.isScrollGesturesEnabled = true
            inaviMap = map

            // 내위치로 카메라이동
            appCore.gpsItem?.apply {
                // Pass longitude as x and latitude as y to match moveCamera. Without the third
                // argument the camera jumps with no animation.
                moveCamera(longitude, latitude)
            }

            // 전체 좌표 옵저버 등록
            launchCollector(this, viewModel.defaultContext()) {
                viewModel.mapMarkerOrderList.collect { orderList ->
                    val polylineArray = ConcurrentHashMap<Long, PolyItem>()
                    for (order in orderList) {
                        // Reuse the polyline already held for this order so the same object stays
                        // on the map. A new one is created only for an orderId not seen before.
                        val oldPolyLine = orderPolylineArray.value[order.orderId]?.polyLine
                        // May be null when any coordinate is not positive. The polyline collector
                        // skips null entries.
                        val polyLine = oldPolyLine ?: createOrderPolyline(order.stateCd, order.dptLocateX, order.dptLocateY, order.arvLocateX, order.arvLocateY, order.orderId, null, 5)
                        // coords stays null, so updatePolyline keeps the two points set at
                        // creation and only refreshes width and colour.
                        polylineArray[order.orderId] = PolyItem(polyLine, order.stateCd, null)
                    }
                    // Assigning a new map emits to the polyline collector when its content differs
                    // from the previous value. Polylines are built here but attached to the map
                    // only on the main context.
                    orderPolylineArray.value = polylineArray
                }
            }

            // 출발지마커 collector
            launchCollector(this, mainContext) {
                orderDptMakerArray.collect {
                    updateMarkerArray(it, map)
                }
            }

            // 도착지마커 collector
            launchCollector(this, mainContext) {
                orderArvMakerArray.collect {
                    updateMarkerArray(it, map)
                }
            }

            // 경로 collector
            launchCollector(this, mainContext) {
                orderPolylineArray.collect {
                    for (item in it.values) {
                        item.polyLine?.let { polyLine ->
                            updatePolyline(item.stateCd, item.coords, polyLine, map)
                        }
                    }
                }
            }

            // 내위치 마커 및 내위치 경로 갱신
            launchCollector(this, viewModel.mainContext()) {
                // Runs on every order list emission, not on GPS updates. The my-location marker
                // and route lines refresh only when orders change.
                viewModel.mapMarkerOrderList.collect { orderList ->
                    updateMyLocationMarker()
                    viewModel.appCore?.gpsItem?.let {
                        drawOrderPolylines(LatLng(it.latitude, it.longitude), orderList)
                    }
                }
            }
        }
    }

    fun updateMyLocationMarker() {
        inaviMap?: return
        viewModel.appCore?.gpsItem?.apply {
            val latitude = this.latitude
            val longitude = this.longitude

            // Detach before changing icon and position, then reattach below.
            myMarker.map = null
            myMarker.apply {
                val view = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_marker_new, null)
                val iconImg = view.findViewById<ImageView>(R.id.ivw_marker)
                val arvSeq = view.findViewById<TextView>(R.id.tvw_marker)
                arvSeq.visibility = View.GONE
                iconImg.setImageResource(R.drawable.ic_maker_my_loc)

                title = "내위치"
                position = LatLng(latitude, longitude)
                iconImage = InvImage(BitmapUtils.createBitmapFromView(view))
                // An Int tag, so onClick ignores this marker.
                tag = 1
                map = inaviMap
                // Keeps the my-location marker above order markers and lines.
                zIndex = 9999
            }
        }
    }

    fun moveCamera(x: Double, y: Double, enableCameraMove: Boolean = false): Boolean {
        // Both coordinates must be strictly positive, so zero or negative (an unset position)
        // returns false without moving. x is longitude and y is latitude, which is why LatLng is
        // built as (y, x).
        if (!(0.0 < x && 0.0 < y)) return false

        inaviMap?: return false
        if (enableCameraMove) {
            inaviMap?.apply {
                // Keeps the current zoom and only recenters. The linear animation is used only
                // when enableCameraMove is true.
                moveCamera(CameraUpdate.newCameraPosition(CameraPosition(LatLng(y, x), cameraPosition.zoom)).setAnimationType(
                    CameraAnimationType.Linear))
            }
        } else {
            inaviMap?.apply {
                moveCamera(CameraUpdate.newCameraPosition(CameraPosition(LatLng(y, x), cameraPosition.zoom)))
            }
        }
        return true
    }

    fun getViewModel(): MapRouteViewModel = this.viewModel

    // 출발지, 도착지 마커 객체를 생성하여 반환함
    // 딜레이 마커는 esCheckDelay 값으로 구분
    fun createOrderMarker(seq: String, title: String, x: Double, y: Double, orderId: Long, marker: InvMarker?, type: Int, esCheckDelay: Int): InvMarker? {
        // A non-positive coordinate means no marker. When the fragment is not attached, the given
        // marker is handed back as is.
        if (x <= 0 || y <= 0 ) return null
        if (!isAdded) return marker
        if (marker == null) {
            val mView = MarkerLayout.markerLayout(requireActivity(), seq, esCheckDelay, type)
            // The new marker is not put on a map here; updateMarkerArray attaches it.
            return InvMarker().apply {
                position = LatLng(y, x)
                this.title = title
                iconImage = InvImage(MarkerLayout.createBitmapFromView(mView))
                setOnClickListener { shape ->
                    viewModel.selectOrder(orderId)
                    return@setOnClickListener true
                }
            }
        }
        return null
    }

    // 내위치 ~ 목적 좌표 경로를 지도에 그리고 목록에 보관함
    private fun addRoutePolyline(orderId: Long, stateCd: Int, startPoint: LatLng, endPoint: LatLng) {
        val mapLocal = inaviMap?: return
        val polyLine = InvPolyline()
        polyLine.apply {
            coords = listOf(
                startPoint,
                endPoint
            )
            width = 5
            color = OrderModel.getStateRGBColor(stateCd)
            map = mapLocal
            // onClick keeps only the digits, so "my123" resolves to order 123.
            tag = "my${orderId}"
            setOnClickListener(this@INaviMapRouteFragment)
        }
        // Keyed by the orderId string, so one route line is kept per order.
        myPolyLineList["${orderId}"] = polyLine
    }

    // 출발지 ~ 도착지 경로 폴리라인을 생성하여 반환함
    fun createOrderPolyline(stateCd: Int, dptX: Double, dptY: Double, arvX: Double, arvY: Double, orderId: Long, polyLine: InvPolyline?, polyWidth: Int): InvPolyline? {
        if (!(dptX > 0 && dptY > 0 && arvX > 0 && arvY > 0)) return null
        return if (polyLine == null) {
            InvPolyline().apply {
                coords = listOf(
                    LatLng(dptY, dptX),
                    LatLng(arvY, arvX)
                )
                width = polyWidth
                color = OrderModel.getStateRGBColor(stateCd)
                setOnClickListener { shape ->
                    viewModel.mapMarkerOrderList.value.firstOrNull { it.orderId == orderId }?.let {
                        viewModel.selectOrder(orderId)
                    }
                    return@setOnClickListener true
                }
            }
        } else {
            null
        }
    }

    // 진행중 오더(상태코드 4, 5)의 내위치 ~ 목적 좌표 경로를 다시 그림
    fun drawOrderPolylines(myLocate: LatLng, orderList: List<OrderModel.MapOrder>) {
        // Iterate a copy because entries are removed from myPolyLineList inside the loop. Every
        // route line is detached and dropped before redrawing.
        clone(myPolyLineList).forEach {
            myPolyLineList[it.key]?.map = null
            myPolyLineList.remove(it.key)
        }
        // `4 until 6` keeps states 4 and 5 only.
        val returnList = orderList.filter { it.stateCd in 4 until 6 }
        for (item in returnList) {
            // 상태코드 4 인 경우 => 좌표는 출발좌표
            // 상태코드 5 인 경우 => 좌표는 목적좌표
            val locate = if (item.stateCd == 4) {
                if (0.0 < item.dptLocateY && 0.0 < item.dptLocateX) {
                    LatLng(item.dptLocateY, item.dptLocateX)
                } else {
                    null
                }
            } else {
                if (0.0 < item.arvLocateY && 0.0 < item.arvLocateX) {
                    LatLng(item.arvLocateY, item.arvLocateX)
                } else {
                    null
                }
            }
            // An order whose target has a non-positive coordinate gets no route line.
            locate?.let {
                addRoutePolyline(item.orderId, item.stateCd, myLocate, it)
            }
        }
    }

    private fun updateMarker(markerBitmap: Bitmap?, markerPosition: LatLng?, marker: InvMarker, inaviMap: InaviMap) {
        markerPosition?.let {
            marker.position = it
        }
        markerBitmap?.let {
            marker.iconImage = InvImage(it)
        }
        // Assign the map only when it changes, to avoid re-adding the marker.
        if (inaviMap != marker.map) {
            marker.map = inaviMap
        }
    }

    fun updatePolyline(stateCd: Int?, position: List<LatLng>?, polyLine: InvPolyline, inaviMap: InaviMap) {
        position?.let {
            polyLine.coords = it
        }
        // State 7 is drawn 15 wide, every other state 5. Colour and coords change only when their
        // value is non-null.
        polyLine.width = if (stateCd == 7) 15 else 5
        stateCd?.let {
            polyLine.color = OrderModel.getStateRGBColor(it)
        }
        polyLine.map = inaviMap
    }

    // updateType: 1 지도에 표시, 2 숨김, 3 위치/아이콘 갱신 후 표시
    fun updateMarkerArray(markerArray: ConcurrentHashMap<Long, MarkerItem>, map: InaviMap) {
        for (item in markerArray.values) {
            // Any other updateType, including the default 0, leaves the marker untouched.
            when (item.updateType) {
                1 -> {
                    if (item.marker?.map != map) {
                        item.marker?.map = map
                    }
                    item.marker?.isVisible = true
                }
                2 -> item.marker?.isVisible = false
                3 -> item.marker?.let { marker ->
                    updateMarker(item.bitmap, item.position, marker, map)
                    item.marker?.isVisible = true
                }
            }
        }
    }

    override fun onClick(shape: InvShape): Boolean {
        // Only String tags are handled. A tag with no digits, or digits that parse to 0, selects
        // nothing.
        shape.tag ?: return false
        when (shape.tag) {
            is String -> {
                val orderId = (shape.tag as String).filter { it in '0'..'9' }
                (orderId.toLongOrNull()?:0L).apply {
                    if (0 < this) {
                        viewModel.selectOrder(this)
                    }
                }
            }
        }
        // Always false, even after selecting an order.
        return false
    }
}
