/*
 * Shows a Kakao vector map with the driver's own position marker, a heading arrow while tracking
 * mode is on, and, for each order, depart and arrive labels joined by a straight line. Every map
 * call goes through whenMapReady, which holds work back until onMapReady hands over the KakaoMap
 * and runs it at once from then on. Once the map is ready, initView connects the view model's
 * running-order, map-event and selected-order flows, and the compass azimuth flow, to helper
 * objects that get this fragment. Order labels and lines are kept in keyed maps so clearOverlays
 * can remove them together, while the own-position and heading labels live in separate fields and
 * stay on the map after a clear.
 */
package norsaria.driver.mobileapp.ui.assign.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.kakao.vectormap.GestureType
import com.kakao.vectormap.KakaoMap
import com.kakao.vectormap.KakaoMapReadyCallback
import com.kakao.vectormap.LatLng
import com.kakao.vectormap.MapLifeCycleCallback
import com.kakao.vectormap.camera.CameraAnimation
import com.kakao.vectormap.camera.CameraUpdateFactory
import com.kakao.vectormap.label.Label
import com.kakao.vectormap.label.LabelOptions
import com.kakao.vectormap.label.LabelStyle
import com.kakao.vectormap.label.LabelStyles
import com.kakao.vectormap.label.LabelTransition
import com.kakao.vectormap.label.Transition
import com.kakao.vectormap.shape.MapPoints
import com.kakao.vectormap.shape.Polyline
import com.kakao.vectormap.shape.PolylineOptions
import com.kakao.vectormap.shape.PolylineStyle
import com.kakao.vectormap.shape.PolylineStyles
import com.kakao.vectormap.shape.PolylineStylesSet
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.math.abs
import net.daum.android.map.util.BitmapUtils
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.databinding.FragmentKakaoMapBinding
import norsaria.driver.mobileapp.model.OrderModel
import norsaria.driver.mobileapp.tsutility.Utility
import norsaria.driver.mobileapp.ui.assign.AssignActivity
import norsaria.driver.mobileapp.ui.assign.AssignViewModel

@AndroidEntryPoint
class AssignKakaoFragment : Hilt_AssignKakaoFragment<FragmentKakaoMapBinding>(R.layout.fragment_kakao_map) {
    companion object {
        @JvmStatic
        fun newInstance(): AssignKakaoFragment {
            return AssignKakaoFragment()
        }
    }

    /**
     * Scoped to the host activity, so tracking mode and map events are shared with it rather than
     * owned by this fragment.
     */
    internal val assignViewModel: AssignViewModel by activityViewModels()
    /**
     * Stays null until onMapReady, and whenMapReady decides between running and queueing by this
     * field.
     */
    private var kakaoMap: KakaoMap? = null
    var isSetLocate = false
    /**
     * Degrees. The azimuth collector compares new readings against it, and updateMyMarker uses it
     * as the first fallback heading.
     */
    var prevBearing = 0.0
    private var myMarker: Label? = null
    private var myFollow : Label? = null
    /**
     * Actions waiting for the map. It is set to null once they have run, after which nothing is
     * queued again because kakaoMap is set.
     */
    private var onMapReadyListeners: MutableList<(KakaoMap) -> Unit>? = ArrayList()

    /**
     * Order lines keyed by orderId as text.
     */
    var polyLineList = HashMap<String, Polyline>()
    /**
     * Order labels keyed by "d" or "a" plus orderId, so the depart and arrive labels of one order
     * never share a key.
     */
    var markerList = HashMap<String, Label>()
    /**
     * Every depart and arrive point added by showOrder, and clearOverlays does not empty it.
     */
    var selectPointList = ArrayList<LatLng>()

    override fun initView() {
        super.initView()
        binding.mapView.start(object : MapLifeCycleCallback() {
            override fun onMapDestroy() {
            }

            override fun onMapError(error: Exception) {
            }
        }, object : KakaoMapReadyCallback(){
            override fun onMapReady(p0: KakaoMap) {
                // Queued actions run here in the order they were added, before any listener or
                // flow collection is set up, and then the queue is dropped.
                kakaoMap = p0
                onMapReadyListeners?.forEach {
                    it.invoke(p0)
                }
                onMapReadyListeners = null

                // Any user gesture on the map ends tracking mode
                kakaoMap?.setOnCameraMoveStartListener { _, gestureType ->
                    if(gestureType != GestureType.Unknown) {
                        if (assignViewModel.isTrackingMode.value) {
                            assignViewModel.setTrackingMode(false)
                        }
                        assignViewModel.setClickMyLocation(0)
                    }
                }

                repeatOnStarted {
                    RunningOrdersObserver(this@AssignKakaoFragment)(this)
                }

                // 맵컨트롤 이벤트 처리
                launchWithContext(assignViewModel.mainContext()) {
                    assignViewModel.mapViewEvent.collectLatest {
                        // whenMapReady runs the handler at once here because the map is already
                        // set. The event is cleared right after, and collectLatest cancels an
                        // unfinished block when a newer event arrives.
                        whenMapReady(MapViewEventHandler(it, this@AssignKakaoFragment))
                        assignViewModel.clearMapViewEvent()
                    }
                }

                launchWithContext(assignViewModel.ioContext()) {
                    SelOrderDetailObserver(this@AssignKakaoFragment, p0)(this)
                }

                // 방향센서 업데이트 이벤트 처리
                launchWithContext(ioContext) {
                    (requireActivity() as AssignActivity).appCore.sensorManager.azimuthFlow.collectLatest {
                        // Only positive readings that differ from prevBearing by more than 5
                        // degrees go on, and zero counts as no reading. For example, with
                        // prevBearing 90, a reading of 93 is ignored and 97 passes.
                        if (0.0f < it && 5.0 < abs(prevBearing - it)) {
                            // The sensor flow is collected on the IO context, so the camera work
                            // is moved back to the main context.
                            launch(mainContext) {
                                BearingCameraRotator(this@AssignKakaoFragment, it.toDouble(), p0)()
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Coordinates that are zero or negative count as missing, and Y is latitude while X is
     * longitude. A missing end gets no label and no line. If the label layer returns null, the
     * function ends there, so later labels, the line and that point in selectPointList are all
     * skipped.
     */
    internal fun showOrder(item: OrderModel.MapOrder) {
        whenMapReady {map ->
            var departPoint :LatLng? = null
            var arrivePoint :LatLng? = null

            if(0.0 < item.dptLocateY && 0.0 < item.dptLocateX) {
                departPoint = LatLng.from(item.dptLocateY, item.dptLocateX)
            }
            if(0.0 < item.arvLocateY && 0.0 < item.arvLocateX) {
                arrivePoint = LatLng.from(item.arvLocateY, item.arvLocateX)
            }

            // Refreshes the own-position marker each time an order is shown.
            updateMyMarker()

            if(departPoint != null) {
                var label:Label? = null

                val markerLayer = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_marker_new, null)
                val ivwMarker = markerLayer.findViewById<ImageView>(R.id.ivw_marker)
                val tvwMarker = markerLayer.findViewById<TextView>(R.id.tvw_marker)
                tvwMarker.text = item.dptLocateName
                ivwMarker.setImageResource(R.drawable.ic_maker_shop)
                // Only the name text is hidden, and the icon stays.
                if(item.isMarkerTitleHide) {
                    tvwMarker.visibility = View.GONE
                }

                // The inflated layout is drawn into a bitmap, and setApplyDpScale(false) keeps the
                // map from scaling that bitmap again.
                val markerStyle = LabelStyle.from(
                    BitmapUtils.createBitmapFromView(markerLayer)
                ).setApplyDpScale(false)
                val labelOptions = LabelOptions.from("d" + item.orderId, departPoint).setStyles(LabelStyles.from(markerStyle))
                label = map.labelManager?.layer?.addLabel(labelOptions)

                if(label == null) {
                    return@whenMapReady
                } else {
                    markerList["d" + item.orderId] = label
                }

                selectPointList.add(departPoint)

            }

            if(arrivePoint != null) {
                val markerLayer = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_marker_new, null)
                val ivwMarker = markerLayer.findViewById<ImageView>(R.id.ivw_marker)
                val tvwMarker = markerLayer.findViewById<TextView>(R.id.tvw_marker)
                tvwMarker.text = item.arvLocateName
                ivwMarker.setImageResource(R.drawable.ic_maker_customer)
                if(item.isMarkerTitleHide) {
                    tvwMarker.visibility = View.GONE
                }

                val markerStyle = LabelStyle.from(
                    BitmapUtils.createBitmapFromView(markerLayer)
                ).setApplyDpScale(false)
                val labelOptions = LabelOptions.from("a" + item.orderId, arrivePoint).setStyles(LabelStyles.from(markerStyle))
                var label = map.labelManager?.layer?.addLabel(labelOptions)

                if(label == null) {
                    return@whenMapReady
                } else {
                    markerList["a" + item.orderId] = label
                }

                selectPointList.add(arrivePoint)
            }

            if(departPoint != null && arrivePoint != null) {
                // A selected order is drawn with state color 1 whatever its real state. The line
                // is 4 wide with a 1-wide black outline.
                val style = PolylineStyle.from(4f, OrderModel.getStateRGBColor(if (item.isSelOrder) 1 else item.stateCd), 1f, Color.BLACK)
                val options = PolylineOptions.from().setMapPoints(MapPoints.fromLatLng(departPoint, arrivePoint))
                    .setStylesSet(PolylineStylesSet.from(PolylineStyles.from(style)))

                // If the shape layer is missing, the line is not stored and the function ends.
                polyLineList[item.orderId.toString()] = map.shapeManager?.layer?.addPolyline(options) ?: return@whenMapReady
            }
        }
    }

    /**
     * Turns the arrow so it points along the azimuth on a rotated map. The camera angle comes in
     * radians and is turned into degrees. With azimuth 30 and a camera rotation of 90 degrees, the
     * arrow rotation is (30 - 90 + 360) % 360 = 300.
     */
    private fun updateFollowMarker(azimuth:Double, longitude:Double, latitude:Double) {
        whenMapReady {map ->
            val markerLayer = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_marker_follow, null)
            val arrowLay = markerLayer.findViewById<LinearLayout>(R.id.layArrow)
            // Arrow heading relative to the current map rotation
            arrowLay.rotation = ((azimuth - Utility.radianToDegree(map.cameraPosition?.rotationAngle ?: 0.0) + 360.0) % 360.0).toFloat()

            val markerStyle = LabelStyle.from(
                BitmapUtils.createBitmapFromView(markerLayer)
            ).setApplyDpScale(false)
                .setTextTransition(LabelTransition.from(Transition.None, Transition.None))
                .setIconTransition(LabelTransition.from(Transition.None, Transition.None))

            val styles = LabelStyles.from(markerStyle)

            // Created once under the id myFollow. Later calls move it, swap in the newly rotated
            // bitmap and invalidate it so it is redrawn.
            if (myFollow == null) {
                myFollow = map.labelManager?.layer?.addLabel(
                    LabelOptions.from("myFollow", LatLng.from(latitude, longitude)).setStyles(styles)
                )
            } else {
                myFollow?.moveTo(LatLng.from(latitude, longitude))
                myFollow?.setStyles(styles)
                myFollow?.invalidate()
            }
        }
    }

    /**
     * Picks the heading in this order: the given azimuth, then prevBearing, then the current
     * sensor value if it is positive. A value of 0.0 at each step means try the next one.
     */
    internal fun updateMyMarker(azimuth : Double = 0.0) {
        whenMapReady {map ->
            var rotate = azimuth
            if (!isAdded) {
                return@whenMapReady
            }

            if(rotate == 0.0) {
                rotate = prevBearing
            }

            if(rotate == 0.0) {
                if(isAdded) {
                    val mainActivity = (requireActivity() as AssignActivity)
                    val value = mainActivity.appCore.sensorManager.azimuthFlow.value
                    if (0.0f < value) {
                        rotate = value.toDouble()
                    }
                }
            }

            // Without a GPS item nothing is drawn or moved.
            val target = assignViewModel.appCore?.gpsItem ?: return@whenMapReady
            val longitude = target.longitude
            val latitude = target.latitude
            // Tracking mode picks the marker layout only when the marker is first created. After
            // that the marker is only moved, so a later change of tracking mode keeps its first
            // look.
            if (myMarker == null){
                val markerLayer = if(assignViewModel.isTrackingMode.value) {
                    LayoutInflater.from(requireActivity()).inflate(R.layout.layout_marker_my, null)
                } else {
                    LayoutInflater.from(requireActivity()).inflate(R.layout.layout_marker_new, null).also {
                        val ivwMarker = it.findViewById<ImageView>(R.id.ivw_marker)
                        val tvwMarker = it.findViewById<TextView>(R.id.tvw_marker)
                        tvwMarker.visibility = View.GONE
                        ivwMarker.setImageResource(R.drawable.ic_maker_my_loc)
                    }
                }
                
                val markerStyle = LabelStyle.from(
                    BitmapUtils.createBitmapFromView(markerLayer)
                ).setApplyDpScale(false)
                    .setTextTransition(LabelTransition.from(Transition.None, Transition.None))
                    .setIconTransition(LabelTransition.from(Transition.None, Transition.None))

                val labelOptions =
                    LabelOptions.from("myLocate", LatLng.from(latitude, longitude)).setStyles(LabelStyles.from(markerStyle))

                myMarker =
                    map.labelManager?.layer?.addLabel(labelOptions) ?: return@whenMapReady
            } else {
                myMarker?.moveTo(LatLng.from(latitude, longitude))
            }
            // The heading arrow exists only while tracking mode is on, and it is removed and
            // forgotten as soon as a call finds tracking off.
            if(assignViewModel.isTrackingMode.value) {
                updateFollowMarker(rotate, longitude, latitude)
            }
            else{
                if(myFollow != null) {
                    myFollow?.remove()
                    myFollow = null
                }

            }


        }
    }

    /**
     * x is longitude and y is latitude. The call does nothing unless both are positive, and it
     * uses the animation only when one is given.
     */
    internal fun moveCamera(x:Double, y:Double, animation:CameraAnimation? = null) {
        if(0.0 < x && 0.0 < y) {
            whenMapReady { map ->
                val cameraUpdate = CameraUpdateFactory.newCenterPosition(LatLng.from(y, x))
                if (animation != null) {
                    map.moveCamera(cameraUpdate, animation)
                } else {
                    map.moveCamera(cameraUpdate)
                }
            }
        }
    }

    // Runs the action now if the map is ready, otherwise queues it until onMapReady
    internal fun whenMapReady(action: (KakaoMap) -> Unit) {
        // Takes a local copy so the null check and the call see the same map.
        val map = kakaoMap
        if (map != null) {
            action(map)
        } else {
            onMapReadyListeners?.add(action)
        }
    }

    /**
     * Removes only the labels and lines tracked in markerList and polyLineList. The own-position
     * marker, the heading arrow and selectPointList stay as they are.
     */
    internal fun clearOverlays() {
        whenMapReady {map ->
            for (value in markerList.values) {
                map.labelManager?.layer?.remove(value)
            }

            for (polyline in polyLineList.values) {
                map.shapeManager?.layer?.remove(polyline)
            }

            markerList.clear()
            polyLineList.clear()
        }
    }

    /**
     * Only moves the camera so all points fit on screen and draws nothing. An empty call does
     * nothing.
     */
    internal fun drawRoute(vararg points: LatLng) {
        if(points.isNotEmpty()) {
            whenMapReady { map ->
                map.moveCamera(CameraUpdateFactory.fitMapPoints(points))
            }
        }
    }

}
