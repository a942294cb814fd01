/*
 * Reads and writes the fixed header that comes before every real-server packet body.
 * parsingNetBuffer fills the four fields from a byte array at a given offset, and makeNetBuffer
 * writes them back in the same order.
 */
package norsaria.driver.mobileapp.protocol_real;

import norsaria.driver.mobileapp.tsutility.TsUtil;

/**
 * 리얼 서버 패킷 헤더 16바이트(리틀엔디안): int soh(5507), int 명령, int 본문 길이, int 예비.
 */
public class NETHEAD
{
    public static final int SOH = 5507;
    public static final int HEAD_SIZE = 16;

    public int data_soh = 0;
    public int data_cmd = 0;
    public int data_length = 0;
    public int data_reserved = 0;

    public void parsingNetBuffer(byte[] _recv_buffer, int _recv_offset)
    {
        // The one-element array carries the offset, so each TsUtil read continues where the
        // previous one stopped.
        final int[] local_offset = { _recv_offset };
        data_soh = TsUtil.intFromByte(_recv_buffer, local_offset);
        data_cmd = TsUtil.intFromByte(_recv_buffer, local_offset);
        data_length = TsUtil.intFromByte(_recv_buffer, local_offset);
        data_reserved = TsUtil.intFromByte(_recv_buffer, local_offset);
    }

    public void makeNetBuffer(byte[] _buffer, int _offset)
    {
        final int[] local_offset = { _offset };
        // The start marker written is always the SOH constant, not data_soh, so a header built for
        // sending needs only cmd, length and reserved set.
        TsUtil.setByteWithInt(_buffer, local_offset, SOH);
        TsUtil.setByteWithInt(_buffer, local_offset, data_cmd);
        TsUtil.setByteWithInt(_buffer, local_offset, data_length);
        TsUtil.setByteWithInt(_buffer, local_offset, data_reserved);
    }
}
