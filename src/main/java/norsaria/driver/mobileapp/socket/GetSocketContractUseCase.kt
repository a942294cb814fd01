/*
 * Builds the service's two socket clients by handing every argument unchanged to the sync or the
 * real socket factory. The class keeps no state beyond the two injected factories, so every call
 * creates a new client from the same singleton instance.
 */
package norsaria.driver.mobileapp.socket

import androidx.lifecycle.Lifecycle
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext
import norsaria.driver.mobileapp.datastore.PreferencesService
import norsaria.driver.mobileapp.model.LoginInfo

/**
 * 서비스가 싱크/리얼 소켓 클라이언트를 만드는 유스케이스
 */
@Singleton
class GetSocketContractUseCase @Inject constructor(
    private val syncFactory: SyncSocketFactory,
    private val realFactory: RealSocketFactory
) {
    /**
     * onServerStatus(true) 는 연결이 끊겨 다시 로그인/접속해야 한다는 뜻이다.
     */
    fun syncExecute(
        lifecycle: Lifecycle,
        preferencesService: PreferencesService,
        defaultContext: CoroutineContext,
        ioContext: CoroutineContext,
        loginInfo: LoginInfo,
        onPacketReceiver: (SyncPacket.Base) -> Unit,
        onServerStatus: (Boolean) -> Unit
    ): SyncSocketContract = syncFactory.createSocket(
        lifecycle, preferencesService, defaultContext, ioContext, loginInfo, onPacketReceiver, onServerStatus
    )

    /**
     * This takes the same arguments as syncExecute but has no server-status callback; only
     * received real packets reach the caller.
     */
    fun realExecute(
        lifecycle: Lifecycle,
        preferencesService: PreferencesService,
        defaultContext: CoroutineContext,
        ioContext: CoroutineContext,
        loginInfo: LoginInfo,
        onPacketReceiver: (RealPacket.Base) -> Unit
    ): RealSocketContract = realFactory.createSocket(
        lifecycle, preferencesService, defaultContext, ioContext, loginInfo, onPacketReceiver
    )

    /**
     * Returns the injected real factory as is; the sync factory has no matching getter.
     */
    fun getRealFactory(): RealSocketFactory = realFactory
}
