/*
 * Closed set of messages passed between screens and services, so a receiver can match every
 * subclass in an exhaustive `when`. Each subclass only holds values and has no behaviour or shared
 * state. Several subclasses copy constructor arguments into renamed properties, so the name a
 * receiver reads can differ from the parameter name at the construction site.
 */
package norsaria.driver.mobileapp.event

import android.content.Intent
import android.os.Bundle
import norsaria.driver.mobileapp.custom.CustomDialogListener
import norsaria.driver.mobileapp.model.PayApprovalItem
import norsaria.driver.mobileapp.`object`.ObjKeyStringPair
import norsaria.driver.mobileapp.socket.SyncPacket

/**
 * 화면/서비스 사이에 전달되는 이벤트
 */
sealed class AppEvent {

    // eventType is read back as num; retCd/retKey/retMsg carry a result, message a text (e.g. a phone number).
    class Event(
        eventType: Int,
        val retCd: Int = 0,
        val retKey: Long = 0L,
        val retMsg: String? = null,
        val message: String = "",
        val fileUrl: String = "",
        val fileName: String = ""
    ) : AppEvent() {
        /**
         * Exposed as num so Event and EventList both offer the same code property.
         */
        val num: Int = eventType
    }

    /**
     * The list is star-projected, so the receiver has to cast its elements itself, choosing the
     * type by num.
     */
    class EventList(val num: Int, val list: List<*>) : AppEvent()

    class Toast(val message: String, val duration: Int = android.widget.Toast.LENGTH_SHORT) : AppEvent()

    class createMessageBox(
        title: String? = null,
        message: String = "",
        button1: String? = null,
        button3: String? = null,
        listener: CustomDialogListener? = null,
        val isOneBtn: Boolean = false,
        val isFinish: Boolean = false
    ) : AppEvent() {
        /**
         * A null title becomes an empty string, so receivers never see a null title.
         */
        val title: String = title ?: ""
        val content: String = message
        /**
         * When isOneBtn is true, button1 is dropped even if it was given. Receivers then get a
         * null cancel label and only ok.
         */
        val cancel: String? = if (isOneBtn) null else button1
        /**
         * A null button3 becomes an empty ok label rather than null.
         */
        val ok: String = button3 ?: ""
        val event: CustomDialogListener? = listener
    }

    class StartActivity(val intent: Intent, val requestCode: Int, val isFinish: Boolean) : AppEvent()

    class StartActivityExtras(val cls: Class<*>, val extras: Bundle?) : AppEvent()

    class GoSafeActivity(val message: String = "", val driverKey: Int) : AppEvent()

    /**
     * Several parameters are exposed under other names below: customerRemainAmount as remainCost,
     * isComplete as isPayDone, items as payList and vanCompanyList as vanList.
     */
    class PayDialog(
        val orderId: Long,
        val customerCost: Int,
        customerRemainAmount: Int,
        val customerPayTypeCd: Int,
        val customerCostTaxFreeObjectAmount: Int,
        val isShowCardPay: Boolean,
        isComplete: Boolean,
        val isShowCashPay: Boolean,
        isCustomerCostEdit: Boolean,
        isCustomerPayTypeCdEdit: Boolean,
        items: List<PayApprovalItem>,
        vanCompanyList: List<ObjKeyStringPair>,
        defaultCardVanCompanyTid: Int
    ) : AppEvent() {
        val remainCost: Int = customerRemainAmount
        val isPayDone: Boolean = isComplete
        // 카드 결제가 가능할 때만 결제 금액을 입력 받는다.
        val isPayAmount: Boolean = isShowCardPay
        val isEditCustomerCost: Boolean = isCustomerCostEdit
        val isEditCustomerPayTypeCd: Boolean = isCustomerPayTypeCdEdit
        val payList: List<PayApprovalItem> = items
        val vanList: List<ObjKeyStringPair> = vanCompanyList
        // vanList 의 인덱스, -1 은 선택 없음
        val selVanPos: Int = defaultCardVanCompanyTid
    }

    class RemoveMarker(val driverId: Int) : AppEvent()

    class MoveCamera(val locateX: Double, val locateY: Double) : AppEvent()

    class VisibleDriverRunningList(val isShow: Boolean, val isSelected: Boolean) : AppEvent()

    class SyncPacketEvent(val packet: SyncPacket.Base) : AppEvent()
}
