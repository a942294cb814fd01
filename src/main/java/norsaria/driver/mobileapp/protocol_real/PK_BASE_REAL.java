package norsaria.driver.mobileapp.protocol_real;

/**
 * 리얼 서버 패킷의 기본형. 헤더는 NETHEAD, 본문은 헤더 바로 뒤에 온다.
 */
public abstract class PK_BASE_REAL
{
    private short m_head_cmd = 0;

    public void setHeadCmd(short _head_cmd) { m_head_cmd = _head_cmd; }

    public short getHeadCmd() { return m_head_cmd; }

    protected abstract int encodeBody(byte[] _buffer, int _offset);

    public abstract void parsingNetBuffer(byte[] _recv_buffer, int _recv_offset);

    /**
     * 헤더와 본문을 _buffer 에 쓰고 전체 길이를 돌려준다.
     */
    public int makeNetBuffer(byte[] _buffer)
    {
        NETHEAD head = new NETHEAD();
        head.data_cmd = m_head_cmd;
        head.data_length = encodeBody(_buffer, NETHEAD.HEAD_SIZE);
        head.makeNetBuffer(_buffer, 0);

        return NETHEAD.HEAD_SIZE + head.data_length;
    }
}
