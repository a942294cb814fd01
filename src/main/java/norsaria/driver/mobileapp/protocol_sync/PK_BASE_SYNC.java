package norsaria.driver.mobileapp.protocol_sync;

import norsaria.driver.mobileapp.tsutility.TsUtil;

/**
 * 싱크 서버 패킷의 기본형.
 * 헤더 8바이트(리틀엔디안): int soh(-3299), short 명령, short 본문 길이. 본문은 헤더 바로 뒤에 온다.
 */
public abstract class PK_BASE_SYNC
{
    public static final int SOH = -3299;
    public static final int HEAD_SIZE = 8;

    private short m_head_cmd = 0;

    public void setHeadCmd(short _head_cmd) { m_head_cmd = _head_cmd; }

    public short getHeadCmd() { return m_head_cmd; }

    // 서버에서만 오는 패킷은 본문을 쓰지 않는다.
    protected int encodeBody(byte[] _buffer, int _offset) { return 0; }

    public abstract void parsingNetBuffer(byte[] _recv_buffer, int _recv_offset);

    /**
     * 헤더와 본문을 _buffer 에 쓰고 전체 길이를 돌려준다.
     */
    public int makeNetBuffer(byte[] _buffer)
    {
        final int body_length = encodeBody(_buffer, HEAD_SIZE);
        final int[] local_offset = { 0 };

        TsUtil.setByteWithInt(_buffer, local_offset, SOH);
        TsUtil.setByteWithShort(_buffer, local_offset, m_head_cmd);
        TsUtil.setByteWithShort(_buffer, local_offset, (short) body_length);

        return HEAD_SIZE + body_length;
    }
}
