/*
 * Defines the sync server's packets and their binary layout, reading and writing through TsUtil
 * with int[] offsets that each call advances. Every packet class extends Base, which knows its
 * NetCommand and frames a body behind the 8-byte header. Subclasses override encodeBody to send
 * and parse to receive; the default versions do nothing. Header reads an incoming header,
 * NetCommand.getCommand maps its command number to a kind, and the matching subclass's parse then
 * reads the body from the offset it is given. OrderBase and ResultBase hold body layouts that
 * several commands share, differing only in the command passed up.
 */
package norsaria.driver.mobileapp.socket;

import norsaria.driver.mobileapp.tsutility.TsUtil;

/**
 * 싱크 서버 패킷 (서비스의 SyncSocketClient 용). 헤더와 본문은 protocol_sync 의 패킷과 같은 형식이다.
 * 헤더 8바이트(리틀엔디안): int soh(-3299), short 명령, short 본문 길이.
 */
public class SyncPacket
{
    /**
     * Every header written by makeNetBuffer starts with this value.
     */
    public static final int SOH = -3299;
    /**
     * An int soh (4 bytes) plus two shorts (2 bytes each) makes 8 bytes, so in a buffer built by
     * makeNetBuffer the body always starts at this offset.
     */
    public static final int HEAD_SIZE = 8;

    /**
     * Command numbers are stored as short; every value listed, up to 9091, is below 32767, so the
     * cast in the constructor keeps it exact.
     */
    public enum NetCommand
    {
        NONE(0),
        LOGIN_REQUEST(1001),
        LOGIN_RESPONSE(1002),
        ORDER_ADD(1101),
        ORDER_DEL(1102),
        SERVER_BAECHA_ASSIGN(1201),
        SERVER_BAECHA_DENY_RES(1203),
        ORDER_BAECHA_RES(1212),
        ORDER_ASSIGN_RES(1222),
        ORDER_HOLD_RES(1232),
        ORDER_DONE_RES(1242),
        COMMON_PACKET(1401),
        ALIVE(7001),
        SHUTDOWN(9091);

        public final short cmd;

        NetCommand(int _cmd) { cmd = (short) _cmd; }

        /**
         * This compares shorts: the first match wins, and an unknown number gives NONE, whose cmd
         * is 0.
         */
        public static NetCommand getCommand(short _cmd)
        {
            for (NetCommand command : values())
            {
                if (command.cmd == _cmd) return command;
            }
            return NONE;
        }
    }

    public static class Header
    {
        public int soh = 0;
        /**
         * bodyLength counts the bytes after the 8-byte header, as makeNetBuffer writes it.
         */
        public short cmd = 0;
        public short bodyLength = 0;

        /**
         * Reads an int, then two shorts, from _offset; because bodyLength is a short, a value
         * above 32767 in those two bytes reads back as negative.
         */
        public void parse(byte[] _buffer, int _offset)
        {
            final int[] local_offset = { _offset };
            soh = TsUtil.intFromByte(_buffer, local_offset);
            cmd = TsUtil.shortFromByte(_buffer, local_offset);
            bodyLength = TsUtil.shortFromByte(_buffer, local_offset);
        }

        public void clear()
        {
            soh = 0;
            cmd = 0;
            bodyLength = 0;
        }
    }

    /**
     * Subclasses pass their command to the constructor and override encodeBody, parse or both;
     * nothing else is abstract.
     */
    public static abstract class Base
    {
        private final NetCommand command;

        protected Base(NetCommand _command) { command = _command; }

        /**
         * Returns the short command number, not the NetCommand.
         */
        public short getCommend() { return command.cmd; }

        // 서버에서만 오는 패킷은 본문을 쓰지 않는다.
        protected void encodeBody(byte[] _buffer, int[] _offset) { }

        // 클라이언트가 보내기만 하는 패킷은 읽지 않는다.
        public void parse(byte[] _buffer, int _offset) { }

        /**
         * 헤더와 본문을 _buffer 에 쓰고 전체 길이를 돌려준다.
         */
        public int makeNetBuffer(byte[] _buffer)
        {
            // The body is written first, starting at HEAD_SIZE, because its length is only known
            // once encodeBody has advanced body_offset; the header is then filled in at offset 0.
            final int[] body_offset = { HEAD_SIZE };
            encodeBody(_buffer, body_offset);
            // For example, Alive writes two ints, moving body_offset from 8 to 16, so body_length
            // is 8 and the method returns 16; a packet with no encodeBody gives a body_length of 0
            // and returns 8.
            final int body_length = body_offset[0] - HEAD_SIZE;

            // A fresh offset starting at 0 puts the header at the start of the buffer, in front of
            // the body already written.
            final int[] local_offset = { 0 };
            TsUtil.setByteWithInt(_buffer, local_offset, SOH);
            TsUtil.setByteWithShort(_buffer, local_offset, command.cmd);
            // The length is cast to short, so a body over 32767 bytes would be stored as a
            // negative length.
            TsUtil.setByteWithShort(_buffer, local_offset, (short) body_length);
            return HEAD_SIZE + body_length;
        }
    }

    /**
     * 로그인 요청: 문자열 로그인키, int 수신 형태, int 위치 형태, int 위치 플래그, double x, double y
     */
    public static class LoginRequest extends Base
    {
        /**
         * The login key is written with writeStringToEncryptBinary as the first body field.
         */
        public String loginKey;

        public LoginRequest(String _login_key)
        {
            super(NetCommand.LOGIN_REQUEST);
            loginKey = _login_key;
        }

        /**
         * Only the login key carries data; the three ints and both doubles after it are always
         * sent as zero.
         */
        @Override
        protected void encodeBody(byte[] _buffer, int[] _offset)
        {
            TsUtil.writeStringToEncryptBinary(_buffer, _offset, loginKey);
            TsUtil.setByteWithInt(_buffer, _offset, 0);
            TsUtil.setByteWithInt(_buffer, _offset, 0);
            TsUtil.setByteWithInt(_buffer, _offset, 0);
            TsUtil.setByteWithDouble(_buffer, _offset, 0.0);
            TsUtil.setByteWithDouble(_buffer, _offset, 0.0);
        }
    }

    public static class LoginResponse extends Base
    {
        public int resultValue = 0;
        public int encryptValue = 0;
        public int serverTicksSec = 0;
        public int driverBaechaHoldSec = 0;
        public int driverCompanyId = 0;
        public int extraData0 = 0;
        public int extraData1 = 0;
        public String msgHead = "";
        public String msgBody = "";

        /**
         * This class has parse but no encodeBody, so makeNetBuffer would write only the header.
         */
        public LoginResponse() { super(NetCommand.LOGIN_RESPONSE); }

        @Override
        public void parse(byte[] _buffer, int _offset)
        {
            // Reads seven ints and then two strings with readStringFromEncryptBinary, in exactly
            // this order; the fields keep their defaults until parse runs.
            final int[] local_offset = { _offset };
            resultValue = TsUtil.intFromByte(_buffer, local_offset);
            encryptValue = TsUtil.intFromByte(_buffer, local_offset);
            serverTicksSec = TsUtil.intFromByte(_buffer, local_offset);
            driverBaechaHoldSec = TsUtil.intFromByte(_buffer, local_offset);
            driverCompanyId = TsUtil.intFromByte(_buffer, local_offset);
            extraData0 = TsUtil.intFromByte(_buffer, local_offset);
            extraData1 = TsUtil.intFromByte(_buffer, local_offset);
            msgHead = TsUtil.readStringFromEncryptBinary(_buffer, local_offset);
            msgBody = TsUtil.readStringFromEncryptBinary(_buffer, local_offset);
        }
    }

    /**
     * Alive is the only packet here that both writes and reads a body, using the same two-int
     * layout each way.
     */
    public static class Alive extends Base
    {
        public int data0 = 0;
        public int data1 = 0;

        /**
         * The no-argument constructor suits parsing, and the two-argument one sets the values to
         * send.
         */
        public Alive() { super(NetCommand.ALIVE); }

        public Alive(int _data_0, int _data_1)
        {
            this();
            data0 = _data_0;
            data1 = _data_1;
        }

        @Override
        protected void encodeBody(byte[] _buffer, int[] _offset)
        {
            // data0 is written before data1, and parse below reads them back in the same order.
            TsUtil.setByteWithInt(_buffer, _offset, data0);
            TsUtil.setByteWithInt(_buffer, _offset, data1);
        }

        @Override
        public void parse(byte[] _buffer, int _offset)
        {
            final int[] local_offset = { _offset };
            data0 = TsUtil.intFromByte(_buffer, local_offset);
            data1 = TsUtil.intFromByte(_buffer, local_offset);
        }
    }

    /**
     * Reads three strings in order (login key, head, body) and writes no body.
     */
    public static class Shutdown extends Base
    {
        public String loginKey = "";
        public String msgHead = "";
        public String msgBody = "";

        public Shutdown() { super(NetCommand.SHUTDOWN); }

        @Override
        public void parse(byte[] _buffer, int _offset)
        {
            final int[] local_offset = { _offset };
            // Each read starts where the previous string ended.
            loginKey = TsUtil.readStringFromEncryptBinary(_buffer, local_offset);
            msgHead = TsUtil.readStringFromEncryptBinary(_buffer, local_offset);
            msgBody = TsUtil.readStringFromEncryptBinary(_buffer, local_offset);
        }
    }

    /**
     * 주문 추가(1101)와 서버 배차 지정(1201)이 함께 쓰는 주문 본문
     */
    public static abstract class OrderBase extends Base
    {
        /**
         * The fields are declared in the order parse reads them from the wire.
         */
        public long orderId;
        public int orderTypeCd;
        public int orderFlag;
        public String orderNum = "";
        public int stateCd;
        public int stateFlag;
        public int driverId;
        public int companyLevel1Id;
        public int companyLevel2Id;
        public int companyId;
        public long bindOrderId;
        public int obtainCompanyId;
        public String shopName = "";
        public String customerName = "";
        public int shopRequestOption;
        public int shopRequestTime;
        public int customerRequestOption;
        public int customerRequestTime;
        public int shopCost;
        public int shopCostTaxAmount;
        public int shopCostPayTypeCd;
        public int shopOrderFee;
        public int shopCostCompanySupportAmount;
        public int customerCost;
        public int customerAdditionalCost;
        public int customerAdditionalCostFlag;
        public String customerAdditionalCostMemo = "";
        public int customerCostTaxAmount;
        public int customerPayTypeCd;
        public String customerPayStepMemo = "";
        public int driverOrderFee;
        public int driverShopCostDiscountAmount;
        public String dptLocateName = "";
        public String dptLocateAddress = "";
        public String dptLocateAlternativeAddress = "";
        public double dptLocateCryptX;
        public double dptLocateCryptY;
        public String dptLocateMemo = "";
        public String shopRequestMemo = "";
        public String dptPersonTelNum = "";
        public String arvLocateName = "";
        public String arvLocateAddress = "";
        public String arvLocateAlternativeAddress = "";
        public double arvLocateCryptX;
        public double arvLocateCryptY;
        public String arvLocateMemo = "";
        public String arvPersonMemo = "";
        public String arvPersonTelNum = "";
        public int date2TicksSec;
        public int date4TicksSec;
        public int date5TicksSec;
        public int date6TicksSec;
        public String driverMemo = "";
        public String orderMemo = "";
        public String notifyMemo = "";
        public int locateRouteCount;
        public int locateDistance;
        public int extraFlag;
        public int driverOrderFlag;
        public int reservedFieldInt0;
        public int reservedFieldInt1;
        public int reservedFieldInt2;
        public String reservedFieldStr0 = "";
        public int assignStep;
        public int assignStepData;

        protected OrderBase(NetCommand _command) { super(_command); }

        /**
         * Every field is read strictly in sequence from one shared offset, so adding, removing or
         * reordering a line shifts every later field; the layout must match what the server sends
         * for both 1101 and 1201.
         */
        @Override
        public void parse(byte[] _buffer, int _offset)
        {
            final int[] o = { _offset };
            orderId = TsUtil.longFromByte(_buffer, o);
            orderTypeCd = TsUtil.intFromByte(_buffer, o);
            orderFlag = TsUtil.intFromByte(_buffer, o);
            orderNum = TsUtil.readStringFromEncryptBinary(_buffer, o);
            stateCd = TsUtil.intFromByte(_buffer, o);
            stateFlag = TsUtil.intFromByte(_buffer, o);
            driverId = TsUtil.intFromByte(_buffer, o);
            companyLevel1Id = TsUtil.intFromByte(_buffer, o);
            companyLevel2Id = TsUtil.intFromByte(_buffer, o);
            companyId = TsUtil.intFromByte(_buffer, o);
            bindOrderId = TsUtil.longFromByte(_buffer, o);
            obtainCompanyId = TsUtil.intFromByte(_buffer, o);
            shopName = TsUtil.readStringFromEncryptBinary(_buffer, o);
            customerName = TsUtil.readStringFromEncryptBinary(_buffer, o);
            shopRequestOption = TsUtil.intFromByte(_buffer, o);
            shopRequestTime = TsUtil.intFromByte(_buffer, o);
            customerRequestOption = TsUtil.intFromByte(_buffer, o);
            customerRequestTime = TsUtil.intFromByte(_buffer, o);
            shopCost = TsUtil.intFromByte(_buffer, o);
            shopCostTaxAmount = TsUtil.intFromByte(_buffer, o);
            shopCostPayTypeCd = TsUtil.intFromByte(_buffer, o);
            shopOrderFee = TsUtil.intFromByte(_buffer, o);
            shopCostCompanySupportAmount = TsUtil.intFromByte(_buffer, o);
            customerCost = TsUtil.intFromByte(_buffer, o);
            customerAdditionalCost = TsUtil.intFromByte(_buffer, o);
            customerAdditionalCostFlag = TsUtil.intFromByte(_buffer, o);
            customerAdditionalCostMemo = TsUtil.readStringFromEncryptBinary(_buffer, o);
            customerCostTaxAmount = TsUtil.intFromByte(_buffer, o);
            customerPayTypeCd = TsUtil.intFromByte(_buffer, o);
            customerPayStepMemo = TsUtil.readStringFromEncryptBinary(_buffer, o);
            driverOrderFee = TsUtil.intFromByte(_buffer, o);
            driverShopCostDiscountAmount = TsUtil.intFromByte(_buffer, o);
            dptLocateName = TsUtil.readStringFromEncryptBinary(_buffer, o);
            dptLocateAddress = TsUtil.readStringFromEncryptBinary(_buffer, o);
            dptLocateAlternativeAddress = TsUtil.readStringFromEncryptBinary(_buffer, o);
            // The coordinates are stored as the doubles read, with no conversion here.
            dptLocateCryptX = TsUtil.doubleFromByte(_buffer, o);
            dptLocateCryptY = TsUtil.doubleFromByte(_buffer, o);
            dptLocateMemo = TsUtil.readStringFromEncryptBinary(_buffer, o);
            shopRequestMemo = TsUtil.readStringFromEncryptBinary(_buffer, o);
            dptPersonTelNum = TsUtil.readStringFromEncryptBinary(_buffer, o);
            arvLocateName = TsUtil.readStringFromEncryptBinary(_buffer, o);
            arvLocateAddress = TsUtil.readStringFromEncryptBinary(_buffer, o);
            arvLocateAlternativeAddress = TsUtil.readStringFromEncryptBinary(_buffer, o);
            arvLocateCryptX = TsUtil.doubleFromByte(_buffer, o);
            arvLocateCryptY = TsUtil.doubleFromByte(_buffer, o);
            arvLocateMemo = TsUtil.readStringFromEncryptBinary(_buffer, o);
            arvPersonMemo = TsUtil.readStringFromEncryptBinary(_buffer, o);
            arvPersonTelNum = TsUtil.readStringFromEncryptBinary(_buffer, o);
            date2TicksSec = TsUtil.intFromByte(_buffer, o);
            date4TicksSec = TsUtil.intFromByte(_buffer, o);
            date5TicksSec = TsUtil.intFromByte(_buffer, o);
            date6TicksSec = TsUtil.intFromByte(_buffer, o);
            driverMemo = TsUtil.readStringFromEncryptBinary(_buffer, o);
            orderMemo = TsUtil.readStringFromEncryptBinary(_buffer, o);
            notifyMemo = TsUtil.readStringFromEncryptBinary(_buffer, o);
            locateRouteCount = TsUtil.intFromByte(_buffer, o);
            locateDistance = TsUtil.intFromByte(_buffer, o);
            extraFlag = TsUtil.intFromByte(_buffer, o);
            driverOrderFlag = TsUtil.intFromByte(_buffer, o);
            reservedFieldInt0 = TsUtil.intFromByte(_buffer, o);
            reservedFieldInt1 = TsUtil.intFromByte(_buffer, o);
            reservedFieldInt2 = TsUtil.intFromByte(_buffer, o);
            reservedFieldStr0 = TsUtil.readStringFromEncryptBinary(_buffer, o);
            // assignStep and assignStepData are the last fields read; anything after them in the
            // buffer is not read.
            assignStep = TsUtil.intFromByte(_buffer, o);
            assignStepData = TsUtil.intFromByte(_buffer, o);
        }
    }

    public static class OrderResponse extends OrderBase
    {
        /**
         * This class carries command ORDER_ADD (1101) and the full OrderBase body.
         */
        public OrderResponse() { super(NetCommand.ORDER_ADD); }
    }

    public static class ServerBaechaAssign extends OrderBase
    {
        /**
         * The body is the same as OrderResponse's; only the command, SERVER_BAECHA_ASSIGN (1201),
         * differs.
         */
        public ServerBaechaAssign() { super(NetCommand.SERVER_BAECHA_ASSIGN); }
    }

    public static class OrderDel extends Base
    {
        public long orderId = 0;
        public int driverId = 0;
        public int newStateCd = 0;

        public OrderDel() { super(NetCommand.ORDER_DEL); }

        @Override
        public void parse(byte[] _buffer, int _offset)
        {
            // Reads a long order id, an int driver id and an int new state code, in that order.
            final int[] local_offset = { _offset };
            orderId = TsUtil.longFromByte(_buffer, local_offset);
            driverId = TsUtil.intFromByte(_buffer, local_offset);
            newStateCd = TsUtil.intFromByte(_buffer, local_offset);
        }
    }

    /**
     * 공통 패킷: int 종류(ObjMessageData.TYPE), long 키, int 10개, 문자열
     */
    public static class Common extends Base
    {
        public int dataType = 0;
        public long dataKey = 0;
        /**
         * The array is fixed at 10 and reused: parse overwrites it, reading exactly dataVal.length
         * ints, so changing its size changes the wire layout.
         */
        public int[] dataVal = new int[10];
        public String dataMsg = "";

        public Common() { super(NetCommand.COMMON_PACKET); }

        @Override
        public void parse(byte[] _buffer, int _offset)
        {
            final int[] local_offset = { _offset };
            dataType = TsUtil.intFromByte(_buffer, local_offset);
            dataKey = TsUtil.longFromByte(_buffer, local_offset);
            for (int i = 0; i < dataVal.length; i++) dataVal[i] = TsUtil.intFromByte(_buffer, local_offset);
            // The string follows all ten ints, so its position depends on dataVal.length.
            dataMsg = TsUtil.readStringFromEncryptBinary(_buffer, local_offset);
        }
    }

    /**
     * 요청 결과: long 주문, int 결과, 문자열 제목, 문자열 내용
     */
    public static abstract class ResultBase extends Base
    {
        public long orderId = 0;
        public int resultValue = 0;
        public String msgHead = "";
        public String msgBody = "";

        /**
         * The five subclasses below all use this parse unchanged; only the command passed to this
         * constructor differs.
         */
        protected ResultBase(NetCommand _command) { super(_command); }

        @Override
        public void parse(byte[] _buffer, int _offset)
        {
            final int[] local_offset = { _offset };
            orderId = TsUtil.longFromByte(_buffer, local_offset);
            resultValue = TsUtil.intFromByte(_buffer, local_offset);
            msgHead = TsUtil.readStringFromEncryptBinary(_buffer, local_offset);
            msgBody = TsUtil.readStringFromEncryptBinary(_buffer, local_offset);
        }
    }

    /**
     * Each result class is a command tag over ResultBase, and getCommend tells them apart.
     */
    public static class OrderBaechaRes extends ResultBase
    {
        public OrderBaechaRes() { super(NetCommand.ORDER_BAECHA_RES); }
    }

    public static class OrderAssignRes extends ResultBase
    {
        public OrderAssignRes() { super(NetCommand.ORDER_ASSIGN_RES); }
    }

    public static class OrderHoldRes extends ResultBase
    {
        public OrderHoldRes() { super(NetCommand.ORDER_HOLD_RES); }
    }

    public static class OrderDoneRes extends ResultBase
    {
        public OrderDoneRes() { super(NetCommand.ORDER_DONE_RES); }
    }

    public static class ServerBaechaDenyRes extends ResultBase
    {
        public ServerBaechaDenyRes() { super(NetCommand.SERVER_BAECHA_DENY_RES); }
    }
}
