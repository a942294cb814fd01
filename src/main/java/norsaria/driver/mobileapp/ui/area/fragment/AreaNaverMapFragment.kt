/*
 * Draws the saved delivery areas and the area being drawn on a Naver map, driven by the
 * AreaMapViewModel shared with the activity. When the map is ready, two collectors start through
 * repeatOnStarted. One redraws every area line when the list or the selection changes. The other
 * redraws numbered markers and a line for the points being drawn. Each redraw takes its old
 * overlays off the map before adding new ones, so areaLines and drawMarkers hold only what is
 * shown. Map taps go to viewModel.addDrawPoint and come back through drawPoints.
 */
package norsaria.driver.mobileapp.ui.area.fragment

import android.graphics.Color
import androidx.fragment.app.activityViewModels
import com.naver.maps.geometry.LatLng
import com.naver.maps.geometry.LatLngBounds
import com.naver.maps.map.CameraUpdate
import com.naver.maps.map.MapFragment
import com.naver.maps.map.NaverMap
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.PolylineOverlay
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.databinding.FragmentNaverMapViewBinding
import norsaria.driver.mobileapp.ui.area.AreaMapViewModel
import norsaria.driver.mobileapp.ui.area.model.Area

/**
 * 배송 구역 지도. Areas are drawn as closed lines, the selected one thicker and red; while a new
 * area is drawn, each map tap adds a point.
 */
@AndroidEntryPoint
class AreaNaverMapFragment :
    Hilt_AreaNaverMapFragment<FragmentNaverMapViewBinding>(R.layout.fragment_naver_map_view) {

    companion object {
        @JvmStatic
        fun newInstance() = AreaNaverMapFragment()
    }

    /**
     * Scoped to the activity, so other fragments of the same activity see the same selection and
     * draw points.
     */
    private val viewModel: AreaMapViewModel by activityViewModels()

    /**
     * Stays null until getMapAsync calls back; until then drawAreas and drawPoints return without
     * drawing.
     */
    private var naverMap: NaverMap? = null
    private val areaLines = ArrayList<PolylineOverlay>()
    private val drawMarkers = ArrayList<Marker>()
    /**
     * A single line reused on every redraw of the draw points; it is shown or hidden by setting
     * its map.
     */
    private val drawLine = PolylineOverlay()

    /**
     * The child at map_place must be a MapFragment, or the cast throws.
     */
    override fun initView() {
        super.initView()
        (childFragmentManager.findFragmentById(R.id.map_place) as MapFragment).getMapAsync { map ->
            onMapReady(map)
        }
    }

    private fun onMapReady(map: NaverMap) {
        map.uiSettings.isZoomControlEnabled = false
        map.setOnMapClickListener { _, latLng ->
            viewModel.addDrawPoint(latLng)
        }
        naverMap = map

        // Without a known GPS fix, the camera keeps the map's starting position.
        viewModel.appCore?.gpsItem?.let {
            map.moveCamera(CameraUpdate.scrollTo(LatLng(it.latitude, it.longitude)))
        }

        repeatOnStarted(viewModel.mainContext()) {
            // combine emits when either flow changes, once both have a value, so a selection
            // change alone redraws all areas.
            combine(viewModel.polyGonList, viewModel.selArea) { list, sel -> Pair(list, sel) }
                .collectLatest { (list, sel) -> drawAreas(list, sel) }
        }

        repeatOnStarted(viewModel.mainContext()) {
            viewModel.drawPoints.collectLatest { drawPoints(it) }
        }
    }

    private fun drawAreas(list: List<Area.AreaItem>, sel: Area.AreaItem?) {
        val map = naverMap ?: return
        // Clearing the list alone would leave the old lines on the map.
        areaLines.forEach { it.map = null }
        areaLines.clear()

        for (area in list) {
            // A ring needs at least two points to be drawn; it is closed on its first point.
            if (area.areaList.size < 2) continue
            val isSel = area.nid == sel?.nid
            val coords = area.areaList.map { LatLng(it.lat, it.lng) }
            areaLines.add(PolylineOverlay().apply {
                // Repeats the first point to close the ring: points A, B, C are drawn as A, B, C,
                // A.
                this.coords = coords + coords.first()
                width = if (isSel) 10 else 5
                color = if (isSel) Color.RED else Color.BLUE
                tag = area.nid
                this.map = map
            })
            if (isSel) {
                // The margin is a tenth of the screen width, e.g. 108 px on a 1080 px wide screen.
                val padding = (resources.displayMetrics.widthPixels * 0.1).toInt()
                // The bounds use the area's own points, without the repeated closing point.
                map.moveCamera(CameraUpdate.fitBounds(LatLngBounds.from(coords), padding))
            }
        }
    }

    private fun drawPoints(points: List<LatLng>) {
        val map = naverMap ?: return
        drawMarkers.forEach { it.map = null }
        drawMarkers.clear()
        points.forEachIndexed { index, point ->
            drawMarkers.add(Marker().apply {
                position = point
                // Captions count from 1, so the first tapped point reads "1".
                captionText = "${index + 1}"
                this.map = map
            })
        }

        // From three points on, the line is closed to show the area that would be saved.
        if (points.size < 2) {
            // Zero or one point cannot form a line, so the shared line is taken off the map.
            drawLine.map = null
        } else {
            drawLine.coords = if (3 <= points.size) points + points.first() else points
            drawLine.width = 5
            drawLine.color = Color.MAGENTA
            drawLine.map = map
        }
    }
}
