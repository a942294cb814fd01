/*
 * Sends the given sync packet into the service's syncChannel from a suspending call.
 */
package norsaria.driver.mobileapp.service

import norsaria.driver.mobileapp.socket.SyncPacket

/**
 * 싱크 패킷 전송 태스크
 */
internal class SyncPacketSender(
        private val service: MyService,
        private val packet: SyncPacket.Base
){

    suspend operator fun invoke() {
        service.syncChannel.send(packet)
    }
}
