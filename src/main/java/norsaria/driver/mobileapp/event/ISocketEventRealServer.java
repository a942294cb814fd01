/*
 * Callbacks through which the real-server socket reports connection outcome, send errors, drops
 * and each received packet as a parsed header plus its body bytes.
 */
package norsaria.driver.mobileapp.event;

import norsaria.driver.mobileapp.protocol_real.NETHEAD;

/**
 * 리얼 서버 소켓 연결에서 모델로 올라오는 이벤트
 */
public interface ISocketEventRealServer
{
    void onSocketConnectSuccess();

    void onSocketConnectFail();

    void onSocketDisconnected();

    void onSocketError(String _msg);

    void onSocketRecvPacket(NETHEAD _recv_head, byte[] _recv_body, int _recv_body_length);
}
