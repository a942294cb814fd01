/*
 * Builds map marker views and turns them into bitmaps: markerLayout inflates an icon with an
 * HTML-formatted title balloon, and createBitmapFromView measures, lays out and draws such a view
 * off-screen.
 */
package norsaria.driver.mobileapp.ui.mapv2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import norsaria.driver.mobileapp.R

object MarkerLayout {

    enum class MapViewEvent {
        ZOOM_IN,
        ZOOM_OUT,
        MY_LOCATION,
        NONE
    }

    @Suppress("SameParameterValue")
    fun createBitmapFromView(v: View): Bitmap {
        // markerLayout inflates with a null parent, so the view has no layout params of its own;
        // wrap-content params are set before measuring.
        v.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT)
        // UNSPECIFIED lets the view take its natural size, which becomes the bitmap size; a view
        // that measures zero wide or high makes createBitmap throw.
        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        v.layout(0, 0, v.measuredWidth, v.measuredHeight)
        val resultBitmap = Bitmap.createBitmap(v.measuredWidth, v.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(resultBitmap)
        v.layout(v.left, v.top, v.right, v.bottom)
        v.draw(canvas)
        return resultBitmap
    }

    @Suppress("SameParameterValue")
    fun markerLayout(context: Context, title : String, @DrawableRes res: Int, textViewType: Int = 0) : View {

        val layout = LayoutInflater.from(context).inflate(R.layout.layout_marker_new, null)

        val ivMarker = layout.findViewById<ImageView>(R.id.ivw_marker)
        val tvMarker = layout.findViewById<TextView>(R.id.tvw_marker).apply {
            text = Html.fromHtml(title)
        }
        ivMarker.setImageResource(res)

        // Only 3 selects the count_0 balloon; 1, the default 0 and any other value all get
        // shape_marker_balloon.
        when (textViewType) {
            1 -> {
                tvMarker.background = ContextCompat.getDrawable(context, R.drawable.shape_marker_balloon)
            }
            3 -> {
                tvMarker.background = ContextCompat.getDrawable(context, R.drawable.shape_marker_balloon_count_0)
            }
            else -> {
                tvMarker.background = ContextCompat.getDrawable(context, R.drawable.shape_marker_balloon)
            }
        }

        return layout
    }
}
