/*
 * Wraps the real server's protocol packets so that the real socket client can handle them all
 * through the Base interface. Single packets extend a ProtocolRealDriverApp packet, take their
 * byte layout and makeNetBuffer from it, and add a fixed NetCommand plus getters. The three list
 * packets instead parse a count followed by items themselves. Received headers are read through
 * NETHEAD into Header, and NetCommand.getCommand maps the header's command number back to a packet
 * kind.
 */
package norsaria.driver.mobileapp.socket;

import java.util.ArrayList;
import java.util.List;

import norsaria.driver.mobileapp.protocol_real.NETHEAD;
import norsaria.driver.mobileapp.protocol_real.ProtocolRealDriverApp;
import norsaria.driver.mobileapp.tsutility.TsUtil;

/**
 * 리얼 서버 패킷 (서비스의 RealSocketClient 용). 헤더와 본문은 protocol_real 의 패킷 그대로이다.
 * 헤더 16바이트(리틀엔디안): int soh(5507), int 명령, int 본문 길이, int 예비.
 */
public class RealPacket
{
    /**
     * Each constant carries the protocol's command number, except NONE, which is 0 and is returned
     * for any number not listed.
     */
    public enum NetCommand
    {
        NONE(0),
        LOGIN_TO_SERVER(ProtocolRealDriverApp.NET_CMD_LOGIN_TO_SERVER),
        LOGOUT_TO_SERVER(ProtocolRealDriverApp.NET_CMD_LOGOUT_TO_SERVER),
        LOGIN_RESULT_TO_CLIENT(ProtocolRealDriverApp.NET_CMD_LOGIN_RESULT_TO_CLIENT),
        DRIVER_LOGIN_TO_CLIENT(ProtocolRealDriverApp.NET_CMD_DRIVER_LOGIN_TO_CLIENT),
        DRIVER_LOGOUT_TO_CLIENT(ProtocolRealDriverApp.NET_CMD_DRIVER_LOGOUT_TO_CLIENT),
        CHAT_DRIVER_TO_CLIENT(ProtocolRealDriverApp.NET_CMD_CHAT_DATA_TO_CLIENT),
        DRIVER_LOCATE_TO_SERVER(ProtocolRealDriverApp.NET_CMD_DRIVER_LOCATE_TO_SERVER),
        DRIVER_LOCATE_TO_CLIENT(ProtocolRealDriverApp.NET_CMD_DRIVER_LOCATE_TO_CLIENT),
        DRIVER_LOCATE_LIST_TO_CLIENT(ProtocolRealDriverApp.NET_CMD_DRIVER_LOCATE_LIST_TO_CLIENT),
        DRIVER_LOCATE_TO_CLIENT_SIMPLE(ProtocolRealDriverApp.NET_CMD_DRIVER_LOCATE_TO_CLIENT_SIMPLE),
        DRIVER_LOCATE_BEGIN_TO_SERVER(ProtocolRealDriverApp.NET_CMD_DRIVER_LOCATE_BEGIN_TO_SERVER);

        public final int cmd;

        NetCommand(int _cmd) { cmd = _cmd; }

        /**
         * This is a linear search over all constants: the first match wins, and an unknown number
         * gives NONE, never null.
         */
        public static NetCommand getCommand(int _cmd)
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
        public int cmd = 0;
        public int bodyLength = 0;

        /**
         * The three fields are copied out of a parsed NETHEAD; only soh, the command and the body
         * length are kept.
         */
        public void parse(byte[] _buffer, int _offset)
        {
            NETHEAD head = new NETHEAD();
            head.parsingNetBuffer(_buffer, _offset);
            soh = head.data_soh;
            cmd = head.data_cmd;
            bodyLength = head.data_length;
        }

        /**
         * Resets the fields to the same zeros a new Header starts with, which lets one instance be
         * reused for the next packet.
         */
        public void clear()
        {
            soh = 0;
            cmd = 0;
            bodyLength = 0;
        }
    }

    /**
     * Every packet the real socket sends or receives goes through this interface: getCommend names
     * the kind, makeNetBuffer writes the packet into a buffer and returns the length written, and
     * parse fills the packet from a buffer at an offset.
     */
    public interface Base
    {
        NetCommand getCommend();

        int makeNetBuffer(byte[] _buffer);

        void parse(byte[] _buffer, int _offset);
    }

    /**
     * The protocol superclass supplies makeNetBuffer and the field layout; this class, like the
     * wrappers below, only adds the command and routes parse to parsingNetBuffer.
     */
    public static class LoginRequest extends ProtocolRealDriverApp.PK_LOGIN_TO_SERVER implements Base
    {
        public LoginRequest(String _login_key) { super(_login_key); }

        @Override
        public NetCommand getCommend() { return NetCommand.LOGIN_TO_SERVER; }

        @Override
        public void parse(byte[] _buffer, int _offset) { parsingNetBuffer(_buffer, _offset); }
    }

    public static class LogOutRequest extends ProtocolRealDriverApp.PK_LOGOUT_TO_SERVER implements Base
    {
        @Override
        public NetCommand getCommend() { return NetCommand.LOGOUT_TO_SERVER; }

        @Override
        public void parse(byte[] _buffer, int _offset) { parsingNetBuffer(_buffer, _offset); }
    }

    public static class BeginDriverLocate extends ProtocolRealDriverApp.PK_DRIVER_LOCATE_BEGIN_TO_SERVER implements Base
    {
        @Override
        public NetCommand getCommend() { return NetCommand.DRIVER_LOCATE_BEGIN_TO_SERVER; }

        @Override
        public void parse(byte[] _buffer, int _offset) { parsingNetBuffer(_buffer, _offset); }
    }

    public static class LoginResult extends ProtocolRealDriverApp.PK_LOGIN_RESULT_TO_CLIENT implements Base
    {
        @Override
        public NetCommand getCommend() { return NetCommand.LOGIN_RESULT_TO_CLIENT; }

        @Override
        public void parse(byte[] _buffer, int _offset) { parsingNetBuffer(_buffer, _offset); }

        /**
         * These getters return the fields as the last parse left them.
         */
        public int getResultValue() { return m_result_value; }

        public String getMsgBody() { return m_msg_body; }
    }

    public static class DriverLogin extends ProtocolRealDriverApp.PK_DRIVER_LOGIN_TO_CLIENT implements Base
    {
        @Override
        public NetCommand getCommend() { return NetCommand.DRIVER_LOGIN_TO_CLIENT; }

        @Override
        public void parse(byte[] _buffer, int _offset) { parsingNetBuffer(_buffer, _offset); }

        public int getDriverId() { return m_driver_id; }
    }

    public static class DriverLogOut extends ProtocolRealDriverApp.PK_DRIVER_LOGOUT_TO_CLIENT implements Base
    {
        @Override
        public NetCommand getCommend() { return NetCommand.DRIVER_LOGOUT_TO_CLIENT; }

        @Override
        public void parse(byte[] _buffer, int _offset) { parsingNetBuffer(_buffer, _offset); }

        public int getDriverId() { return m_driver_id; }
    }

    public static class ChatDriverToClient extends ProtocolRealDriverApp.PK_CHAT_DATA_TO_CLIENT implements Base
    {
        @Override
        public NetCommand getCommend() { return NetCommand.CHAT_DRIVER_TO_CLIENT; }

        @Override
        public void parse(byte[] _buffer, int _offset) { parsingNetBuffer(_buffer, _offset); }

        public int getChatUserId() { return m_chat_user_id; }

        public int getChatUserTypeCd() { return m_chat_user_type_cd; }
    }

    /**
     * Adds only a driver id getter to the protocol's locate item; its parse takes the shared
     * offset array, so items can be read back to back.
     */
    public static class LocateItem extends ProtocolRealDriverApp.DriverLocateItem
    {
        public int getDriverId() { return m_driver_id; }
    }

    /**
     * The fields of this item are filled directly by DriverLocateSimpleList.parseItem, not by a
     * parse method of this class.
     */
    public static class LocateSimpleItem extends ProtocolRealDriverApp.PK_DRIVER_LOCATE_TO_CLIENT_SIMPLE.locateItem
    {
        public int getDriverId() { return m_driver_id; }
    }

    /**
     * 서버에서만 오는 위치 목록 패킷: int 개수 + 항목
     */
    public static abstract class ListBase<T> implements Base
    {
        /**
         * The command is fixed at construction and is used both by getCommend and when writing a
         * header.
         */
        private final NetCommand command;
        /**
         * The list is reused across parses: parse clears it first, so it holds only the items of
         * the latest packet.
         */
        private final List<T> data = new ArrayList<>();

        protected ListBase(NetCommand _command) { command = _command; }

        @Override
        public NetCommand getCommend() { return command; }

        public List<T> getData() { return data; }

        /**
         * An implementation must read one item starting at _offset[0] and leave _offset[0] just
         * past it, because the loop in parse passes the same array to every call.
         */
        protected abstract T parseItem(byte[] _buffer, int[] _offset);

        @Override
        public void parse(byte[] _buffer, int _offset)
        {
            final int[] local_offset = { _offset };
            // The count comes first in the body; a count of 0 or less leaves data empty.
            final int count = TsUtil.intFromByte(_buffer, local_offset);
            data.clear();
            for (int i = 0; i < count; i++) data.add(parseItem(_buffer, local_offset));
        }

        // 보내지 않는 패킷: 헤더만 쓴다.
        @Override
        public int makeNetBuffer(byte[] _buffer)
        {
            // Only the command is set in the header, no body is written, and the method returns
            // NETHEAD.HEAD_SIZE.
            NETHEAD head = new NETHEAD();
            head.data_cmd = command.cmd;
            head.makeNetBuffer(_buffer, 0);
            return NETHEAD.HEAD_SIZE;
        }
    }

    public static class DriverLocate extends ListBase<LocateItem>
    {
        /**
         * DriverLocate and DriverLocateList parse items the same way and differ only in their
         * command.
         */
        public DriverLocate() { super(NetCommand.DRIVER_LOCATE_TO_CLIENT); }

        @Override
        protected LocateItem parseItem(byte[] _buffer, int[] _offset)
        {
            LocateItem item = new LocateItem();
            item.parse(_buffer, _offset);
            return item;
        }
    }

    public static class DriverLocateList extends ListBase<LocateItem>
    {
        public DriverLocateList() { super(NetCommand.DRIVER_LOCATE_LIST_TO_CLIENT); }

        @Override
        protected LocateItem parseItem(byte[] _buffer, int[] _offset)
        {
            LocateItem item = new LocateItem();
            item.parse(_buffer, _offset);
            return item;
        }
    }

    public static class DriverLocateSimpleList extends ListBase<LocateSimpleItem>
    {
        public DriverLocateSimpleList() { super(NetCommand.DRIVER_LOCATE_TO_CLIENT_SIMPLE); }

        @Override
        protected LocateSimpleItem parseItem(byte[] _buffer, int[] _offset)
        {
            LocateSimpleItem item = new LocateSimpleItem();
            // Reads an int driver id, then a double x, then a double y, in that order, from the
            // shared offset, which moves past each value.
            item.m_driver_id = TsUtil.intFromByte(_buffer, _offset);
            item.m_locate_x = TsUtil.doubleFromByte(_buffer, _offset);
            item.m_locate_y = TsUtil.doubleFromByte(_buffer, _offset);
            return item;
        }
    }

    /**
     * 기사 위치 전송 (상세 주소 없음, 정밀도 0)
     */
    public static class DriverLocateToServer extends ProtocolRealDriverApp.PK_DRIVER_LOCATE_TO_SERVER implements Base
    {
        /**
         * _locate_type is not among the arguments of the superclass constructor used here, so it
         * is written to m_locate_type afterwards.
         */
        public DriverLocateToServer(int _driver_id, int _company_id, int _locate_type, int _count_4, int _count_5,
                                    int _count_6, double _x, double _y, String _address, long _locate_time, int _driver_attend)
        {
            super(_driver_id, _company_id, _count_4, _count_5, _count_6, _x, _y, _address, "", _locate_time, _driver_attend, 0);
            m_locate_type = _locate_type;
        }

        @Override
        public NetCommand getCommend() { return NetCommand.DRIVER_LOCATE_TO_SERVER; }

        @Override
        public void parse(byte[] _buffer, int _offset) { parsingNetBuffer(_buffer, _offset); }
    }
}
