/*
 * Holds UI-side work for the service: adding a delayed new order with alerts, and showing
 * system-message and notice dialogs. The order helper writes the database before the in-memory
 * order map and only then plays its alerts. The dialogs act only when OK is pressed, launching
 * follow-up work in the service's lifecycleScope on its ioContext.
 */
package norsaria.driver.mobileapp.service

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.custom.CustomDialogListener
import norsaria.driver.mobileapp.model.NoticeItem
import norsaria.driver.mobileapp.model.OrderModel
import norsaria.driver.mobileapp.model.SmallOrder
import norsaria.driver.mobileapp.model.SystemMessage
import norsaria.driver.mobileapp.`object`.ObjSystemMessageToClient
import norsaria.driver.mobileapp.retrofit.ResultApi
import norsaria.driver.mobileapp.sound.SoundPlay
import norsaria.driver.mobileapp.ui.base.BaseActivity

/**
 * 지연 표시 신규 오더: 기다린 뒤 목록(DB)에 넣고 소리, 진동, 음성으로 알린다.
 */
internal suspend fun runDelayedOrder(delayMS: Long, service: MyService, order: OrderModel.Order) {
    // delay is cancellable, so if the coroutine is cancelled while waiting, the order is neither
    // stored nor announced.
    delay(delayMS)
    service.repository.insertReplace(order)
    // The code locks the map itself, so other code that synchronizes on the same map never sees a
    // half-done put; a second order with the same orderId replaces the first entry.
    synchronized(service.smallOrderHashMap) { service.smallOrderHashMap[order.orderId] = SmallOrder().apply { setData(order) } }
    // A negative sound code skips the sound, while 0 and above are mapped through
    // SoundType.typeOf.
    if (0 <= order.orderSoundTypeCd) service.repository.sound(SoundPlay.SoundType.typeOf(order.orderSoundTypeCd))
    // Seconds are converted to milliseconds as a Long: vibratorSec 3 gives 3000.
    service.repository.vibrate(order.vibratorSec * 1000L)
    service.repository.tts(order.ttsMessage, false)
}

/**
 * 시스템 메시지 창. 확인을 누르면 메시지 플래그대로 앱을 끝내거나(종료), 다시 시작하거나(재시작),
 * 오더 목록을 다시 읽는다(재로드).
 */
internal fun showSystemMessageDialog(result: ResultApi.Success<SystemMessage>, service: MyService, activity: BaseActivity, type: Int) {
    val message = result.data
    service.repository.sound(SoundPlay.SoundType.MESSAGE)
    activity.showMessageBox(message.messageHead, message.messageBody, object : CustomDialogListener {
        override fun onOkClickListener() {
            // The bits are tested in the order SHUTDOWN, RESTART, RELOAD, and only the first one
            // set acts, so a flag with both the SHUTDOWN and RELOAD bits only exits; with no bit
            // set, OK does nothing.
            when {
                (message.optionFlag and ObjSystemMessageToClient.OPTION_FLAG.SHUTDOWN.value) > 0 -> activity.exitApp()
                (message.optionFlag and ObjSystemMessageToClient.OPTION_FLAG.RESTART.value) > 0 -> activity.checkAppErrorExit()
                (message.optionFlag and ObjSystemMessageToClient.OPTION_FLAG.RELOAD.value) > 0 ->
                    service.lifecycleScope.launch(service.ioContext) { service.loadEventDateTime(0, 0) }
            }
        }

        override fun onCancelClickListener() {}

        override fun onCenterClickListener() {}
    })
}

/**
 * 공지 창. 확인을 누르면 읽음으로 서버에 알린다.
 */
internal fun showNoticeDialog(activity: BaseActivity, item: NoticeItem, service: MyService) {
    service.repository.sound(SoundPlay.SoundType.KEY)
    // createNoticeMessageBox may return null, in which case nothing is shown and no read mark is
    // sent.
    activity.createNoticeMessageBox(item.head, item.body, activity.getString(R.string.ok), object : CustomDialogListener {
        override fun onOkClickListener() {
            service.lifecycleScope.launch(service.ioContext) {
                // driver_key is read when OK is pressed, not when the dialog is built.
                service.markNoticeRead(item.nid, service.loginInfo.driver_key)
            }
        }

        override fun onCancelClickListener() {}

        override fun onCenterClickListener() {}
    }, null)?.show()
}
