/*
 * Defines the command numbers and packet classes used with the real server for login, the login
 * state of other drivers, company chat and driver positions. Each packet class extends
 * PK_BASE_REAL. Its constructor sets the command, encodeBody writes the fields after the header
 * and returns the body length, and parsingNetBuffer reads the same fields in the same order from a
 * received body. Every class here can both encode and parse, so the field order in the two methods
 * of a class must match exactly. The position list packets share DriverLocateListPacket, which
 * writes a count and then the items.
 */
package norsaria.driver.mobileapp.protocol_real;

import java.util.ArrayList;

import norsaria.driver.mobileapp.tsutility.TsUtil;

/**
 * 리얼 서버(기사 관제/채팅/실시간 위치) 프로토콜.
 * 본문은 리틀엔디안 숫자와 TsUtil 의 길이 XOR 문자열로 쓴다.
 */
public class ProtocolRealDriverApp
{
    /**
     * The numbers are grouped by area: 120x is this driver's login and logout, 121x is other
     * drivers logging in or out, 122x is chat and 123x is position data. They are shorts because
     * setHeadCmd takes a short, and NETHEAD widens the value to an int in the header.
     */
    public final static short NET_CMD_LOGIN_TO_SERVER                 = 1201;
    public final static short NET_CMD_LOGOUT_TO_SERVER                = 1202;
    public final static short NET_CMD_LOGIN_RESULT_TO_CLIENT          = 1203;
    public final static short NET_CMD_DRIVER_LOGIN_TO_CLIENT          = 1211;
    public final static short NET_CMD_DRIVER_LOGOUT_TO_CLIENT         = 1212;
    public final static short NET_CMD_CHAT_DRIVER_TO_SERVER           = 1221;
    public final static short NET_CMD_CHAT_DATA_TO_CLIENT             = 1222;
    public final static short NET_CMD_DRIVER_LOCATE_TO_SERVER         = 1231;
    public final static short NET_CMD_DRIVER_LOCATE_TO_CLIENT         = 1232;
    public final static short NET_CMD_DRIVER_LOCATE_LIST_TO_CLIENT    = 1233;
    public final static short NET_CMD_DRIVER_LOCATE_TO_CLIENT_SIMPLE  = 1234;
    public final static short NET_CMD_DRIVER_LOCATE_BEGIN_TO_SERVER   = 1235;
    public final static short NET_CMD_DRIVER_LOCATE_END_TO_SERVER     = 1236;

    /**
     * 본문이 없는 패킷
     */
    public static abstract class PK_EMPTY extends PK_BASE_REAL
    {
        /**
         * Writes nothing and reports length 0, so such a packet is only the 16-byte header with a
         * length field of 0.
         */
        @Override
        protected int encodeBody(byte[] _buffer, int _offset) { return 0; }

        /**
         * There is nothing to read, because the body is empty.
         */
        @Override
        public void parsingNetBuffer(byte[] _recv_buffer, int _recv_offset) { }
    }

    /**
     *  DRIVER -> SERVER 로그인 (로그인 키)
     */
    public static class PK_LOGIN_TO_SERVER extends PK_BASE_REAL
    {
        /**
         * This is the only body field. It is sent as a TsUtil string and read back the same way.
         */
        public String m_login_key = "";

        /**
         * Setting the command in the constructor is what makes makeNetBuffer write the right
         * header cmd. Every constructor that takes arguments calls this() first for that reason.
         */
        public PK_LOGIN_TO_SERVER() { setHeadCmd(NET_CMD_LOGIN_TO_SERVER); }

        public PK_LOGIN_TO_SERVER(String _login_key)
        {
            this();
            m_login_key = _login_key;
        }

        @Override
        protected int encodeBody(byte[] _buffer, int _offset)
        {
            // _offset is where PK_BASE_REAL.makeNetBuffer wants the body, right after the 16-byte
            // header. TsUtil moves local_offset[0] as it writes, so the difference returned below
            // is the body length that goes into the header.
            final int[] local_offset = { _offset };
            TsUtil.writeStringToEncryptBinary(_buffer, local_offset, m_login_key);
            return local_offset[0] - _offset;
        }

        @Override
        public void parsingNetBuffer(byte[] _recv_buffer, int _recv_offset)
        {
            final int[] local_offset = { _recv_offset };
            // Reads the key in the same string format encodeBody writes, so a packet encoded and
            // then parsed gives the same key back.
            m_login_key = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
        }
    }

    /**
     *  DRIVER -> SERVER 로그아웃
     */
    public static class PK_LOGOUT_TO_SERVER extends PK_EMPTY
    {
        public PK_LOGOUT_TO_SERVER() { setHeadCmd(NET_CMD_LOGOUT_TO_SERVER); }
    }

    /**
     *  SERVER -> DRIVER 로그인 결과 (0 이면 실패)
     */
    public static class PK_LOGIN_RESULT_TO_CLIENT extends PK_BASE_REAL
    {
        /**
         * The result int comes before the message on the wire.
         */
        public int    m_result_value = 0;
        public String m_msg_body     = "";

        public PK_LOGIN_RESULT_TO_CLIENT() { setHeadCmd(NET_CMD_LOGIN_RESULT_TO_CLIENT); }

        @Override
        protected int encodeBody(byte[] _buffer, int _offset)
        {
            final int[] local_offset = { _offset };
            // The order is the result first and then the message. parsingNetBuffer reads in
            // exactly this order, and swapping either side would shift every later read.
            TsUtil.setByteWithInt(_buffer, local_offset, m_result_value);
            TsUtil.writeStringToEncryptBinary(_buffer, local_offset, m_msg_body);
            return local_offset[0] - _offset;
        }

        @Override
        public void parsingNetBuffer(byte[] _recv_buffer, int _recv_offset)
        {
            final int[] local_offset = { _recv_offset };
            m_result_value = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_msg_body     = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
        }
    }

    /**
     *  SERVER -> DRIVER 같은 회사 기사의 로그인
     */
    public static class PK_DRIVER_LOGIN_TO_CLIENT extends PK_BASE_REAL
    {
        /**
         * Identifies a driver of the same company who has just logged in. The name, number and
         * contact fields are carried for display.
         */
        public int    m_driver_id          = 0;
        public int    m_company_id         = 0;
        public String m_driver_name        = "";
        public String m_driver_num         = "";
        public String m_driver_contact_num = "";

        public PK_DRIVER_LOGIN_TO_CLIENT() { setHeadCmd(NET_CMD_DRIVER_LOGIN_TO_CLIENT); }

        @Override
        protected int encodeBody(byte[] _buffer, int _offset)
        {
            final int[] local_offset = { _offset };
            // Two ints come first and then three strings. The strings have variable length and
            // follow each other directly, so they can only be read back one after another in this
            // order.
            TsUtil.setByteWithInt(_buffer, local_offset, m_driver_id);
            TsUtil.setByteWithInt(_buffer, local_offset, m_company_id);
            TsUtil.writeStringToEncryptBinary(_buffer, local_offset, m_driver_name);
            TsUtil.writeStringToEncryptBinary(_buffer, local_offset, m_driver_num);
            TsUtil.writeStringToEncryptBinary(_buffer, local_offset, m_driver_contact_num);
            return local_offset[0] - _offset;
        }

        @Override
        public void parsingNetBuffer(byte[] _recv_buffer, int _recv_offset)
        {
            final int[] local_offset = { _recv_offset };
            m_driver_id          = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_company_id         = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_driver_name        = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_driver_num         = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_driver_contact_num = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
        }
    }

    /**
     *  SERVER -> DRIVER 같은 회사 기사의 로그아웃
     */
    public static class PK_DRIVER_LOGOUT_TO_CLIENT extends PK_BASE_REAL
    {
        /**
         * The only body field, so the body is 4 bytes and the whole packet is 20 bytes with the
         * header.
         */
        public int m_driver_id = 0;

        public PK_DRIVER_LOGOUT_TO_CLIENT() { setHeadCmd(NET_CMD_DRIVER_LOGOUT_TO_CLIENT); }

        @Override
        protected int encodeBody(byte[] _buffer, int _offset)
        {
            final int[] local_offset = { _offset };
            TsUtil.setByteWithInt(_buffer, local_offset, m_driver_id);
            return local_offset[0] - _offset;
        }

        @Override
        public void parsingNetBuffer(byte[] _recv_buffer, int _recv_offset)
        {
            final int[] local_offset = { _recv_offset };
            m_driver_id = TsUtil.intFromByte(_recv_buffer, local_offset);
        }
    }

    /**
     *  DRIVER -> SERVER 회사 채팅 전송
     */
    public static class PK_CHAT_DRIVER_TO_SERVER extends PK_BASE_REAL
    {
        /**
         * The sender's id and the chat text. m_chat_flag goes on the wire after the text.
         */
        public int    m_driver_id = 0;
        public String m_chat_data = "";
        public int    m_chat_flag = 0;

        public PK_CHAT_DRIVER_TO_SERVER() { setHeadCmd(NET_CMD_CHAT_DRIVER_TO_SERVER); }

        /**
         * Calls this() first so the chat command is set before the fields are filled.
         */
        public PK_CHAT_DRIVER_TO_SERVER(int _driver_id, String _chat_data, int _chat_flag)
        {
            this();
            m_driver_id = _driver_id;
            m_chat_data = _chat_data;
            m_chat_flag = _chat_flag;
        }

        @Override
        protected int encodeBody(byte[] _buffer, int _offset)
        {
            final int[] local_offset = { _offset };
            TsUtil.setByteWithInt(_buffer, local_offset, m_driver_id);
            TsUtil.writeStringToEncryptBinary(_buffer, local_offset, m_chat_data);
            // The flag comes after the variable-length text, so a reader reaches it only after
            // reading the whole string.
            TsUtil.setByteWithInt(_buffer, local_offset, m_chat_flag);
            return local_offset[0] - _offset;
        }

        @Override
        public void parsingNetBuffer(byte[] _recv_buffer, int _recv_offset)
        {
            final int[] local_offset = { _recv_offset };
            m_driver_id = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_chat_data = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_chat_flag = TsUtil.intFromByte(_recv_buffer, local_offset);
        }
    }

    /**
     *  SERVER -> DRIVER 회사 채팅 데이터
     */
    public static class PK_CHAT_DATA_TO_CLIENT extends PK_BASE_REAL
    {
        /**
         * The received chat line is made of a long nid, three ints for user, company and user
         * type, four strings, and the flag at the end.
         */
        public long   m_chat_nid              = 0;
        public int    m_chat_user_id          = 0;
        public int    m_company_id            = 0;
        public int    m_chat_user_type_cd     = 0;
        public String m_chat_user_name        = "";
        public String m_chat_user_num         = "";
        public String m_chat_user_contact_num = "";
        public String m_chat_data             = "";
        public int    m_chat_flag             = 0;

        public PK_CHAT_DATA_TO_CLIENT() { setHeadCmd(NET_CMD_CHAT_DATA_TO_CLIENT); }

        @Override
        protected int encodeBody(byte[] _buffer, int _offset)
        {
            final int[] local_offset = { _offset };
            // The nid is the only long in this body and is written first. parsingNetBuffer reads
            // it back with longFromByte to match.
            TsUtil.setByteWithLong(_buffer, local_offset, m_chat_nid);
            TsUtil.setByteWithInt(_buffer, local_offset, m_chat_user_id);
            TsUtil.setByteWithInt(_buffer, local_offset, m_company_id);
            TsUtil.setByteWithInt(_buffer, local_offset, m_chat_user_type_cd);
            TsUtil.writeStringToEncryptBinary(_buffer, local_offset, m_chat_user_name);
            TsUtil.writeStringToEncryptBinary(_buffer, local_offset, m_chat_user_num);
            TsUtil.writeStringToEncryptBinary(_buffer, local_offset, m_chat_user_contact_num);
            TsUtil.writeStringToEncryptBinary(_buffer, local_offset, m_chat_data);
            TsUtil.setByteWithInt(_buffer, local_offset, m_chat_flag);
            return local_offset[0] - _offset;
        }

        @Override
        public void parsingNetBuffer(byte[] _recv_buffer, int _recv_offset)
        {
            final int[] local_offset = { _recv_offset };
            // Reads in the same order encodeBody writes: long, three ints, four strings, then the
            // flag.
            m_chat_nid              = TsUtil.longFromByte(_recv_buffer, local_offset);
            m_chat_user_id          = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_company_id            = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_chat_user_type_cd     = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_chat_user_name        = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_chat_user_num         = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_chat_user_contact_num = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_chat_data             = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_chat_flag             = TsUtil.intFromByte(_recv_buffer, local_offset);
        }
    }

    /**
     *  DRIVER -> SERVER 기사 위치와 주문 수
     */
    public static class PK_DRIVER_LOCATE_TO_SERVER extends PK_BASE_REAL
    {
        public int    m_driver_id      = 0;
        public int    m_company_id     = 0;
        /**
         * Defaults to 1. Neither constructor sets it, so sent packets carry 1 unless a caller
         * assigns it directly.
         */
        public int    m_locate_type    = 1;
        public int    m_count_4        = 0;
        public int    m_count_5        = 0;
        public int    m_count_6        = 0;
        public double m_locate_x       = 0.0;
        public double m_locate_y       = 0.0;
        public String m_address        = "";
        public String m_address_detail = "";
        public long   m_locate_time    = 0;
        public int    m_driver_attend  = 0;
        public int    m_accuracy       = 0;

        public PK_DRIVER_LOCATE_TO_SERVER() { setHeadCmd(NET_CMD_DRIVER_LOCATE_TO_SERVER); }

        /**
         * The parameter order is not the wire order. m_locate_type is not a parameter, yet it sits
         * third on the wire, between company and count_4.
         */
        public PK_DRIVER_LOCATE_TO_SERVER(int _driver_id, int _company_id, int _count_4, int _count_5, int _count_6,
                                          double _x, double _y, String _address, String _address_detail,
                                          long _locate_time, int _driver_attend, int _accuracy)
        {
            // Calls this() first so the position command is in place before the fields are filled.
            this();
            m_driver_id      = _driver_id;
            m_company_id     = _company_id;
            m_count_4        = _count_4;
            m_count_5        = _count_5;
            m_count_6        = _count_6;
            m_locate_x       = _x;
            m_locate_y       = _y;
            m_address        = _address;
            m_address_detail = _address_detail;
            m_locate_time    = _locate_time;
            m_driver_attend  = _driver_attend;
            m_accuracy       = _accuracy;
        }

        @Override
        protected int encodeBody(byte[] _buffer, int _offset)
        {
            final int[] local_offset = { _offset };
            TsUtil.setByteWithInt(_buffer, local_offset, m_driver_id);
            TsUtil.setByteWithInt(_buffer, local_offset, m_company_id);
            // The wire order is six ints (driver, company, type, three counts), two doubles, two
            // strings, a long and two ints. parsingNetBuffer must mirror it field for field.
            TsUtil.setByteWithInt(_buffer, local_offset, m_locate_type);
            TsUtil.setByteWithInt(_buffer, local_offset, m_count_4);
            TsUtil.setByteWithInt(_buffer, local_offset, m_count_5);
            TsUtil.setByteWithInt(_buffer, local_offset, m_count_6);
            TsUtil.setByteWithDouble(_buffer, local_offset, m_locate_x);
            TsUtil.setByteWithDouble(_buffer, local_offset, m_locate_y);
            TsUtil.writeStringToEncryptBinary(_buffer, local_offset, m_address);
            TsUtil.writeStringToEncryptBinary(_buffer, local_offset, m_address_detail);
            // The position time is carried as a long after the two address strings.
            TsUtil.setByteWithLong(_buffer, local_offset, m_locate_time);
            TsUtil.setByteWithInt(_buffer, local_offset, m_driver_attend);
            TsUtil.setByteWithInt(_buffer, local_offset, m_accuracy);
            return local_offset[0] - _offset;
        }

        @Override
        public void parsingNetBuffer(byte[] _recv_buffer, int _recv_offset)
        {
            final int[] local_offset = { _recv_offset };
            m_driver_id      = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_company_id     = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_locate_type    = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_count_4        = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_count_5        = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_count_6        = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_locate_x       = TsUtil.doubleFromByte(_recv_buffer, local_offset);
            m_locate_y       = TsUtil.doubleFromByte(_recv_buffer, local_offset);
            m_address        = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_address_detail = TsUtil.readStringFromEncryptBinary(_recv_buffer, local_offset);
            m_locate_time    = TsUtil.longFromByte(_recv_buffer, local_offset);
            m_driver_attend  = TsUtil.intFromByte(_recv_buffer, local_offset);
            m_accuracy       = TsUtil.intFromByte(_recv_buffer, local_offset);
        }
    }

    /**
     * 기사 위치 항목: int 기사, int 회사, int 로그인 여부, int 4/5/6 상태 주문 수, double x, double y,
     * 문자열 주소, long 위치 시각, int 출근 상태
     */
    public static class DriverLocateItem
    {
        /**
         * Shared layout of one position entry in both list packets. Unlike
         * PK_DRIVER_LOCATE_TO_SERVER it has a login flag, only one address string, and no accuracy
         * field.
         */
        public int    m_driver_id     = 0;
        public int    m_company_id    = 0;
        public int    m_is_login      = 0;
        public int    m_baecha_count  = 0;
        public int    m_pickup_count  = 0;
        public int    m_done_count    = 0;
        public double m_locate_x      = 0.0;
        public double m_locate_y      = 0.0;
        public String m_address       = "";
        public long   m_locate_time   = 0;
        public int    m_driver_attend = 0;

        /**
         * Takes the caller's offset holder instead of a start offset, so the list packet can write
         * items back to back. Each call leaves the holder just past this item. The item writes no
         * count or length of its own.
         */
        public void encode(byte[] _buffer, int[] _offset)
        {
            TsUtil.setByteWithInt(_buffer, _offset, m_driver_id);
            TsUtil.setByteWithInt(_buffer, _offset, m_company_id);
            TsUtil.setByteWithInt(_buffer, _offset, m_is_login);
            TsUtil.setByteWithInt(_buffer, _offset, m_baecha_count);
            TsUtil.setByteWithInt(_buffer, _offset, m_pickup_count);
            TsUtil.setByteWithInt(_buffer, _offset, m_done_count);
            TsUtil.setByteWithDouble(_buffer, _offset, m_locate_x);
            TsUtil.setByteWithDouble(_buffer, _offset, m_locate_y);
            TsUtil.writeStringToEncryptBinary(_buffer, _offset, m_address);
            TsUtil.setByteWithLong(_buffer, _offset, m_locate_time);
            TsUtil.setByteWithInt(_buffer, _offset, m_driver_attend);
        }

        /**
         * Reads one item from the shared offset holder and leaves it at the start of the next
         * item, in the same field order that encode writes.
         */
        public void parse(byte[] _recv_buffer, int[] _offset)
        {
            m_driver_id     = TsUtil.intFromByte(_recv_buffer, _offset);
            m_company_id    = TsUtil.intFromByte(_recv_buffer, _offset);
            m_is_login      = TsUtil.intFromByte(_recv_buffer, _offset);
            m_baecha_count  = TsUtil.intFromByte(_recv_buffer, _offset);
            m_pickup_count  = TsUtil.intFromByte(_recv_buffer, _offset);
            m_done_count    = TsUtil.intFromByte(_recv_buffer, _offset);
            m_locate_x      = TsUtil.doubleFromByte(_recv_buffer, _offset);
            m_locate_y      = TsUtil.doubleFromByte(_recv_buffer, _offset);
            m_address       = TsUtil.readStringFromEncryptBinary(_recv_buffer, _offset);
            m_locate_time   = TsUtil.longFromByte(_recv_buffer, _offset);
            m_driver_attend = TsUtil.intFromByte(_recv_buffer, _offset);
        }
    }

    /** A driver-position packet's body: an int count, then that many items. */
    public static abstract class DriverLocateListPacket<T extends DriverLocateItem> extends PK_BASE_REAL
    {
        /**
         * The items are encoded in list order, and each parse refills the list.
         */
        public ArrayList<T> m_locate_list = new ArrayList<>();

        /**
         * Subclasses supply the item instance because the generic base cannot create a T itself.
         */
        protected abstract T newItem();

        @Override
        protected int encodeBody(byte[] _buffer, int _offset)
        {
            final int[] local_offset = { _offset };
            // The count is taken from the list size at encode time. An empty list gives a 4-byte
            // body, so the whole packet is 20 bytes.
            TsUtil.setByteWithInt(_buffer, local_offset, m_locate_list.size());
            for (T item : m_locate_list) item.encode(_buffer, local_offset);
            return local_offset[0] - _offset;
        }

        @Override
        public void parsingNetBuffer(byte[] _recv_buffer, int _recv_offset)
        {
            final int[] local_offset = { _recv_offset };
            // The count comes from the wire. If it is zero or negative the loop does not run and
            // the list ends up empty.
            final int count = TsUtil.intFromByte(_recv_buffer, local_offset);
            // Clearing first means parsing into a reused packet replaces its items instead of
            // adding to them.
            m_locate_list.clear();
            for (int i = 0; i < count; i++)
            {
                T item = newItem();
                item.parse(_recv_buffer, local_offset);
                m_locate_list.add(item);
            }
        }
    }

    /**
     *  SERVER -> DRIVER 기사 위치들 (int 개수 + 항목)
     */
    public static class PK_DRIVER_LOCATE_TO_CLIENT extends DriverLocateListPacket<PK_DRIVER_LOCATE_TO_CLIENT.locateItem>
    {
        /**
         * An empty subclass that gives this packet its own item type. Its layout is that of
         * DriverLocateItem.
         */
        public static class locateItem extends DriverLocateItem { }

        public PK_DRIVER_LOCATE_TO_CLIENT() { setHeadCmd(NET_CMD_DRIVER_LOCATE_TO_CLIENT); }

        /**
         * Lets the base parse create items of this packet's own type.
         */
        @Override
        protected locateItem newItem() { return new locateItem(); }
    }

    /**
     *  SERVER -> DRIVER 기사 위치 목록 (관제 시작 때 전체)
     */
    public static class PK_DRIVER_LOCATE_LIST_TO_CLIENT extends DriverLocateListPacket<PK_DRIVER_LOCATE_LIST_TO_CLIENT.locateItem>
    {
        /**
         * An empty subclass with the same layout as DriverLocateItem. Only the command number
         * tells this full list apart from PK_DRIVER_LOCATE_TO_CLIENT.
         */
        public static class locateItem extends DriverLocateItem { }

        public PK_DRIVER_LOCATE_LIST_TO_CLIENT() { setHeadCmd(NET_CMD_DRIVER_LOCATE_LIST_TO_CLIENT); }

        /**
         * Lets the base parse create items of this packet's own type.
         */
        @Override
        protected locateItem newItem() { return new locateItem(); }
    }

    /**
     *  SERVER -> DRIVER 기사 위치 (간략: int 기사, double x, double y)
     */
    public static class PK_DRIVER_LOCATE_TO_CLIENT_SIMPLE extends PK_BASE_REAL
    {
        /**
         * The short form carries only the id and the two coordinates. It does not reuse
         * DriverLocateItem.
         */
        public static class locateItem
        {
            public int    m_driver_id = 0;
            public double m_locate_x  = 0.0;
            public double m_locate_y  = 0.0;
        }

        public ArrayList<locateItem> m_locate_list = new ArrayList<>();

        public PK_DRIVER_LOCATE_TO_CLIENT_SIMPLE() { setHeadCmd(NET_CMD_DRIVER_LOCATE_TO_CLIENT_SIMPLE); }

        @Override
        protected int encodeBody(byte[] _buffer, int _offset)
        {
            final int[] local_offset = { _offset };
            // This is the same count-then-items layout as DriverLocateListPacket, but each item is
            // written inline as an int followed by two doubles.
            TsUtil.setByteWithInt(_buffer, local_offset, m_locate_list.size());
            for (locateItem item : m_locate_list)
            {
                TsUtil.setByteWithInt(_buffer, local_offset, item.m_driver_id);
                TsUtil.setByteWithDouble(_buffer, local_offset, item.m_locate_x);
                TsUtil.setByteWithDouble(_buffer, local_offset, item.m_locate_y);
            }
            return local_offset[0] - _offset;
        }

        @Override
        public void parsingNetBuffer(byte[] _recv_buffer, int _recv_offset)
        {
            final int[] local_offset = { _recv_offset };
            // A count of zero or below leaves the list empty after the clear.
            final int count = TsUtil.intFromByte(_recv_buffer, local_offset);
            // Clearing first makes a reparse replace the previous items.
            m_locate_list.clear();
            for (int i = 0; i < count; i++)
            {
                locateItem item = new locateItem();
                item.m_driver_id = TsUtil.intFromByte(_recv_buffer, local_offset);
                item.m_locate_x  = TsUtil.doubleFromByte(_recv_buffer, local_offset);
                item.m_locate_y  = TsUtil.doubleFromByte(_recv_buffer, local_offset);
                m_locate_list.add(item);
            }
        }
    }

    /**
     *  DRIVER -> SERVER 기사 관제 시작 (이후 같은 회사 기사 위치를 받는다)
     */
    public static class PK_DRIVER_LOCATE_BEGIN_TO_SERVER extends PK_EMPTY
    {
        /**
         * Has an empty body, so the packet is only the 16-byte header.
         */
        public PK_DRIVER_LOCATE_BEGIN_TO_SERVER() { setHeadCmd(NET_CMD_DRIVER_LOCATE_BEGIN_TO_SERVER); }
    }

    /**
     *  DRIVER -> SERVER 기사 관제 끝
     */
    public static class PK_DRIVER_LOCATE_END_TO_SERVER extends PK_EMPTY
    {
        /**
         * Has an empty body like the begin packet and is just the 16-byte header with this
         * command.
         */
        public PK_DRIVER_LOCATE_END_TO_SERVER() { setHeadCmd(NET_CMD_DRIVER_LOCATE_END_TO_SERVER); }
    }
}
