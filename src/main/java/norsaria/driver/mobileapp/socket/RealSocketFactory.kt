package norsaria.driver.mobileapp.socket

import androidx.lifecycle.Lifecycle
import kotlin.coroutines.CoroutineContext
import norsaria.driver.mobileapp.datastore.PreferencesService
import norsaria.driver.mobileapp.model.LoginInfo

/**
 * 오더 실시간처리에 사용되는 소켓 팩토리
 */
interface RealSocketFactory {

    //소켓 생성
    fun createSocket(
        lifecycle: Lifecycle,
        preferencesService: PreferencesService,
        defaultContext: CoroutineContext,
        ioContext: CoroutineContext,
        loginInfo: LoginInfo,
        receivePacket: (RealPacket.Base) -> Unit): RealSocketContract

    //패킷 전송
    suspend fun sendPacket(packet: RealPacket.Base):Boolean
}
