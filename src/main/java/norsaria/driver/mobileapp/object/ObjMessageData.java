package norsaria.driver.mobileapp.object;

/**
 * A message the sync socket announced and the app still has to fetch: message_type is a TYPE
 * ordinal and message_key the nid to load.
 */
public class ObjMessageData {
    /**
     * The ordinal is the data_type the server sends in the common packet.
     */
    public enum TYPE {
        MSG_FROM_COMPANY,       // 0: 회사 메세지
        MSG_FROM_SHOP,          // 1: 가맹점 메세지
        SYSTEM_MSG_TO_CLIENT,   // 2: 시스템 메세지
        NOTICE_BOARD;           // 3: 공지사항

        private static final TYPE[] g_all_values = values();

        /** Codes outside the list give null. */
        public static TYPE fromOrdinal(int n) {
            return (0 <= n && n < g_all_values.length) ? g_all_values[n] : null;
        }
    }

    public int message_type = 0;
    public long message_key = 0;

    public ObjMessageData(int _message_type, long _message_key) {
        this.message_type = _message_type;
        this.message_key = _message_key;
    }
}
