/*
 * Checks the byte layout of RealPacket against the ProtocolRealDriverApp packet classes, in both
 * directions, on one shared buffer. For sent packets, RealPacket's makeNetBuffer writes the buffer
 * and RealPacket.Header reads the 16-byte header. The body from offset 16 is then parsed by the
 * matching ProtocolRealDriverApp class. Server packets go the other way: read() builds them with
 * ProtocolRealDriverApp, picks the RealPacket class through the header's command, and parses the
 * body after NETHEAD.HEAD_SIZE. Each packet overwrites the buffer from offset 0, so every check
 * reads it before the next packet is built.
 */
package norsaria.driver.mobileapp.socket

import norsaria.driver.mobileapp.protocol_real.NETHEAD
import norsaria.driver.mobileapp.protocol_real.PK_BASE_REAL
import norsaria.driver.mobileapp.protocol_real.ProtocolRealDriverApp
import norsaria.driver.mobileapp.protocol_real.ProtocolRealDriverApp.DriverLocateItem
import org.junit.Assert.assertEquals
import org.junit.Test

/** The real socket's packets: what the service sends, and the server's packets as the service reads them. */
class RealPacketTest {
    /**
     * The buffer is 40960 bytes, and the list packets written here fit in it.
     */
    private val buf = ByteArray(40960)

    /**
     * head parses whatever header the last makeNetBuffer left at offset 0.
     */
    private fun head() = RealPacket.Header().also { it.parse(buf, 0) }

    @Test
    fun sentPacketsHaveTheHeaderAndBodyTheServerReads() {
        var len = RealPacket.LoginRequest("키-1").makeNetBuffer(buf)
        // makeNetBuffer returns the total length, so the body length is that minus the 16 header
        // bytes. The soh 5507 and the command 1201 are the values pinned here.
        assertEquals(listOf(5507, 1201, len - 16), head().run { listOf(soh, cmd, bodyLength) })
        assertEquals("키-1", ProtocolRealDriverApp.PK_LOGIN_TO_SERVER().apply { parsingNetBuffer(buf, 16) }.m_login_key)

        // Logout and begin-locate have no body: the length is the header alone, and for logout
        // bodyLength is 0.
        assertEquals(16, RealPacket.LogOutRequest().makeNetBuffer(buf))
        assertEquals(listOf(1202, 0), head().run { listOf(cmd, bodyLength) })
        assertEquals(16, RealPacket.BeginDriverLocate().makeNetBuffer(buf))
        assertEquals(1235, head().cmd)

        len = RealPacket.DriverLocateToServer(9, 3, 1, 2, 1, 4, 126.97, 37.56, "서울 중구", 1_700_000_000_000L, 2).makeNetBuffer(buf)
        assertEquals(listOf(1231, len - 16), head().run { listOf(cmd, bodyLength) })
        val p = ProtocolRealDriverApp.PK_DRIVER_LOCATE_TO_SERVER().apply { parsingNetBuffer(buf, 16) }
        // DriverLocateToServer takes no detail address or accuracy, so the reader sees an empty
        // detail and an accuracy of 0. The 13-digit time must survive as a long.
        assertEquals(listOf<Any>(9, 3, 1, 2, 1, 4, 126.97, 37.56, "서울 중구", "", 1_700_000_000_000L, 2, 0),
            with(p) { listOf(m_driver_id, m_company_id, m_locate_type, m_count_4, m_count_5, m_count_6, m_locate_x, m_locate_y, m_address,
                m_address_detail, m_locate_time, m_driver_attend, m_accuracy) })
    }

    /** Writes a server packet with the old codec and reads it as the service's client does: command first, then the body. */
    private fun <T : RealPacket.Base> read(server: PK_BASE_REAL): T {
        // The server's packet is written at offset 0, so head() reads its header.
        server.makeNetBuffer(buf)
        @Suppress("UNCHECKED_CAST")
        val packet = when (RealPacket.NetCommand.getCommand(head().cmd)) {
            RealPacket.NetCommand.LOGIN_RESULT_TO_CLIENT -> RealPacket.LoginResult()
            RealPacket.NetCommand.DRIVER_LOGIN_TO_CLIENT -> RealPacket.DriverLogin()
            RealPacket.NetCommand.DRIVER_LOGOUT_TO_CLIENT -> RealPacket.DriverLogOut()
            RealPacket.NetCommand.CHAT_DRIVER_TO_CLIENT -> RealPacket.ChatDriverToClient()
            RealPacket.NetCommand.DRIVER_LOCATE_TO_CLIENT -> RealPacket.DriverLocate()
            RealPacket.NetCommand.DRIVER_LOCATE_LIST_TO_CLIENT -> RealPacket.DriverLocateList()
            RealPacket.NetCommand.DRIVER_LOCATE_TO_CLIENT_SIMPLE -> RealPacket.DriverLocateSimpleList()
            else -> error("unknown command ${head().cmd}")
        } as T
        // Only the body is parsed, starting after the header.
        packet.parse(buf, NETHEAD.HEAD_SIZE)
        return packet
    }

    @Test
    fun serverPacketsAreReadUnderTheirCommands() {
        // A refused login carries result 0 and the server's message.
        val result = read<RealPacket.LoginResult>(ProtocolRealDriverApp.PK_LOGIN_RESULT_TO_CLIENT().apply { m_result_value = 0; m_msg_body = "중복 로그인" })
        assertEquals(listOf<Any>(0, "중복 로그인"), listOf(result.resultValue, result.msgBody))

        val login = read<RealPacket.DriverLogin>(ProtocolRealDriverApp.PK_DRIVER_LOGIN_TO_CLIENT().apply { m_driver_id = 31; m_company_id = 3; m_driver_name = "박기사" })
        assertEquals(listOf<Any>(31, 3, "박기사"), listOf(login.driverId, login.m_company_id, login.m_driver_name))
        assertEquals(31, read<RealPacket.DriverLogOut>(ProtocolRealDriverApp.PK_DRIVER_LOGOUT_TO_CLIENT().apply { m_driver_id = 31 }).driverId)

        val chat = read<RealPacket.ChatDriverToClient>(ProtocolRealDriverApp.PK_CHAT_DATA_TO_CLIENT().apply {
            // 1L shl 33 is beyond the int range, so this checks that the chat id travels as 64
            // bits.
            m_chat_nid = 1L shl 33; m_chat_user_id = 31; m_company_id = 3; m_chat_user_type_cd = 1; m_chat_user_name = "박기사"; m_chat_data = "안녕하세요"; m_chat_flag = 4 })
        assertEquals(listOf<Any>(1L shl 33, 31, 1, "박기사", "안녕하세요", 4),
            listOf(chat.m_chat_nid, chat.chatUserId, chat.chatUserTypeCd, chat.m_chat_user_name, chat.m_chat_data, chat.m_chat_flag))

        // m_locate_x is 126 + id, so driver 31 reads back as 157.0.
        fun item(id: Int) = DriverLocateItem().apply { m_driver_id = id; m_company_id = 3; m_is_login = 1; m_baecha_count = 2; m_pickup_count = 1
            m_locate_x = 126.0 + id; m_locate_y = 37.0; m_address = "주소$id"; m_locate_time = 99L; m_driver_attend = 2 }
        // The single-locate packet holds one item, and read() must give back exactly one.
        val one = ProtocolRealDriverApp.PK_DRIVER_LOCATE_TO_CLIENT().apply { m_locate_list.add(ProtocolRealDriverApp.PK_DRIVER_LOCATE_TO_CLIENT.locateItem().apply { copyFrom(item(31)) }) }
        val located = read<RealPacket.DriverLocate>(one).data.single()
        assertEquals(listOf<Any>(31, 1, 2, 1, 157.0, "주소31", 99L, 2),
            with(located) { listOf(driverId, m_is_login, m_baecha_count, m_pickup_count, m_locate_x, m_address, m_locate_time, m_driver_attend) })

        val all = ProtocolRealDriverApp.PK_DRIVER_LOCATE_LIST_TO_CLIENT().apply {
            for (id in listOf(31, 32)) m_locate_list.add(ProtocolRealDriverApp.PK_DRIVER_LOCATE_LIST_TO_CLIENT.locateItem().apply { copyFrom(item(id)) }) }
        // Both drivers come back in the order they were added.
        assertEquals(listOf(31, 32), read<RealPacket.DriverLocateList>(all).data.map { it.driverId })

        val simple = ProtocolRealDriverApp.PK_DRIVER_LOCATE_TO_CLIENT_SIMPLE().apply {
            m_locate_list.add(ProtocolRealDriverApp.PK_DRIVER_LOCATE_TO_CLIENT_SIMPLE.locateItem().apply { m_driver_id = 33; m_locate_x = 126.5; m_locate_y = 37.5 }) }
        // The simple list carries only the driver id and the coordinates.
        assertEquals(listOf<Any>(33, 126.5, 37.5), read<RealPacket.DriverLocateSimpleList>(simple).data.single().run { listOf(driverId, m_locate_x, m_locate_y) })
    }

    /**
     * Every field declared on DriverLocateItem is copied by reflection from o into this. The items
     * made by locateItem() are filled this way from item().
     */
    private fun DriverLocateItem.copyFrom(o: DriverLocateItem) {
        for (f in DriverLocateItem::class.java.declaredFields) f.set(this, f.get(o))
    }
}
