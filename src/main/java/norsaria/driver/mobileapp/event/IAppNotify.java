/*
 * Declares the notice kinds passed from the socket, web and GPS models to the current screen, and
 * the two callbacks that carry a kind with an untyped payload. Because fromOrdinal turns an int
 * back into a kind, the order of the constants is part of the contract.
 */
package norsaria.driver.mobileapp.event;

/**
 * 모델(소켓/웹/GPS)에서 현재 화면으로 보내는 통지
 */
public interface IAppNotify
{
    enum APP_NOTIFY
    {
        WEB_RECV_JSON,
        WEB_RECV_FAIL,
        SYNC_SOCKET_CONNECT_SUCCESS,
        SYNC_SOCKET_CONNECT_FAIL,
        SYNC_SOCKET_DISCONNECTED,
        SYNC_SOCKET_RECV_PACKET,
        SYNC_SOCKET_USER_RECONNECT,
        SYNC_SOCKET_SHUT_DOWN,
        SYNC_SOCKET_ASSIGN_ADD_PACKET,
        SYNC_SOCKET_ASSIGN_DEL_PACKET,
        REAL_SOCKET_CONNECT_SUCCESS,
        REAL_SOCKET_CONNECT_FAIL,
        REAL_SOCKET_DISCONNECTED,
        REAL_SOCKET_RECV_PACKET,
        REAL_SOCKET_USER_RECONNECT,
        GPS_UPDATE,
        GPS_RECV_LOCATE,
        GPS_DISABLED,
        SCREEN_DATA_RELOAD,
        LIST_DATA_CHANGE,
        LIST_DATA_COUNT,
        LIST_DATA_RELOAD,
        ORDER_FILTER_TEXT,
        CHANGE_MAIN_SCREEN,
        CHANGE_MAIN_SCREEN_FAB_MARGIN,
        PUSH_MESSAGE,
        SHOW_ERROR_MESSAGE,
        SYSTEM_MESSAGE_TO_CLIENT,
        SERVER_NOTICE_BOARD,
        SERVER_COMMON_MESSAGE,
        AUTO_ORDER_ASSIGN_STATE_3,
        AUTO_ORDER_ASSIGN_STATE_4;

        // Handler 메시지의 what(ordinal)을 다시 통지로 바꾼다.
        public static APP_NOTIFY fromOrdinal(int _ordinal)
        {
            // With 32 constants, only ordinals 0 to 31 are valid; any other value throws
            // ArrayIndexOutOfBoundsException. Inserting or reordering constants changes which
            // notice an int maps to.
            return values()[_ordinal];
        }
    }

    void notifyControllerEvent(APP_NOTIFY _what, Object _obj);

    void onRecvControllerEvent(APP_NOTIFY _what, Object _obj);
}
