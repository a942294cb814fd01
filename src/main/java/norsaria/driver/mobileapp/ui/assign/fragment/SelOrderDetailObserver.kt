/*
 * Feeds each selected order detail to SelOrderDetailCollector. That call only launches into the
 * given scope, so collectLatest cancelling its block leaves an already launched rotation running.
 */
package norsaria.driver.mobileapp.ui.assign.fragment

import com.kakao.vectormap.KakaoMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class SelOrderDetailObserver(
    private val fragment: AssignKakaoFragment,
    private val map: KakaoMap
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.assignViewModel.selOrderDetail.collectLatest { detail ->
            SelOrderDetailCollector(fragment, scope, map)(detail)
        }
    }
}
