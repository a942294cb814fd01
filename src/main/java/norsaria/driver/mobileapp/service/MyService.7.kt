package norsaria.driver.mobileapp.service

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.single
import norsaria.driver.mobileapp.datastore.PrefDataStore
import norsaria.driver.mobileapp.datastore.PreferencesService
import norsaria.driver.mobileapp.model.Company
import norsaria.driver.mobileapp.model.LoginInfo
import norsaria.driver.mobileapp.model.OrderModel
import norsaria.driver.mobileapp.retrofit.ResultApi
import norsaria.driver.mobileapp.socket.SyncPacket
import norsaria.driver.mobileapp.sound.SoundPlay
import norsaria.driver.mobileapp.tsutility.TsUtil

// MyService: handling of baecha assignment packets, order responses,
// login info loading with retries and marking notices as read.
// Members used here that are declared elsewhere in MyService:
//   private fun sendOrderLocation(orderId: Long)
//   private suspend fun removeOrder(orderId: Long)
//   fun getAppCore(): AppCore?
//   private fun canViewOrder(orderCompanyId: Int, obtainCompanyId: Int, company: Company.CompanyItem?): Boolean
//   private suspend fun receiveOrderResponse(packet: SyncPacket.OrderResponse): Boolean
//   val ioContext: CoroutineContext
@AndroidEntryPoint
class MyService() : Hilt_MyService() {
    @Inject
    lateinit var loginInfo: LoginInfo

    @Inject
    lateinit var preferencesService: PreferencesService

    val companyHashMap = mutableMapOf<Int, Company.CompanyItem>()

    @Inject
    lateinit var repository: ServiceRepository

    private suspend fun processBaechaAssign(packet: SyncPacket.ServerBaechaAssign): Boolean {
        // A non-positive orderId is skipped but still reported as handled.
        if (0L >= packet.orderId) return true
        // 배차 이벤트 처리 플로우
        // 1. 앱 옵션 조회
        // 2. 주문 데이터를 임시 모델로 구성
        // 2-1. 배차 알림 설정(소리/진동) 조회
        // 3. 소리 출력
        // 3-1. 진동 출력
        // 3-2. TTS 출력
        // 4. 이전에 동일한 주문 ID 항목을 삭제
        // 5. 로컬 DB 에 신규 등록

        // 1.
        val appOption = preferencesService.getInt(PrefDataStore.APP_OPTION, getAppCore()?.appDoc?.mOption ?: 0)

        // 2.
            val order = OrderModel.Order().apply {
                // 회사 정보는 패킷 데이터를 적용하기 전에 조회한다.
                jasaOrder = companyHashMap[companyId].let {
                    // setOrder must run before canViewOrder, which reads companyId and
                    // obtainCompanyId from the order once the packet has filled them in.
                    setOrder(packet)
                    canViewOrder(
                        orderCompanyId = companyId,
                        obtainCompanyId = obtainCompanyId,
                        company = it
                    )
                }
                blinkEffect = true
                // stateCd is the value just copied from the packet. Only state 4 also sends the
                // order location, and any other state besides 3 leaves ttsMessage empty.
                when (stateCd) {
                    3 -> {
                        ttsMessage = "${dptLocateName}, 오더, 신규 가배차 건이 있습니다."
                    }
                    4 -> {
                        // 배차
                        ttsMessage = "${dptLocateName}, 오더, 신규 배차 건이 있습니다."
                        sendOrderLocation(packet.orderId)
                    }
                    else -> {
                        // 말을 하지 않음.
                        ttsMessage = ""
                    }
                }
            }

        // 2-1.
        val baechaSound = getAppCore()?.appDoc?.mBaechaSound ?: -1
        // Both settings fall back to -1 when appDoc is missing. Vibration is in seconds, so 3
        // becomes 3000 ms below, and -1 becomes -1000.
        val baechaVibration = getAppCore()?.appDoc?.mBaechaVibration ?: -1

        // 3.
        repository.sound(type = SoundPlay.SoundType.typeOf(baechaSound))

        // 3-1.
        repository.vibrate(milliSec = baechaVibration * 1000L)

        // 3-2.
        repository.tts(message = order.ttsMessage, async = (appOption and 0x10) > 0)

        // 4.
        removeOrder(orderId = order.orderId)

        // 5.
        repository.insertReplace(order = order)

        return true
    }

    private suspend fun handleOrderResponse(packet: SyncPacket.OrderResponse, isPoll: Boolean) {
        receiveOrderResponse(packet = packet)
        if (!isPoll) {
            // Polled responses leave the last event time unchanged.
            repository.setEventDateTime(TsUtil.getCurrentTimeStampSecond())
        }
    }

    private suspend fun handleBaechaAssignPacket(packet: SyncPacket.ServerBaechaAssign, isPoll: Boolean = false) {
        processBaechaAssign(packet)
        if (!isPoll) {
            repository.setEventDateTime(TsUtil.getCurrentTimeStampSecond())
        }
    }

    /**
     * If neither source has a non-empty login key, this returns an empty LoginInfo without a
     * request. Starting from 0, it makes up to 4 requests spaced 2 s apart.
     */
    suspend fun fetchLoginInfoWithRetry(retryCount: Int): LoginInfo = withContext(context = ioContext) {
        val loginKey =
            loginInfo.login_key.takeIf(String::isNotEmpty) ?: preferencesService.loginKey.firstOrNull()
                ?.takeIf(String::isNotEmpty) ?: return@withContext LoginInfo()
        when (val result = repository.getLoginInfo(loginKey, loginInfo.driver_key).firstOrNull()
                ?: ResultApi.ApiError("네트워크 에러")) {
            is ResultApi.Success -> {
                return@withContext result.data
            }
            else -> {
                // Once retries run out, callers get an empty LoginInfo instead of an exception.
                return@withContext if (3 <= retryCount) LoginInfo()
                else {
                    delay(2000L)
                    fetchLoginInfoWithRetry(retryCount = retryCount + 1)
                }
            }
        }
    }

    suspend fun markNoticeRead(nid: Long, targetId: Int) {
        // The stored key takes priority over the appDoc key. If both are empty, this returns
        // without sending anything.
        val loginKey =
            preferencesService.loginKey.firstOrNull()?.takeIf(String::isNotEmpty)
                ?: getAppCore()?.appDoc?.loginKey?.takeIf(String::isNotEmpty) ?: return
        // single() throws unless the flow emits exactly one value.
        repository.setNoticeRead(loginKey = loginKey, nid = nid, targetId = targetId).single()
    }
}
