/*
 * Shows drivers and orders on a TMap view and keeps the map in step with the shared
 * ControlMapViewModel. View-model flows become MarkerItem and PolyItem entries tagged with an
 * updateType (0 leave, 1 add, 2 remove, 3 re-place), and separate steps on the main context apply
 * those tags to the map. Driver markers live in mapMakerList and are drawn by a 100 ms polling
 * loop gated on isUpdate and isScrollingMap. Order markers and lines are rebuilt into fresh maps
 * for each order list and pushed through three state flows whose collectors draw them. All
 * collectors start from initMap, which needs the binding first.
 */
package norsaria.driver.mobileapp.ui.map_control.fragment

import android.graphics.Bitmap
import android.graphics.PointF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.skt.Tmap.TMapMarkerItem
import com.skt.Tmap.TMapPoint
import com.skt.Tmap.TMapPolyLine
import com.skt.Tmap.TMapView
import com.skt.Tmap.poi_item.TMapPOIItem
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.databinding.FragmentControlDriverTMapBinding
import norsaria.driver.mobileapp.event.AppEvent
import norsaria.driver.mobileapp.model.OrderModel
import norsaria.driver.mobileapp.tsutility.repeatOnStarted
import norsaria.driver.mobileapp.ui.map_control.ControlMapViewModel
import norsaria.driver.mobileapp.ui.mapv2.MarkerLayout

@AndroidEntryPoint
class ControlDriverTMApFragment : Hilt_ControlDriverTMApFragment() {
    /**
     * Set in onCreateView; initMap adds the map view to its rayMapPlace container.
     */
    private lateinit var binding: FragmentControlDriverTMapBinding
    internal val viewModel: ControlMapViewModel by activityViewModels()
    /**
     * Created only in initMap; controlMapMove checks isInitialized before touching it.
     */
    internal lateinit var tMap:TMapView
    /**
     * Driver markers keyed by driver id; entries are flagged, not deleted, so a driver marked 2
     * keeps its slot until it reappears.
     */
    private val mapMakerList = ConcurrentHashMap<Int,MarkerItem>()

    /**
     * Departure markers keyed by order id; each order list replaces the whole map with a new one,
     * which its collector then draws.
     */
    private val orderDptMakerArray: MutableStateFlow<ConcurrentHashMap<Long, MarkerItem>> =
        MutableStateFlow(ConcurrentHashMap<Long, MarkerItem>())
    private val orderArvMakerArray: MutableStateFlow<ConcurrentHashMap<Long, MarkerItem>> =
        MutableStateFlow(ConcurrentHashMap<Long, MarkerItem>())
    private val orderPolylineArray = MutableStateFlow(ConcurrentHashMap<Long, PolyItem>())


    /**
     * updateType is read by the apply methods: 1 adds the marker (or calls setVisible with 2 if
     * the id is already on the map), 2 removes it, 3 removes it and adds it back at position with
     * bitmap, any other value is left alone.
     */
    data class MarkerItem(
        var marker: TMapMarkerItem? = null,
        var position: TMapPoint? = null,
        var bitmap: Bitmap? = null,
        var updateType: Int = 0,
        var runningCount: Int = 0
    )

    data class PolyItem(
        var polyLine: TMapPolyLine? = null,
        var stateCd: Int? = null,
        val dptPoint: TMapPoint? = null,
        val arvPoint: TMapPoint? = null,
        var updateType: Int = 0,
    )

    /**
     * Returns false and leaves the map as is when the map is not yet created or either coordinate
     * is not positive; x goes in as the first argument, y as the second.
     */
    private fun controlMapMove(x:Double, y:Double):Boolean{
        if(::tMap.isInitialized && x > 0.0 && y > 0.0){
            tMap.setCenterPoint(x, y)
            return true
        }
        return false
    }

    /**
     * Returns null for a non-positive coordinate or an existing marker (callers then reuse the old
     * one), the passed marker unchanged when the fragment is detached, and otherwise a new marker
     * that is already added to the map, so it must run on the main context.
     */
    fun createMarkerItem(name: String?, markerName: String?, x:Double,y:Double,id:String?, marker: TMapMarkerItem?, viewTypeCount:Int = 1, res:Int): TMapMarkerItem? {
        if (x <= 0 || y <= 0) return null
        if(!isAdded) return marker
        if (marker != null) return null

        return MarkerLayout.markerLayout(requireActivity(), name ?: "",res, viewTypeCount).let {
            TMapMarkerItem().apply {
                // y is given as the first (latitude) argument and x as the second, matching the
                // TMapPoint built in the callers.
                setTMapPoint(TMapPoint(y, x))
                setID(id)
                setName(markerName)
                setIcon(MarkerLayout.createBitmapFromView(it))
                addMarkerToMap(this, id)
            }
        }
    }

    /**
     * Registers the marker under the given id, falling back to the marker's own id.
     */
    private fun addMarkerToMap(marker:TMapMarkerItem?, id:String? = null) {
        marker?.setPosition(0.5f, 1f)
        tMap.addMarkerItem(id ?: marker?.getID(), marker)
    }


    /**
     * Line width is 15 when stateCd is 22 and 5 otherwise; with a null stateCd no colour is set.
     */
    fun createPolyLine(stateCd: Int?, dptPoint:TMapPoint, arvPoint:TMapPoint): TMapPolyLine {
        return TMapPolyLine().apply {
            addLinePoint(dptPoint)
            addLinePoint(arvPoint)
            setLineWidth(if(stateCd != null && stateCd == 22) 15f else 5f)
            stateCd?.let {
                setLineColor(OrderModel.getStateRGBColor(it))
            }
        }
    }

    /**
     * Yields a new line only when all four coordinates are positive and no line exists yet; null
     * tells the caller to keep the old line.
     */
    fun createPolyLineIfAbsent(stateCd: Int, dptX:Double,dptY:Double, arvX:Double,arvY:Double, polyLine:TMapPolyLine?): TMapPolyLine? {
        if (!(dptX > 0 && dptY > 0 && arvX > 0 && arvY > 0)) return null

        return if (polyLine == null) {
            createPolyLine(stateCd, TMapPoint(dptY, dptX),
                TMapPoint(arvY, arvX))
        } else null
    }

    /**
     * Applies driver marker tags on the main context; a freshly created marker is already on the
     * map, so type 1 usually takes the setVisible branch.
     */
    fun applyMarkerUpdates(list: ConcurrentHashMap<Long, MarkerItem>) {
        list.values.forEach { item ->
            when (item.updateType) {
                1 -> {
                    if (tMap.getMarkerItemFromID(item.marker?.getID()) == null) {
                        addMarkerToMap(item.marker)
                    } else {
                        item.marker?.setVisible(2)
                    }
                }
                2 -> {
                    tMap.removeMarkerItem(item.marker?.getID())
                }

                3 -> {
                    tMap.removeMarkerItem(item.marker?.getID())
                    item.marker?.apply {
                        item.position?.let { setTMapPoint(it) }
                        item.bitmap?.let { setIcon(it) }
                    }
                    addMarkerToMap(item.marker)
                }
            }
        }
    }

    /**
     * A non-null marker means one was just created, so it becomes type 1 with no stored position;
     * otherwise the old marker is reused and compared by position.
     */
    fun buildMarkerItem(marker: TMapMarkerItem?, oldMarker:MarkerItem?, latLng: TMapPoint): MarkerItem {
        return if(marker != null){
            MarkerItem(marker, null, null, 1)
        }else{
            val tmpMarker = oldMarker?.marker
            // 0: same position, 3: moved, removed before (2), or no previous marker
            val updateType = oldMarker?.let {
                // Example: old entry of type 1 at (37.5, 127.0) and the same point now gives 0; a
                // different point, a null stored position or an old type 2 gives 3, as does a
                // missing old entry.
                if (it.updateType != 2 && it.position?.latitude == latLng.latitude
                    && it.position?.longitude == latLng.longitude
                ) 0 else 3
            } ?: 3
            MarkerItem(tmpMarker, latLng, null, updateType)
        }
    }

    /**
     * Called from an io-context collector, so the camera move is launched on the main context.
     */
    fun handleAppEvent(event: AppEvent) {
        if (event is AppEvent.RemoveMarker) {
            markDriverForRemoval(event.driverId)
        } else if (event is AppEvent.MoveCamera) {
            lifecycleScope.launch(viewModel.mainContext()) {
                controlMapMove(event.locateX, event.locateY)
            }
        }
    }

    private fun initMap() {
        // A detached fragment has no activity for requireActivity, so nothing is set up.
        if(!isAdded) return
        tMap = TMapView(requireActivity())
        tMap.setSKTMapApiKey(this.getString(R.string.t_map_key))
        binding.rayMapPlace.addView(tMap)

        tMap.setOnClickListenerCallBack(object :
            TMapView.OnClickListenerCallback {
            override fun onPressEvent(
                markers: ArrayList<TMapMarkerItem>?,
                poi: ArrayList<TMapPOIItem>?,
                point: TMapPoint?,
                pointf: PointF?
            ): Boolean {
                // Matches pressed marker ids against driver ids as strings; order markers carry
                // "d"/"a" prefixes and so never select a driver. Returning false leaves the press
                // to the map.
                viewModel.currentViewMarker.value.find { control-> markers?.any { (it.getID() == control.driverId.toString()) } == true }?.let { control->
                    viewModel.clickDriver(control)
                }


                return false
            }

            override fun onPressUpEvent(
                markers: ArrayList<TMapMarkerItem>?,
                poi: ArrayList<TMapPOIItem>?,
                point: TMapPoint?,
                pointf: PointF?
            ): Boolean {
                return false
            }
        })

        // Starts centred on the stored login coordinates when both are positive.
        appCore.appDoc.mLoginInfoHttp.apply {
            if(this.locate_crypt_x > 0.0
                && this.locate_crypt_y > 0.0
            ){
                controlMapMove(this.locate_crypt_x, this.locate_crypt_y)
            }
        }
        repeatOnStarted(this,viewModel.mainContext()) {
            // collectLatest cancels handling of an older event still suspended when a newer one
            // arrives.
            viewModel.mapViewEvent.collectLatest { TMapViewEventHandler(this@ControlDriverTMApFragment)(it) }
        }

        repeatOnStarted(this, viewModel.defaultContext()) {
            // Runs on the default context, so only marker creation is switched to the main
            // context.
            viewModel.currentViewMarker.collectLatest { drivers ->
                // Drivers in view get a marker (id = driver id) or move; the others are removed.
                val driverIds = drivers.map { it.driverId }
                // Drivers gone from the new list are flagged 2 first; those still present are
                // rebuilt below.
                mapMakerList.forEach { (driverId, item) -> if (driverId !in driverIds) item.updateType = 2 }
                drivers.forEach { driver ->
                    val old = mapMakerList[driver.driverId]?.takeIf { it.updateType != 2 }
                    val marker = withContext(viewModel.mainContext()) {
                        createMarkerItem(driver.driverName, driver.driverName, driver.locateX, driver.locateY,
                            driver.driverId.toString(), old?.marker, res = R.drawable.ic_maker_driver)
                    }
                    mapMakerList[driver.driverId] = buildMarkerItem(marker, old, TMapPoint(driver.locateY, driver.locateX))
                }
                // Signals the polling loop below that mapMakerList has pending tags.
                viewModel.setIsUpdate(true)
            }
        }

        // Polls every 100 ms and draws only while isUpdate is set and the map is not scrolling, so
        // updates wait out a scroll.
        repeatOnStarted(this, viewModel.ioContext()) {
            delay(100)
            while (true) {
                if (viewModel.isUpdate.value && !viewModel.isScrollingMap.value) {
                    // Only entries tagged 1, 2 or 3 are copied, keyed as Long to fit
                    // applyMarkerUpdates; type 0 entries are skipped.
                    val drawMarkerList =
                        ConcurrentHashMap<Long, MarkerItem>().apply {
                            mapMakerList.forEach {
                                if (it.value.updateType == 2
                                    || it.value.updateType == 1
                                    || it.value.updateType == 3
                                ) {
                                    put(it.key.toLong(), it.value)
                                }
                            }
                        }

                    if (drawMarkerList.isNotEmpty()) {
                        launch(viewModel.mainContext()) {
                            applyMarkerUpdates(drawMarkerList)
                        }
                        // The flag is cleared only when something was handed over, so an empty
                        // pass keeps polling with it set.
                        viewModel.setIsUpdate(false)
                    }
                }
                delay(100)
            }
        }

        repeatOnStarted(this, viewModel.ioContext()) {
            viewModel.fragmentEventFlow.collect { handleAppEvent(it) }
        }

        repeatOnStarted(this, viewModel.ioContext()) {
            viewModel.getDriverList()
        }

        repeatOnStarted(this,viewModel.mainContext()) {
                // Draws each new departure map; collectLatest drops a map still being applied when
                // a newer one arrives.
                orderDptMakerArray.collectLatest { applyPendingMarkerUpdates(it) }
        }

        repeatOnStarted(this,viewModel.mainContext()) {
            orderArvMakerArray.collectLatest { applyPendingMarkerUpdates(it) } //arv 마커 세팅
        }
        repeatOnStarted(this,viewModel.mainContext()) {
            // Lines are drawn by PolyLineUpdater, built with this fragment, for each new line map.
            orderPolylineArray.collectLatest { PolyLineUpdater(this@ControlDriverTMApFragment)(it) }
        }

        // order checker
        repeatOnStarted(this,Dispatchers.Default) {
            // Worked example: previous orders {5, 7}, new list {7, 9}. All copies start as 2, so 5
            // is removed; 7 finds its own copy tagged 2 and becomes 3 (re-placed); 9 gets a new
            // marker already on the map and type 1.
            viewModel.orderList.collectLatest { orders ->
                // Orders no longer listed are removed (2); new ones are added, moved ones placed again.
                val dpts = ConcurrentHashMap<Long, MarkerItem>()
                val arvs = ConcurrentHashMap<Long, MarkerItem>()
                val lines = ConcurrentHashMap<Long, PolyItem>()
                orderDptMakerArray.value.forEach { (id, item) -> dpts[id] = item.copy(updateType = 2) }
                orderArvMakerArray.value.forEach { (id, item) -> arvs[id] = item.copy(updateType = 2) }
                orderPolylineArray.value.forEach { (id, item) -> lines[id] = item.copy(updateType = 2) }
                // Marker creation touches the map and the activity, so the whole order loop runs
                // on the main context.
                withContext(viewModel.mainContext()) {
                    orders.forEach { order ->
                        val dpt = TMapPoint(order.dptLocateY, order.dptLocateX)
                        val arv = TMapPoint(order.arvLocateY, order.arvLocateX)
                        dpts[order.orderId] = buildMarkerItem(createMarkerItem(order.dptLocateName, order.dptLocateName, order.dptLocateX,
                            order.dptLocateY, "d${order.orderId}", dpts[order.orderId]?.marker, res = R.drawable.ic_maker_shop), dpts[order.orderId], dpt)
                        arvs[order.orderId] = buildMarkerItem(createMarkerItem(order.arvLocateName, order.arvLocateName, order.arvLocateX,
                            order.arvLocateY, "a${order.orderId}", arvs[order.orderId]?.marker, res = R.drawable.ic_maker_customer), arvs[order.orderId], arv)
                        // A new line gets the order id as its id and type 1; an existing one keeps
                        // its line object and becomes type 3 with the new state and points.
                        val old = lines[order.orderId]
                        lines[order.orderId] = createPolyLineIfAbsent(order.stateCd, order.dptLocateX, order.dptLocateY,
                            order.arvLocateX, order.arvLocateY, old?.polyLine)?.let {
                            it.id = order.orderId.toString()
                            PolyItem(it, order.stateCd, dpt, arv, 1)
                        } ?: PolyItem(old?.polyLine, order.stateCd, dpt, arv, 3)
                    }
                }
                // Each emission is a new map instance, and departures, arrivals and lines are
                // published in that order to their own collectors.
                orderDptMakerArray.emit(dpts)
                orderArvMakerArray.emit(arvs)
                orderPolylineArray.emit(lines)
            }
        }
    }

    fun moveToGpsLocation() {
        // Passes longitude as x and latitude as y, matching the argument order of controlMapMove.
        appCore.gpsItem?.apply {
            controlMapMove(longitude, latitude)
        }
    }

    private fun markDriverForRemoval(driverId: Int) {
        // Non-positive ids and unknown drivers are ignored; otherwise the polling loop removes the
        // marker on its next pass.
        if (driverId <= 0) return
        mapMakerList[driverId]?.let {
            it.updateType = 2
            viewModel.setIsUpdate(true)
        }
    }

    /**
     * Same tag handling as applyMarkerUpdates, used for the departure and arrival maps on the main
     * context.
     */
    fun applyPendingMarkerUpdates(updates: ConcurrentHashMap<Long, MarkerItem>) {
        updates.values.forEach { item ->
            when (item.updateType) {
                1 -> {
                    if (tMap.getMarkerItemFromID(item.marker?.getID()) == null) {
                        addMarkerToMap(item.marker)
                    } else {
                        item.marker?.setVisible(2)
                    }
                }

                2 -> {
                    tMap.removeMarkerItem(item.marker?.getID())
                }

                3 -> {
                    tMap.removeMarkerItem(item.marker?.getID())
                    item.marker?.apply {
                        item.position?.let { setTMapPoint(it) }
                        item.bitmap?.let { setIcon(it) }
                    }
                    addMarkerToMap(item.marker)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_control_driver_t_map, container, false)
        return binding.root
    }

    /**
     * The binding must be set before initMap, which adds the map to it and wires the view model.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vm = viewModel
        binding.fragment = this@ControlDriverTMApFragment
        initMap()
    }

    companion object {
        @JvmStatic
        fun newInstance():ControlDriverTMApFragment{
            return ControlDriverTMApFragment()
        }
    }
}
