package norsaria.driver.mobileapp.socket

import android.widget.Toast
import norsaria.driver.mobileapp.ui.base.BaseActivity

/**
 * 싱크 소켓 클라이언트가 서비스에 주는 기능
 */
interface SyncSocketContract {
    val receivePacket: (SyncPacket.Base) -> Unit

    fun start()

    fun disconnect(): Boolean

    fun setExit(isExit: Boolean)

    suspend fun sendPacket(packet: SyncPacket.Base): Boolean
}

/**
 * 서버가 접속을 거절했을 때 이유를 보여 주고 앱을 끝낸다.
 */
fun showFinishMessage(activity: BaseActivity, msg: String) {
    if (msg.isNotBlank()) {
        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show()
    }
    activity.exitApp()
}
