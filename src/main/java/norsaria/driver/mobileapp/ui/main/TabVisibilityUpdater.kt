/*
 * Sets tab counter visibility from a pair of flag words: the first can hide every counter, and
 * otherwise the second decides only whether the ORDER_DONE counter shows.
 */
package norsaria.driver.mobileapp.ui.main

import android.view.View
import norsaria.driver.mobileapp.tsutility.SetupUtil

internal class TabVisibilityUpdater(private val activity: MainActivity) {

    suspend operator fun invoke(pair: Pair<Int, Int>) {
        // 0x4000 in the first value hides every tab counter.
        if (pair.first and 0x4000 > 0) {
            activity.tvwTabTextArray.forEach {
                it?.visibility = View.GONE
            }
        } else {
            // Any set bit of this flag's typeValue hides ORDER_DONE; the other tabs keep their
            // current visibility.
            if (pair.second and SetupUtil.AppOptionExtendFlag.FLAG_ORDER_STATE_6_COUNT_GONE.typeValue > 0) {
                activity.tvwTabTextArray[MainActivity.SCREEN_MODE.ORDER_DONE.ordinal]?.visibility = View.GONE
            } else{
                activity.tvwTabTextArray[MainActivity.SCREEN_MODE.ORDER_DONE.ordinal]?.visibility =View.VISIBLE
            }
        }
    }
}
