/*
 * Built with with(activity), configured by the chained setText and setResourceId, then shown by
 * showDialog(tag); the view is made in code. Tag lookups go through the host activity's fragment
 * manager, so any GifDialog made for that activity can test for or dismiss one shown by another
 * instance. Settings live in plain fields rather than fragment arguments, so an instance the
 * system recreates starts with no host, no text and no image.
 */
package norsaria.driver.mobileapp.custom

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/**
 * Loading dialog: a spinning image with an optional text. It is shown and dismissed by tag in the
 * host activity's fragment manager, so one tag means at most one dialog.
 */
class GifDialog : DialogFragment() {
    /**
     * For a recreated instance this is null; isShowDialog then returns false, and showDialog and
     * dismissDialog return at once.
     */
    private var hostActivity: FragmentActivity? = null
    private var text: String = ""
    private var resourceId: Int = 0

    companion object {
        fun with(activity: FragmentActivity): GifDialog = GifDialog().apply { hostActivity = activity }
    }

    fun setText(text: String): GifDialog {
        this.text = text
        return this
    }

    fun setResourceId(resourceId: Int): GifDialog {
        this.resourceId = resourceId
        return this
    }

    /**
     * Passing false stops the back key and outside touches from closing the dialog.
     */
    fun isCancelable(cancelable: Boolean) {
        isCancelable = cancelable
    }

    fun isShowDialog(tag: String): Boolean =
        hostActivity?.supportFragmentManager?.findFragmentByTag(tag) != null

    fun showDialog(tag: String) {
        val fm = hostActivity?.supportFragmentManager ?: return
        // A commit after state is saved throws IllegalStateException, so the show is dropped
        // instead; an existing fragment with the same tag also stops it.
        if (fm.isStateSaved || fm.findFragmentByTag(tag) != null) return
        // showNow commits synchronously, so an isShowDialog or dismissDialog call right after it
        // finds the tag.
        showNow(fm, tag)
    }

    fun dismissDialog(tag: String) {
        val fm = hostActivity?.supportFragmentManager ?: return
        val dialog = fm.findFragmentByTag(tag) as? DialogFragment ?: return
        // dismissNow would throw once state is saved, so in that case the dismissal is allowed to
        // be lost.
        if (fm.isStateSaved) dialog.dismissAllowingStateLoss() else dialog.dismissNow()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val context = inflater.context
        val image = ImageView(context).apply {
            if (resourceId != 0) setImageResource(resourceId)
            // A pivot at 0.5 of the view's own size on both axes turns the image about its center,
            // one turn per 1000 ms, repeated forever at constant speed.
            startAnimation(RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                duration = 1000
                repeatCount = Animation.INFINITE
                interpolator = LinearInterpolator()
            })
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(image)
            if (text.isNotEmpty()) addView(TextView(context).apply { this.text = this@GifDialog.text })
        }
    }
}
