/*
 * Serves the order screen with its server calls, one local order-state write and the map and
 * config settings held in preferences. Each request method passes the login key and its arguments
 * to RetrofitService and emits the single ResultApi that comes back. Nothing is cached, so every
 * collection sends a fresh request. The config-flag flows and the suspend getter/setter pairs read
 * and write PreferencesService directly, and orderUpdateState writes through OrderDao.
 */
package norsaria.driver.mobileapp.ui.assign.model

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.RequestBody

import norsaria.driver.mobileapp.datastore.PrefDataStore
import norsaria.driver.mobileapp.datastore.PreferencesService
import norsaria.driver.mobileapp.model.CardPayApprovalList
import norsaria.driver.mobileapp.model.CardPayInfoGet
import norsaria.driver.mobileapp.model.CashPayApprovalList
import norsaria.driver.mobileapp.model.CompanyUserContact
import norsaria.driver.mobileapp.model.DriverFind
import norsaria.driver.mobileapp.model.MapSearchList
import norsaria.driver.mobileapp.model.OrderModel
import norsaria.driver.mobileapp.model.OrderReceipt
import norsaria.driver.mobileapp.model.PayStartLog
import norsaria.driver.mobileapp.model.ProcedureResult
import norsaria.driver.mobileapp.retrofit.ResultApi
import norsaria.driver.mobileapp.retrofit.RetrofitService
import norsaria.driver.mobileapp.room.dao.OrderDao

/**
 * 주문 카드 화면의 REST 요청과 지도 설정값. REST calls are cold flows that run once per
 * collection on the IO dispatcher; coordinates go out as x = longitude, y = latitude.
 */
class AssignRepository(
    private val retrofitService: RetrofitService,
    private val preferenceService: PreferencesService,
    private val orderDao: OrderDao
) {
    /**
     * Emits exactly one value per collection; the flow has no catch, so an exception thrown by the
     * call reaches the collector rather than being turned into a ResultApi.
     */
    fun getOrderDetail(loginKey: String, orderId: Long): Flow<ResultApi<OrderModel.OrderDetail>> =
        flow {
            emit(retrofitService.getOrderDetail(__lk = loginKey, orderId = orderId))
        }.flowOn(Dispatchers.IO)

    fun setOrderStateChange(loginKey: String, orderId: Long, oldStateCd: Int, newStateCd: Int, extraDataInt: Int,
                            extraDataVar: String?, locateX: Double, locateY: Double, extraFlag: Int): Flow<ResultApi<ProcedureResult>> =
        flow {
            // A null extraDataVar is sent as an empty string, so that parameter never goes out as
            // null; the position travels with both the old and the new state codes.
            emit(retrofitService.setOrderStateChange(__lk = loginKey, orderId = orderId, oldStateCode = oldStateCd,
                newStateCode = newStateCd, extraDataInt = extraDataInt, extraDataVar = extraDataVar ?: "",
                locateX = locateX, locateY = locateY, extraFlag = extraFlag))
        }.flowOn(Dispatchers.IO)

    fun requestOrderProcessReportObjSave(loginKey: String, orderId: Long, reportTypeCd: Int, reportFlag: Int,
                                         locateX: Double, locateY: Double, reportText: String): Flow<ResultApi<ProcedureResult>> =
        flow {
            // reportDataNid is always sent as 0, and locateX and locateY fill the report location
            // fields.
            emit(retrofitService.setOrderProcessReportObjSave(__lk = loginKey, orderId = orderId, reportTypeCode = reportTypeCd,
                reportFlag = reportFlag, reportLocateX = locateX, reportLocateY = locateY, reportText = reportText, reportDataNid = 0L))
        }.flowOn(Dispatchers.IO)

    fun requestOrderRunningCancel(loginKey: String, orderId: Long): Flow<ResultApi<ProcedureResult>> =
        flow {
            emit(retrofitService.setOrderRunningCancel(__lk = loginKey, orderId = orderId))
        }.flowOn(Dispatchers.IO)

    fun requestPlanDateObjSave(loginKey: String, orderId: Long, planMinute: Int): Flow<ResultApi<ProcedureResult>> =
        flow {
            // The minute value is passed through unchanged as the planDate5 parameter.
            emit(retrofitService.setOrderPlanDateTime(__lk = loginKey, orderId = orderId, planDate5 = planMinute))
        }.flowOn(Dispatchers.IO)

    fun requestOrderCashPayResultSet(loginKey: String, nid: Long, orderId: Long, stateCd: Int, payAmount: Int): Flow<ResultApi<ProcedureResult>> =
        flow {
            // nid and orderId are sent separately, so the caller must already hold the nid for
            // this payment entry.
            emit(retrofitService.setOrderCashPayResultLog(__lk = loginKey, nid = nid, orderId = orderId, stateCode = stateCd, payAmount = payAmount))
        }.flowOn(Dispatchers.IO)

    fun requestShopCostChange(loginKey: String, orderId: Long, shopCost: Int): Flow<ResultApi<ProcedureResult>> =
        flow {
            emit(retrofitService.setOrderShopCostChange(__lk = loginKey, orderId = orderId, shopCost = shopCost))
        }.flowOn(Dispatchers.IO)

    fun requestArvLocateMemoChange(loginKey: String, orderId: Long, arvLocateMemo: String): Flow<ResultApi<ProcedureResult>> =
        flow {
            emit(retrofitService.setOrderLocateMemoChange(__lk = loginKey, orderId = orderId, arvLocateMemo = arvLocateMemo))
        }.flowOn(Dispatchers.IO)

    fun requestArvLocateAddressChange(loginKey: String, orderId: Long, locateName: String, address: String, roadAddress: String,
                                      lat: Double, lng: Double, locateMemo: String): Flow<ResultApi<ProcedureResult>> =
        flow {
            // This call takes coordinates named lat and lng and forwards them as given, not as x
            // and y.
            emit(retrofitService.setOrderLocateAddressChange(__lk = loginKey, orderId = orderId, locateName = locateName,
                address = address, roadAddress = roadAddress, lat = lat, lng = lng, locateMemo = locateMemo))
        }.flowOn(Dispatchers.IO)

    fun requestOrderChangeCustomerCost(loginKey: String, orderId: Long, customerCost: Int): Flow<ResultApi<ProcedureResult>> =
        flow {
            emit(retrofitService.setOrderChangeCustomerCost(__lk = loginKey, orderId = orderId, customerCost = customerCost))
        }.flowOn(Dispatchers.IO)

    fun requestOrderChangeCustomerPayType(loginKey: String, orderId: Long, payTypeCd: Int): Flow<ResultApi<ProcedureResult>> =
        flow {
            emit(retrofitService.setOrderChangeCustomerPayType(__lk = loginKey, orderId = orderId, payTypeCode = payTypeCd))
        }.flowOn(Dispatchers.IO)

    /**
     * 카드 결제 시작 로그 (Order_CardPayStartLogSet5). Its answer carries the payment nid and the
     * shop/VAN data the VAN app needs.
     */
    fun requestOrderCashPayStartLogSet(loginKey: String, orderId: Long, productCost: Int, remainAmount: Int,
                                       customerTelNum: String, customerEmail: String, payTypeCategory: String,
                                       payTypeCd: Int, payTypeName: String, payAmount: Int, taxFreeAmount: Int,
                                       vanCompanyId: Int): Flow<ResultApi<PayStartLog>> =
        flow {
            // Every argument is forwarded unchanged; taxFreeAmount fills the
            // payRequestTaxFreeObjectAmount field.
            emit(retrofitService.setOrderCardPayStartLog(__lk = loginKey, orderId = orderId, productCost = productCost,
                remainAmount = remainAmount, customerTelNum = customerTelNum, customerEmail = customerEmail,
                payTypeCategory = payTypeCategory, payTypeCd = payTypeCd, payTypeName = payTypeName, payAmount = payAmount,
                payRequestTaxFreeObjectAmount = taxFreeAmount, vanCompanyId = vanCompanyId))
        }.flowOn(Dispatchers.IO)

    fun requestOrderCardPayInfoGet(loginKey: String, orderId: Long): Flow<ResultApi<CardPayInfoGet>> =
        flow {
            emit(retrofitService.getOrderCardPyaInfo(__lk = loginKey, orderId = orderId))
        }.flowOn(Dispatchers.IO)

    fun requestOrderCardPayApprovalList(loginKey: String, orderId: Long): Flow<ResultApi<CardPayApprovalList>> =
        flow {
            emit(retrofitService.getOrderCardPayApprovalList(__lk = loginKey, orderId = orderId))
        }.flowOn(Dispatchers.IO)

    fun requestOrderCashPayApprovalList(loginKey: String, orderId: Long): Flow<ResultApi<CashPayApprovalList>> =
        flow {
            emit(retrofitService.getOrderCashPayApprovalList(__lk = loginKey, orderId = orderId))
        }.flowOn(Dispatchers.IO)

    fun requestOrderReceipt(loginKey: String, orderId: Long): Flow<ResultApi<OrderReceipt.OrderReceiptList>> =
        flow {
            emit(retrofitService.getOrderReceiptList(__lk = loginKey, orderId = orderId))
        }.flowOn(Dispatchers.IO)

    fun requestCompanyUserContactList(loginKey: String, companyId: Int): Flow<ResultApi<CompanyUserContact.CompanyUserContactList>> =
        flow {
            emit(retrofitService.getCompanyUserContactList(__lk = loginKey, companyId = companyId))
        }.flowOn(Dispatchers.IO)

    fun requestDriverList(loginKey: String): Flow<ResultApi<DriverFind.DriverList>> =
        flow {
            emit(retrofitService.getDriverList(__lk = loginKey))
        }.flowOn(Dispatchers.IO)

    fun requestMapSearch(loginKey: String, companyId: String, shopId: String, srcType: String, tf: String,
                         x: Double, y: Double, body: RequestBody): Flow<ResultApi<MapSearchList>> =
        flow {
            // x and y are sent as strings made by Double.toString, so 127.0 goes out as "127.0";
            // the other identifiers are passed through as they are, and body is the request
            // payload.
            emit(retrofitService.getMapSearch(__lk = loginKey, __co = companyId, __sh = shopId, _src = srcType,
                __tf = tf, ___x = x.toString(), ___y = y.toString(), data = body))
        }.flowOn(Dispatchers.IO)

    fun requestSendCashToShop(loginKey: String, orderId: Long, shopId: Int, cash: Int): Flow<ResultApi<ProcedureResult>> =
        flow {
            // cash is sent as the sendCash field, and shopId is an Int here, unlike the String
            // shopId in requestMapSearch.
            emit(retrofitService.setSendCashToShop(__lk = loginKey, orderId = orderId, shopId = shopId, sendCash = cash))
        }.flowOn(Dispatchers.IO)

    fun requestSendMileageToShop(loginKey: String, orderId: Long, shopId: Int, mileage: Int): Flow<ResultApi<ProcedureResult>> =
        flow {
            emit(retrofitService.setSendMileageToShop(__lk = loginKey, orderId = orderId, shopId = shopId, sendMileage = mileage))
        }.flowOn(Dispatchers.IO)

    fun requestOrderStateFlagDriverArrivePickupPlace(loginKey: String, orderId: Long, locateX: Double, locateY: Double): Flow<ResultApi<ProcedureResult>> =
        flow {
            emit(retrofitService.setOrderStateFlagDriverArrivePickupPlace(__lk = loginKey, orderId = orderId, locX = locateX, locY = locateY))
        }.flowOn(Dispatchers.IO)

    fun setNaverMapUseCount(loginKey: String): Flow<ResultApi<ProcedureResult>> =
        flow {
            // Always sends the fixed tag "assign", whatever the caller.
            emit(retrofitService.setNaverMapUseCount(__lk = loginKey, tag = "assign"))
        }.flowOn(Dispatchers.IO)

    /**
     * Changes only the local Room copy of the order's state code and sends nothing to the server;
     * it suspends until the DAO returns.
     */
    suspend fun orderUpdateState(orderId: Long, stateCd: Int) {
        orderDao.updateState(orderId, stateCd)
    }

    /**
     * Unlike the REST flows these have no flowOn, so the read runs in the collector's context; a
     * missing key yields the default 0 passed here.
     */
    fun getCompanyDriverConfigFlag(): Flow<Int> = flow {
        emit(preferenceService.getInt(PrefDataStore.COMPANY_DRIVER_CONFIG_FLAG, 0))
    }

    fun getCompanyDriverAppConfigFlag(): Flow<Int> = flow {
        emit(preferenceService.getInt(PrefDataStore.COMPANY_DRIVER_APP_CONFIG_FLAG, 0))
    }

    fun getDriverConfigFlag(): Flow<Int> = flow {
        emit(preferenceService.getInt(PrefDataStore.DRIVER_CONFIG_FLAG, 0))
    }

    /**
     * A property rather than a function, but still a cold flow, so each collection reads the
     * stored value again instead of keeping the first one.
     */
    val appExtendOption: Flow<Int> = flow {
        emit(preferenceService.getInt(PrefDataStore.APP_EXTEND_OPTION, 0))
    }

    /**
     * Each boolean setting pairs a suspend getter with a setter on the same key, so a value
     * written by the setter is what the next getter reads.
     */
    suspend fun getIsMarkerTitleHide(): Boolean = preferenceService.getBoolean(PrefDataStore.IS_MARKER_TITLE_HIDE)

    suspend fun setIsMarkerTitleHide(isHide: Boolean) {
        preferenceService.putData(PrefDataStore.IS_MARKER_TITLE_HIDE, isHide)
    }

    suspend fun getIsAutoMap(): Boolean = preferenceService.getBoolean(PrefDataStore.IS_AUTO_MAP)

    suspend fun setAutoMapCheck(isChecked: Boolean) {
        preferenceService.putData(PrefDataStore.IS_AUTO_MAP, isChecked)
    }

    suspend fun getRunningOrderCheck(): Boolean = preferenceService.getBoolean(PrefDataStore.RUNNING_ORDER_CHECK)

    suspend fun setRunningOrderCheck(isChecked: Boolean) {
        preferenceService.putData(PrefDataStore.RUNNING_ORDER_CHECK, isChecked)
    }

    /**
     * Tracking mode is stored under IS_TRACKING_MODE, so a saved value is what getTrackingMode
     * reads on the next visit to the screen.
     */
    suspend fun getTrackingMode(): Boolean = preferenceService.getBoolean(PrefDataStore.IS_TRACKING_MODE)

    suspend fun setTrackingMode(isTracking: Boolean) {
        preferenceService.putData(PrefDataStore.IS_TRACKING_MODE, isTracking)
    }
}
