/*
 * Packs a finished REST response into an Android Message and posts it to the server object's
 * handler, off the calling coroutine.
 */
package norsaria.driver.mobileapp.model

import android.os.Message
import norsaria.driver.mobileapp.event.IAppNotify
import norsaria.driver.mobileapp.protocol_rest.ProtocolHttpRest
import norsaria.driver.mobileapp.server.ModelRestServer

/*
    코루틴 내부에서 핸들러로 응답 데이터를 보낸다.
 */
internal class MessageSendCoroutine(private val notify_code: IAppNotify.APP_NOTIFY,
                                    private val rest_http_object: ModelRestServer,
                                    val rest: ProtocolHttpRest) {

    fun send() {
        val m = Message()
        m.what = notify_code.ordinal
        // what carries the notify code and arg1 the protocol, both as enum ordinals; protocol and
        // handler must be set, or !! throws.
        m.arg1 = rest_http_object.protocol!!.ordinal
        m.obj = rest.bodyMsg
        rest_http_object.handler!!.sendMessage(m)
    }
}
