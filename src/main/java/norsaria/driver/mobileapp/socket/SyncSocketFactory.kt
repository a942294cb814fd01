package norsaria.driver.mobileapp.socket

import androidx.lifecycle.Lifecycle
import kotlin.coroutines.CoroutineContext
import norsaria.driver.mobileapp.datastore.PreferencesService
import norsaria.driver.mobileapp.model.LoginInfo

/**
 * 동기화 (콜/메시지/공지 등) 를 받기 위한 소켓 팩토리
 */
interface SyncSocketFactory {

    //소켓 생성
    fun createSocket(
        lifecycle: Lifecycle,
        preferencesService: PreferencesService,
        defaultContext: CoroutineContext,
        ioContext: CoroutineContext,
        loginInfo: LoginInfo,
        receivePacket: (SyncPacket.Base) -> Unit,
        disconnected: (Boolean) -> Unit): SyncSocketContract

    //패킷 전송
    suspend fun sendPacket(packet: SyncPacket.Base):Boolean
}
