package norsaria.driver.mobileapp.server

import android.content.Context
import android.util.Log
import android.os.Debug
import android.os.Handler
import android.os.Message
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import retrofit2.Response
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.appmain.AppCore
import norsaria.driver.mobileapp.event.IAppNotify
import norsaria.driver.mobileapp.event.IAppNotify.APP_NOTIFY
import norsaria.driver.mobileapp.event.reqRestApi
import norsaria.driver.mobileapp.`object`.ObjAppWebAddress
import norsaria.driver.mobileapp.`object`.ObjApplicationInfo
import norsaria.driver.mobileapp.`object`.ObjBrandInfo
import norsaria.driver.mobileapp.`object`.ObjCashMisuList
import norsaria.driver.mobileapp.`object`.ObjCashPointReuqestList
import norsaria.driver.mobileapp.`object`.ObjChatList
import norsaria.driver.mobileapp.`object`.ObjCompanyList
import norsaria.driver.mobileapp.`object`.ObjDriverAroundLocateList
import norsaria.driver.mobileapp.`object`.ObjDriverCallMoneyList
import norsaria.driver.mobileapp.`object`.ObjDriverControlList
import norsaria.driver.mobileapp.`object`.ObjDriverDailyReportList
import norsaria.driver.mobileapp.`object`.ObjDriverFindList
import norsaria.driver.mobileapp.`object`.ObjDriverSafetyImage
import norsaria.driver.mobileapp.`object`.ObjDriverSafetyInfo
import norsaria.driver.mobileapp.`object`.ObjHelpInfo
import norsaria.driver.mobileapp.`object`.ObjKakaoAddressList
import norsaria.driver.mobileapp.`object`.ObjKakaoCoord2AddressGet
import norsaria.driver.mobileapp.`object`.ObjKeyStringPairList
import norsaria.driver.mobileapp.`object`.ObjLoginInfoHttp
import norsaria.driver.mobileapp.`object`.ObjMapSearchList
import norsaria.driver.mobileapp.`object`.ObjMessageList
import norsaria.driver.mobileapp.`object`.ObjMyCallMoney
import norsaria.driver.mobileapp.`object`.ObjMyInfo
import norsaria.driver.mobileapp.`object`.ObjNoticeDetail
import norsaria.driver.mobileapp.`object`.ObjNoticeList
import norsaria.driver.mobileapp.`object`.ObjOrder
import norsaria.driver.mobileapp.`object`.ObjOrder.ORDER_STATE
import norsaria.driver.mobileapp.`object`.ObjOrderCardPayApprovalList
import norsaria.driver.mobileapp.`object`.ObjOrderCardPayInfo
import norsaria.driver.mobileapp.`object`.ObjOrderCost
import norsaria.driver.mobileapp.`object`.ObjOrderDetail
import norsaria.driver.mobileapp.`object`.ObjOrderDivisionPayList
import norsaria.driver.mobileapp.`object`.ObjOrderImage
import norsaria.driver.mobileapp.`object`.ObjOrderList
import norsaria.driver.mobileapp.`object`.ObjOrderLocateRouteList
import norsaria.driver.mobileapp.`object`.ObjOrderProcessReport
import norsaria.driver.mobileapp.`object`.ObjOrderProcessReportList
import norsaria.driver.mobileapp.`object`.ObjOrderReceipt
import norsaria.driver.mobileapp.`object`.ObjPastOrderList
import norsaria.driver.mobileapp.`object`.ObjPaymentInfo
import norsaria.driver.mobileapp.`object`.ObjProcedureResult
import norsaria.driver.mobileapp.`object`.ObjRecvErrorMsg
import norsaria.driver.mobileapp.`object`.ObjRecvMsg
import norsaria.driver.mobileapp.`object`.ObjSystemMessageToClient
import norsaria.driver.mobileapp.`object`.ObjTMapPolyLine
import norsaria.driver.mobileapp.protocol_rest.ProtocolHttpRest
import norsaria.driver.mobileapp.protocol_rest.ProtocolHttpRest.HTTP
import norsaria.driver.mobileapp.protocol_rest.ProtocolHttpRest.HttpProtocolData
import norsaria.driver.mobileapp.tsutility.TsLibraryUtil
import norsaria.driver.mobileapp.tsutility.TsUtil
import norsaria.driver.mobileapp.tsutility.chart.model.StatisticsInfoList
import norsaria.driver.mobileapp.ui.base.BaseActivity

class ModelRestServer(// / 웹에서 가져온 응답 메시지를 처리, JSON 내용을 뷰 형태로 UI에 매치
    // 프로시저 규약 정의(서버와 공통)
    private var context: BaseActivity?, internal var protocol: HTTP?,
    private var headerMap: Array<String>?, private var data: ByteArray?,
    private var urlParams: Array<String>?, private var jsonObject: JsonObject?,
    private var isSecret: Boolean, // 암복호화 여부(프로토콜별) 선택
    internal var handler: Handler?
) {

    /**
     * Both scopes share this plain Job, not a SupervisorJob. A coroutine that throws without
     * catching cancels this job. After that, launches on either scope never run, and any later
     * result or failure for this object is silently dropped.
     */
    private val job: CompletableJob = Job()
    private val ioScope: CoroutineScope = CoroutineScope(ioContext())
    private val mainScope: CoroutineScope = CoroutineScope(mainContext())

    var appCore: AppCore? = AppCore.getInstance()
        get() {
            if (field == null) field = AppCore.getInstance()
            return field
        }
        private set

    /**
     * Constructing this object sends the request at once. This block must stay below job, ioScope
     * and mainScope. Kotlin runs property initializers and init blocks in declaration order, so
     * the scopes would still be null if the request started earlier.
     */
    init {
        this.onRequestJsonData(protocol, headerMap, data, urlParams, jsonObject, isSecret)
    }

    private fun ioContext(): CoroutineContext {
        return job + Dispatchers.IO
    }

    private fun mainContext(): CoroutineContext {
        return job + Dispatchers.Main
    }

    /**
     * True only while AppCore exists, is not exiting, and has an appDoc. The !! on appDoc below
     * relies on this check having passed.
     */
    private fun isAppReady(): Boolean {
        if (appCore == null) return false
        if (appCore!!.isAppExit) return false
        return !(appCore!!.appDoc == null)
    }

    internal fun handleResponse(protocol: HTTP?, response: Response<JsonObject>) {
        if(!isAppReady()) return

        // The error check comes first. If any body parses to ObjRecvErrorMsg with a non-empty
        // error_msg, it is reported as WEB_RECV_FAIL. That skips both the per-protocol storing
        // below and the WEB_RECV_JSON notice. mErrMsg keeps the parsed object either way.
        appCore!!.appDoc!!.mErrMsg = null
        appCore!!.appDoc!!.mErrMsg = TsLibraryUtil.fromJsonSafety(response.body(), ObjRecvErrorMsg::class.java)
        if (appCore!!.appDoc!!.mErrMsg != null) {
            if (!TsUtil.isEmptyString(appCore!!.appDoc!!.mErrMsg.error_msg)) {
                notifyEventDirect(appCore!!.appDoc!!.mErrMsg.error_msg, APP_NOTIFY.WEB_RECV_FAIL)
                return
            }
        }

        // Each branch overwrites one appDoc field with the parsed body. A parse result can be
        // null, and it still replaces the previous value.
        when (protocol) {
            HTTP.BRAND_INFO_GET -> {
                appCore!!.appDoc!!.mBrandInfo =
                    TsLibraryUtil.fromJsonSafety(response.body(), ObjBrandInfo::class.java)
            }
            HTTP.WEB_ADDRESS_GET -> {
                appCore!!.appDoc!!.mAppWebAddress =
                    TsLibraryUtil.fromJsonSafety(response.body(), ObjAppWebAddress::class.java)
                if (appCore!!.appDoc!!.mAppWebAddress != null) {
                    if (appCore!!.appCurrentActivity != null) {
                        // The address is saved to preferences only while an activity is current.
                        // Otherwise it lives in memory only. commit() writes synchronously on the
                        // calling IO thread.
                        var shared_pref = appCore!!.appCurrentActivity!!.getSharedPreferences(
                            "PrefData",
                            Context.MODE_PRIVATE
                        )
                        var editor = shared_pref.edit()

                        editor.putString("norsaria_url_address", appCore!!.appDoc!!.mAppWebAddress.b_rest)
                        editor.commit()
                    }
                }
            }
            HTTP.APPLICATION_INFO_GET -> {
                appCore!!.appDoc!!.mProgramInfo =
                    TsLibraryUtil.fromJsonSafety(response.body(), ObjApplicationInfo::class.java)
            }

            HTTP.COMPANY_LIST -> appCore!!.appDoc!!.mCompanyList =
                TsLibraryUtil.fromJsonSafety(response.body(), ObjCompanyList::class.java)
            HTTP.CALL_COMPANY_LIST -> appCore!!.appDoc!!.mCompanyCallList =
                TsLibraryUtil.fromJsonSafety(response.body(), ObjCompanyList::class.java)
            // Both login calls fill the same field, so whichever arrives last is kept.
            HTTP.DRIVER_LOGIN, HTTP.DRIVER_LOGIN_INFO -> {
                appCore!!.appDoc!!.mLoginInfoHttp =
                    TsLibraryUtil.fromJsonSafety(response.body(), ObjLoginInfoHttp::class.java)
            }
            HTTP.ORDER_LIST -> {
                procOrderList(response)
            }
            HTTP.ORDER_LIST2 -> {
                procOrderListRefresh(response)
            }
                
            HTTP.RECV_FROM_COMPANY_MSG_GET, HTTP.RECV_FROM_SHOP_MSG_GET -> {
                appCore!!.appDoc!!.mRecvMsg =
                    TsLibraryUtil.fromJsonSafety(response.body(), ObjRecvMsg::class.java)
            }
            HTTP.SYSTEM_MESSAGE_TO_CLIENT_OBJ_LOAD -> {
                appCore!!.appDoc!!.mSystemMessageToClient =
                    TsLibraryUtil.fromJsonSafety(response.body(), ObjSystemMessageToClient::class.java)
            }

            HTTP.ORDER_OBJ_GET -> appCore!!.appDoc!!.mTempOrder =            
                TsLibraryUtil.fromJsonSafety(response.body(), ObjOrder::class.java)

            HTTP.ORDER_DETAIL_GET -> appCore!!.appDoc!!.mOrderDetail =           
                TsLibraryUtil.fromJsonSafety(response.body(), ObjOrderDetail::class.java)
            
            HTTP.ORDER_DELIVERY_COST_GET, HTTP.ORDER_DELIVERY_COST_GET_CONFIRM -> {
                appCore!!.appDoc!!.mLocateOrderCost =    
                    TsLibraryUtil.fromJsonSafety(response.body(), ObjOrderCost::class.java)
            }

            HTTP.DRIVER_INFO_GET -> {
                appCore!!.appDoc!!.mMyInfo =
                    TsLibraryUtil.fromJsonSafety(response.body(), ObjMyInfo::class.java)
            }
            HTTP.DRIVER_STATISTICS_DONE_ORDER_INFO -> {
                appCore!!.appDoc!!.mStatisticsInfo =
                    TsLibraryUtil.fromJsonSafety(response.body(), StatisticsInfoList::class.java)
            }

            HTTP.HELP_INFO_GET -> {
                appCore!!.appDoc!!.mHelpInfo =
                    TsLibraryUtil.fromJsonSafety(response.body(), ObjHelpInfo::class.java)
            }

            HTTP.DRIVER_CALL_MONEY_GET -> {
                appCore!!.appDoc!!.mCallMoney =
                    TsLibraryUtil.fromJsonSafety(response.body(), ObjMyCallMoney::class.java)
            }

            HTTP.CASH_POINT_REQUEST_INFO -> {
                appCore!!.appDoc!!.mPaymentInfo =
                    TsLibraryUtil.fromJsonSafety(response.body(), ObjPaymentInfo::class.java)
            }

            HTTP.NOTICEBOARD_LIST -> appCore!!.appDoc!!.mNoticeList =            
                TsLibraryUtil.fromJsonSafety(response.body(), ObjNoticeList::class.java)
			
            HTTP.NOTICE_DETAIL_GET, HTTP.NOTICE_BOARD_OBJ_LOAD -> appCore!!.appDoc!!.mNoticeDetail =
                TsLibraryUtil.fromJsonSafety(response.body(), ObjNoticeDetail::class.java)

            HTTP.RECVMESSAGE_LIST -> appCore!!.appDoc!!.mMsgList =
                TsLibraryUtil.fromJsonSafety(response.body(), ObjMessageList::class.java)
		
            HTTP.DRIVER_DAILY_REPORT -> appCore!!.appDoc!!.mMyDailyReport =
                TsLibraryUtil.fromJsonSafety(response.body(), ObjDriverDailyReportList::class.java)

            HTTP.DRIVER_CALLMONEY_LIST -> appCore!!.appDoc!!.mDriverCallMoneyList =
                TsLibraryUtil.fromJsonSafety(response.body(), ObjDriverCallMoneyList::class.java)

            HTTP.PAST_ORDER_LIST -> appCore!!.appDoc!!.mPastOrderList =
                TsLibraryUtil.fromJsonSafety(response.body(), ObjPastOrderList::class.java)

            HTTP.DRIVER_AROUND_LOCATE_LIST -> appCore!!.appDoc!!.mDriverAroundList =
                TsLibraryUtil.fromJsonSafety(response.body(), ObjDriverAroundLocateList::class.java)


            // All of these write procedures share mProcedureResult, so the last response to arrive
            // wins. Order state, multi dispatch and card pay results use their own fields so they
            // are not overwritten here.
            HTTP.SEND_MSG_TO_SHOP, HTTP.SEND_MSG_TO_COMPANY,
            HTTP.ORDER_CHANGE_SHOP_COST, HTTP.ORDER_CHANGE_CUSTOMER_COST,
            HTTP.ORDER_CHANGE_CUSTOMER_PAY_TYPE, HTTP.ORDER_CHANGE_ADDRESS,
            HTTP.ORDER_CHANGE_ARV_LOCATE_MEMO, HTTP.ORDER_DUPLICATE,
            HTTP.SEND_CASH_TO_SHOP, HTTP.SEND_MILEAGE_TO_SHOP,
            HTTP.SEND_CASH_TO_DRIVER, HTTP.SEND_MILEAGE_TO_DRIVER,
            HTTP.ORDER_CARD_PAY_START_LOG_SET, HTTP.CASH_POINT_REQUEST_OBJ_SAVE,
            HTTP.ORDER_OBJ_SAVE, HTTP.TCM_AUTHORITY_NUMBER_REQUEST,
            HTTP.TCM_AUTHORITY_NUMBER_CONFIRM, HTTP.PICTURE_SAVE,
            HTTP.DRIVER_ATTEND, HTTP.NOTICE_BOARD_OBJ_READ, HTTP.NOTICE_BOARD_OBJ_SKIP,
            HTTP.ORDER_DIVISION_PAY_RESULT_SET, HTTP.ORDER_LOCATE_ROUTE_DONE,
            HTTP.ORDER_PROCESS_REPORT_OBJ_SAVE,

            HTTP.ORDER_RUNNING_CANCEL, HTTP.ORDER_PLAN_DATE_OBJ_SAVE,
            HTTP.DRIVER_BOHUM_TERMS_APPROVAL, HTTP.DRIVER_SAFETY_OBJ_SAVE -> {
                appCore!!.appDoc!!.mProcedureResult =
                    TsLibraryUtil.fromJsonSafety(response.body(), ObjProcedureResult::class.java)
            }
            HTTP.CASH_POINT_REQUEST_OBJ_LOAD -> {
                appCore!!.appDoc!!.mCashPointReqList =
                    TsLibraryUtil.fromJsonSafety(response.body(), ObjCashPointReuqestList::class.java)
            }
            HTTP.ORDER_CARD_PAY_APPROVAL_LIST -> {
                appCore!!.appDoc!!.mOrderCardPayApprovalList =
                    TsLibraryUtil.fromJsonSafety(response.body(), ObjOrderCardPayApprovalList::class.java)
            }

            HTTP.ORDER_STATE_CHANGE, HTTP.ORDER_MULTI_BAECHA -> {
                appCore!!.appDoc!!.mOrderProcedureResult =
                    TsLibraryUtil.fromJsonSafety(response.body(), ObjProcedureResult::class.java)
            }
            HTTP.ORDER_CARD_PAY_RESULT_SET -> {
                appCore!!.appDoc!!.mCardProcedureResult =
                    TsLibraryUtil.fromJsonSafety(response.body(), ObjProcedureResult::class.java)
            }
            HTTP.ORDER_CARD_PAY_INFO_GET -> {
                appCore!!.appDoc!!.mOrderCardPayInfo =
                    TsLibraryUtil.fromJsonSafety(response.body(), ObjOrderCardPayInfo::class.java)
            }
            HTTP.DRIVER_LIST -> {
                appCore!!.appDoc!!.mDriverList =
                    TsLibraryUtil.fromJsonSafety(response.body(), ObjDriverFindList::class.java)
            }

            HTTP.TMAP_POLY_LINE_LIST -> {
                // The body is re-serialized to a string because ObjTMapPolyLine parses text. A
                // JSONException clears the polyline, so an older route is never left in place
                // after a bad response.
                val ss = Gson().toJson(response.body())
                try {
                    appCore!!.appDoc!!.mTMapPolyLine = ObjTMapPolyLine(ss)
                } catch (e: JSONException) {
                    appCore!!.appDoc!!.mTMapPolyLine = null
                }
            }

            HTTP.KAKAO_COORD2ADDRESS -> appCore!!.appDoc!!.mKakaoCoord2AddressGet =
                TsLibraryUtil.fromJsonSafety(response.body(), ObjKakaoCoord2AddressGet::class.java)

            HTTP.KAKAO_ADDRESS_LIST -> appCore!!.appDoc!!.mKakaoAddressList =
                TsLibraryUtil.fromJsonSafety(response.body(), ObjKakaoAddressList::class.java)

            HTTP.CASH_MISU_LIST -> appCore!!.appDoc!!.mCashMisuList =
                TsLibraryUtil.fromJsonSafety(response.body(), ObjCashMisuList::class.java)

            HTTP.ORDER_RECEIPT_LIST, HTTP.ORDER_RECEIPT_LIST_DEV -> appCore!!.appDoc!!.mOrderReceipt =
                TsLibraryUtil.fromJsonSafety(response.body(), ObjOrderReceipt::class.java)

            HTTP.DRIVER_CONTROL_LIST -> {
                procDriverControlUpdate(response)
            }
            HTTP.DRIVER_CONTROL_ORDER_LIST -> {
                appCore!!.appDoc!!.mDriverControlOrderList =
                    TsLibraryUtil.fromJsonSafety(response.body(), ObjOrderList::class.java)
            }
            HTTP.ORDER_DIVISION_PAY_APPROVAL_LIST -> {
                appCore!!.appDoc!!.mOrderDivisionPayApprovalList =
                    TsLibraryUtil.fromJsonSafety(response.body(), ObjOrderDivisionPayList::class.java)
            }
            HTTP.ORDER_LOCATE_ROUTE_LIST -> {
                appCore!!.appDoc!!.mOrderLocateRouteList =
                    TsLibraryUtil.fromJsonSafety(response.body(), ObjOrderLocateRouteList::class.java)
            }
            HTTP.STANDARD_TEXT_LIST -> { // 표준 문구 리스트
                procStandardTextList(response)
            }
            HTTP.CHAT_USER_LIST -> { // 채팅을 할 유저 목록 리스트
                procDriverUserList(response)
            }
            HTTP.CHAT_DATA_LIST -> {
                procChatList(response)
            }
            HTTP.DRIVER_SAFETY_OBJ_LOAD -> {
                // By this point isAppReady has passed, so these safe calls always reach appDoc.
                appCore?.appDoc?.mDriverSafetyInfo =    
                    TsLibraryUtil.fromJsonSafety(response.body(), ObjDriverSafetyInfo::class.java)
            }
            HTTP.DRIVER_SAFETY_IMAGE_SAVE -> {
                appCore?.appDoc?.mDriverSafetyImage =    
                    TsLibraryUtil.fromJsonSafety(response.body(), ObjDriverSafetyImage::class.java)
            }
            HTTP.ORDER_DONE_IMAGE_SAVE -> {
                appCore?.appDoc?.mOrderImage =
                    TsLibraryUtil.fromJsonSafety(response.body(), ObjOrderImage::class.java)
            }
            HTTP.MAP_SEARCH_API -> {
                appCore?.appDoc?.mMapSearchList = TsLibraryUtil.fromJsonSafety(response.body(), ObjMapSearchList::class.java)
            }
            HTTP.ORDER_PROCESS_REPORT_OBJ_LOAD -> {
                appCore?.appDoc?.mProcessReport = 
                    TsLibraryUtil.fromJsonSafety(response.body(), ObjOrderProcessReport::class.java)
            }
            HTTP.ORDER_PROCESS_REPORT_LIST -> {
                appCore?.appDoc?.mProcessReportList = 
                    TsLibraryUtil.fromJsonSafety(response.body(), ObjOrderProcessReportList::class.java)
            }
            else -> {
            }
        }
        // Sent after every response that passed the error check, including protocols with no
        // branch. The message is always empty, so listeners read the stored appDoc fields instead.
        notifyEventDirect("", APP_NOTIFY.WEB_RECV_JSON)
    }

    // REST URL LOADER
    internal fun parseUrlParams(urlParams: Array<String>?): Map<String, String>? {
        var result: MutableMap<String, String>?
        try {
            result = LinkedHashMap()
            if (urlParams != null) {
                for (nv in urlParams) {
                    var nvList = nv.split("=".toRegex()).toTypedArray()
                    if (2 == nvList.size) {
                        result[nvList[0]] = nvList[1]
                    } else if (1 == nvList.size) {
                        result[nvList[0]] = ""
                    }
                }
            }
        } catch (e: Exception) {
            result = null
        }

        return result
    }

    private fun onRequestFailed(msg: String?) {
        val rest = ProtocolHttpRest()
        rest.procName = protocol
        rest.bodyMsg = ""

        // The match is case-sensitive. On a connection error the cached retrofit server is
        // cleared, so the next request gets a fresh one.
        if(msg != null && msg.contains("connection")) {
            appCore!!.clearRetroServer()
        }

        // Without a handler, the failure goes to the app-wide controller. With one, it goes only
        // to the handler. Both run on the main thread. context is non-null here because
        // onRequestJsonData returns early without it.
        if(handler == null) {
            var _temp : String
            if(TsUtil.isNetworkUse(context)) {
                _temp = String.format(context!!.getString(R.string.failed_rect_retro_fit), rest.procName.toString() + msg )
            } else {
                _temp = String.format(context!!.getString(R.string.failed_rect_retro_fit), context!!.getString(R.string.failed_network_not_connect) )
            }
            rest.bodyMsg = _temp

            mainScope.launch {
                appCore!!.webNotifyControllerEvent(APP_NOTIFY.WEB_RECV_FAIL, rest)
            }
        } else {
            mainScope.launch {
                val message = Message()
                message.what = APP_NOTIFY.WEB_RECV_FAIL.ordinal
                message.arg1 = 0

                // When a network is available, the text shows the protocol name followed by the
                // exception message. When there is none, it shows the fixed not-connected string
                // instead.
                if(TsUtil.isNetworkUse(context)) {
                    var _temp = String.format(context!!.getString(R.string.failed_rect_retro_fit), rest.procName.toString() + msg )
                    message.obj = _temp
                } else {
                    var _temp = String.format(context!!.getString(R.string.failed_rect_retro_fit), context!!.getString(R.string.failed_network_not_connect) )
                    message.obj = _temp
                }

                handler!!.sendMessage(message)
            }
        }
    }

    /**
     * The notice is dropped when the app is exiting or appDoc is gone. Handler receivers get the
     * enum ordinal in what, so reordering APP_NOTIFY changes the values they see. They also get
     * the raw msg string in obj.
     */
    private fun notifyEvent(msg: String?, notify: APP_NOTIFY?) {
        if (!isAppReady() ) return

        if (notify == null) return
        val rest = ProtocolHttpRest()
        rest.procName = protocol
        rest.bodyMsg = msg

         if (handler == null) {
            mainScope.launch {
                appCore!!.webNotifyControllerEvent(notify, rest)
            }
        } else if (handler != null) {
            mainScope.launch {
                val message = Message()
                message.what = notify.ordinal
                message.arg1 = 0
                message.obj = msg
                handler!!.sendMessage(message)
            }
        }
    }

    internal fun notifyEventDirect(msg: String?, notify: APP_NOTIFY) {
        notifyEvent(msg, notify)
    }

    private fun procChatList(response: Response<JsonObject>?) {
        if (response != null) {
            val temp : ObjChatList? = TsLibraryUtil.fromJsonSafety(response.body(), ObjChatList::class.java)

            if(temp != null) {
                for(it in temp.list) {
                    appCore!!.appDoc!!.pushChatData(it)
                }
            }
        }

        // Set even when the response is null, so waiting code proceeds with whatever chat data
        // already exists.
        appCore!!.m_is_chat_list_set = true
        appCore!!.appDoc!!.mEventUserPool.procEventUser()
    }

    // 채팅의 대한 기사목록을 작성한다
    private fun procDriverUserList(response: Response<JsonObject>?) {
        if(response != null) {
            val temp : ObjDriverControlList? = TsLibraryUtil.fromJsonSafety(response.body(), ObjDriverControlList::class.java)
            // 채팅의 목록들을 가저와서 업데이트
            appCore!!.appDoc!!.mRecvDriverUserPool.clear()
            if(temp != null) {
                for(it in temp.list) {
                    appCore!!.appDoc!!.mRecvDriverUserPool.add(it)
                }
            }
        }

        appCore!!.m_is_user_list_set = true
        // 로그인부터 최대 채팅값보다 작으면 lower로 가져오기
        if(0L < appCore!!.appDoc!!.mChatMaxNid) {
            val _chat_min_nid : Long = -1L
            val _chat_max_nid : Long = appCore!!.appDoc!!.mChatMaxNid
            
            appCore!!.onRequestJsonData(HTTP.CHAT_DATA_LIST, null,
                arrayOf("chat_min_nid=" + _chat_min_nid, "chat_max_nid=" + _chat_max_nid ), null, false, null)
        }
    }

    /**
     * This is an upsert by driver_id. Drivers missing from the response are never removed here,
     * unlike in procDriverUserList.
     */
    private fun procDriverControlUpdate(response: Response<JsonObject>?) {
        if (response != null) {
            val temp : ObjDriverControlList? = TsLibraryUtil.fromJsonSafety(response.body(), ObjDriverControlList::class.java)

            if(temp != null) {
                for(it in temp.list) {
                    if(appCore!!.appDoc!!.mRecvDriverUserPool.containsKey(it.driver_id)) {
                        appCore!!.appDoc!!.mRecvDriverUserPool.set(it)
                    } else {
                        appCore!!.appDoc!!.mRecvDriverUserPool.add(it)
                    }
                }
            }
        }
    }

    /**
     * Full reload. The delay pool, the receive pool and the company dispatch map are all emptied
     * before the list is rebuilt. If parsing fails, nothing is cleared and the old pools stay.
     */
    private fun procOrderList(response: Response<JsonObject>?) {
        if (response != null) {
            var ss = TsLibraryUtil.fromJsonSafety(response.body(), ObjOrderList::class.java)
            if (ss != null) {
                appCore!!.appDoc!!.mDelayOrderPool.clear()
                appCore!!.appDoc!!.mRecvOrderPool.clear()
                appCore!!.appDoc!!.mCompanyBaechaOrders.clear()
                appCore!!.appDoc!!.mAutoAssignOrderPool.clear()

                for (order in ss.list) {
                    // Waiting orders in an auto-assign step are the auto-assign loop's candidates.
                    if (ORDER_STATE.STATE_2.ordinal == order.state_cd && 0 < order.assign_step)
                        appCore!!.appDoc!!.mAutoAssignOrderPool.add(order, appCore!!.appDoc!!.mLoginInfoHttp.driver_key)
                    // STATE_3 orders are kept only when bit 2 of driver_order_flag is set. For
                    // example, flag 3 gives 3 and 2 = 2, so the order is kept. Flag 1 gives 0, so
                    // it is skipped.
                    if (ORDER_STATE.STATE_3.ordinal == order.state_cd) {
                        if (0 < (order.driver_order_flag and ObjOrder.DRIVER_ORDER_FLAG.IS_FORCED.value)) {
                        } else continue
                    }
                    order.m_is_sound_play = false
                    // When order_delay_sec is positive, STATE_2 orders are held in the delay pool
                    // and all other orders go to the receive pool. When it is zero or negative,
                    // every order goes straight to the receive pool.
                    if (0 < appCore!!.appDoc!!.mLoginInfoHttp.order_delay_sec) {
                        if (ORDER_STATE.STATE_2.ordinal == order.state_cd) {
                            appCore!!.appDoc!!.mDelayOrderPool.add(
                                order,
                                appCore!!.appDoc!!.mLoginInfoHttp.driver_key
                            )
                        } else {
                            appCore!!.appDoc!!.mRecvOrderPool.add(
                                order,
                                appCore!!.appDoc!!.mLoginInfoHttp.driver_key
                            )
                        }
                    } else {
                        appCore!!.appDoc!!.mRecvOrderPool.add(
                            order,
                            appCore!!.appDoc!!.mLoginInfoHttp.driver_key
                        )
                    }

                    // Running orders flagged as company dispatch are mapped from order_id to this
                    // driver's key.
                    if (order.isRunningOrder() && order.isFlagCompanyBaechaOrder()) {
                        appCore!!.appDoc!!.mCompanyBaechaOrders.put(
                            order.order_id,
                            appCore!!.appDoc!!.mLoginInfoHttp.driver_key
                        )
                    }
                }

                appCore!!.m_is_order_list_set = true
                appCore!!.appDoc!!.mEventOrderPool.procEventOrder()
            }
        }
    }

    /**
     * Incremental refresh. Unlike procOrderList, mRecvOrderPool is not cleared. Each incoming
     * order is removed and then re-added, so the server's copy replaces the local one. Orders the
     * server leaves out stay in the pool.
     */
    private fun procOrderListRefresh(response: Response<JsonObject>?) {
        if (response != null) {
            var ss = TsLibraryUtil.fromJsonSafety(response.body(), ObjOrderList::class.java)
            if (ss != null) {
                appCore!!.appDoc!!.mDelayOrderPool.clear()
                appCore!!.appDoc!!.mCompanyBaechaOrders.clear()

                for (order in ss.list) {
                    if (ORDER_STATE.STATE_3.ordinal == order.state_cd) {
                        if (0 < (order.driver_order_flag and ObjOrder.DRIVER_ORDER_FLAG.IS_FORCED.value)) {
                        } else {
                            // A STATE_3 order without bit 2 set is dropped from the receive pool,
                            // so it no longer shows for this driver.
                            if(appCore!!.appDoc!!.mRecvOrderPool.containsKey(order.order_id)) {
                                appCore!!.appDoc!!.mRecvOrderPool.remove(order.order_id)
                            }
                            continue
                        }
                    }
                    order.m_is_sound_play = false
                    if(appCore!!.appDoc!!.mRecvOrderPool.containsKey(order.order_id)) {
                        appCore!!.appDoc!!.mRecvOrderPool.remove(order.order_id)
                    }

                    // Runs before the order is placed in a pool, so the stored copy is the one it
                    // touched.
                    appCore!!.setOrderClickLockSec(order)

                    var _rtn : Boolean
                    if (0 < appCore!!.appDoc!!.mLoginInfoHttp.order_delay_sec) {
                        if (ORDER_STATE.STATE_2.ordinal == order.state_cd) {
                            _rtn = appCore!!.appDoc!!.mDelayOrderPool.add(
                                order,
                                appCore!!.appDoc!!.mLoginInfoHttp.driver_key
                            )
                        } else {
                            _rtn = appCore!!.appDoc!!.mRecvOrderPool.add(
                                order,
                                appCore!!.appDoc!!.mLoginInfoHttp.driver_key
                            )
                        }
                    } else {
                        _rtn = appCore!!.appDoc!!.mRecvOrderPool.add(
                            order,
                            appCore!!.appDoc!!.mLoginInfoHttp.driver_key
                        )
                    }

                    // An order is recorded as a company dispatch only if the pool accepted it. If
                    // add returned false, the order is not tracked in mCompanyBaechaOrders.
                    if (_rtn) {
                        if (order.isRunningOrder() && order.isFlagCompanyBaechaOrder()) {
                            appCore!!.appDoc!!.mCompanyBaechaOrders.put(
                                order.order_id,
                                appCore!!.appDoc!!.mLoginInfoHttp.driver_key
                            )
                        }
                    }
                }

                appCore!!.m_is_order_list_set = true
                appCore!!.appDoc!!.mEventOrderPool.procEventOrder()
                // Records the refresh time in seconds, after the pools and order events have been
                // processed.
                appCore!!.setEventDateTime(TsUtil.getCurrentTimeStampSecond())
            }
        }
    }

    /**
     * Builds a new list: the dialog's selectable texts come first, then the server's. The result
     * replaces mStandardTextList on every call. A null response leaves it unchanged.
     */
    private fun procStandardTextList(response: Response<JsonObject>?) {
        if (response != null) {
            var ss2 : ObjKeyStringPairList = ObjKeyStringPairList()
            if(appCore!!.appDoc!!.mDlgSelStandardTextList != null) {
                if(appCore!!.appDoc!!.mDlgSelStandardTextList.list != null) {
                    if( 0 < appCore!!.appDoc!!.mDlgSelStandardTextList.list.size ) {
                        ss2.list.addAll(appCore!!.appDoc!!.mDlgSelStandardTextList.list)
                    }
                }
            }
            var ss = TsLibraryUtil.fromJsonSafety(response.body(), ObjKeyStringPairList::class.java)
            if (ss != null && ss.list != null) {
                if( 0 < ss.list.size) {
                    if (0 >= ss2.list.size) {
                        ss2.list.addAll(ss.list)
                    } else {
                        // Server keys are renumbered to follow the existing entries, and the
                        // server objects themselves are modified. For example, 3 existing entries
                        // plus 2 from the server gives keys 3 and 4. When no dialog entries exist,
                        // the server keys are kept as sent.
                        var i = ss2.list.size
                        for (one in ss.list) {
                            one.key = i
                            ss2.list.add(i++, one)
                        }
                    }
                }
            }
            appCore!!.appDoc!!.mStandardTextList = ss2
        }
    }

    // / 프로젝트 기본 RETROFIT 요청
    fun reqProjectRetrofitGet(
        protocolData: HttpProtocolData,
        headerParams: Array<String>,
        data: ByteArray?,
        urlParams: Array<String>?,
        jsonObject: JsonObject?
    ) {
        try {
            // The request and handleResponse both run on the IO dispatcher, so appDoc fields are
            // written off the main thread. Only the notifications are posted to main. The outer
            // catch covers only failures in launching the coroutine.
            ioScope.launch {
                try {
                    val response = appCore!!.getRetroServer()
                        .reqRestApi(protocolData.proc_name, headerParams, parseUrlParams(urlParams), data)
                    // The enum passed to handleResponse comes from the constructor, not from
                    // protocolData.
                    handleResponse(protocol, response)
                } catch (e: Exception) {
                    onRequestFailed(e.message)
                }
            }
        } catch (e: Exception) {
            onRequestFailed(e.message)
        }
    }

    // / 웹 서버로 요청하는 옵션들을 전송한다...
    fun onRequestJsonData(
        protocol: HTTP?, headerMap: Array<String>?,
        data: ByteArray?, urlParams: Array<String>?,
        jsonObject: JsonObject?, isSecret: Boolean
    ) {
        if (android.os.Debug.isDebuggerConnected()) Debug.waitForDebugger()

        // With no AppCore or context, nothing is sent and nothing is notified. The caller gets no
        // failure event.
        if (this.appCore == null) return
        if (this.context == null) return

        var loginKey: String
        // A secret request sends the encoded login key and the flag "1". Otherwise it sends the
        // plain key and "0".
        var _isSecret: Int = 0
        if (isSecret) {
            loginKey = appCore!!.appDoc!!.loginEncodeKey
            _isSecret = 1
        } else {
            loginKey = appCore!!.appDoc!!.loginKey
        }

        var ss = ProtocolHttpRest.getHttpProtocol(protocol)
        // The server reads these four headers by position, so their order matters. A
        // caller-supplied headerMap replaces all four; nothing is merged.
        val _headerMap: Array<String> = headerMap ?: arrayOf(
            appCore!!.appKey,  // 앱구분 : 기사앱 가맹점 앱
            ss.proc_name,  // 프로토콜명
            loginKey,  // 서버에서 받은 token key
            _isSecret.toString() // 암호화 키 사용 여부
        )

        reqProjectRetrofitGet(ss, _headerMap, data, urlParams, jsonObject)
    }

    //------------------------------------------------------------------------------------------
    suspend fun restRequest(
        protocol: ProtocolHttpRest.HttpProtocolData,
        queries: Array<String>?,
        paths: Array<String>?,
        memo: ByteArray?
    ) {
        Log.e(
            "AppLog",
            protocol.proc_name
        )

        // Parsing runs outside the try, so anything thrown here reaches the caller instead of
        // being reported as WEB_RECV_FAIL.
        val params = parseUrlParams(queries)

        try {
            var response: Response<JsonObject>? = null

            // The map search is answered here and never reaches the common handling below
            if (protocol.page_name == "WebMapSearchAPI.aspx") {

                // Only an eight-segment path takes the map route. Any other count falls into the
                // when below, which has no branch for this page name, so nothing is sent and
                // nothing is reported.
                if(paths!!.size == 8){
                    //Model Core
                    appCore!!.let {
                        //Model Doc
                        it.appDoc?.let {
                            // This leaves only the appDoc block. The return further down still
                            // runs, so the request ends without any notification.
                            if(it.mAppWebAddress == null) return@let

                            val packet: RequestBody = memo!!.toRequestBody("application/octet-stream".toMediaTypeOrNull())
                            val mapService = appCore!!.getRetroServer(it.mAppWebAddress.b_rest + "/map/")
                            val response = mapService.getMapSearchApi(
                                paths[0], paths[1], paths[2], paths[3],
                                paths[4], paths[5], paths[6], paths[7],
                                packet)
                            if (response.isSuccessful) {
                                if (response.body() != null) {
                                    // The result goes to the model's own protocol field, not to
                                    // the protocol parameter.
                                    response?.let { response2 ->handleResponse(this.protocol, response2) }
                                } else {
                                    Log.e("AppLog", "Error Occurred: " + response.message())
                                    notifyEventDirect(response.message(), IAppNotify.APP_NOTIFY.WEB_RECV_FAIL)
                                }
                            } else {
                                Log.e("AppLog", "Error Occurred: " + response.message())
                                notifyEventDirect(response.message(), IAppNotify.APP_NOTIFY.WEB_RECV_FAIL)
                            }
                        }
                    }

                    // Returning here keeps the map reply out of the shared handling below.
                    return
                }
            }

            // A page name with no branch leaves response null, and the request ends silently.
            when (protocol.page_name) {
                "brand" -> {
                    response = appCore!!.webAddressRetroServer.getLoadAppBrandInfo(params)
                }
                "where" -> {
                    response = appCore!!.webAddressRetroServer.getWebAddress(params)
                }
                "getList.aspx" -> {
                    // The first four path segments fill the endpoint's path arguments in order, so
                    // paths needs at least four elements.
                    response = appCore!!.retroServer.getList(paths!![0], paths[1], paths[2], paths[3], params)
                }
                "getObject.aspx" -> {
                    response = appCore!!.retroServer.getObject(paths!![0], paths[1], paths[2], paths[3], params)
                }
                "postObject.aspx" -> {
                    response = appCore!!.retroServer.postObject(paths!![0], paths[1], paths[2], paths[3], params)
                }
                "postList.aspx" -> {
                    response = appCore!!.retroServer.postList(paths!![0], paths[1], paths[2], paths[3], params)
                }

                "routes" -> {
                    response = appCore!!.getRetroServer("https://api2.sktelecom.com/tmap").getPolyLineList(params)
                }
                "coord2address.json" -> {
                    response = appCore!!.getRetroServer("https://dapi.kakao.com/v2/local/geo").getKakaoCoord2AddressObject(params)
                }

                "address.json" -> {
                    response = appCore!!.getRetroServer("https://dapi.kakao.com/v2/local/search").getKakaoAddressList(params)
                }

                "keyword.json" -> {
                    response = appCore!!.getRetroServer("https://dapi.kakao.com/v2/local/geo").getKakaoKeywordList(params)
                }

                "driver_license.aspx" -> {
                    val packet: RequestBody = memo!!.toRequestBody("application/octet-stream".toMediaTypeOrNull())
                    val service = appCore!!.getRetroServer(appCore!!.appDoc.mAppWebAddress.b_rest + "/upload/driver/")
                    response = service.savePicture(paths!![0], paths[1], paths[2], packet)
                }

                "driver_safety_health.aspx" -> {
                    // With no memo the request ends here without a failure notification.
                    val packet: RequestBody = memo?.toRequestBody("application/octet-stream".toMediaTypeOrNull()) ?: return
                    appCore?.let { core ->
                        core.getRetroServer(core.appDoc.mAppWebAddress.b_files + "/upload/driver_safety_health")?.let {
                            // Only segments 0 and 2 are sent. Segment 1 is skipped, but paths
                            // still needs at least three elements.
                            val keyPath = paths!![0] ?: ""
                            val filePath = paths[2] ?: ""
                            response = it.safetyImageSet(keyPath, filePath, packet)
                        }
                    }
                }

                "order_done.aspx" -> {
                    val packet: RequestBody = memo?.toRequestBody("application/octet-stream".toMediaTypeOrNull()) ?: return
                    appCore?.let {core ->
                        core.getRetroServer(core.appDoc.mAppWebAddress.b_files + "/upload/order_done")?.let {
                            val keyPath = paths!![0] ?: ""
                            val filePath = paths[2] ?: ""
                            response = it.orderImageSet(keyPath, filePath, packet)
                        }
                    }
                }
            }

            response?.let { response2 ->
                if (response2.isSuccessful) {
                    // A successful status with an empty body counts as a failure.
                    if (response2.body() != null) {
                        handleResponse(this.protocol, response2)
                    } else {
                        Log.e("AppLog", "Error Occurred11: " + response2.message() +
                                "protocol: " + this.protocol?.name  + params)

                        // After the connection check, a failed response is always reported.
                        if(  response2?.errorBody() != null &&
                            response2?.errorBody().toString().contains("connection")){
                            appCore!!.clearRetroServer()
                        }

                        notifyEventDirect(response2.message(), IAppNotify.APP_NOTIFY.WEB_RECV_FAIL)
                    }
                } else {
                    Log.e("AppLog", "Error Occurred11: " + response2.message() +
                            "protocol: " + this.protocol?.name + params)

                    if(  response2?.errorBody() != null &&
                                response2?.errorBody()?.string()?.contains("connection") == true){
                        appCore!!.clearRetroServer()
                    }
                    notifyEventDirect(response2.message(), IAppNotify.APP_NOTIFY.WEB_RECV_FAIL)
                }
            }

        } catch (e: Exception) {
            Log.e("AppLog", "Error Occurred22: " + e.message + "protocol: " + this.protocol!!.name)
            notifyEventDirect(e.message, IAppNotify.APP_NOTIFY.WEB_RECV_FAIL)
        }
    }
}
