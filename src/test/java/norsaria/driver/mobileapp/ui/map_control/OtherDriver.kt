/*
 * Opens a second client on a local port that logs in as soon as it is constructed and then sends
 * position reports through moveTo. Each message is a 16-byte little-endian header (5507, command,
 * body length, 0) followed by its body, and string fields inside a body are length-prefixed.
 */
package norsaria.driver.mobileapp.ui.map_control

import java.io.Closeable
import java.net.Socket
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Another driver's app on the stand-in's real socket: logs in with his login key and reports positions. */
class OtherDriver(port: Int, loginKey: String) : Closeable {
    private val socket = Socket("127.0.0.1", port)

    init {
        send(1201, str(loginKey))
    }

    fun moveTo(x: Double, y: Double) = send(1231, ByteBuffer.allocate(24 + 16).order(ByteOrder.LITTLE_ENDIAN).apply {
        repeat(6) { putInt(0) }
        putDouble(x).putDouble(y)
    }.array() + str("") + str("") + ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN).putLong(System.currentTimeMillis() / 1000).putInt(1).array())

    override fun close() = socket.close()

    private fun str(s: String): ByteArray {
        val b = s.toByteArray()
        // Each byte is XORed with the low byte of the length, so "ab" becomes 02 00 00 00 followed
        // by 0x63 and 0x60.
        return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(b.size).array() + b.map { (it.toInt() xor b.size).toByte() }
    }

    private fun send(cmd: Int, body: ByteArray) {
        val head = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN).putInt(5507).putInt(cmd).putInt(body.size).putInt(0).array()
        socket.getOutputStream().apply { write(head + body); flush() }
    }
}
