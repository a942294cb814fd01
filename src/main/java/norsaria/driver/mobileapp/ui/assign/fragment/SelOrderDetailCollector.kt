/*
 * When a selected order's detail arrives with stateCd 4, 5 or 6 and the map-rotate option is
 * enabled, launches MapRotationUpdater on the fragment's main context.
 */
package norsaria.driver.mobileapp.ui.assign.fragment

import com.kakao.vectormap.KakaoMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import norsaria.driver.mobileapp.model.OrderModel
import norsaria.driver.mobileapp.tsutility.SetupUtil

internal class SelOrderDetailCollector(
    private val fragment: AssignKakaoFragment,
    private val scope: CoroutineScope,
    private val map: KakaoMap
) {
    operator fun invoke(detail: OrderModel.OrderDetail) {
        if (fragment.isAdded && detail.stateCd in 4..6) {
            // `and` binds tighter than `>`, so this checks whether the rotate flag's bit is set in
            // appExtendOption.
            if (fragment.assignViewModel.appExtendOption and SetupUtil.AppOptionExtendFlag.FLAG_ASSIGN_MAP_ROTATE.typeValue > 0) {
                if (fragment.isAdded) {
                    scope.launch(fragment.mainContext) {
                        MapRotationUpdater(fragment, map)()
                    }
                }
            }
        }
    }
}
