/*
 * Closes the given dialog, resets the activity's touch counter to zero and clears the
 * not-touchable window flag so touches reach the screen again.
 */
package norsaria.driver.mobileapp.ui.route

import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.CoroutineScope

class DialogDismisser(private val dialog: AlertDialog, private val activity: MapRouteActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        dialog.dismiss()
        activity.touchCount = 0
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }
}
