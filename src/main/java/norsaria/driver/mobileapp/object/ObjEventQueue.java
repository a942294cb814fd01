package norsaria.driver.mobileapp.object;

import norsaria.driver.mobileapp.protocol_real.NETHEAD;

/**
 * One packet received on the real socket, queued for handling off the socket thread.
 */
public class ObjEventQueue {
    public NETHEAD recv_head_real = null;
    public byte[] recv_body = null;
    public int body_len = 0;
}
