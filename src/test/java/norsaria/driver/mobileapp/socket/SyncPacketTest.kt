/*
 * Checks that two codecs for the sync socket, SyncPacket and the older ProtocolSyncDriverApp
 * classes, agree byte for byte. Numbers and strings go through TsUtil. Every packet starts with an
 * 8-byte header, which SyncPacket.Header reads back for its command and body length, and bodies
 * are parsed from offset 8. Each test writes bytes with one side and parses them with the other,
 * or with both. A change to field order, width or string encoding in either codec then shows up as
 * a mismatched value. TsUtil calls share a one-element IntArray as a cursor that each write or
 * read moves forward, so the order of calls is the wire order.
 */
package norsaria.driver.mobileapp.socket

import norsaria.driver.mobileapp.protocol_sync.PK_BASE_SYNC
import norsaria.driver.mobileapp.protocol_sync.ProtocolSyncDriverApp
import norsaria.driver.mobileapp.tsutility.TsUtil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

/** The sync socket's byte layout as the app's two codecs (socket.SyncPacket and protocol_sync) write and read it. */
class SyncPacketTest {

    /** The order body in PK_ORDER_ADD's wire order, each field with a value of its own. */
    private val orderFields: List<Any> = listOf(
        9_000_000_001L, 3, 0x10, "A-77", 2, 0x4, 55, 11, 12, 13, 8_000_000_002L, 14, "한빛 치킨", "홍길동",
        21, 22, 23, 24, 3500, 35, 1, 300, 400, 18000, 500, 2, "추가 요금", 1800, 1, "선결제 5000",
        350, 200, "출발지", "서울 중구 세종대로 110", "태평로1가 31", 126.978, 37.5665, "2층", "빨리 와 주세요", "0211112222",
        "고객 집", "서울 종로구 종로 1", "종로1가 1", 126.982, 37.570, "경비실", "문 앞에", "01099998888",
        1_700_000_002, 1_700_000_004, 1_700_000_005, 1_700_000_006, "기사 메모", "주문 메모", "알림 메모",
        2, 1234, 0x40, 0x2, 610, 620, 630, "예비", 1, 9)

    /**
     * Writes orderFields one after another into a 4096-byte scratch buffer and returns only the
     * at[0] bytes actually written. The runtime type of each value picks its writer, so a value of
     * the wrong Kotlin type would change the layout of every field after it.
     */
    private fun orderBody(): ByteArray {
        val buf = ByteArray(4096)
        // The shared cursor: each TsUtil write starts at at[0] and leaves it just past its own
        // bytes.
        val at = intArrayOf(0)
        for (v in orderFields) when (v) {
            is Long -> TsUtil.setByteWithLong(buf, at, v)
            is Int -> TsUtil.setByteWithInt(buf, at, v)
            is Double -> TsUtil.setByteWithDouble(buf, at, v)
            is String -> TsUtil.writeStringToEncryptBinary(buf, at, v)
        }
        return buf.copyOf(at[0])
    }

    @Test
    fun headerCarriesSohCommandAndBodyLength() {
        val buf = ByteArray(4096)
        // makeNetBuffer returns the whole packet length, header included, so the body is len minus
        // 8.
        val len = SyncPacket.LoginRequest("key-1").makeNetBuffer(buf)
        val head = SyncPacket.Header().apply { parse(buf, 0) }
        // The login request must carry soh -3299 and command 1001, and the header's body length
        // must cover everything after the 8 header bytes.
        assertEquals(listOf(-3299, 1001, len - 8), listOf(head.soh, head.cmd.toInt(), head.bodyLength.toInt()))
        // The first four raw bytes are checked directly. A byte-order change applied equally to
        // writer and reader would pass a round trip but fails here.
        assertEquals(listOf(0x1D, 0xF3, 0xFF, 0xFF), (0..3).map { buf[it].toInt() and 0xFF })

        // the old codec writes the same bytes and reads the key back
        val old = ByteArray(4096)
        // Built with zeros for all its numbers, the old login request must give the same length
        // and the same bytes, so LoginRequest given only a key sends zeros in those fields.
        assertEquals(len, ProtocolSyncDriverApp.PK_LOGIN_REQ("key-1", 0, 0, 0, 0.0, 0.0).makeNetBuffer(old))
        assertArrayEquals(buf.copyOf(len), old.copyOf(len))
        // The parse target starts with nonzero values so the asserts prove parsingNetBuffer
        // overwrote them from the bytes; HEAD_SIZE skips the header.
        val parsed = ProtocolSyncDriverApp.PK_LOGIN_REQ("", 1, 1, 1, 1.0, 1.0).apply { parsingNetBuffer(buf, PK_BASE_SYNC.HEAD_SIZE) }
        assertEquals("key-1", parsed.m_login_key)
        assertEquals(0.0, parsed.m_crypt_y, 0.0)
    }

    @Test
    fun numbersAreLittleEndianAndStringsXoredWithTheirLength() {
        val buf = ByteArray(1024)
        val at = intArrayOf(0)
        TsUtil.setByteWithInt(buf, at, Int.MIN_VALUE); TsUtil.setByteWithShort(buf, at, (-2).toShort())
        TsUtil.setByteWithLong(buf, at, -5_000_000_000L); TsUtil.setByteWithDouble(buf, at, -0.5)
        // Int.MIN_VALUE is stored as 00 00 00 80 and the short -2 as FE FF right after it: four
        // bytes then two, low byte first.
        assertEquals(listOf(0x00, 0x00, 0x00, 0x80, 0xFE, 0xFF), (0..5).map { buf[it].toInt() and 0xFF })
        // The cursor is rewound so the same four values are read back with calls in the same order
        // as the writes.
        at[0] = 0
        assertEquals(listOf<Any>(Int.MIN_VALUE, (-2).toShort(), -5_000_000_000L, -0.5),
            listOf(TsUtil.intFromByte(buf, at), TsUtil.shortFromByte(buf, at), TsUtil.longFromByte(buf, at), TsUtil.doubleFromByte(buf, at)))

        at[0] = 0
        TsUtil.writeStringToEncryptBinary(buf, at, "배달")
        val plain = "배달".toByteArray()
        // The first four bytes hold the UTF-8 byte count, 6 for these two Hangul syllables, not
        // the character count 2.
        assertEquals(plain.size, TsUtil.intFromByte(buf, 0))
        // Each text byte is stored XORed with that count, so byte b becomes b xor 6.
        assertArrayEquals(ByteArray(plain.size) { (plain[it].toInt() xor plain.size).toByte() }, buf.copyOfRange(4, 4 + plain.size))

        val long = "가".repeat(100) // 300 bytes: the key is the low byte of the length
        TsUtil.writeStringToEncryptBinary(buf, at, long)
        // Null and empty both write just the 4-byte length, and both read back as "".
        TsUtil.writeStringToEncryptBinary(buf, at, null)
        TsUtil.writeStringToEncryptBinary(buf, at, "")
        // The cursor was not reset after the first string, so it ends at 4+6 + 4+300 + 4 + 4 =
        // 322.
        assertEquals(4 + plain.size + 4 + 300 + 4 + 4, at[0])

        val read = intArrayOf(0)
        // A fresh cursor must give back all four strings and stop exactly where writing stopped,
        // so no padding sits between strings.
        assertEquals(listOf("배달", long, "", ""), List(4) { TsUtil.readStringFromEncryptBinary(buf, read) })
        assertEquals(at[0], read[0])
    }

    @Test
    fun orderPacketReadsEveryFieldInBothCodecs() {
        val body = orderBody()
        // The body has no header, so parsing starts at offset 0.
        val p = SyncPacket.OrderResponse().apply { parse(body, 0) }
        // The whole list is compared in wire order against orderFields, so one misplaced field
        // makes every later value differ.
        assertEquals(orderFields, listOf(p.orderId, p.orderTypeCd, p.orderFlag, p.orderNum, p.stateCd, p.stateFlag, p.driverId,
            p.companyLevel1Id, p.companyLevel2Id, p.companyId, p.bindOrderId, p.obtainCompanyId, p.shopName, p.customerName,
            p.shopRequestOption, p.shopRequestTime, p.customerRequestOption, p.customerRequestTime, p.shopCost, p.shopCostTaxAmount,
            p.shopCostPayTypeCd, p.shopOrderFee, p.shopCostCompanySupportAmount, p.customerCost, p.customerAdditionalCost,
            p.customerAdditionalCostFlag, p.customerAdditionalCostMemo, p.customerCostTaxAmount, p.customerPayTypeCd,
            p.customerPayStepMemo, p.driverOrderFee, p.driverShopCostDiscountAmount, p.dptLocateName, p.dptLocateAddress,
            p.dptLocateAlternativeAddress, p.dptLocateCryptX, p.dptLocateCryptY, p.dptLocateMemo, p.shopRequestMemo, p.dptPersonTelNum,
            p.arvLocateName, p.arvLocateAddress, p.arvLocateAlternativeAddress, p.arvLocateCryptX, p.arvLocateCryptY, p.arvLocateMemo,
            p.arvPersonMemo, p.arvPersonTelNum, p.date2TicksSec, p.date4TicksSec, p.date5TicksSec, p.date6TicksSec, p.driverMemo,
            p.orderMemo, p.notifyMemo, p.locateRouteCount, p.locateDistance, p.extraFlag, p.driverOrderFlag, p.reservedFieldInt0,
            p.reservedFieldInt1, p.reservedFieldInt2, p.reservedFieldStr0, p.assignStep, p.assignStepData))

        // The same bytes go through the old parser, which must give the same 66 values.
        val o = ProtocolSyncDriverApp.PK_ORDER_ADD().apply { parsingNetBuffer(body, 0) }
        assertEquals(orderFields, listOf(o.m_order_id, o.m_order_type_cd, o.m_order_flag, o.m_order_num, o.m_state_cd, o.m_state_flag,
            o.m_driver_id, o.m_company_company_level_1_id, o.m_company_company_level_2_id, o.m_company_id, o.m_bind_order_id,
            o.m_obtain_company_id, o.m_shop_name, o.m_customer_name, o.m_shop_request_option, o.m_shop_request_time,
            o.m_customer_request_option, o.m_customer_request_time, o.m_shop_cost, o.m_shop_cost_tax_amount, o.m_shop_cost_pay_type_cd,
            o.m_shop_order_fee, o.m_shop_cost_company_support_amount, o.m_customer_cost, o.m_customer_additional_cost,
            o.m_customer_additional_cost_flag, o.m_customer_additional_cost_memo, o.m_customer_cost_tax_amount, o.m_customer_pay_type_cd,
            o.m_customer_pay_step_memo, o.m_driver_order_fee, o.m_driver_shop_cost_discount_amount, o.m_dpt_locate_name,
            o.m_dpt_locate_address, o.m_dpt_locate_alternative_address, o.m_dpt_locate_crypt_x, o.m_dpt_locate_crypt_y, o.m_dpt_locate_memo,
            o.m_shop_request_memo, o.m_dpt_person_tel_num, o.m_arv_locate_name, o.m_arv_locate_address, o.m_arv_locate_alternative_address,
            o.m_arv_locate_crypt_x, o.m_arv_locate_crypt_y, o.m_arv_locate_memo, o.m_arv_person_memo, o.m_arv_person_tel_num,
            o.m_date_2_ticks_sec, o.m_date_4_ticks_sec, o.m_date_5_ticks_sec, o.m_date_6_ticks_sec, o.m_driver_memo, o.m_order_memo,
            o.m_notify_memo, o.m_locate_route_count, o.m_locate_distance, o.m_extra_flag, o.m_driver_order_flag, o.m_reserved_field_int_0,
            o.m_reserved_field_int_1, o.m_reserved_field_int_2, o.m_reserved_field_str_0, o.m_assign_step, o.m_assign_step_data))

        // the company's assignment packet has its own parser over the same layout
        val a = ProtocolSyncDriverApp.PK_SERVER_BAECHA_ASSIGN().apply { parsingNetBuffer(body, 0) }
        // Reflection pairs each m_ field declared on PK_ORDER_ADD with the public field of the
        // same name on PK_SERVER_BAECHA_ASSIGN. getField throws if the assignment packet lacks
        // one, and the field name is the failure message.
        for (f in ProtocolSyncDriverApp.PK_ORDER_ADD::class.java.declaredFields.filter { it.name.startsWith("m_") }) {
            assertEquals(f.name, f.get(o), ProtocolSyncDriverApp.PK_SERVER_BAECHA_ASSIGN::class.java.getField(f.name).get(a))
        }
    }

    /** What the old codec writes (as the server does), the service's codec reads, under the command it expects. */
    @Test
    fun answersWrittenByTheOldCodecReadInTheNewOne() {
        // Writes a packet with the old codec and checks the header's body length and command. It
        // then parses the body from offset 8 into the new class, returned for field checks.
        fun <T : SyncPacket.Base> read(old: PK_BASE_SYNC, new: T): T {
            val buf = ByteArray(4096)
            val len = old.makeNetBuffer(buf)
            val head = SyncPacket.Header().apply { parse(buf, 0) }
            assertEquals(len - 8, head.bodyLength.toInt())
            // The new class's commend must equal the header's cmd, so each answer is read under
            // the command the service expects.
            assertEquals(new.commend, head.cmd)
            return new.apply { parse(buf, 8) }
        }

        val login = read(ProtocolSyncDriverApp.PK_LOGIN_RES().apply { m_result_value = 1; m_server_ticks_sec = 77; m_driver_baecha_hold_sec = 30
            m_driver_company_id = 5; m_msg_head = "제목"; m_msg_body = "본문" }, SyncPacket.LoginResponse())
        assertEquals(listOf<Any>(1, 77, 30, 5, "제목", "본문"), with(login) { listOf(resultValue, serverTicksSec, driverBaechaHoldSec, driverCompanyId, msgHead, msgBody) })

        val alive = read(ProtocolSyncDriverApp.PK_ALIVE(132, 992), SyncPacket.Alive())
        assertEquals(listOf(132, 992), listOf(alive.data0, alive.data1))

        // 1L shl 40 is beyond Int range, so a reader that took the order id as an int would lose
        // it.
        val del = read(ProtocolSyncDriverApp.PK_ORDER_DEL().apply { m_order_id = 1L shl 40; m_driver_id = 8; m_new_state_cd = 7 }, SyncPacket.OrderDel())
        assertEquals(listOf<Any>(1L shl 40, 8, 7), listOf(del.orderId, del.driverId, del.newStateCd))

        val bye = read(ProtocolSyncDriverApp.PK_SHUTDOWN("k", "종료", "다시 로그인"), SyncPacket.Shutdown())
        assertEquals(listOf("k", "종료", "다시 로그인"), listOf(bye.loginKey, bye.msgHead, bye.msgBody))

        // Each pair links an old result packet to the new class that reads it, through the shared
        // ResultBase fields.
        val results = listOf<Pair<PK_BASE_SYNC, SyncPacket.ResultBase>>(
            ProtocolSyncDriverApp.PK_DRIVER_BAECHA_RES().apply { m_order_id = 41; m_result_value = 1; m_msg_body = "a" } to SyncPacket.OrderBaechaRes(),
            ProtocolSyncDriverApp.PK_ORDER_RUN_RES().apply { m_order_id = 42; m_result_value = -1; m_msg_body = "b" } to SyncPacket.OrderAssignRes(),
            ProtocolSyncDriverApp.PK_ORDER_HOLD_RES().apply { m_order_id = 43; m_result_value = 0; m_msg_body = "c" } to SyncPacket.OrderHoldRes(),
            ProtocolSyncDriverApp.PK_ORDER_DONE_RES().apply { m_order_id = 44; m_result_value = 1; m_msg_body = "d" } to SyncPacket.OrderDoneRes(),
            ProtocolSyncDriverApp.PK_SERVER_BAECHA_DENY_RES().apply { m_order_id = 45; m_result_value = 1; m_msg_body = "e" } to SyncPacket.ServerBaechaDenyRes())
        // Each result is joined into one string so all five packets are compared in a single
        // assert; the -1 and 0 check that negative and zero result values survive.
        assertEquals(listOf("41 1 a", "42 -1 b", "43 0 c", "44 1 d", "45 1 e"),
            results.map { (old, new) -> read(old, new).run { "$orderId $resultValue $msgBody" } })
    }

    @Test
    fun requestsCarryTheirFieldsInOrder() {
        val buf = ByteArray(4096)
        // The order-run request must carry command 1226, read as a short at offset 4.
        ProtocolSyncDriverApp.PK_ORDER_RUN_REQ(77L, 15, 5, 2).makeNetBuffer(buf)
        // The cursor starts at 8 to skip the header.
        val at = intArrayOf(8)
        assertEquals(1226.toShort(), TsUtil.shortFromByte(buf, 4))
        // The body holds one Long and then three Ints, in constructor order.
        assertEquals(listOf<Any>(77L, 15, 5, 2), listOf(TsUtil.longFromByte(buf, at), TsUtil.intFromByte(buf, at), TsUtil.intFromByte(buf, at), TsUtil.intFromByte(buf, at)))

        // the state-info request sends its two strings plain, lengths first
        val len = ProtocolSyncDriverApp.PK_STATE_INFO_REQ("key", "0101").makeNetBuffer(buf)
        // 8 header bytes, two 4-byte lengths, then 3 and 4 text bytes: both lengths come before
        // both strings.
        assertEquals(8 + 4 + 4 + 3 + 4, len)
        // The two strings sit back to back from offset 16 as plain bytes, not XORed.
        assertEquals("key0101", String(buf, 16, 7))

        // the location packet folds flag and accuracy into one int
        ProtocolSyncDriverApp.PK_LOCATE(9, 1, 3, 25, 126.9, 37.5, "중구").makeNetBuffer(buf)
        // The constructor's 3 and 25 come back as the single m_locate_flag value 253.
        val loc = ProtocolSyncDriverApp.PK_LOCATE(0, 0, 0, 0, 0.0, 0.0, "").apply { parsingNetBuffer(buf, 8) }
        assertEquals(listOf<Any>(9, 1, 253, 126.9, 37.5, "중구"), with(loc) { listOf(m_driver_id, m_locate_type, m_locate_flag, m_crypt_x, m_crypt_y, m_locate_address) })
    }
}
