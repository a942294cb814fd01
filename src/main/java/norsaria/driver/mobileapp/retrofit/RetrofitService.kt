/*
 * Declares, as a Retrofit interface of suspend functions, the HTTP calls for orders, login,
 * messages, notices, payments and delivery areas; Retrofit builds the implementation, and each
 * call returns its decoded body as a ResultApi of the matching model. Most calls share three
 * endpoints, w_da/getObject.aspx, w_da/getList.aspx and w_da/postObject.aspx, and are told apart
 * only by the fixed default value of the __pr header. __ak defaults to ProjectDefine.APP_KEY and
 * __et to "0", while the caller usually supplies __lk plus the query or form values. getBrandInfo
 * and getWebAddress use other relative paths and send no headers.
 */
package norsaria.driver.mobileapp.retrofit

import android.os.Build

import java.util.HashMap
import java.util.UUID

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

import norsaria.driver.mobileapp.ProjectDefine
import norsaria.driver.mobileapp.model.ApplicationInfo
import norsaria.driver.mobileapp.model.BrandInfo
import norsaria.driver.mobileapp.model.CardPayApprovalList
import norsaria.driver.mobileapp.model.CardPayInfoGet
import norsaria.driver.mobileapp.model.CashPayApprovalList
import norsaria.driver.mobileapp.model.ChatModel
import norsaria.driver.mobileapp.model.Company
import norsaria.driver.mobileapp.model.CompanyUserContact
import norsaria.driver.mobileapp.model.DriverCallMoney
import norsaria.driver.mobileapp.model.DriverFind
import norsaria.driver.mobileapp.model.EmulatorList
import norsaria.driver.mobileapp.model.LoginInfo
import norsaria.driver.mobileapp.model.MapSearchList
import norsaria.driver.mobileapp.model.NoticeItem
import norsaria.driver.mobileapp.model.NoticeList
import norsaria.driver.mobileapp.model.NoticeReadList
import norsaria.driver.mobileapp.model.OrderModel
import norsaria.driver.mobileapp.model.OrderReceipt
import norsaria.driver.mobileapp.model.PayStartLog
import norsaria.driver.mobileapp.model.ProcedureResult
import norsaria.driver.mobileapp.model.ReceiveMessage
import norsaria.driver.mobileapp.model.SafetyInfo
import norsaria.driver.mobileapp.model.SystemMessage
import norsaria.driver.mobileapp.model.WebAddress
import norsaria.driver.mobileapp.tsutility.TsUtil
import norsaria.driver.mobileapp.ui.area.model.Area
import norsaria.driver.mobileapp.ui.message.chat.ObjKeyStringPairList
import norsaria.driver.mobileapp.ui.message.message_box.MessageList
import norsaria.driver.mobileapp.ui.message.message_box.MessageTargetUserList

/**
 * Each method lists __ak first with a default and required parameters after it, so Kotlin callers
 * must pass the later arguments by name; a positional call would bind its first string to __ak.
 * Kotlin evaluates default values at the call site each time an argument is omitted, so Retrofit
 * always receives a concrete value for every annotated parameter.
 */
interface RetrofitService {

    /**
     * The body is an okhttp3 RequestBody the caller has already built, and Retrofit sends it
     * without running a converter, so its content type and bytes are whatever the caller set.
     * Every header except __ak is required, including ___x and ___y, which travel as strings
     * rather than numbers.
     */
    @POST("map/WebMapSearchAPIV2.aspx")
    suspend fun getMapSearch(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__lk") __lk: String,
        @Header("__co") __co: String,
        @Header("__sh") __sh: String,
        @Header("_src") _src: String,
        @Header("__tf") __tf: String,
        @Header("___x") ___x: String,
        @Header("___y") ___y: String,
        @Body data: RequestBody):
    ResultApi<MapSearchList>

    /**
     * appVersion has no default and must be given, while brandCode and __lk may be left out. An
     * omitted brandCode still appears as a brand_code query parameter, because Retrofit drops only
     * null query values.
     */
    @GET("w_da/getObject.aspx")
    suspend fun getApplicationInfo(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "Application_InfoGet2",
        @Header("__lk") __lk: String = "",
        @Header("__et") __et: String = "0",
        @Query("brand_code") brandCode: String = "",
        @Query("app_version") appVersion: Int
    ): ResultApi<ApplicationInfo>

    /**
     * Every login detail, hash and cert included, is sent as a query parameter on a GET, so all of
     * it ends up in the request URL. device_unique_id is a UUID that Retrofit turns into text with
     * toString(), giving the hyphenated 8-4-4-4-12 form. sdk_version defaults to
     * Build.VERSION.SDK_INT, which is read on each call. app_version defaults to 341. is_emulator
     * and login_flag are plain Ints with no default.
     */
    @GET("w_da/getObject.aspx")
    suspend fun driverLogin(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "Driver_Login4",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0",
        @Query("app_version") appVersion: Int = 341,
        @Query("company_id") company_id: Int,
        @Query("device_name") device_name: String,
        @Query("device_unique_id") device_unique_id: UUID,
        @Query("is_emulator") is_emulator: Int,
        @Query("login_flag") login_flag: Int,
        @Query("sdk_version") sdk_version: Int = Build.VERSION.SDK_INT,
        @Query("fcm_token") fcm_token: String,
        @Query("hash") hash: String,
        @Query("cert") cert: String
    ): ResultApi<LoginInfo>

    /**
     * Decodes the same LoginInfo type as driverLogin but sends only driverId with __lk. Its
     * app_version default, 341, matches the one in driverLogin, so changing one without the other
     * makes the two calls report different versions.
     */
    @GET("w_da/getObject.aspx")
    suspend fun driverLoginInfo(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "Driver_LoginInfo3",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0",
        @Query("app_version") appVersion: Int = 341,
        @Query("driver_id") driverId: Int
    ): ResultApi<LoginInfo>

    /**
     * Uses the list endpoint rather than getObject. recvDateTime is sent exactly as given, so the
     * caller decides its format; nothing here converts it.
     */
    @GET("w_da/getList.aspx")
    suspend fun getOrderList(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "Order_List12",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0",
        @Query("recv_date_time") recvDateTime: String,
    ): ResultApi<OrderModel.OrderList>

    /**
     * getOrderObject and getOrderDetail send the same order_id query. They differ only in the __pr
     * value and in the model they decode, Order or OrderDetail.
     */
    @GET("w_da/getObject.aspx")
    suspend fun getOrderObject(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "Order_ObjGet2",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0",
        @Query("order_id") orderId: Long
    ): ResultApi<OrderModel.Order>

    @GET("w_da/getObject.aspx")
    suspend fun getOrderDetail(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "Order_DetailGet",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0",
        @Query("order_id") orderId: Long
    ): ResultApi<OrderModel.OrderDetail>

    /**
     * One of the few calls where __lk has a default, so it can be made with no arguments. It sends
     * no query parameters.
     */
    @GET("w_da/getObject.aspx")
    suspend fun getDriverSafety(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "DriverSafety_ObjLoad3",
        @Header("__lk") __lk: String = "",
        @Header("__et") __et: String = "0"
    ): ResultApi<SafetyInfo>

    /**
     * Both the old and the new state codes are sent, as req_old_state_cd and req_new_state_cd. The
     * coordinates are Doubles written out by Double.toString, so omitted coordinates reach the
     * server as 0.0. extra_data_int, extra_data_var and extra_flag are also sent when left at
     * their defaults.
     */
    @GET("w_da/getObject.aspx")
    suspend fun setOrderStateChange(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "Order_StateChange3",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0",
        @Query("order_id") orderId: Long,
        @Query("req_old_state_cd") oldStateCode: Int,
        @Query("req_new_state_cd") newStateCode: Int,
        @Query("extra_data_int") extraDataInt: Int = 0,
        @Query("extra_data_var") extraDataVar: String = "",
        @Query("locate_crypt_x") locateX: Double = 0.0,
        @Query("locate_crypt_y") locateY: Double = 0.0,
        @Query("extra_flag") extraFlag: Int = 0
    ): ResultApi<ProcedureResult>

    /**
     * Takes the same trailing parameters and defaults as setOrderStateChange, but adds ten
     * separate order id slots, all required, so a caller must supply a Long for every slot. The
     * Kotlin names count from zero and the query names from one, so orderId0 fills order_id_01 and
     * orderId9 fills order_id_10.
     */
    @GET("w_da/getObject.aspx")
    suspend fun setOrderMultiBaecha(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "Order_MultiBaecha",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0",
        @Query("order_id_01") orderId0: Long,
        @Query("order_id_02") orderId1: Long,
        @Query("order_id_03") orderId2: Long,
        @Query("order_id_04") orderId3: Long,
        @Query("order_id_05") orderId4: Long,
        @Query("order_id_06") orderId5: Long,
        @Query("order_id_07") orderId6: Long,
        @Query("order_id_08") orderId7: Long,
        @Query("order_id_09") orderId8: Long,
        @Query("order_id_10") orderId9: Long,
        @Query("req_old_state_cd") oldStateCode: Int,
        @Query("req_new_state_cd") newStateCode: Int,
        @Query("extra_data_int") extraDataInt: Int = 0,
        @Query("extra_data_var") extraDataVar: String = "",
        @Query("locate_crypt_x") locateX: Double = 0.0,
        @Query("locate_crypt_y") locateY: Double = 0.0,
        @Query("extra_flag") extraFlag: Int = 0
    ): ResultApi<ProcedureResult>

    /**
     * Sends the same __pr value, Order_ArrivePickupPlace, and the same query names as
     * setOrderArrivePickupPlace; only the Kotlin parameter names differ, so identical arguments
     * produce identical requests from either method.
     */
    @GET("w_da/getObject.aspx")
    suspend fun setOrderStateFlagDriverArrivePickupPlace(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "Order_ArrivePickupPlace",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0",
        @Query("order_id") orderId: Long,
        @Query("locate_crypt_x") locX: Double,
        @Query("locate_crypt_y") locY: Double,
        @Query("info_memo") infoMemo: String = ""
    ): ResultApi<ProcedureResult>

    /**
     * Has the same query layout as the two arrive-pickup calls, with coordinates required and memo
     * optional, but sends its own __pr value.
     */
    @GET("w_da/getObject.aspx")
    suspend fun setOrderApproachArrivePlace(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "Order_ApproachArrivePlace",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0",
        @Query("order_id") orderId: Long,
        @Query("locate_crypt_x") x: Double,
        @Query("locate_crypt_y") y: Double,
        @Query("info_memo") memo: String = ""
    ): ResultApi<ProcedureResult>

    /**
     * Because the request matches setOrderStateFlagDriverArrivePickupPlace, a change to the query
     * names or the __pr value here must be mirrored there to keep the two calls consistent.
     */
    @GET("w_da/getObject.aspx")
    suspend fun setOrderArrivePickupPlace(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "Order_ArrivePickupPlace",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0",
        @Query("order_id") orderId: Long,
        @Query("locate_crypt_x") x: Double,
        @Query("locate_crypt_y") y: Double,
        @Query("info_memo") memo: String = ""
    ): ResultApi<ProcedureResult>

    /**
     * Sends only the order id, with no state codes or coordinates, unlike setOrderStateChange.
     */
    @GET("w_da/getObject.aspx")
    suspend fun setOrderRunningCancel(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "Order_RunningCancel2",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0",
        @Query("order_id") orderId: Long
    ): ResultApi<ProcedureResult>

    /**
     * Every value is required: report_data_nid as a Long and both report coordinates as Doubles.
     * report_text goes into the URL query, so Retrofit percent-encodes its spaces and non-ASCII
     * characters.
     */
    @GET("w_da/getObject.aspx")
    suspend fun setOrderProcessReportObjSave(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "OrderProcessReport_ObjSave",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0",
        @Query("order_id") orderId: Long,
        @Query("report_type_cd") reportTypeCode: Int,
        @Query("report_flag") reportFlag: Int,
        @Query("report_locate_crypt_x") reportLocateX: Double,
        @Query("report_locate_crypt_y") reportLocateY: Double,
        @Query("report_text") reportText: String,
        @Query("report_data_nid") reportDataNid: Long
    ): ResultApi<ProcedureResult>

    /**
     * The new pay type goes out under the query key new_type, fed from payTypeCode.
     */
    @GET("w_da/getObject.aspx")
    suspend fun setOrderChangeCustomerPayType(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "Order_ChangeCustomerPayType",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0",
        @Query("order_id") orderId: Long,
        @Query("new_type") payTypeCode: Int
    ): ResultApi<ProcedureResult>

    /**
     * The new cost is an Int under the query key new_cost, so amounts outside the Int range cannot
     * be expressed.
     */
    @GET("w_da/getObject.aspx")
    suspend fun setOrderChangeCustomerCost(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "Order_ChangeCustomerCost",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0",
        @Query("order_id") orderId: Long,
        @Query("new_cost") customerCost: Int
    ): ResultApi<ProcedureResult>

    /**
     * attend_type is the only value sent apart from the headers.
     */
    @GET("w_da/getObject.aspx")
    suspend fun setDriverAttend(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "Driver_Attend",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0",
        @Query("attend_type") type: Int
    ): ResultApi<ProcedureResult>

    /**
     * driver_order_flag carries the caller's Int flag next to the order id. The trailing comma
     * after it is allowed in Kotlin and changes nothing.
     */
    @GET("w_da/getObject.aspx")
    suspend fun setDriverBaechaConfim(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "Driver_BaechaConfim",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0",
        @Query("order_id") orderId: Long,
        @Query("driver_order_flag") flag: Int,
    ): ResultApi<ProcedureResult>

    /**
     * Sends headers only, and the response decodes to DriverCallMoney.
     */
    @GET("w_da/getObject.aspx")
    suspend fun getDriverCallMoney(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "Driver_CallMoneyGet",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0"
    ): ResultApi<DriverCallMoney>

    /**
     * The card and cash approval lists use the list endpoint with only order_id. They differ in
     * the __pr value and in the model they decode.
     */
    @GET("w_da/getList.aspx")
    suspend fun getOrderCardPayApprovalList(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "Order_CardPayApprovalList",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0",
        @Query("order_id") orderId: Long
    ): ResultApi<CardPayApprovalList>

    @GET("w_da/getList.aspx")
    suspend fun getOrderCashPayApprovalList(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "Order_CashPayApprovalList",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0",
        @Query("order_id") orderId: Long
    ): ResultApi<CashPayApprovalList>

    /**
     * Returns the receipt list for one order through the list endpoint.
     */
    @GET("w_da/getList.aspx")
    suspend fun getOrderReceiptList(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "Order_ReceiptList",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0",
        @Query("order_id") orderId: Long
    ): ResultApi<OrderReceipt.OrderReceiptList>

    /**
     * Decodes into EmulatorList. Like getDriverSafety and getCompanyList, it can be called with
     * __lk omitted.
     */
    @GET("w_da/getList.aspx")
    suspend fun getDriverAppConfig(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "Driver_AppConfig",
        @Header("__lk") __lk: String = "",
        @Header("__et") __et: String = "0"
    ): ResultApi<EmulatorList>

    /**
     * When isOnline is omitted, is_online=1 is sent.
     */
    @GET("w_da/getList.aspx")
    suspend fun getDriverList(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "Driver_List",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0",
        @Query("is_online") isOnline: Int = 1
    ): ResultApi<DriverFind.DriverList>

    /**
     * company_id is an Int here, while order ids elsewhere are Longs.
     */
    @GET("w_da/getList.aspx")
    suspend fun getCompanyUserContactList(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "Login_CompanyUser_Contact",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0",
        @Query("company_id") companyId: Int
    ): ResultApi<CompanyUserContact.CompanyUserContactList>

    /**
     * Needs no arguments at all, because __lk has a default and there are no query values.
     */
    @GET("w_da/getList.aspx")
    suspend fun getCompanyList(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "Company_List",
        @Header("__lk") __lk: String = "",
        @Header("__et") __et: String = "0"
    ): ResultApi<Company.CompanyList>

    /**
     * Every filter has a default: search_df "0", target_user_type "ALL", and 0 for both target
     * ids. A call that gives none of them still sends all four query parameters.
     */
    @GET("w_da/getList.aspx")
    suspend fun getMessageList(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "RecvMessageList3",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0",
        @Query("search_df") search_df: String = "0",
        @Query("target_user_type") target_user_type: String = "ALL",
        @Query("target_company_id") target_company_id: Int = 0,
        @Query("target_user_id") target_user_id: Int = 0
    ): ResultApi<MessageList>

    /**
     * The mileage and cash transfers share a layout: order_id, shop_id and an Int amount. They
     * differ in the __pr value and in the amount's query key.
     */
    @GET("w_da/getObject.aspx")
    suspend fun setSendMileageToShop(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "SendMileageToShop",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0",
        @Query("order_id") orderId: Long,
        @Query("shop_id") shopId: Int,
        @Query("send_mileage") sendMileage: Int
    ): ResultApi<ProcedureResult>

    @GET("w_da/getObject.aspx")
    suspend fun setSendCashToShop(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "SendCashToShop2",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0",
        @Query("order_id") orderId: Long,
        @Query("shop_id") shopId: Int,
        @Query("send_cash") sendCash: Int
    ): ResultApi<ProcedureResult>

    /**
     * The message text travels in the msg_body query parameter, so Retrofit percent-encodes it and
     * a long message lengthens the URL. Both ids and the text have defaults.
     */
    @GET("w_da/getObject.aspx")
    suspend fun sendMessageToShop(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "SendMessageToShop",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0",
        @Query("target_id") target_id: Int = 0,
        @Query("msg_typ") msg_typ: Int = 0,
        @Query("msg_body") msg_body: String = ""
    ): ResultApi<ProcedureResult>

    /**
     * Fetches one received message by its Long msg_id into ReceiveMessage. getFromCompanyMessage
     * uses the same layout with a different __pr value.
     */
    @GET("w_da/getObject.aspx")
    suspend fun getFromShopMessage(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "RecvFromShopMessageGet",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0",
        @Query("msg_id") msgId: Long
    ): ResultApi<ReceiveMessage>

    /**
     * The query key company_id is fed from targetCompanyId, which defaults to 0 like target_id and
     * msg_typ. The message text is encoded into the URL in the same way as in sendMessageToShop.
     */
    @GET("w_da/getObject.aspx")
    suspend fun sendMessageToCompany(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "SendMessageToCompany2",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0",
        @Query("company_id") targetCompanyId: Int = 0,
        @Query("target_id") target_id: Int = 0,
        @Query("msg_typ") msg_typ: Int = 0,
        @Query("msg_body") msg_body: String = ""
    ): ResultApi<ProcedureResult>

    @GET("w_da/getObject.aspx")
    suspend fun getFromCompanyMessage(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "RecvFromCompanyMessageGet",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0",
        @Query("msg_id") msgId: Long
    ): ResultApi<ReceiveMessage>

    /**
     * Sends headers only, and the response decodes to MessageTargetUserList.
     */
    @GET("w_da/getList.aspx")
    suspend fun getMessageTargetUserList(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "MessageTargetUserList2",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0"
    ): ResultApi<MessageTargetUserList>

    /**
     * Chat rows are requested between chat_min_nid and chat_max_nid. minNid is required, and when
     * maxNid is omitted the query carries -1.
     */
    @GET("w_da/getList.aspx")
    suspend fun getChatDataList(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "Chat_DataList",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0",
        @Query("chat_min_nid") minNid: Long,
        @Query("chat_max_nid") maxNid: Long = -1L
    ): ResultApi<ChatModel.ChatList>

    /**
     * The new shop cost is an Int under the key shop_cost.
     */
    @GET("w_da/getObject.aspx")
    suspend fun setOrderShopCostChange(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "Order_ChangeShopCost",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0",
        @Query("order_id") orderId: Long,
        @Query("shop_cost") shopCost: Int
    ): ResultApi<ProcedureResult>

    /**
     * The memo goes into the URL query under arv_locate_memo and is percent-encoded by Retrofit.
     */
    @GET("w_da/getObject.aspx")
    suspend fun setOrderLocateMemoChange(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "Order_ChangeArvLocateMemo",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0",
        @Query("order_id") orderId: Long,
        @Query("arv_locate_memo") arvLocateMemo: String
    ): ResultApi<ProcedureResult>

    /**
     * Both nid and job_type are required. The response decodes to SystemMessage rather than
     * ProcedureResult.
     */
    @GET("w_da/getObject.aspx")
    suspend fun getSystemMessage(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "SystemMessageToClient_ObjLoad",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0",
        @Query("nid") nid: Long,
        @Query("job_type") jobType: Int
    ): ResultApi<SystemMessage>

    /**
     * getDeliveryLocateAreaList and getDriverLocateAriaList send the same __pr value to the same
     * list endpoint and decode the same Area.AreaList. The only difference is that
     * getDriverLocateAriaList lets __lk be omitted.
     */
    @GET("w_da/getList.aspx")
    suspend fun getDeliveryLocateAreaList(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "DriverDeliveryLocateArea_List",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0"
    ): ResultApi<Area.AreaList>

    @FormUrlEncoded
    @POST("w_da/postObject.aspx")
    suspend fun setDeliveryLocateAreaObjAdd(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "DriverDeliveryLocateArea_ObjAdd",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0",
        @Field("nid") nid: Long,
        @Field("arv_area_name") areaName: String,
        @Field("arv_area_polygon_string") polyGonString: String,
        @Field("arv_area_info_flag") flag: Int = 0
    ): ResultApi<ProcedureResult>

    /**
     * Deletes by nid only; the nid travels as a form field rather than a query value.
     */
    @FormUrlEncoded
    @POST("w_da/postObject.aspx")
    suspend fun setDeliveryLocateAreaObjDel(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "DriverDeliveryLocateArea_ObjDel",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0",
        @Field("nid") nid: Long
    ): ResultApi<ProcedureResult>

    /**
     * srcObjectId is required and srcObjectType defaults to 0, and both are sent as form fields.
     */
    @FormUrlEncoded
    @POST("w_da/postObject.aspx")
    suspend fun setDeliveryLocateAreaCopy(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "DriverDeliveryLocateArea_CopyFromOther",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0",
        @Field("src_object_type") srcObjectType: Int = 0,
        @Field("src_object_id") srcObjectId: Int
    ): ResultApi<ProcedureResult>

    @GET("w_da/getList.aspx")
    suspend fun getDriverLocateAriaList(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "DriverDeliveryLocateArea_List",
        @Header("__lk") __lk: String = "",
        @Header("__et") __et: String = "0",
    ): ResultApi<Area.AreaList>

    /**
     * standard_type defaults to 0, and the result decodes to ObjKeyStringPairList.
     */
    @GET("w_da/getList.aspx")
    suspend fun getStandardTextList(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "StandardTextList",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0",
        @Query("standard_type") standardType: Int = 0,
    ): ResultApi<ObjKeyStringPairList>

    /**
     * The plan date goes as a single Int under plan_date_5.
     */
    @GET("w_da/getObject.aspx")
    suspend fun setOrderPlanDateTime(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "Order_PlanDateObjSave",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0",
        @Query("order_id") orderId: Long,
        @Query("plan_date_5") planDate5: Int
    ): ResultApi<ProcedureResult>

    /**
     * Sends the order id and the two coordinates, all required, under the Driver_LocateSet __pr
     * value.
     */
    @GET("w_da/getObject.aspx")
    suspend fun setOrderDriverLocateSet(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "Driver_LocateSet",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0",
        @Query("order_id") orderId: Long,
        @Query("locate_crypt_x") x: Double,
        @Query("locate_crypt_y") y: Double
    ): ResultApi<ProcedureResult>

    /**
     * The query key lon is fed from the parameter named lng, and locate_type defaults to 2.
     * locateName, address, roadAddress and locateMemo are all required text values that Retrofit
     * percent-encodes into the URL.
     */
    @GET("w_da/getObject.aspx")
    suspend fun setOrderLocateAddressChange(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "Order_ChangeAddress2",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0",
        @Query("order_id") orderId: Long,
        @Query("locate_type") locateType: Int = 2,
        @Query("locate_name") locateName: String,
        @Query("address") address: String,
        @Query("road_address") roadAddress: String,
        @Query("lat") lat: Double,
        @Query("lon") lng: Double,
        @Query("locate_memo") locateMemo: String
    ): ResultApi<ProcedureResult>

    /**
     * The relative path "brand" resolves against the Retrofit base URL, and no headers are sent.
     * lts defaults to TsUtil.getCurrentTimeStampSecond(), evaluated on each call, so two calls
     * made in different seconds carry different lts values. atc defaults to drv-app.
     */
    @GET("brand")
    suspend fun getBrandInfo(
        @Query("ubc") ubc: String,
        @Query("atc") atc: String = "drv-app",
        @Query("lts") lts: Int = TsUtil.getCurrentTimeStampSecond()): ResultApi<BrandInfo>

    /**
     * Same pattern as getBrandInfo, with uak required, lts taken from the current second on each
     * call, and idm defaulting to 0.
     */
    @GET("where")
    suspend fun getWebAddress(
        @Query("uak") uak: String,
        @Query("lts") lts: Int = TsUtil.getCurrentTimeStampSecond(),
        @Query("idm") idm: Int = 0): ResultApi<WebAddress>

    /**
     * map_tag is sent exactly as given, and the result decodes to ProcedureResult.
     */
    @GET("w_da/getObject.aspx")
    suspend fun setNaverMapUseCount(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "NaverMapCountSet",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0",
        @Query("map_tag") tag: String): ResultApi<ProcedureResult>

    /**
     * Sends headers only and returns NoticeList from the w_da list endpoint.
     */
    @GET("w_da/getList.aspx")
    suspend fun getNoticeList(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "NoticeBoard_List2",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0"): ResultApi<NoticeList>


    /**
     * Goes to w_ca/getObject.aspx rather than the w_da paths used by most calls, so a change to
     * one base path does not carry over to this one. target_type_cd defaults to 30, while
     * notice_nid and target_id are required.
     */
    @GET("w_ca/getObject.aspx")
    suspend fun setNoticeRead(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "NoticeBoard_ObjRead",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0",
        @Query("notice_nid") nid: Long,
        @Query("target_type_cd") targetTypeCd: Int = 30,
        @Query("target_id") targetId: Int): ResultApi<ProcedureResult>


    /**
     * Uses the same w_ca path as setNoticeRead and sends headers only.
     */
    @GET("w_ca/getObject.aspx")
    suspend fun setNoticeSkip(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "NoticeBoard_ObjSkip2",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0"): ResultApi<ProcedureResult>

    /**
     * Sends headers only and decodes NoticeReadList.
     */
    @GET("w_da/getList.aspx")
    suspend fun getNoticeUnReadList(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "NoticeBoard_ReadList",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0"): ResultApi<NoticeReadList>


    /**
     * Loads one notice by nid through a form POST, even though the method is named as a getter;
     * the nid goes in the body, not the URL.
     */
    @FormUrlEncoded
    @POST("w_da/postObject.aspx")
    suspend fun getNoticeBoard(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "NoticeBoard_ObjLoad",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0",
        @Field("nid") nid: Long): ResultApi<NoticeItem>

    /**
     * Card payment results go as a caller-built HashMap of form fields. Retrofit converts each
     * value to a string and throws IllegalArgumentException if any key or value is null, so every
     * entry must be filled before the call. Keys are sent exactly as given.
     */
    @FormUrlEncoded
    @POST("w_da/postObject.aspx")
    suspend fun setOrderCardPayResult(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "Order_CardPayResultSet4",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0",
        @FieldMap parameters: HashMap<String, Any>
    ): ResultApi<ProcedureResult>

    /**
     * Fetches card pay info for one order through getObject. The trailing comma after orderId is
     * harmless.
     */
    @GET("w_da/getObject.aspx")
    suspend fun getOrderCardPyaInfo(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "Order_CardPayInfoGet2",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0",
        @Query("order_id") orderId: Long,
    ): ResultApi<CardPayInfoGet>

    /**
     * Unlike the other order setters, this call decodes a PayStartLog instead of a
     * ProcedureResult. All eleven query values are required, so the customer's phone number and
     * email are percent-encoded into the request URL.
     */
    @GET("w_da/getObject.aspx")
    suspend fun setOrderCardPayStartLog(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "Order_CardPayStartLogSet5",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0",
        @Query("order_id") orderId: Long,
        @Query("product_cost") productCost: Int,
        @Query("product_pay_remain_amount") remainAmount: Int,
        @Query("customer_tel_num") customerTelNum: String,
        @Query("customer_email") customerEmail: String,
        @Query("pay_type_category") payTypeCategory: String,
        @Query("pay_type_cd") payTypeCd: Int,
        @Query("pay_type_name") payTypeName: String,
        @Query("pay_amount") payAmount: Int,
        @Query("pay_request_tax_free_object_amount") payRequestTaxFreeObjectAmount: Int,
        @Query("van_company_id") vanCompanyId: Int
    ): ResultApi<PayStartLog>

    /**
     * Sends nid, order_id, state_cd and pay_amount, all required: the two ids as Longs and the
     * state code and amount as Ints.
     */
    @GET("w_da/getObject.aspx")
    suspend fun setOrderCashPayResultLog(
        @Header("__ak") __ak: String = ProjectDefine.APP_KEY,
        @Header("__pr") __pr: String = "Order_CashPayResultSet",
        @Header("__lk") __lk: String,
        @Header("__et") __et: String = "0",
        @Query("nid") nid: Long,
        @Query("order_id") orderId: Long,
        @Query("state_cd") stateCode: Int,
        @Query("pay_amount") payAmount: Int
    ): ResultApi<ProcedureResult>
}
