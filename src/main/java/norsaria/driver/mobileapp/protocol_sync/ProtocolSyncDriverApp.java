/*
 * Defines the command codes and packet classes for a binary protocol between the driver app and a
 * server. Each nested class extends PK_BASE_SYNC, passes its code to setHeadCmd in its
 * constructor, and keeps its fields public. encodeBody writes those fields into a caller's byte
 * buffer and returns the number of bytes written, and parsingNetBuffer reads them back. Both
 * methods walk a one-element int array cursor that the TsUtil helpers advance. The wire layout is
 * simply the order of those helper calls, so a sender and receiver stay compatible only while both
 * sides keep the same sequence.
 */
package norsaria.driver.mobileapp.protocol_sync;

import norsaria.driver.mobileapp.object.ObjCompanyList;
import norsaria.driver.mobileapp.object.ObjOrder;
import norsaria.driver.mobileapp.tsutility.TsUtil;

/**
 * 프로토콜 동기
 *
 */
public class ProtocolSyncDriverApp
{
    //----------------------------------------------------- 드라이버(기사) - 서버 사이의 전송 패킷

    public final static short NET_CMD_LOGIN_REQ                 = 1001;
    /**
     * The codes are short values handed to setHeadCmd. Each request and its response use nearby
     * numbers, here 1001 for the request and 1002 for the response. The gap is not always +1, and
     * in some pairs the response is lower than the request, so always use both named constants
     * rather than working one out from the other.
     */
    public final static short NET_CMD_LOGIN_RES                 = 1002;

    /**
     * The order add and order delete codes sit next to each other, 1101 and 1102. PK_ORDER_ADD
     * carries a whole order record, while PK_ORDER_DEL carries only an order id, a driver id and a
     * new state code.
     */
    public final static short NET_CMD_ORDER_ADD                 = 1101;
    public final static short NET_CMD_ORDER_DEL                 = 1102;

    /**
     * The server-side assignment group runs 1201, 1202, 1203. The deny response (1203) is one
     * above the deny request (1202), so in this group alone a response equals its request plus
     * one.
     */
    public final static short NET_CMD_SERVER_BAECHA_ASSIGN      = 1201;
    public final static short NET_CMD_SERVER_BAECHA_DENY_REQ    = 1202;
    public final static short NET_CMD_SERVER_BAECHA_DENY_RES    = 1203;

    /**
     * The driver-initiated group has a response code (1212) below its request code (1216), with
     * the cancel code at 1213 in between. Any dispatch table that assumed response = request + 1
     * would send these to the wrong handler.
     */
    public final static short NET_CMD_DRIVER_BAECHA_RES         = 1212;
    public final static short NET_CMD_DRIVER_BAECHA_CANCEL      = 1213;
    public final static short NET_CMD_DRIVER_BAECHA_REQ         = 1216;

    /**
     * The run pair follows the same pattern as the driver dispatch pair: the response 1222 is
     * declared before the request 1226 and is numerically lower.
     */
    public final static short NET_CMD_ORDER_RUN_RES             = 1222;
    public final static short NET_CMD_ORDER_RUN_REQ             = 1226;
    //                          DRIVER -> SERVER, ORDER ID와 계획 픽업 시간 전송 						Protocol:PK_ORDER_RUN_REQ

    public final static short NET_CMD_ORDER_HOLD_RES			= 1232;
    /**
     * Here the response 1232 is declared one line above the request 1231, but its value is one
     * higher. The done pair at 1241 and 1242 below has the same arrangement.
     */
    public final static short NET_CMD_ORDER_HOLD_REQ			= 1231;
    // 				DRIVER -> SERVER, Order의 hold 요청 					Protocol:PK_ORDER_HOLD_REQ
    public final static short NET_CMD_ORDER_DONE_RES			= 1242;
    public final static short NET_CMD_ORDER_DONE_REQ			= 1241;
    // 				DRIVER -> SERVER, Order의 완료 요청								Protocol:PK_ORDER_DONE_REQ

    public final static short NET_CMD_COMMON_PACKET             = 1401;
    // 				SERVER -> DRIVER, 공통 패킷				Protocol:PK_COMMON_PACKET

    public final static short NET_CMD_STATE_INFO_REQ			= 1301;
    // 				DRIVER -> SERVER, 상태 정보 요청.                   Protocol:PK_STATE_INFO_REQ
    public final static short NET_CMD_STATE_INFO_RES			= 1302;
    // 				SERVER -> DRIVER, 상태 정보 응답.                   Protocol:PK_STATE_INFO_RES

    public final static short NET_CMD_ALIVE                     = 7001;
    /**
     * PK_LOCATE's constructor passes NET_CMD_LOCATE (7012). NET_CMD_LOCATE2 (7013) is a separate
     * code, and nothing in the packet classes here sends it.
     */
    public final static short NET_CMD_LOCATE                    = 7012;
    public final static short NET_CMD_LOCATE2                   = 7013;

    /**
     * Both PK_SHUTDOWN constructors pass this code, so a shutdown packet carries 9091 whichever
     * constructor built it.
     */
    public final static short NET_CMD_SHUTDOWN                  = 9091;


    /**
     *  Alive 패킷
     */
    public static class PK_ALIVE extends PK_BASE_SYNC
    {
        /**
         * The packet holds two ints with no meaning assigned to them in this code. The no-argument
         * constructor leaves both at 0, so encoding a fresh instance writes two zero values.
         */
        public int      m_data_0            = 0;
        public int      m_data_1            = 0;


        public PK_ALIVE( )
        {
            setHeadCmd(NET_CMD_ALIVE);
        }
        /**
         * Unlike the no-argument form, this constructor fills both data slots directly after
         * setting the command code.
         */
        public PK_ALIVE( int _data_0, int _data_1)
        {
            setHeadCmd(NET_CMD_ALIVE);
            m_data_0        = _data_0;
            m_data_1        = _data_1;
        }
        /**
         * encodeBody starts writing at _offset and returns how many bytes it wrote. It works that
         * out as the final cursor minus the starting offset: if the helpers leave local_offset[0]
         * at 24 after starting from 16, the result is 8. The caller must supply a buffer with room
         * for both values past _offset.
         */
        @Override
        protected int encodeBody(byte[] _buffer, int _offset )
        {
            // The single-element array acts as a mutable cursor that the TsUtil helpers can move
            // forward, because a plain int parameter would be copied and its updates lost. The
            // same idiom is used in every encodeBody and parsingNetBuffer in the file.
            final int[] local_offset = { _offset };

            TsUtil.setByteWithInt(_buffer, local_offset, m_data_0);
            TsUtil.setByteWithInt(_buffer, local_offset, m_data_1);

            return local_offset[0] - _offset;
        }
        /**
         * Reads the two ints in the same order encodeBody wrote them, starting at _recv_offset.
         * Both values are int, so swapping the two read lines would silently exchange them instead
         * of failing. Nothing is returned about how far the cursor moved.
         */
        public void parsingNetBuffer(byte[] _recv_buffer, int _recv_offset) {
            final int[] local_offset = { _recv_offset };
            m_data_0        = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_data_1        = TsUtil.intFromByte(_recv_buffer, local_offset);
        }

    }


    /**
     *  위치 전송 패킷
     */
    public static class PK_LOCATE extends PK_BASE_SYNC
    {
        /**
         * m_crypt_x and m_crypt_y are stored and sent as given, with no conversion here. The
         * address string is written last, after the fixed-size numeric fields.
         */
        public int      m_driver_id         = 0;
        public int      m_locate_type       = 0;
        /**
         * Two values share this one int, as the existing note says. The constructor builds it, and
         * parsingNetBuffer returns the packed sum without splitting it.
         */
        public int      m_locate_flag       = 0;                // flag + 정확도 * 10
        public double   m_crypt_x           = 0;
        public double   m_crypt_y           = 0;
        public String   m_locate_address    = "";

        public PK_LOCATE( int _driver_id, int _type, int _flag, int _temp_accuracy, double _x, double _y, String _address )
        {
            setHeadCmd(NET_CMD_LOCATE);
            m_driver_id         = _driver_id;
            m_locate_type       = _type;
            // Worked case: a flag of 3 and an accuracy of 12 give 3 + 120 = 123. A receiver can
            // split this back as value % 10 and value / 10 only while the flag stays within 0..9
            // and both inputs are non-negative; a flag of 15 would spill into the accuracy part.
            // Very large accuracy values overflow the int multiplication.
            m_locate_flag       = _flag + (_temp_accuracy * 10);
            m_crypt_x           = _x;
            m_crypt_y           = _y;
            m_locate_address    = _address;
        }

        /**
         * The wire order is driver id, type, packed flag, x, y, then the address string.
         * parsingNetBuffer below must keep exactly this sequence.
         */
        @Override
        protected int encodeBody(byte[] _buffer, int _offset )
        {
            final int[] local_offset = { _offset };

            TsUtil.setByteWithInt(_buffer, local_offset, m_driver_id);
            TsUtil.setByteWithInt(_buffer, local_offset, m_locate_type);
            TsUtil.setByteWithInt(_buffer, local_offset, m_locate_flag);
            TsUtil.setByteWithDouble(_buffer, local_offset, m_crypt_x);
            TsUtil.setByteWithDouble(_buffer, local_offset, m_crypt_y);
            // The address goes through the string helper rather than raw bytes. The reading side
            // therefore has to use the matching readStringFromEncryptBinary call, as
            // parsingNetBuffer does.
            TsUtil.writeStringToEncryptBinary(_buffer, local_offset, m_locate_address);

            return local_offset[0] - _offset;
        }
        /**
         * Restores every field in encode order. m_locate_flag comes back as the combined
         * flag-plus-accuracy value, not as separate parts.
         */
        public void parsingNetBuffer(byte[] _recv_buffer, int _recv_offset ) {
            final int[] local_offset = { _recv_offset };
            m_driver_id         = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_locate_type       = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_locate_flag       = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_crypt_x           = TsUtil.doubleFromByte(_recv_buffer, local_offset);
            m_crypt_y           = TsUtil.doubleFromByte(_recv_buffer, local_offset);
            m_locate_address    = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
        }

    }


    /**
     *  DRIVER -> SERVER
     *  로그인 요청
     */
    public static class PK_LOGIN_REQ extends PK_BASE_SYNC
    {
        /**
         * On the wire the login key comes first as a helper-encoded string, followed by three ints
         * and then two doubles. m_crypt_x and m_crypt_y use float literals that widen to double
         * 0.0.
         */
        public String   m_login_key             = "";       // 로그인 키
        public int      m_order_recv_type       = 0;
        public int      m_locate_type           = 0;
        public int      m_locate_flag           = 0;
        public double   m_crypt_x               = 0.0f;
        public double   m_crypt_y               = 0.0f;

        /**
         * Unlike PK_LOCATE, this constructor stores _locate_flag exactly as passed without adding
         * any accuracy term. A caller wanting the same packed form must combine the values before
         * calling.
         */
        public PK_LOGIN_REQ( String _login_key, int _recv_type, int _locate_type, int _locate_flag, double _x, double _y)
        {
            setHeadCmd(NET_CMD_LOGIN_REQ);
            m_login_key         = _login_key;
            m_order_recv_type   = _recv_type;
            m_locate_type       = _locate_type;
            m_locate_flag       = _locate_flag;
            m_crypt_x           = _x;
            m_crypt_y           = _y;
        }
        /**
         * Writes the string first and the numbers after it. The receiver cannot find the ints
         * until it has read past the key, so the key's encoded length determines where every later
         * field starts.
         */
        @Override
        protected int encodeBody(byte[] _buffer, int _offset )
        {
            final int[] local_offset = { _offset };
            TsUtil.writeStringToEncryptBinary(_buffer, local_offset, m_login_key);
            TsUtil.setByteWithInt(_buffer, local_offset, m_order_recv_type);
            TsUtil.setByteWithInt(_buffer, local_offset, m_locate_type);
            TsUtil.setByteWithInt(_buffer, local_offset, m_locate_flag);
            TsUtil.setByteWithDouble(_buffer, local_offset, m_crypt_x);
            TsUtil.setByteWithDouble(_buffer, local_offset, m_crypt_y);
            return local_offset[0] - _offset;
        }
        /**
         * Mirrors encodeBody: the key is read first, then the three ints and the two doubles.
         * Reordering any one of these lines shifts every field after it.
         */
        public void parsingNetBuffer(byte[] _recv_buffer, int _recv_offset) {
            final int[] local_offset = { _recv_offset };
            m_login_key         = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_order_recv_type   = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_locate_type       = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_locate_flag       = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_crypt_x           = TsUtil.doubleFromByte(_recv_buffer, local_offset);
            m_crypt_y           = TsUtil.doubleFromByte(_recv_buffer, local_offset);
        }
    }

    /**
     *  SERVER -> DRIVER
     *  로그인 요청에 대한 응답
     */
    public static class PK_LOGIN_RES extends PK_BASE_SYNC
    {
        /**
         * The layout is seven ints in fixed order followed by the head and body message strings.
         * Both strings default to empty, so encoding a fresh response never passes null to the
         * string helper.
         */
        public int      m_result_value          = 0;
        public int      m_encrypt_value         = 0;    // encrypt
        public int      m_server_ticks_sec      = 0;        // 서버시간
        public int      m_driver_baecha_hold_sec= 0;
        public int      m_driver_company_id     = 0;        // 접속한 기사의 회사번호
        public int      m_extra_data_0          = 0;
        public int      m_extra_data_1          = 0;
        public String   m_msg_head              = "";
        public String   m_msg_body              = "";

        /**
         * Only the command code is set here. The fields keep their defaults until parsingNetBuffer
         * fills them from a received buffer, or a sender assigns them before encoding.
         */
        public PK_LOGIN_RES( )
        {
            setHeadCmd(NET_CMD_LOGIN_RES);
        }

        /**
         * Writes the seven ints in declaration order, then the two message strings through the
         * string helper. The returned length therefore depends on how long the helper's encoding
         * of m_msg_head and m_msg_body is.
         */
        @Override
        protected int encodeBody(byte[] _buffer, int _offset)
        {
            final byte[]    msg_head_buffer     = m_msg_head.getBytes();
            final byte[]    msg_body_buffer     = m_msg_body.getBytes();
            final int       msg_head_size       = msg_head_buffer.length;
            final int       msg_body_size       = msg_body_buffer.length;

            final int[] local_offset = { _offset };

            TsUtil.setByteWithInt(_buffer, local_offset, m_result_value);
            TsUtil.setByteWithInt(_buffer, local_offset, m_encrypt_value);
            TsUtil.setByteWithInt(_buffer, local_offset, m_server_ticks_sec);
            TsUtil.setByteWithInt(_buffer, local_offset, m_driver_baecha_hold_sec);
            TsUtil.setByteWithInt(_buffer, local_offset, m_driver_company_id);
            TsUtil.setByteWithInt(_buffer, local_offset, m_extra_data_0);
            TsUtil.setByteWithInt(_buffer, local_offset, m_extra_data_1);
            TsUtil.writeStringToEncryptBinary(_buffer, local_offset, m_msg_head);
            TsUtil.writeStringToEncryptBinary(_buffer, local_offset, m_msg_body);
            return local_offset[0] - _offset;
        }
        /**
         * Reads in exactly the sequence encodeBody writes. The strings are last, so the seven
         * numeric fields are found at the same positions no matter what the messages contain.
         */
        public void parsingNetBuffer(byte[] _recv_buffer, int _recv_offset )
        {
            final int[] local_offset = { _recv_offset };

            m_result_value              = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_encrypt_value             = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_server_ticks_sec          = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_driver_baecha_hold_sec    = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_driver_company_id         = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_extra_data_0              = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_extra_data_1              = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_msg_head                  = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_msg_body                  = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
        }
    }

    /**
     *  SERVER -> DRIVER
     *  오더 추가 데이터
     */
    public static class PK_ORDER_ADD extends PK_BASE_SYNC
    {
        /**
         * The first twelve fields have no initializer, so on a new instance they hold Java
         * defaults, with 0 for numbers and null for m_order_num. Everything from m_shop_name
         * onward starts as 0 or an empty string. All of them are replaced by parsingNetBuffer or
         * setObjCopy.
         */
        public long     m_order_id;
        public int      m_order_type_cd;
        public int      m_order_flag;
        public String   m_order_num;
        public int      m_state_cd;
        public int      m_state_flag;
        public int      m_driver_id;
        public int      m_company_company_level_1_id;
        public int      m_company_company_level_2_id;
        public int      m_company_id;
        public long     m_bind_order_id;
        public int      m_obtain_company_id;
        public String   m_shop_name                 =  "";
        public String   m_customer_name             =  "";
        public int      m_shop_request_option       =  0;
        public int      m_shop_request_time         =  0;
        public int      m_customer_request_option   =  0;
        public int      m_customer_request_time     =  0;
        public int      m_shop_cost                 =  0;
        public int      m_shop_cost_tax_amount      =  0;
        public int      m_shop_cost_pay_type_cd     =  0;
        public int      m_shop_order_fee            =  0;
        public int      m_shop_cost_company_support_amount  =  0;
        public int      m_customer_cost             =  0;
        public int      m_customer_additional_cost  =  0;
        public int      m_customer_additional_cost_flag  =  0;
        public String   m_customer_additional_cost_memo  =  "";
        public int      m_customer_cost_tax_amount  =  0;
        public int      m_customer_pay_type_cd      =  0;
        public String   m_customer_pay_step_memo    =  "";
        public int      m_driver_order_fee          =  0;
        public int      m_driver_shop_cost_discount_amount  =  0;
        public String   m_dpt_locate_name           =  "";
        public String   m_dpt_locate_address        =  "";
        public String   m_dpt_locate_alternative_address        =  "";
        /**
         * Coordinates are doubles initialised from float literals. They are stored exactly as
         * received or copied, with no transformation in this class.
         */
        public double   m_dpt_locate_crypt_x        =  0.0f;
        public double   m_dpt_locate_crypt_y        =  0.0f;
        public String   m_dpt_locate_memo           =  "";
        public String   m_shop_request_memo         =  "";
        public String   m_dpt_person_tel_num        =  "";
        public String   m_arv_locate_name           =  "";
        public String   m_arv_locate_alternative_address  =  "";
        public String   m_arv_locate_address        =  "";
        public double   m_arv_locate_crypt_x        =  0.0f;
        public double   m_arv_locate_crypt_y        =  0.0f;
        public String   m_arv_locate_memo           =  "";
        public String   m_arv_person_memo           =  "";
        public String   m_arv_person_tel_num        =  "";
        public int      m_date_2_ticks_sec          =  0;
        public int      m_date_4_ticks_sec          =  0;
        public int      m_date_5_ticks_sec          =  0;
        public int      m_date_6_ticks_sec          =  0;
        public String   m_driver_memo               =  "";
        public String   m_order_memo                =  "";
        public String   m_notify_memo               =  "";

        public int      m_locate_route_count        =  0;
        public int      m_locate_distance           =  0;
        public int      m_extra_flag                =  0;
        public int      m_driver_order_flag         =  0;
        /**
         * The three reserved ints and the reserved string are read from the wire by
         * parsingNetBuffer so that later fields stay aligned. setObjCopy leaves them unchanged.
         */
        public int      m_reserved_field_int_0      = 0;
        public int      m_reserved_field_int_1      = 0;
        public int      m_reserved_field_int_2      = 0;
        public String   m_reserved_field_str_0      = "";
        /**
         * The assignment step and its data are the last two values in the parsed layout.
         * setObjCopy also copies them from the matching ObjOrder fields.
         */
        public int      m_assign_step               =  0;
        public int      m_assign_step_data          =  0;


        public PK_ORDER_ADD( )
        {
            // Only the command code is assigned. An instance is normally filled next by
            // parsingNetBuffer from received bytes, or by setObjCopy from an ObjOrder.
            setHeadCmd(NET_CMD_ORDER_ADD);
        }

        /**  오더 상태가 STATE_2 인지 확인한다.
         */
        public boolean isAcceptOrder( )
        {
            // Converts the raw int state to an ObjOrder.ORDER_STATE and compares it with ==. Enum
            // constants are single instances, so reference equality matches the intended state.
            final ObjOrder.ORDER_STATE order_state_cd = ObjOrder.ORDER_STATE.fromOrdinal(m_state_cd);
            return ObjOrder.ORDER_STATE.STATE_2 == order_state_cd;
        }
        /**  오더 상태가 STATE_7 인지 확인한다.
         */
        public boolean isCancelOrder( )
        {
            // Uses the same conversion as isAcceptOrder and is true only for STATE_7. A STATE_7
            // order is neither waiting, running, counting nor done by the other helpers.
            final ObjOrder.ORDER_STATE order_state_cd = ObjOrder.ORDER_STATE.fromOrdinal(m_state_cd);
            return ObjOrder.ORDER_STATE.STATE_7 == order_state_cd;
        }
        /**  오더 상태가 STATE_2 ~ STATE_6 인지 확인한다.
         */
        public boolean isCountingOrder()
        {
            // Worked case: a state that converts to STATE_4 returns true here, and so does
            // STATE_2; STATE_7 falls to default and returns false. The switch groups five states,
            // so adding a new state to the enum leaves it uncounted unless a case is added.
            final ObjOrder.ORDER_STATE order_state_cd = ObjOrder.ORDER_STATE.fromOrdinal(m_state_cd);
            switch (order_state_cd)
            {
                case STATE_2:
                case STATE_3:
                case STATE_4:
                case STATE_5:
                case STATE_6:
                    return true;
                default:
                    return false;
            }
        }
        /**  오더 상태가 STATE_0 ~ STATE_2 인지 확인한다.
         */
        public boolean isWaitOrder()
        {
            // STATE_2 is in this set and also in the counting set and isAcceptOrder. One order can
            // therefore answer true to several helpers at once, and callers that branch on them
            // must check in a deliberate order.
            final ObjOrder.ORDER_STATE order_state_cd = ObjOrder.ORDER_STATE.fromOrdinal(m_state_cd);
            switch (order_state_cd)
            {
                case STATE_0:
                case STATE_1:
                case STATE_2:
                    return true;
                default:
                    return false;
            }
        }
        /**  오더 상태가 STATE_3 ~ STATE_5 인지 확인한다.
         */
        public boolean isRunningOrder( )
        {
            // The running set, STATE_3 to STATE_5, sits inside the counting set. Counting equals
            // running plus STATE_2 and STATE_6, so a STATE_5 order is both running and counting.
            final ObjOrder.ORDER_STATE order_state_cd = ObjOrder.ORDER_STATE.fromOrdinal(m_state_cd);
            switch (order_state_cd)
            {
                case STATE_3:
                case STATE_4:
                case STATE_5:
                    return true;
                default:
                    return false;
            }
        }
        /**  오더 상태가 STATE_6 인지 확인한다.
         */
        public boolean isDoneOrder( )
        {
            // True only for STATE_6, which isCountingOrder also includes. A done order is
            // therefore still counted.
            final ObjOrder.ORDER_STATE order_state_cd = ObjOrder.ORDER_STATE.fromOrdinal(m_state_cd);
            return ObjOrder.ORDER_STATE.STATE_6 == order_state_cd;
        }
        /**  STATE_2 오더에 대해 공유사 설정에서 해당 고객 결제 타입을 숨기는지 확인한다.
         *   숨기는 경우 false 를 돌려준다.
         */
        public boolean isCheckPayTypeOrder( ObjCompanyList _share_company_list )
        {
            // With no list to consult, the method reports that the pay type is not hidden by
            // returning true.
            if( _share_company_list == null )
                return true;
            // This compares the raw int with STATE_2's ordinal directly instead of converting
            // through fromOrdinal. Any order not in STATE_2 returns true before the list is
            // scanned.
            if( m_state_cd != ObjOrder.ORDER_STATE.STATE_2.ordinal() )
                return true;
            // Only the first list item whose company_id equals m_company_id decides the answer;
            // later items with the same id are never examined. If no item matches, the loop ends
            // and the method returns true at the last line.
            for( ObjCompanyList.Item item : _share_company_list.getList() ) {
                if( m_company_id == item.company_id ) {
                    // Each customer pay type 0, 1 or 2 is checked against its own hide bit in
                    // share_config_flag. Worked case: pay type 1 with the type-1 bit set gives a
                    // non-zero AND, so the method returns false. A pay type of 5 matches no case
                    // and falls through to return true.
                    switch(m_customer_pay_type_cd) {
                        case 0:
                            // The comparison with <= 0 gives true when the masked bit is clear,
                            // meaning the AND is 0, and false when the bit is set.
                            return ( item.share_config_flag & ObjCompanyList.CUSTOMER_PAY_TYPE_0_IS_HIDE ) <= 0;
                        case 1:
                            return ( item.share_config_flag & ObjCompanyList.CUSTOMER_PAY_TYPE_1_IS_HIDE ) <= 0;
                        case 2:
                            return ( item.share_config_flag & ObjCompanyList.CUSTOMER_PAY_TYPE_2_IS_HIDE ) <= 0;
                    }
                    return true;
                }
            }
            return true;
        }
        /**  ObjOrder 의 값을 복사한다.
         *   m_driver_memo 에는 dpt_locate_memo, m_order_memo 에는 shop_request_memo 값을 넣는다.
         */
        public void setObjCopy( ObjOrder _order )
        {
            // Copies ObjOrder values field by field into this packet's fields. Strings are copied
            // as references, which is harmless because String is immutable. m_notify_memo and the
            // reserved fields are not assigned, so they keep whatever they held before: empty or
            // zero on a new instance, or leftovers from an earlier parse on a reused one.
            m_order_id                          = _order.order_id                       ;
            m_order_type_cd                     = _order.order_type_cd                  ;
            m_order_flag                        = _order.order_flag                     ;
            m_order_num                         = _order.order_num                      ;
            m_state_cd                          = _order.state_cd                       ;
            m_state_flag                        = _order.state_flag                     ;
            m_driver_id                         = _order.driver_id                      ;
            m_company_company_level_1_id        = _order.company_company_level_1_id     ;
            m_company_company_level_2_id        = _order.company_company_level_2_id     ;
            m_company_id                        = _order.company_id                     ;
            m_bind_order_id                     = _order.bind_order_id                  ;
            m_obtain_company_id                 = _order.obtain_company_id              ;
            m_shop_name                         = _order.shop_name                      ;
            m_customer_name                     = _order.customer_name                  ;
            m_shop_request_option               = _order.shop_request_option            ;
            m_shop_request_time                 = _order.shop_request_time              ;
            m_customer_request_option           = _order.customer_request_option        ;
            m_customer_request_time             = _order.customer_request_time          ;
            m_shop_cost                         = _order.shop_cost                      ;
            m_shop_cost_tax_amount              = _order.shop_cost_tax_amount           ;
            m_shop_cost_pay_type_cd             = _order.shop_cost_pay_type_cd          ;
            m_shop_order_fee                    = _order.shop_order_fee                 ;
            m_shop_cost_company_support_amount  = _order.shop_cost_company_support_amount;
            m_customer_cost                     = _order.customer_cost                  ;
            m_customer_additional_cost          = _order.customer_additional_cost       ;
            m_customer_additional_cost_flag     = _order.customer_additional_cost_flag  ;
            m_customer_additional_cost_memo     = _order.customer_additional_cost_memo  ;
            m_customer_cost_tax_amount          = _order.customer_cost_tax_amount       ;
            m_customer_pay_type_cd              = _order.customer_pay_type_cd           ;
            m_customer_pay_step_memo            = _order.customer_pay_step_memo         ;
            m_driver_order_fee                  = _order.driver_order_fee               ;
            m_driver_shop_cost_discount_amount  = _order.driver_shop_cost_discount_amount;
            m_dpt_locate_name                   = _order.dpt_locate_name                ;
            m_dpt_locate_address                = _order.dpt_locate_address             ;
            m_dpt_locate_alternative_address    = _order.dpt_locate_alternative_address;
            m_dpt_locate_crypt_x                = _order.dpt_locate_crypt_x             ;
            m_dpt_locate_crypt_y                = _order.dpt_locate_crypt_y             ;
            m_dpt_locate_memo                   = _order.dpt_locate_memo                ;
            m_shop_request_memo                 = _order.shop_request_memo              ;
            m_dpt_person_tel_num                = _order.dpt_person_tel_num             ;
            m_arv_locate_name                   = _order.arv_locate_name                ;
            m_arv_locate_alternative_address    = _order.arv_locate_alternative_address ;
            m_arv_locate_address                = _order.arv_locate_address             ;
            m_arv_locate_crypt_x                = _order.arv_locate_crypt_x             ;
            m_arv_locate_crypt_y                = _order.arv_locate_crypt_y             ;
            m_arv_locate_memo                   = _order.arv_locate_memo                ;
            m_arv_person_memo                   = _order.arv_person_memo                ;
            m_arv_person_tel_num                = _order.arv_person_tel_num             ;
            m_date_2_ticks_sec                  = _order.date_2_ticks_sec               ;
            m_date_4_ticks_sec                  = _order.date_4_ticks_sec               ;
            m_date_5_ticks_sec                  = _order.date_5_ticks_sec               ;
            m_date_6_ticks_sec                  = _order.date_6_ticks_sec               ;
            // m_driver_memo and m_order_memo repeat m_dpt_locate_memo and m_shop_request_memo, so
            // after this copy each of those two ObjOrder values appears in two packet fields.
            m_driver_memo                       = _order.dpt_locate_memo                ;
            m_order_memo                        = _order.shop_request_memo              ;
            m_locate_route_count                = _order.locate_route_count             ;
            // The source field is named order_distance while the packet field is
            // m_locate_distance. Renaming either side must keep this pairing.
            m_locate_distance                   = _order.order_distance                 ;
            m_extra_flag                        = _order.extra_flag                     ;
            m_driver_order_flag                 = _order.driver_order_flag              ;
            m_assign_step                       = _order.assign_step                    ;
            m_assign_step_data                  = _order.assign_step_data               ;
        }

        /**
         * The sequence of reads below is the wire layout of an order record, and
         * PK_SERVER_BAECHA_ASSIGN.parsingNetBuffer follows the same sequence. It mixes longs,
         * ints, doubles and helper-encoded strings, so each string's encoded length moves the
         * position of everything after it.
         */
        public void parsingNetBuffer(byte[] _recv_buffer, int _recv_offset ) {
            final int[] local_offset = { _recv_offset };
            // Both the order id and the bound order id are read as long, while the other ids are
            // int.
            m_order_id                          = TsUtil.longFromByte   (_recv_buffer, local_offset);
            m_order_type_cd                     = TsUtil.intFromByte    (_recv_buffer, local_offset);
            m_order_flag                        = TsUtil.intFromByte    (_recv_buffer, local_offset);
            m_order_num                         = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_state_cd                          = TsUtil.intFromByte    (_recv_buffer, local_offset);
            m_state_flag                        = TsUtil.intFromByte    (_recv_buffer, local_offset);
            m_driver_id                         = TsUtil.intFromByte    (_recv_buffer, local_offset);
            m_company_company_level_1_id        = TsUtil.intFromByte    (_recv_buffer, local_offset);
            m_company_company_level_2_id        = TsUtil.intFromByte    (_recv_buffer, local_offset);
            m_company_id                        = TsUtil.intFromByte    (_recv_buffer, local_offset);
            m_bind_order_id                     = TsUtil.longFromByte   (_recv_buffer, local_offset);
            m_obtain_company_id                 = TsUtil.intFromByte    (_recv_buffer, local_offset);
            m_shop_name                         = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_customer_name                     = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_shop_request_option               = TsUtil.intFromByte    (_recv_buffer, local_offset);
            m_shop_request_time                 = TsUtil.intFromByte    (_recv_buffer, local_offset);
            m_customer_request_option           = TsUtil.intFromByte    (_recv_buffer, local_offset);
            m_customer_request_time             = TsUtil.intFromByte    (_recv_buffer, local_offset);
            m_shop_cost                         = TsUtil.intFromByte    (_recv_buffer, local_offset);
            m_shop_cost_tax_amount              = TsUtil.intFromByte    (_recv_buffer, local_offset);
            m_shop_cost_pay_type_cd             = TsUtil.intFromByte    (_recv_buffer, local_offset);
            m_shop_order_fee                    = TsUtil.intFromByte    (_recv_buffer, local_offset);
            m_shop_cost_company_support_amount  = TsUtil.intFromByte    (_recv_buffer, local_offset);
            m_customer_cost                     = TsUtil.intFromByte    (_recv_buffer, local_offset);
            m_customer_additional_cost          = TsUtil.intFromByte    (_recv_buffer, local_offset);
            m_customer_additional_cost_flag     = TsUtil.intFromByte    (_recv_buffer, local_offset);
            m_customer_additional_cost_memo     = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_customer_cost_tax_amount          = TsUtil.intFromByte    (_recv_buffer, local_offset);
            m_customer_pay_type_cd              = TsUtil.intFromByte    (_recv_buffer, local_offset);
            m_customer_pay_step_memo            = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_driver_order_fee                  = TsUtil.intFromByte    (_recv_buffer, local_offset);
            m_driver_shop_cost_discount_amount  = TsUtil.intFromByte    (_recv_buffer, local_offset);
            m_dpt_locate_name                   = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_dpt_locate_address                = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_dpt_locate_alternative_address    = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_dpt_locate_crypt_x                = TsUtil.doubleFromByte (_recv_buffer, local_offset);
            m_dpt_locate_crypt_y                = TsUtil.doubleFromByte (_recv_buffer, local_offset);
            m_dpt_locate_memo                   = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_shop_request_memo                 = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_dpt_person_tel_num                = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_arv_locate_name                   = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            // Here the arrival address is read before the arrival alternative address, which is
            // the reverse of their declaration order above. The wire order, not the declaration
            // order, is what counts.
            m_arv_locate_address                = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_arv_locate_alternative_address    = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_arv_locate_crypt_x                = TsUtil.doubleFromByte (_recv_buffer, local_offset);
            m_arv_locate_crypt_y                = TsUtil.doubleFromByte (_recv_buffer, local_offset);
            m_arv_locate_memo                   = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_arv_person_memo                   = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_arv_person_tel_num                = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            // Four tick values numbered 2, 4, 5 and 6 are read one after another as ints.
            m_date_2_ticks_sec                  = TsUtil.intFromByte    (_recv_buffer, local_offset);
            m_date_4_ticks_sec                  = TsUtil.intFromByte    (_recv_buffer, local_offset);
            m_date_5_ticks_sec                  = TsUtil.intFromByte    (_recv_buffer, local_offset);
            m_date_6_ticks_sec                  = TsUtil.intFromByte    (_recv_buffer, local_offset);
            // The two memo strings read here come straight from the wire. In setObjCopy, by
            // contrast, they are taken from other ObjOrder fields.
            m_driver_memo                       = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_order_memo                        = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            // m_notify_memo is assigned only by this parse. setObjCopy does not set it.
            m_notify_memo                       = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_locate_route_count                = TsUtil.intFromByte    (_recv_buffer, local_offset);
            m_locate_distance                   = TsUtil.intFromByte    (_recv_buffer, local_offset);
            m_extra_flag                        = TsUtil.intFromByte    (_recv_buffer, local_offset);
            m_driver_order_flag                 = TsUtil.intFromByte    (_recv_buffer, local_offset);
            // The reserved values are read and stored even though this class gives them no
            // meaning. Dropping these reads would shift m_assign_step and m_assign_step_data onto
            // the wrong bytes.
            m_reserved_field_int_0              = TsUtil.intFromByte    (_recv_buffer, local_offset);
            m_reserved_field_int_1              = TsUtil.intFromByte    (_recv_buffer, local_offset);
            m_reserved_field_int_2              = TsUtil.intFromByte    (_recv_buffer, local_offset);
            m_reserved_field_str_0              = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_assign_step                       = TsUtil.intFromByte    (_recv_buffer, local_offset);
            m_assign_step_data                  = TsUtil.intFromByte    (_recv_buffer, local_offset);
        }
    }

    /**
     *  오더 삭제 패킷
     */
    public static class PK_ORDER_DEL extends PK_BASE_SYNC
    {
        /**
         * The packet holds only the order id, the driver id and the requested new state. The same
         * three fields make up both the encoded and the parsed layout.
         */
        public long     m_order_id      = 0;    // order id
        public int      m_driver_id     = 0;
        public int      m_new_state_cd  = 0;    // 변경 요청 state

        public PK_ORDER_DEL( )
        {
            setHeadCmd(NET_CMD_ORDER_DEL);
        }

        /**
         * Writes one long followed by two ints. parsingNetBuffer reads them back in the same
         * order.
         */
        @Override
        protected int encodeBody(byte[] _buffer, final int _offset)
        {
            final int[] local_offset = { _offset };

            TsUtil.setByteWithLong(_buffer, local_offset, m_order_id);
            TsUtil.setByteWithInt(_buffer, local_offset, m_driver_id);
            TsUtil.setByteWithInt(_buffer, local_offset, m_new_state_cd);

            return local_offset[0] - _offset;
        }
        /**
         * The parameters are final here, unlike most other classes in the file, but the reading
         * steps are identical in form. Changing this order without changing encodeBody breaks the
         * round trip.
         */
        public void parsingNetBuffer(final byte[] _recv_buffer, final int _recv_offset)
        {
            final int[] local_offset = { _recv_offset };

            m_order_id      = TsUtil.longFromByte(_recv_buffer, local_offset);
            m_driver_id     = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_new_state_cd  = TsUtil.intFromByte(_recv_buffer, local_offset);
        }
    }


    /**  SERVER -> DRIVER
     *   배차 지정 패킷
     */
    public static class PK_SERVER_BAECHA_ASSIGN extends PK_BASE_SYNC
    {
        /**
         * Holds the same set of order fields as PK_ORDER_ADD, with the same read sequence in
         * parsingNetBuffer, but without the state helpers or setObjCopy. If the server changes the
         * order record layout, both parse methods must be updated together.
         */
        public long     m_order_id;
        public int      m_order_type_cd;
        public int      m_order_flag;
        public String   m_order_num;
        public int      m_state_cd;
        public int      m_state_flag;
        public int      m_driver_id;
        public int      m_company_company_level_1_id;
        public int      m_company_company_level_2_id;
        public int      m_company_id;
        public long     m_bind_order_id;

        public int      m_obtain_company_id         = 0;
        public String   m_shop_name                 = "";
        public String   m_customer_name             = "";
        public int      m_shop_request_option       = 0;
        public int      m_shop_request_time         = 0;
        public int      m_customer_request_option   = 0;
        public int      m_customer_request_time     = 0;
        public int      m_shop_cost                 = 0;
        public int      m_shop_cost_tax_amount      = 0;
        public int      m_shop_cost_pay_type_cd     = 0;
        public int      m_shop_order_fee            = 0;
        public int      m_shop_cost_company_support_amount  = 0;
        public int      m_customer_cost             = 0;
        /**
         * Here the customer tax amount is declared before the additional cost fields, but
         * parsingNetBuffer reads the additional cost, its flag and its memo first. As in
         * PK_ORDER_ADD, the read sequence, not the declaration order, defines the layout.
         */
        public int      m_customer_cost_tax_amount  = 0;
        public int      m_customer_additional_cost  = 0;
        public int      m_customer_additional_cost_flag = 0;
        public String   m_customer_additional_cost_memo = "";
        public int      m_customer_pay_type_cd      = 0;
        public String   m_customer_pay_step_memo    = "";
        public int      m_driver_order_fee          = 0;
        public int      m_driver_shop_cost_discount_amount = 0;
        public String   m_dpt_locate_name           = "";
        public String   m_dpt_locate_address        = "";
        public String   m_dpt_locate_alternative_address = "";
        public double   m_dpt_locate_crypt_x        = 0.0f;
        public double   m_dpt_locate_crypt_y        = 0.0f;
        public String   m_dpt_locate_memo           = "";
        public String   m_shop_request_memo         = "";
        public String   m_dpt_person_tel_num        = "";
        public String   m_arv_locate_name           = "";
        public String   m_arv_locate_address        = "";
        public String   m_arv_locate_alternative_address = "";
        public double   m_arv_locate_crypt_x        = 0.0f;
        public double   m_arv_locate_crypt_y        = 0.0f;
        public String   m_arv_locate_memo           = "";
        public String   m_arv_person_memo           = "";
        public String   m_arv_person_tel_num        = "";
        public int      m_date_2_ticks_sec          = 0;
        public int      m_date_4_ticks_sec          = 0;
        public int      m_date_5_ticks_sec          = 0;
        public int      m_date_6_ticks_sec          = 0;
        public String   m_driver_memo               = "";
        public String   m_order_memo                = "";
        public String   m_notify_memo               = "";
        public int      m_locate_route_count        =  0;
        public int      m_locate_distance           =  0;
        public int      m_extra_flag                = 0;
        public int      m_driver_order_flag         = 0;
        public int      m_reserved_field_int_0      = 0;
        public int      m_reserved_field_int_1      = 0;
        public int      m_reserved_field_int_2      = 0;
        public String   m_reserved_field_str_0      = "";
        public int      m_assign_step               = 0;
        public int      m_assign_step_data          = 0;

        /**
         * Only sets the command code. The first eleven fields then hold Java defaults, including a
         * null m_order_num, until parsingNetBuffer runs.
         */
        public PK_SERVER_BAECHA_ASSIGN( )
        {
            setHeadCmd(NET_CMD_SERVER_BAECHA_ASSIGN);
        }

        /**
         * Follows the PK_ORDER_ADD read sequence line for line, so a buffer laid out for one can
         * be parsed by the other. The only difference between the two messages is their command
         * code.
         */
        public void parsingNetBuffer( byte[] _recv_buffer, int _recv_offset )
        {
            // 데이터 파싱을 한다.
            final int[] local_offset = { _recv_offset };
            m_order_id                          = TsUtil.longFromByte(_recv_buffer, local_offset);
            m_order_type_cd                     = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_order_flag                        = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_order_num                         = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_state_cd                          = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_state_flag                        = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_driver_id                         = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_company_company_level_1_id        = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_company_company_level_2_id        = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_company_id                        = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_bind_order_id                     = TsUtil.longFromByte(_recv_buffer, local_offset);
            m_obtain_company_id                 = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_shop_name                         = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_customer_name                     = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_shop_request_option               = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_shop_request_time                 = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_customer_request_option           = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_customer_request_time             = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_shop_cost                         = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_shop_cost_tax_amount              = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_shop_cost_pay_type_cd             = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_shop_order_fee                    = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_shop_cost_company_support_amount  = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_customer_cost                     = TsUtil.intFromByte(_recv_buffer, local_offset);
            // The additional cost, its flag and its memo are read here, before the tax amount at
            // the next step.
            m_customer_additional_cost          = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_customer_additional_cost_flag     = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_customer_additional_cost_memo     = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_customer_cost_tax_amount          = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_customer_pay_type_cd              = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_customer_pay_step_memo            = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_driver_order_fee                  = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_driver_shop_cost_discount_amount  = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_dpt_locate_name                   = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_dpt_locate_address                = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_dpt_locate_alternative_address    = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_dpt_locate_crypt_x                = TsUtil.doubleFromByte(_recv_buffer, local_offset);
            m_dpt_locate_crypt_y                = TsUtil.doubleFromByte(_recv_buffer, local_offset);
            m_dpt_locate_memo                   = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_shop_request_memo                 = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_dpt_person_tel_num                = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_arv_locate_name                   = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_arv_locate_address                = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_arv_locate_alternative_address    = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_arv_locate_crypt_x                = TsUtil.doubleFromByte(_recv_buffer, local_offset);
            m_arv_locate_crypt_y                = TsUtil.doubleFromByte(_recv_buffer, local_offset);
            m_arv_locate_memo                   = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_arv_person_memo                   = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_arv_person_tel_num                = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_date_2_ticks_sec                  = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_date_4_ticks_sec                  = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_date_5_ticks_sec                  = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_date_6_ticks_sec                  = TsUtil.intFromByte(_recv_buffer, local_offset);
            // The two memo strings are taken from the wire in this order. Swapping the two lines
            // would exchange their contents without any error, because both are strings.
            m_driver_memo                       = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_order_memo                        = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_notify_memo                       = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_locate_route_count                = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_locate_distance                   = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_extra_flag                        = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_driver_order_flag                 = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_reserved_field_int_0              = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_reserved_field_int_1              = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_reserved_field_int_2              = TsUtil.intFromByte(_recv_buffer, local_offset);
            // The reserved string is read between the reserved ints and the assignment step
            // fields. It must stay here so that m_assign_step lines up.
            m_reserved_field_str_0              = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_assign_step                       = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_assign_step_data                  = TsUtil.intFromByte(_recv_buffer, local_offset);
        }
    }

    /**  DRIVER -> SERVER
     *   배차 거부 요청
     */
    public static class PK_SERVER_BAECHA_DENY_REQ extends PK_BASE_SYNC
    {
        /**
         * The request carries just one long order id.
         */
        public long m_order_id;

        /**
         * Calling setHeadCmd through this. has the same effect as the unqualified calls in the
         * other constructors.
         */
        public PK_SERVER_BAECHA_DENY_REQ(long _order_id)
        {
            this.setHeadCmd(NET_CMD_SERVER_BAECHA_DENY_REQ);
            m_order_id = _order_id;
        }
        /**
         * The body is a single long. parsingNetBuffer reads one long back from the same position.
         */
        @Override
        protected int encodeBody(byte[] _buffer, int _offset)
        {
            final int[] local_offset = { _offset };
            TsUtil.setByteWithLong(_buffer, local_offset, m_order_id);
            return local_offset[0] - _offset;
        }
        public void parsingNetBuffer(byte[] _recv_buffer, int _recv_offset) {
            final int[] local_offset = { _recv_offset };
            m_order_id = TsUtil.longFromByte(_recv_buffer, local_offset);
        }
    }

    /**  SERVER -> DRIVER
     *   배차 거부 요청에 대한 응답
     */
    public static class PK_SERVER_BAECHA_DENY_RES extends PK_BASE_SYNC
    {
        /**
         * The layout is a long id, an int result and then two message strings.
         * PK_DRIVER_BAECHA_RES, PK_ORDER_RUN_RES, PK_ORDER_HOLD_RES and PK_ORDER_DONE_RES all
         * share this layout and differ only in the command code they set.
         */
        public long     m_order_id               =  0;
        public int      m_result_value           =  0;
        public String   m_msg_head               = "";
        public String   m_msg_body               = "";

        public PK_SERVER_BAECHA_DENY_RES( )
        {
            setHeadCmd(NET_CMD_SERVER_BAECHA_DENY_RES);
        }

        /**
         * Writes the id, the result and then both strings through the string helper. The strings
         * default to empty rather than null, so encoding an unfilled instance still writes two
         * empty strings.
         */
        @Override
        protected int encodeBody(byte[] _buffer, int _offset) {
            final byte[]    msg_head_buffer     = m_msg_head.getBytes();
            final byte[]    msg_body_buffer     = m_msg_body.getBytes();
            final int       msg_head_size       = msg_head_buffer.length;
            final int       msg_body_size       = msg_body_buffer.length;

            final int[] local_offset = { _offset };
            TsUtil.setByteWithLong  (_buffer, local_offset, m_order_id);
            TsUtil.setByteWithInt   (_buffer, local_offset, m_result_value);
            TsUtil.writeStringToEncryptBinary(_buffer, local_offset, m_msg_head);
            TsUtil.writeStringToEncryptBinary(_buffer, local_offset, m_msg_body);
            return local_offset[0] - _offset;
        }
        /**
         * Reads the id, the result, the head and the body in encode order.
         */
        public void parsingNetBuffer( byte[] _recv_buffer , final int _recv_offset )
        {
            final int[] local_offset = { _recv_offset };
            m_order_id              = TsUtil.longFromByte(_recv_buffer, local_offset);
            m_result_value          = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_msg_head              = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_msg_body              = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
        }
    }

    /**  DRIVER -> SERVER
     *   배차 요청 패킷
     */
    public static class PK_DRIVER_BAECHA_REQ extends PK_BASE_SYNC
    {
        /**
         * The fields have no initializers, but both constructors assign all three, so the extra
         * values are always set explicitly.
         */
        public long     m_order_id;
        public int      m_extra_data_0;
        public int      m_extra_data_1;

        /**
         * Builds a request with only the order id; both extra values are written as 0.
         */
        public PK_DRIVER_BAECHA_REQ(long _order_id)
        {
            setHeadCmd(NET_CMD_DRIVER_BAECHA_REQ);
            m_order_id      = _order_id;
            m_extra_data_0  = 0;
            m_extra_data_1  = 0;
        }
        /**
         * Sets the extra values as given, for callers that need to send them. The wire layout is
         * the same as for the one-argument constructor.
         */
        public PK_DRIVER_BAECHA_REQ(long _order_id, int _extra_data_0, int _extra_data_1)
        {
            setHeadCmd(NET_CMD_DRIVER_BAECHA_REQ);
            m_order_id      = _order_id;
            m_extra_data_0  = _extra_data_0;
            m_extra_data_1  = _extra_data_1;
        }
        /**
         * Writes the long order id followed by the two ints. The body length is the same whichever
         * constructor was used.
         */
        @Override
        protected int encodeBody(byte[] _buffer, int _offset)
        {
            final int[] local_offset = { _offset };
            TsUtil.setByteWithLong(_buffer, local_offset, m_order_id);
            TsUtil.setByteWithInt(_buffer, local_offset, m_extra_data_0);
            TsUtil.setByteWithInt(_buffer, local_offset, m_extra_data_1);
            return local_offset[0] - _offset;
        }
        public void parsingNetBuffer(byte[] _recv_buffer , int _recv_offset )
        {
            final int[] local_offset = { _recv_offset };
            m_order_id = TsUtil.longFromByte(_recv_buffer, local_offset);
            m_extra_data_0 = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_extra_data_1 = TsUtil.intFromByte(_recv_buffer, local_offset);
        }
    }


    /**  SERVER -> DRIVER
     *   배차 요청에 대한 응답
     */
    public static class PK_DRIVER_BAECHA_RES extends PK_BASE_SYNC
    {
        public long     m_order_id;
        public int      m_result_value;
        public String   m_msg_head;
        public String   m_msg_body;

        /**
         * All four fields are set explicitly, with the strings as empty rather than null.
         * encodeBody can therefore run before parsingNetBuffer without a null reaching the string
         * helper.
         */
        public PK_DRIVER_BAECHA_RES()
        {
            setHeadCmd(NET_CMD_DRIVER_BAECHA_RES);
            m_order_id      = 0;
            m_result_value  = 0;
            m_msg_head      = "";
            m_msg_body      = "";
        }

        /**
         * Uses the same long, int, string, string layout as the other response packets.
         */
        @Override
        protected int encodeBody(byte[] _buffer, int _offset)
        {
            final int[] local_offset = { _offset };
            TsUtil.setByteWithLong(_buffer, local_offset, m_order_id);
            TsUtil.setByteWithInt(_buffer, local_offset, m_result_value);
            TsUtil.writeStringToEncryptBinary(_buffer, local_offset, m_msg_head);
            TsUtil.writeStringToEncryptBinary(_buffer, local_offset, m_msg_body);
            return local_offset[0] - _offset;
        }

        public void parsingNetBuffer(byte[] _recv_buffer , int _recv_offset )
        {
            final int[] local_offset = { _recv_offset };
            m_order_id      = TsUtil.longFromByte(_recv_buffer, local_offset);
            m_result_value  = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_msg_head      = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_msg_body      = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
        }
    }

    /**  DRIVER -> SERVER
     *   배차 취소
     */
    public static class PK_DRIVER_BAECHA_CANCEL extends PK_BASE_SYNC
    {
        public long m_order_id;

        /**
         * The cancel request carries only the order id, so its body has the same shape as
         * PK_SERVER_BAECHA_DENY_REQ. The two are told apart only by their command code.
         */
        public PK_DRIVER_BAECHA_CANCEL(long _order_id)
        {
            setHeadCmd(NET_CMD_DRIVER_BAECHA_CANCEL);
            m_order_id = _order_id;

        }
        @Override
        protected int encodeBody(byte[] _buffer, int _offset)
        {
            final int[] local_offset = { _offset };
            TsUtil.setByteWithLong(_buffer, local_offset, m_order_id);
            return local_offset[0] - _offset;
        }
        public void parsingNetBuffer(byte[] _recv_buffer , int _recv_offset )
        {
            final int[] local_offset = { _recv_offset };
            m_order_id = TsUtil.longFromByte(_recv_buffer, local_offset);
        }
    }

    /**  DRIVER -> SERVER
     *   운행 요청
     */
    public static class PK_ORDER_RUN_REQ extends PK_BASE_SYNC
    {
        /**
         * The layout is a long order id followed by three ints. What the two extra ints mean
         * depends on which constructor filled them.
         */
        public long     m_order_id;
        public int      m_plan_pickup_time;
        public int      m_extra_data_0;
        public int      m_extra_data_1;

        /**
         * This constructor sets the planned pickup time to 0 and puts the driver id and click
         * count into the extra slots. Worked case: (55, 7, 2) encodes order 55, pickup 0, extra_0
         * = 7 and extra_1 = 2. The signature is (long, int, int), so it is chosen only when three
         * arguments are passed.
         */
        public PK_ORDER_RUN_REQ(long _order_id , int _driver_id , int _click_cnt)
        {
            setHeadCmd(NET_CMD_ORDER_RUN_REQ);
            m_order_id         = _order_id;
            m_plan_pickup_time = 0;
            m_extra_data_0     = _driver_id;
            m_extra_data_1     = _click_cnt;
        }
        /**
         * The four-argument form sets the pickup time and both extra values directly. It writes
         * the same body layout as the three-argument form.
         */
        public PK_ORDER_RUN_REQ(long _order_id , int _plan_pickup_time , int _extra_data_0 , int _extra_data_1)
        {
            setHeadCmd(NET_CMD_ORDER_RUN_REQ);
            m_order_id         = _order_id;
            m_plan_pickup_time = _plan_pickup_time;
            m_extra_data_0     = _extra_data_0;
            m_extra_data_1     = _extra_data_1;
        }
        /**
         * Writes the order id, then the pickup time and the two extra values. parsingNetBuffer
         * reads these four values in the same order.
         */
        @Override
        protected int encodeBody(byte[] _buffer, int _offset)
        {
            final int[] local_offset = { _offset };
            TsUtil.setByteWithLong(_buffer, local_offset, m_order_id);
            TsUtil.setByteWithInt(_buffer, local_offset, m_plan_pickup_time);
            TsUtil.setByteWithInt(_buffer, local_offset, m_extra_data_0);
            TsUtil.setByteWithInt(_buffer, local_offset, m_extra_data_1);
            return local_offset[0] - _offset;
        }
        public void parsingNetBuffer(byte[] _recv_buffer , int _recv_offset )
        {
            final int[] local_offset = { _recv_offset };
            m_order_id         = TsUtil.longFromByte(_recv_buffer, local_offset);
            m_plan_pickup_time = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_extra_data_0     = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_extra_data_1     = TsUtil.intFromByte(_recv_buffer, local_offset);
        }
    }

    /**  SERVER -> DRIVER
     *   운행 요청에 대한 응답
     */
    public static class PK_ORDER_RUN_RES extends PK_BASE_SYNC
    {
        public long     m_order_id;
        public int      m_result_value;
        public String   m_msg_head;
        public String   m_msg_body;

        public PK_ORDER_RUN_RES()
        {
            setHeadCmd(NET_CMD_ORDER_RUN_RES);
            m_order_id     = 0;
            m_result_value = 0;
            m_msg_head     = "";
            m_msg_body     = "";
        }
        /**
         * Writes the order id, the result and the two strings through the helper. The returned
         * length grows with the encoded message text.
         */
        @Override
        protected int encodeBody(byte[] _buffer, int _offset)
        {
            final byte[]    msg_head_buffer     = m_msg_head.getBytes();
            final byte[]    msg_body_buffer     = m_msg_body.getBytes();
            final int       msg_head_size       = msg_head_buffer.length;
            final int       msg_body_size       = msg_body_buffer.length;

            final int[] local_offset = { _offset };
            TsUtil.setByteWithLong(_buffer, local_offset, m_order_id);
            TsUtil.setByteWithInt(_buffer, local_offset, m_result_value);
            TsUtil.writeStringToEncryptBinary(_buffer, local_offset, m_msg_head);
            TsUtil.writeStringToEncryptBinary(_buffer, local_offset, m_msg_body);

            return local_offset[0] - _offset;
        }
        public void parsingNetBuffer(byte[] _recv_buffer , int _recv_offset )
        {
            final int[] local_offset = { _recv_offset };
            m_order_id     = TsUtil.longFromByte(_recv_buffer, local_offset);
            m_result_value = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_msg_head     = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_msg_body     = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
        }
    }

    /**  DRIVER -> SERVER
     *   Order의 hold 요청
     */
    public static class PK_ORDER_HOLD_REQ extends PK_BASE_SYNC
    {
        /**
         * The address is always set to empty by the constructor. It is still written between the
         * id and the coordinates, so the receiver must read past it to reach them.
         */
        public long     m_order_id;
        public String   m_locate_address;
        public double   m_locate_crypt_x;
        public double   m_locate_crypt_y;

        public PK_ORDER_HOLD_REQ( long _order_id , double _x , double _y)
        {
            setHeadCmd(NET_CMD_ORDER_HOLD_REQ);
            m_order_id        = _order_id;
            m_locate_address  = "";
            m_locate_crypt_x  = _y;
            m_locate_crypt_y  = _x;
        }
        /**
         * The order id comes first, then the helper-encoded address, then the two doubles. Even an
         * empty address takes up whatever the helper writes for "", which moves the coordinate
         * offsets.
         */
        @Override
        protected int encodeBody(byte[] _buffer, int _offset)
        {
            final byte[] addr_buffer       = m_locate_address.getBytes();
            final int    locate_address_len = addr_buffer.length;

            final int[] local_offset = { _offset };
            TsUtil.setByteWithLong(_buffer, local_offset, m_order_id);
            TsUtil.writeStringToEncryptBinary(_buffer, local_offset, m_locate_address);
            TsUtil.setByteWithDouble(_buffer, local_offset, m_locate_crypt_x);
            TsUtil.setByteWithDouble(_buffer, local_offset, m_locate_crypt_y);

            return local_offset[0] - _offset;
        }
        /**
         * Reads the id, the address and then both doubles, following encodeBody's order.
         */
        public void parsingNetBuffer(byte[] _recv_buffer , int _recv_offset )
        {
            final int[] local_offset = { _recv_offset };
            m_order_id               = TsUtil.longFromByte(_recv_buffer, local_offset);
            m_locate_address         = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_locate_crypt_x         = TsUtil.doubleFromByte(_recv_buffer, local_offset);
            m_locate_crypt_y         = TsUtil.doubleFromByte(_recv_buffer, local_offset);
        }
    }

    /**  SERVER -> DRIVER
     *   hold 요청에 대한 응답
     */
    public static class PK_ORDER_HOLD_RES extends PK_BASE_SYNC
    {
        public long     m_order_id;
        public int      m_result_value;
        public String   m_msg_head;
        public String   m_msg_body;

        /**
         * Like the other response packets, the strings start empty and the numbers start at 0
         * before parsing.
         */
        public PK_ORDER_HOLD_RES()
        {
            setHeadCmd(NET_CMD_ORDER_HOLD_RES);
            m_order_id     = 0;
            m_result_value = 0;
            m_msg_head     = "";
            m_msg_body     = "";
        }
        @Override
        protected int encodeBody(byte[] _buffer, int _offset)
        {
            final int[] local_offset = { _offset };
            TsUtil.setByteWithLong(_buffer, local_offset, m_order_id);
            TsUtil.setByteWithInt(_buffer, local_offset, m_result_value);
            TsUtil.writeStringToEncryptBinary(_buffer, local_offset, m_msg_head);
            TsUtil.writeStringToEncryptBinary(_buffer, local_offset, m_msg_body);
            return local_offset[0] - _offset;
        }
        public void parsingNetBuffer(byte[] _recv_buffer , int _recv_offset )
        {
            final int[] local_offset = { _recv_offset };
            m_order_id      = TsUtil.longFromByte(_recv_buffer, local_offset);
            m_result_value  = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_msg_head      = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_msg_body      = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
        }
    }

    /**
     * Has exactly the same fields, constructor shape and encode and parse sequences as
     * PK_ORDER_HOLD_REQ. Only the command code differs, so any layout change must be made in both
     * classes.
     */
    public static class PK_ORDER_DONE_REQ extends PK_BASE_SYNC
    {
        public long     m_order_id;
        public String   m_locate_address;       // locate address 는 "" 로 보낸다.
        public double   m_locate_crypt_x;
        public double   m_locate_crypt_y;

        public PK_ORDER_DONE_REQ( long _order_id , double _x , double _y)
        {
            setHeadCmd(NET_CMD_ORDER_DONE_REQ);
            m_order_id        = _order_id;
            m_locate_address  = "";
            m_locate_crypt_x  = _y;
            m_locate_crypt_y  = _x;
        }
        /**
         * The layout is id, address string, x, then y. The address is the one set by the
         * constructor, or whatever a caller assigned afterwards.
         */
        @Override
        protected int encodeBody(byte[] _buffer, int _offset)
        {
            final byte[] addr_buffer        = m_locate_address.getBytes();
            final int    locate_address_len = addr_buffer.length;

            final int[] local_offset = { _offset };
            TsUtil.setByteWithLong(_buffer, local_offset, m_order_id);
            TsUtil.writeStringToEncryptBinary(_buffer, local_offset, m_locate_address);
            TsUtil.setByteWithDouble(_buffer, local_offset, m_locate_crypt_x);
            TsUtil.setByteWithDouble(_buffer, local_offset, m_locate_crypt_y);

            return local_offset[0] - _offset;
        }
        public void parsingNetBuffer(byte[] _recv_buffer , int _recv_offset )
        {
            final int[] local_offset = { _recv_offset };
            m_order_id               = TsUtil.longFromByte(_recv_buffer, local_offset);
            m_locate_address         = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_locate_crypt_x         = TsUtil.doubleFromByte(_recv_buffer, local_offset);
            m_locate_crypt_y         = TsUtil.doubleFromByte(_recv_buffer, local_offset);
        }
    }
    
    /**
     * Shares the long, int, string, string response layout with the hold, run and dispatch
     * responses, under the done response code.
     */
    public static class PK_ORDER_DONE_RES extends PK_BASE_SYNC
    {
        public long     m_order_id;
        public int      m_result_value;
        public String   m_msg_head;
        public String   m_msg_body;

        public PK_ORDER_DONE_RES()
        {
            setHeadCmd(NET_CMD_ORDER_DONE_RES);
            m_order_id     = 0;
            m_result_value = 0;
            m_msg_head     = "";
            m_msg_body     = "";
        }
        /**
         * Writes the id, the result, the head and the body. This is the same sequence
         * parsingNetBuffer reads.
         */
        @Override
        protected int encodeBody(byte[] _buffer, int _offset)
        {
            final int[] local_offset = { _offset };
            TsUtil.setByteWithLong(_buffer, local_offset, m_order_id);
            TsUtil.setByteWithInt(_buffer, local_offset, m_result_value);
            TsUtil.writeStringToEncryptBinary(_buffer, local_offset, m_msg_head);
            TsUtil.writeStringToEncryptBinary(_buffer, local_offset, m_msg_body);
            return local_offset[0] - _offset;
        }
        public void parsingNetBuffer(byte[] _recv_buffer , int _recv_offset )
        {
            final int[] local_offset = { _recv_offset };
            m_order_id      = TsUtil.longFromByte(_recv_buffer, local_offset);
            m_result_value  = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_msg_head      = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_msg_body      = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
        }
    }


    /**  SERVER -> DRIVER
     *   공통 패킷
     */
    public static class PK_COMMON_PACKET extends PK_BASE_SYNC
    {
        /**
         * The two constants have ordinals 0 and 1. m_data_type is kept as a raw int, so mapping it
         * to TYPE is left to whoever reads the packet, for example m_data_type 1 becomes
         * MSG_FROM_SHOP.
         */
        public enum TYPE
        {
            MSG_FROM_COMPANY ,
            MSG_FROM_SHOP,
            ;
            /**
             * values() returns a new array on every call, so it is cached once in this static
             * field and reused by fromOrdinal.
             */
            private static TYPE[] g_all_values = TYPE.values();
            public static TYPE fromOrdinal( final int _ordinal )
            {
                // Indexes the cached array directly. An ordinal outside 0..1 throws
                // ArrayIndexOutOfBoundsException rather than returning a default.
                return g_all_values[_ordinal];
            }
        }

        /**
         * Holds a key, a type, ten general ints and one message, with no meaning assigned to the
         * ints here.
         */
        public long     m_data_key;
        public int      m_data_type;
        /**
         * The array size of 10 matches the ten reads in parsingNetBuffer. The same array object is
         * overwritten on each parse, so anyone holding a reference to it sees the new values.
         */
        public int[]    m_data_val          = new int[10];
        public String   m_data_msg          = "";

        public PK_COMMON_PACKET()
        {
            setHeadCmd(NET_CMD_COMMON_PACKET);
        }

        public void parsingNetBuffer( byte[] _recv_buffer , int _recv_offset )
        {
            final int[] local_offset = { _recv_offset };

            // The type is read before the key, although the key is declared first. The read
            // sequence here is the wire order.
            m_data_type     = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_data_key      = TsUtil.longFromByte(_recv_buffer, local_offset);
            // The ten ints are read into slots 0 to 9 in order. Adding a slot means growing the
            // array and adding a read in the matching position.
            m_data_val[0]   = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_data_val[1]   = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_data_val[2]   = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_data_val[3]   = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_data_val[4]   = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_data_val[5]   = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_data_val[6]   = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_data_val[7]   = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_data_val[8]   = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_data_val[9]   = TsUtil.intFromByte(_recv_buffer, local_offset);
            // The message string comes last, so the fixed-size values before it stay at the same
            // offsets whatever the text length.
            m_data_msg      = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
        }
    };


    /**  DRIVER -> SERVER
     *   기사앱의 상태정보 요청 패킷
     */
    public static class PK_STATE_INFO_REQ extends PK_BASE_SYNC
    {
        /**
         * Both strings default to empty. The constructor then replaces them with the values passed
         * in.
         */
        public String m_login_key           = "";
        public String m_mobile_num          = "";

        public PK_STATE_INFO_REQ(String _login_key, String _moblie_num)
        {
            setHeadCmd(NET_CMD_STATE_INFO_REQ);
            m_login_key     = _login_key;
            m_mobile_num    = _moblie_num;
        }
        /**
         * Unlike the other packets, this body is two int lengths followed by the raw bytes of each
         * string from getBytes(), which uses the platform default charset. Worked case: the key
         * "ab" and the number "1234" write lengths 2 and 4, then 2 key bytes, then 4 number bytes.
         */
        @Override
        protected int encodeBody(byte[] _buffer, int _offset)
        {
            final byte[] login_key_buffer  = m_login_key.getBytes();
            final byte[] mobile_num_buffer = m_mobile_num.getBytes();
            final int    login_key_len     = login_key_buffer.length;
            final int    mobile_num_len    = mobile_num_buffer.length;

            final int[] local_offset = { _offset };
            TsUtil.setByteWithInt(_buffer, local_offset, login_key_len);
            TsUtil.setByteWithInt(_buffer, local_offset, mobile_num_len);
            // System.arraycopy does not move the cursor, so local_offset[0] is advanced by hand
            // after each copy. arraycopy throws IndexOutOfBoundsException if _buffer has no room
            // for the bytes.
            System.arraycopy(login_key_buffer , 0 , _buffer , local_offset[0] , login_key_len );
            local_offset[0] += login_key_len;
            System.arraycopy(mobile_num_buffer , 0 , _buffer , local_offset[0] , mobile_num_len );
            local_offset[0] += mobile_num_len;
            return local_offset[0] - _offset;
        }
        public void parsingNetBuffer(byte[] _recv_buffer , int _recv_offset )
        {
            final int[] local_offset = { _recv_offset };
            m_login_key      = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_mobile_num     = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
        }
    }


    /**  SERVER -> DRIVER
     *   기사앱 상태정보 응답 패킷
     */
    public static class PK_STATE_INFO_RES extends PK_BASE_SYNC
    {
        /**
         * The layout is seven ints in fixed order. The values are carried as given, and nothing is
         * computed from them here.
         */
        public int   m_call_money               = 0;
        public int   m_today_call_count_2       = 0;
        public int   m_today_call_count_4       = 0;
        public int   m_today_call_count_6       = 0;
        public int   m_today_call_count_t       = 0;
        public int   m_extra_data_0             = 0;   // 예비 데이터.
        public int   m_extra_data_1             = 0;   // 예비 데이터.


        public PK_STATE_INFO_RES( )
        {
            setHeadCmd(NET_CMD_STATE_INFO_RES);
        }

        /**
         * Writes the seven ints in declaration order, which is also the order parsingNetBuffer
         * reads them.
         */
        @Override
        protected int encodeBody(byte[] _buffer, int _offset)
        {
            final int[] local_offset = { _offset };
            TsUtil.setByteWithInt(_buffer, local_offset, m_call_money);
            TsUtil.setByteWithInt(_buffer, local_offset, m_today_call_count_2);
            TsUtil.setByteWithInt(_buffer, local_offset, m_today_call_count_4);
            TsUtil.setByteWithInt(_buffer, local_offset, m_today_call_count_6);
            TsUtil.setByteWithInt(_buffer, local_offset, m_today_call_count_t);
            TsUtil.setByteWithInt(_buffer, local_offset, m_extra_data_0);
            TsUtil.setByteWithInt(_buffer, local_offset, m_extra_data_1);
            return local_offset[0] - _offset;
        }
        public void parsingNetBuffer(byte[] _recv_buffer , int _recv_offset )
        {
            final int[] local_offset = { _recv_offset };
            m_call_money         = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_today_call_count_2 = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_today_call_count_4 = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_today_call_count_6 = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_today_call_count_t = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_extra_data_0       = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_extra_data_1       = TsUtil.intFromByte(_recv_buffer, local_offset);
        }
    }


    /**  SERVER -> DRIVER
     *   서버 종료 패킷
     */
    public static class PK_SHUTDOWN extends PK_BASE_SYNC
    {
        /**
         * Three strings default to empty, so a shutdown packet built with the no-argument
         * constructor encodes three empty strings.
         */
        public String   m_login_key     = "";
        public String   m_msg_head      = "";
        public String   m_msg_body      = "";

        public PK_SHUTDOWN( )
        {
            setHeadCmd(NET_CMD_SHUTDOWN);
        }

        /**
         * Writes the login key, head and body in that order through the string helper. The return
         * value is the total length of the three encoded strings.
         */
        @Override
        protected int encodeBody(byte[] _buffer, int _offset)
        {
            final int[] local_offset = { _offset };
            TsUtil.writeStringToEncryptBinary(_buffer, local_offset, m_login_key);
            TsUtil.writeStringToEncryptBinary(_buffer, local_offset, m_msg_head);
            TsUtil.writeStringToEncryptBinary(_buffer, local_offset, m_msg_body);
            return local_offset[0] - _offset;
        }

        /**
         * Reads the three strings in encode order. Exchanging any two of these lines would move
         * their contents between fields without any error, since all three are strings.
         */
        public void parsingNetBuffer(byte[] _recv_buffer , int _recv_offset) {
            final int[] local_offset = { _recv_offset };
            m_login_key     = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_msg_head      = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_msg_body      = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
        }

        /**
         * This constructor sets the same command code as the no-argument one and then stores all
         * three strings as passed.
         */
        public PK_SHUTDOWN( String _login_key, String _msg_head, String _msg_body )
        {
            setHeadCmd(NET_CMD_SHUTDOWN);
            m_login_key     = _login_key;
            m_msg_head      = _msg_head;
            m_msg_body      = _msg_body;
        }
    }
}
