/*
 * Draws and updates the driver's own position on a KakaoMap each time it is invoked with the map.
 * It works out a bearing, then places or moves a single location label from the view model's GPS
 * item. It keeps or removes one polyline from that position to an optional target, and finally
 * either follows the position with the camera or drops the follow object. The marker, polyline,
 * previous bearing and follow object are stored on the fragment, so repeated invocations reuse
 * them rather than adding new shapes.
 */
package norsaria.driver.mobileapp.ui.mapv2.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.kakao.vectormap.KakaoMap
import com.kakao.vectormap.LatLng
import com.kakao.vectormap.label.LabelOptions
import com.kakao.vectormap.label.LabelStyle
import com.kakao.vectormap.label.LabelStyles
import com.kakao.vectormap.shape.MapPoints
import com.kakao.vectormap.shape.PolylineOptions
import com.kakao.vectormap.shape.PolylineStyle
import com.kakao.vectormap.shape.PolylineStyles
import com.kakao.vectormap.shape.PolylineStylesSet
import net.daum.android.map.util.BitmapUtils
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.ui.mapv2.MapActivity

/**
 * Acts as a function of KakaoMap, so an instance can be handed to whatever supplies the map;
 * bearing and target are fixed per instance.
 */
internal class LocationMarkerUpdater(
    private val bearing: Double,
    private val fragment: KakaoMapFragment,
    private val target: LatLng?
) : Function1<KakaoMap, Unit> {
    override fun invoke(kakaoMap: KakaoMap) {
        var finalBearing = bearing
        // A zero bearing counts as unknown and is replaced by the fragment's previous bearing; for
        // example, bearing 0.0 with prevBearing 90.0 gives 90.0.
        if (0.0 == finalBearing) {
            finalBearing = fragment.prevBearing
        }

        // without any bearing, fall back to the device azimuth
        if ((0.0 == finalBearing) && fragment.isAdded) {
            // Only a positive azimuth is used, and an azimuth of 0 or below leaves the bearing at
            // 0.0. The isAdded check guards requireActivity, which throws when the fragment is not
            // attached.
            finalBearing = kotlin.run {
                val mapActivity = fragment.requireActivity() as MapActivity
                val azimuth = mapActivity.appCore.sensorManager.azimuthFlow.value
                if (0.0F < azimuth) azimuth.toDouble() else finalBearing
            }
        }

        // Without an app core or a GPS item, nothing is drawn or moved and the computed bearing is
        // discarded.
        val appCore = fragment.getViewModel().appCore ?: return
        val gpsItem = appCore.gpsItem ?: return
        val longitude = gpsItem.longitude
        val latitude = gpsItem.latitude

        // The label is created once and afterwards only moved. Its look is chosen from the
        // tracking mode at creation time, so switching the mode later leaves the existing marker
        // unchanged.
        if (null == fragment.myMarker) {
            val markerView = if (fragment.getViewModel().isTrackingMode.value) {
                LayoutInflater.from(fragment.requireActivity()).inflate(R.layout.layout_marker_my, null)
            } else {
                val view = LayoutInflater.from(fragment.requireActivity()).inflate(R.layout.layout_marker_new, null)
                val ivwMarker = view.findViewById<ImageView>(R.id.ivw_marker)
                val tvwMarker = view.findViewById<TextView>(R.id.tvw_marker)
                // The layout's text is hidden so that only the location icon ends up in the
                // bitmap.
                tvwMarker.visibility = View.GONE
                ivwMarker.setImageResource(R.drawable.ic_maker_my_loc)
                view
            }

            // The inflated view is rendered to a bitmap for the label style, with dp scaling
            // turned off.
            val markerStyle = LabelStyles.from(
                LabelStyle.from(BitmapUtils.createBitmapFromView(markerView)).setApplyDpScale(false)
            )

            val options = LabelOptions.from(
                "myLocate", LatLng.from(latitude, longitude)
            )
                .setStyles(markerStyle)

            // If the label layer is unavailable, the method returns here and skips the polyline
            // and camera steps; the next invocation tries to create the marker again.
            fragment.myMarker = kakaoMap.labelManager?.layer?.addLabel(options) ?: return
        } else {
            fragment.myMarker?.moveTo(LatLng.from(latitude, longitude))
        }

        // A null target removes the route line from the layer and forgets it, so a later target
        // creates a fresh line.
        if (target == null) {
            if (fragment.myPolyline != null) {
                kakaoMap.shapeManager?.layer?.remove(fragment.myPolyline)
            }
            fragment.myPolyline = null
        }

        if (target != null) {
            if (fragment.myPolyline == null) {
                // create a "polyline" and add it to a layer
                val polylineLayer = kakaoMap.shapeManager?.layer
                // If the shape layer is missing, no line is made and myPolyline stays null, so
                // creation is retried on the next call.
                if (polylineLayer != null) {
                    // set styles for the polyline
                    val styles = PolylineStyle.from(4.0F, ContextCompat.getColor(fragment.requireActivity(), R.color.order_7), 1.0F, Color.BLACK)

                    // add the line from the current location to the target
                    fragment.myPolyline = polylineLayer.addPolyline(
                        PolylineOptions.from()
                        .setMapPoints(
                            MapPoints.fromLatLng(
                                LatLng.from(latitude, longitude),
                                target
                            )
                        )
                        .setStylesSet(
                            PolylineStylesSet.from(PolylineStyles.from(styles))
                        )
                    )
                }
            } else {
                // An existing line is reused by replacing its points with the current position and
                // the new target.
                fragment.myPolyline?.changeMapPoints(
                    listOf(
                        MapPoints.fromLatLng(
                            LatLng.from(latitude, longitude),
                            target
                        )
                    )
                )
            }
        }

        // In tracking mode the camera follows the position using the resolved bearing. Otherwise
        // any follow object is removed and set to null so it is not removed twice.
        if (fragment.getViewModel().isTrackingMode.value) {
            fragment.followMyLocation(
                finalBearing,
                longitude,
                latitude
            )
        } else {
            if (fragment.myFollow != null) {
                fragment.myFollow?.remove()
                fragment.myFollow = null
            }
        }
    }
}
