/*
 * Sends each emitted value to a socket by its runtime type: sync packets go to the service's sync
 * socket, real packets to its real socket, and any other value is ignored.
 */
package norsaria.driver.mobileapp.service

import kotlinx.coroutines.flow.FlowCollector
import norsaria.driver.mobileapp.socket.RealPacket
import norsaria.driver.mobileapp.socket.SyncPacket

/**
 * ServiceEventBus 수신부: 화면이 보낸 패킷을 서비스의 소켓으로 전송한다.
 */
class ServiceEventCollector(private val service: MyService) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (value) {
            is SyncPacket.Base -> service.syncSocketContact.sendPacket(value)
            is RealPacket.Base -> service.realSocketContact.sendPacket(value)
        }
    }
}
