/*
 * Shows orders on an iNavi map: a departure marker, an arrival marker and a departure-to-arrival
 * line for each order, a current-position marker, and lines from the current position to the next
 * stop of orders in state 4 or 5. Once the map is ready, MapOrderObserver turns each order list
 * from the view model into three fresh maps of MarkerItem and PolyItem keyed by order id, each
 * item tagged with an updateType, and emits them into the three StateFlows. Separate collectors
 * read those flows and attach, hide or update the shapes. Camera, zoom and GPS events from
 * mapViewEvent are handled one at a time and then cleared.
 */
package norsaria.driver.mobileapp.ui.route.fragment

import android.graphics.Bitmap
import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.daum.android.map.util.BitmapUtils
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.databinding.FragmentINaviMapViewBinding
import norsaria.driver.mobileapp.model.OrderModel
import norsaria.driver.mobileapp.tsutility.clone
import norsaria.driver.mobileapp.ui.assign.model.OrderCheck
import norsaria.driver.mobileapp.ui.mapv2.MarkerLayout
import norsaria.driver.mobileapp.ui.route.MapRouteViewModel

/**
 * Acts as the click listener only for the route lines that addRoutePolyline creates; order markers
 * and order lines get their own lambda listeners that return true.
 */
@AndroidEntryPoint
class INaviMapRouteFragment: Hilt_INaviMapRouteFragment<FragmentINaviMapViewBinding>(R.layout.fragment_i_navi_map_view),
    InvShape.OnClickListener {

    companion object {
        @JvmStatic
        fun newInstance(): INaviMapRouteFragment = INaviMapRouteFragment()
    }

    /**
     * Stays null until getMapAsync delivers the map; updateMyLocationMarker, moveCamera and
     * addRoutePolyline return early while it is null.
     */
    var inaviMap: InaviMap? = null

    internal val viewModel: MapRouteViewModel by activityViewModels()

    /**
     * Each of these three flows holds one entry per order id, and MapOrderCollector replaces the
     * whole map with a freshly built one on every order-list change; StateFlow drops a value equal
     * to the current one, and both ConcurrentHashMap and these data classes compare by content, so
     * a rebuild with the same objects and values triggers no redraw.
     */
    val orderDptMakerArray = MutableStateFlow(ConcurrentHashMap<Long, MarkerItem>())
    val orderArvMakerArray = MutableStateFlow(ConcurrentHashMap<Long, MarkerItem>())
    val orderPolylineArray = MutableStateFlow(ConcurrentHashMap<Long, PolyItem>())

    /**
     * A single marker object is reused for the current position; updateMyLocationMarker detaches
     * and reconfigures it instead of creating a new one.
     */
    private val myMarker = InvMarker()
    /**
     * Holds route lines from the current position, keyed by order id as a string, so that each
     * redraw can find and detach every previous line.
     */
    val myPolyLineList = HashMap<String, InvPolyline>()

    /**
     * Holds the pending draw instruction for one order's marker: the collector reads updateType
     * and applies position and bitmap only when it is 3, where null fields leave the marker as it
     * is. marker stays null when the order's coordinates were not valid.
     */
    data class MarkerItem(
        var marker: InvMarker? = null,
        var position: LatLng? = null,
        var bitmap: Bitmap? = null,
        var viewType: Int? = 0,
        var updateType: Int = 0,
        var runningCount: Int = 0
    )

    /**
     * Uses the same scheme for an order's departure-to-arrival line; a stateCd of 7 marks the
     * selected order and makes updatePolyline use width 15.
     */
    data class PolyItem(
        var polyLine: InvPolyline? = null,
        var stateCd: Int? = null,
        var coords: List<LatLng>? = null,
        var updateType: Int = 0
    )

    override fun initView() {
        super.initView()
        // The cast assumes map_place holds an InvMapFragment; everything below waits for the
        // asynchronous map callback, so no collector starts before inaviMap is set.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map_place) as InvMapFragment
        mapFragment.getMapAsync { map ->
            map.uiSettings.isZoomGesturesEnabled = true
            map.uiSettings.isZoomControlVisible = false
            map.uiSettings.isScrollGesturesEnabled = true
            inaviMap = map

            // 내위치로 카메라이동
            appCore.gpsItem?.apply {
                // Longitude goes first because moveCamera takes x as longitude and y as latitude.
                moveCamera(longitude, latitude)
            }

            // 전체 좌표 옵저버 등록
            launchCollector(this, viewModel.defaultContext()) {
                // Only this observer is given the view model's default context: it just builds the
                // item maps and emits them, while the collectors below, given main contexts,
                // change the shapes on the map.
                MapOrderObserver(this@INaviMapRouteFragment)(this)
            }

            // 출발지마커 collector
            launchCollector(this, mainContext) {
                OrderDptMakerCollector(map).collect()
            }

            // 도착지마커 collector
            launchCollector(this, mainContext) {
                OrderArvMakerCollector(map).collect()
            }

            // 경로 collector
            launchCollector(this, mainContext) {
                OrderPolylineCollector(map).collect()
            }

            // 지도 이벤트
            launchCollector(this, viewModel.mainContext()) {
                MapViewEventCollector().collect()
            }

            // 내위치 마커 및 내위치 경로 갱신
            launchCollector(this, viewModel.mainContext()) {
                // Runs on every order-list change too, so the position marker and the route lines
                // to in-progress orders follow the list even without a GPS event; no lines are
                // drawn while gpsItem is null.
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

            // The marker is taken off the map before its fields change and is put back by map =
            // inaviMap at the end, so each call re-adds it with a freshly inflated icon and the
            // sequence text hidden.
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
                tag = 1
                map = inaviMap
                // A z-index of 9999 lifts this marker over the order markers and lines, which set
                // no z-index here.
                zIndex = 9999
            }
        }
    }

    /**
     * x is longitude and y is latitude, so moveCamera(127.0, 37.5) centers on LatLng(37.5, 127.0)
     * at the current zoom. Returns false without moving when either value is 0 or negative or the
     * map isn't ready; enableCameraMove only adds a linear animation.
     */
    fun moveCamera(x: Double, y: Double, enableCameraMove: Boolean = false): Boolean {
        if (!(0.0 < x && 0.0 < y)) return false

        inaviMap?: return false
        if (enableCameraMove) {
            inaviMap?.apply {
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
        // The result doubles as a signal: non-null means a new marker, and null means none was
        // made, either because a coordinate is not positive or because a marker already exists, so
        // the caller must pass the existing marker to avoid duplicates. When the fragment is not
        // added, the given marker is handed back untouched, since requireActivity would throw.
        if (x <= 0 || y <= 0 ) return null
        if (!isAdded) return marker
        if (marker == null) {
            // MapOrderCollector passes a drawable id here, the shop or customer icon, which
            // MarkerLayout receives along with seq and type.
            val mView = MarkerLayout.markerLayout(requireActivity(), seq, esCheckDelay, type)
            return InvMarker().apply {
                position = LatLng(y, x)
                this.title = title
                iconImage = InvImage(MarkerLayout.createBitmapFromView(mView))
                // The new marker is not attached to a map here; updateMarkerArray attaches it when
                // it sees updateType 1.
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
            // The tag carries the order id for onClick, which keeps only its digits: the tag my42
            // becomes 42 and selects order 42.
            tag = "my${orderId}"
            setOnClickListener(this@INaviMapRouteFragment)
        }
        myPolyLineList["${orderId}"] = polyLine
    }

    // 출발지 ~ 도착지 경로 폴리라인을 생성하여 반환함
    fun createOrderPolyline(stateCd: Int, dptX: Double, dptY: Double, arvX: Double, arvY: Double, orderId: Long, polyLine: InvPolyline?, polyWidth: Int): InvPolyline? {
        // Unlike createOrderMarker it needs no added fragment; it returns null both for any
        // coordinate that is not positive and when polyLine already exists, so non-null again
        // means newly created.
        if (!(dptX > 0 && dptY > 0 && arvX > 0 && arvY > 0)) return null
        return if (polyLine == null) {
            InvPolyline().apply {
                coords = listOf(
                    LatLng(dptY, dptX),
                    LatLng(arvY, arvX)
                )
                width = polyWidth
                color = OrderModel.getStateRGBColor(stateCd)
                // The click selects the order only while it is still in mapMarkerOrderList; a line
                // kept for an order that has left the list does nothing.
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
        // All previous route lines are detached and dropped first, so each call rebuilds the whole
        // set; the loop walks clone(myPolyLineList) while removing from myPolyLineList itself.
        clone(myPolyLineList).forEach {
            myPolyLineList[it.key]?.map = null
            myPolyLineList.remove(it.key)
        }
        // 4 until 6 covers states 4 and 5 only.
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
            // An order whose target coordinates are not both positive gets no line, for example
            // state 5 with arvLocateX at 0.
            locate?.let {
                addRoutePolyline(item.orderId, item.stateCd, myLocate, it)
            }
        }
    }

    /**
     * A null position or bitmap leaves that property unchanged, and the map is set only when the
     * marker sits on another map or on none.
     */
    private fun updateMarker(markerBitmap: Bitmap?, markerPosition: LatLng?, marker: InvMarker, inaviMap: InaviMap) {
        markerPosition?.let {
            marker.position = it
        }
        markerBitmap?.let {
            marker.iconImage = InvImage(it)
        }
        if (inaviMap != marker.map) {
            marker.map = inaviMap
        }
    }

    fun updatePolyline(stateCd: Int?, position: List<LatLng>?, polyLine: InvPolyline, inaviMap: InaviMap) {
        position?.let {
            polyLine.coords = it
        }
        // Width follows the state code, not the polyWidth used at creation: 7 gives 15, and
        // anything else, null included, gives 5. A null stateCd keeps the old color.
        polyLine.width = if (stateCd == 7) 15 else 5
        stateCd?.let {
            polyLine.color = OrderModel.getStateRGBColor(it)
        }
        polyLine.map = inaviMap
    }

    // updateType: 1 지도에 표시, 2 숨김, 3 위치/아이콘 갱신 후 표시
    fun updateMarkerArray(markerArray: ConcurrentHashMap<Long, MarkerItem>, map: InaviMap) {
        // updateType 0, or any value other than 1 to 3, leaves the marker untouched, and type 3
        // with a null marker does nothing.
        for (item in markerArray.values) {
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
        // Only String tags, as set by addRoutePolyline, are handled; their digits are extracted,
        // and a result that is not a positive number, such as a tag with no digits, is ignored.
        // This listener returns false, unlike the lambda listeners, which return true.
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
        return false
    }

    //출발지 마커
    private inner class OrderDptMakerCollector(
        private val map: InaviMap
    ) {
        suspend fun collect() {
            // collectLatest would cancel the previous block when a new map arrives, but
            // updateMarkerArray does not suspend, so each block runs to its end once started.
            orderDptMakerArray.collectLatest { list ->
                updateMarkerArray(list, map)
            }
        }
    }

    //도착지 마커
    private inner class OrderArvMakerCollector(private val map: InaviMap) {
        suspend fun collect() {
            // Arrival markers go through updateMarkerArray via ArvMarkerUpdater, so they follow
            // the same updateType codes as departure markers.
            orderArvMakerArray.collectLatest { markers ->
                ArvMarkerUpdater(this@INaviMapRouteFragment, map).update(markers)
            }
        }
    }

    //도착지 마커 갱신
    private inner class ArvMarkerUpdater(
        private val fragment: INaviMapRouteFragment,
        private val map: InaviMap
    ) {
        suspend fun update(markers: ConcurrentHashMap<Long, MarkerItem>) {
            fragment.updateMarkerArray(markers, map)
        }
    }

    //오더 선 표시
    private inner class OrderPolylineCollector(
        private val map: InaviMap
    ) {
        suspend fun collect() {
            orderPolylineArray.collectLatest { polyItems ->
                PolyItemUpdater(map, this@INaviMapRouteFragment).update(polyItems)
            }
        }
    }

    //선을 콜렉트 하고 변경이 있으면 다시 그리는 부분
    private inner class PolyItemUpdater(
        private val map: InaviMap,
        private val fragment: INaviMapRouteFragment
    ) {
        suspend fun update(polyItems: ConcurrentHashMap<Long, PolyItem>) {
            // Mirrors updateMarkerArray for lines: 1 attaches if needed and shows, 2 hides, and 3
            // pushes stateCd and coords through updatePolyline, which also reattaches; other
            // values leave the line as it is.
            for ((id, item) in polyItems) {
                when (item.updateType) {
                    1 -> {
                        if (item.polyLine?.map != map) {
                            item.polyLine?.map = map
                        }
                        item.polyLine?.visible = true
                    }

                    2 -> {
                        item.polyLine?.visible = false
                    }

                    3 -> {
                        item.polyLine?.let {
                            fragment.updatePolyline(
                                item.stateCd,
                                item.coords,
                                it,
                                map
                            )
                        }
                        item.polyLine?.visible = true
                    }
                }
            }
        }
    }

    //지도 이벤트 처리 부분 ViewModel에서 StateFlow로 이벤트(Triple) 수신 대기
    private inner class MapViewEventCollector {
        suspend fun collect() {
            viewModel.mapViewEvent.collectLatest { event ->
                MapViewEventHandler(this@INaviMapRouteFragment).handle(event)
            }
        }
    }

    //이벤트 유형에 따라 실제 처리 로직 수행(MoveLocation, ZoomIn/Out, GPS 업데이트)
    private inner class MapViewEventHandler(private val fragment: INaviMapRouteFragment) {
        suspend fun handle(event: Triple<OrderCheck.MapViewEvent, Double, Double>) {
            // event.second is latitude and event.third is longitude, hence the swapped order when
            // calling moveCamera(x, y).
            when (event.first) {
                OrderCheck.MapViewEvent.MY_LOCATION,
                OrderCheck.MapViewEvent.MOVE_DPT,
                OrderCheck.MapViewEvent.MOVE_ARV -> {
                    fragment.moveCamera(event.third, event.second)
                }

                OrderCheck.MapViewEvent.ZOOM_IN -> {
                    inaviMap?.moveCamera(CameraUpdate.zoomIn())
                }

                OrderCheck.MapViewEvent.ZOOM_OUT -> {
                    inaviMap?.moveCamera(CameraUpdate.zoomOut())
                }

                OrderCheck.MapViewEvent.GPS_UPDATE -> {
                    // GPS updates run in a separate coroutine on lifecycleScope, so handle doesn't
                    // wait for them and clearMapViewEvent runs right away; a later event arriving
                    // through collectLatest does not cancel that work.
                    lifecycleScope.launch(viewModel.mainContext()) {
                        GpsUpdateHandler(fragment, event).handle()
                    }
                }

                else -> {}
            }
            // Reached after every event type, including those in the else branch.
            viewModel.clearMapViewEvent()
        }
    }

    //GPS_UPDATE 이벤트처리
    private inner class GpsUpdateHandler(
        private val fragment: INaviMapRouteFragment,
        private val event: Triple<OrderCheck.MapViewEvent, Double, Double>
    ) {
        suspend fun handle() {
            // The camera follows the position only when isAutoMap is true; route lines and the
            // position marker are redrawn either way. The lines start from the event coordinates,
            // while updateMyLocationMarker reads appCore.gpsItem.
            if (viewModel.isAutoMap.value) {
                fragment.moveCamera(event.third, event.second)
            }
            fragment.drawOrderPolylines(
                LatLng(event.second, event.third),
                viewModel.mapMarkerOrderList.value
            )
            fragment.updateMyLocationMarker()
        }
    }

    /**
     * Collects the order list with collectLatest, so a newer list cancels an unfinished rebuild of
     * the previous one.
     */
    class MapOrderObserver(private val fragment: INaviMapRouteFragment) {
        suspend operator fun invoke(scope: CoroutineScope) {
            val mapOrderCollector = MapOrderCollector(fragment, scope)
            fragment.viewModel.mapMarkerOrderList.collectLatest(mapOrderCollector::invoke)
        }

        class MapOrderCollector(
            private val fragment: INaviMapRouteFragment,
            private val scope: CoroutineScope,
        ) {
            // Draw state of an item: 0 unchanged, 1 newly created, 2 hidden, 3 moved or changed
            suspend operator fun invoke(data: List<OrderModel.MapOrder>) {
                // isRun records that some order is in state 4 or 5, the states that get route
                // lines from the current position.
                var isRun = false
                val markerMap = ConcurrentHashMap<Long, INaviMapRouteFragment.MarkerItem>()
                val arvMakerMap = ConcurrentHashMap<Long, INaviMapRouteFragment.MarkerItem>()
                val polylineMap = ConcurrentHashMap<Long, INaviMapRouteFragment.PolyItem>()

                // Every entry from the last round is copied in with updateType 2, so an order
                // missing from data stays hidden. Example: the last round held orders 10 and 11
                // and data holds only 11, so order 10 keeps a hidden marker and 11 is overwritten
                // below. The copies drop position, bitmap and stateCd.
                fragment.orderDptMakerArray.value.entries.forEach {
                    markerMap[it.key] = INaviMapRouteFragment.MarkerItem(it.value.marker, null, null, 0, 2)
                }

                fragment.orderArvMakerArray.value.entries.forEach {
                    arvMakerMap[it.key] = INaviMapRouteFragment.MarkerItem(it.value.marker, null, null, 0, 2)
                }

                fragment.orderPolylineArray.value.entries.forEach {
                    polylineMap[it.key] = INaviMapRouteFragment.PolyItem(it.value.polyLine, null, null, 2)
                }


                data.forEach { item ->
                    if (item.stateCd != 5) {
                        val sellMarker = fragment.createOrderMarker(
                            seq = item.shopName,
                            title = item.shopName,
                            x = item.dptLocateX,
                            y = item.dptLocateY,
                            orderId = item.orderId,
                            marker = markerMap[item.orderId]?.marker,
                            type = 0,
                            esCheckDelay = R.drawable.ic_maker_shop,
                        )

                        // Non-null means createOrderMarker made a fresh marker, shown through
                        // updateType 1.
                        if (sellMarker != null) {
                            markerMap[item.orderId] = INaviMapRouteFragment.MarkerItem(sellMarker, null, null, 0, 1)
                        } else {
                            val markerItem = markerMap[item.orderId]
                            // Compares against the position stored in markerMap for this order:
                            // equal gives updateType 0, anything else gives 3, which moves and
                            // shows the existing marker. With no marker at all, as for invalid
                            // coordinates, the item is stored with a null marker and the collector
                            // skips it.
                            if (markerItem?.position?.latitude == item.dptLocateY && markerItem?.position?.longitude == item.dptLocateX) {
                                markerMap[item.orderId] = INaviMapRouteFragment.MarkerItem(
                                    markerItem?.marker,
                                    LatLng(item.dptLocateY, item.dptLocateX),
                                    null,
                                    0,
                                    0
                                )
                            } else {
                                markerMap[item.orderId] = INaviMapRouteFragment.MarkerItem(
                                    markerMap[item.orderId]?.marker,
                                    LatLng(item.dptLocateY, item.dptLocateX),
                                    null,
                                    0,
                                    3
                                )
                            }
                        }
                    }

                    // Arrival markers are built for every state, 5 included.
                    val buyMarker = fragment.createOrderMarker(
                        seq = item.arvLocateName,
                        title = item.arvLocateName,
                        x = item.arvLocateX,
                        y = item.arvLocateY,
                        orderId = item.orderId,
                        marker = arvMakerMap[item.orderId]?.marker,
                        type = 0,
                        esCheckDelay = R.drawable.ic_maker_customer,
                    )

                    if (buyMarker != null) {
                        arvMakerMap[item.orderId] = INaviMapRouteFragment.MarkerItem(buyMarker, null, null, 0, 1)
                    } else {
                        val markerItem = arvMakerMap[item.orderId]
                        // Uses the same comparison as for the departure marker, this time against
                        // arvMakerMap.
                        if (markerItem?.position?.latitude == item.arvLocateY && markerItem?.position?.longitude == item.arvLocateX) {
                            arvMakerMap[item.orderId] = INaviMapRouteFragment.MarkerItem(
                                markerItem?.marker,
                                LatLng(item.arvLocateY, item.arvLocateX),
                                null,
                                0,
                                0
                            )
                        } else {
                            arvMakerMap[item.orderId] = INaviMapRouteFragment.MarkerItem(
                                arvMakerMap[item.orderId]?.marker,
                                LatLng(item.arvLocateY, item.arvLocateX),
                                null,
                                0,
                                3
                            )
                        }
                    }


                    if (item.stateCd != 5) {
                        // The selected order is drawn with state 7 and width 15, wider than the other
                        // lines at 5.
                        val orderLine = fragment.createOrderPolyline(
                            stateCd = if (item.isSelOrder) 7 else item.stateCd,
                            dptX = item.dptLocateX,
                            dptY = item.dptLocateY,
                            arvX = item.arvLocateX,
                            arvY = item.arvLocateY,
                            orderId = item.orderId,
                            polyLine = polylineMap[item.orderId]?.polyLine,
                            polyWidth = if (item.isSelOrder) 15 else 5
                        )


                        // A fresh line is shown through updateType 1; its width already came from
                        // polyWidth.
                        if (orderLine != null) {
                            polylineMap[item.orderId] = INaviMapRouteFragment.PolyItem(orderLine, null, null, 1)
                        } else {
                            val points = listOf(
                                LatLng(item.dptLocateY, item.dptLocateX),
                                LatLng(item.arvLocateY, item.arvLocateX)
                            )

                            // The selected order, or one whose stored stateCd differs from the new
                            // one, gets updateType 3 so updatePolyline recolors it and sets width
                            // 15 or 5; otherwise updateType 0 keeps the drawn line as it is.
                            if (item.isSelOrder || polylineMap[item.orderId]?.stateCd != item.stateCd) {
                                polylineMap[item.orderId] = INaviMapRouteFragment.PolyItem(
                                    polylineMap[item.orderId]?.polyLine,
                                    if (item.isSelOrder) 7 else item.stateCd,
                                    points,
                                    3
                                )
                            } else {
                                polylineMap[item.orderId] = INaviMapRouteFragment.PolyItem(
                                    polylineMap[item.orderId]?.polyLine,
                                    if (item.isSelOrder) 7 else item.stateCd,
                                    points,
                                    0
                                )
                            }
                        }
                    }

                    // 4..5 here matches the 4 until 6 filter in drawOrderPolylines.
                    if (item.stateCd in 4..5) {
                        isRun = true
                    }
                }

                // All three maps are emitted as new instances, and the collectors started in
                // initView apply them to the map.
                fragment.orderDptMakerArray.emit(markerMap)
                fragment.orderArvMakerArray.emit(arvMakerMap)
                fragment.orderPolylineArray.emit(polylineMap)

                // Also runs when no order is in progress but route lines remain, so the redraw
                // removes lines for orders that have left states 4 and 5. Nothing happens while
                // gpsItem is null.
                if (fragment.myPolyLineList.isNotEmpty() || isRun) {
                    fragment.viewModel.appCore?.gpsItem?.let {
                        scope.launch(fragment.mainContext) {
                            RouteLocationSender(fragment, it, data)()
                        }
                    }
                }
            }

            /**
             * Redraws the route lines from the GPS position captured when the list was processed,
             * using that same list.
             */
            class RouteLocationSender(
                private val fragment: INaviMapRouteFragment,
                private val location: Location,
                private val list: List<OrderModel.MapOrder>
            ) {
                suspend operator fun invoke() {
                    val newLoc = LatLng(
                        location.latitude,
                        location.longitude
                    )
                    fragment.drawOrderPolylines(newLoc, list)
                }
            }
        }
    }

    /**
     * Applies a marker map through updateMarkerArray, the same way OrderDptMakerCollector does.
     */
    class MarkerMapRenderer(
        private val fragment: INaviMapRouteFragment,
        private val naviMap: InaviMap
    ) {
        suspend operator fun invoke(
            markerMap: ConcurrentHashMap<Long, INaviMapRouteFragment.MarkerItem>
        ) {
            fragment.updateMarkerArray(markerMap, naviMap)
        }
    }
}
