/*
 * Defines the operations the service uses on a real socket client: starting it, disconnecting,
 * marking it as exiting, sending packets, and beginning or ending driver locate updates.
 */
package norsaria.driver.mobileapp.socket

/**
 * 리얼 소켓 클라이언트가 서비스에 주는 기능
 */
interface RealSocketContract {
    val receivePacket: (RealPacket.Base) -> Unit

    fun start()

    fun disconnect(): Boolean

    fun setExit(isExit: Boolean)

    suspend fun sendPacket(packet: RealPacket.Base): Boolean

    suspend fun sendBeginDriverLocate()

    suspend fun sendEndDriverLocate()
}
