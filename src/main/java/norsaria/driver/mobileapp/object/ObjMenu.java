package norsaria.driver.mobileapp.object;

/**
 * One entry of the side menu: menu_id is the MENU_MODE ordinal, icon_res its drawable.
 */
public class ObjMenu {
    public enum MENU_MODE {
        DRIVER_INFO,            // 라이더정보
        TONGJANG_LIST,          // 적립금변동내역
        MISU_LIST,              // 미수내역
        NOTICE_LIST,            // 공지목록
        REPORT,                 // 일일통계
        PAST_LIST,              // 과거내역
        DRIVER_MESSAGE,         // 메세지전송
        MESSAGE_LIST,           // 메세지함
        PAYMENT_TRANSFER,       // 지급요청
        SET,                    // 환경설정
        HELP,                   // 업무지원
        DRIVER_SEND_POINT,      // 라이더송금
        COMPANY_SELECT_LIST,    // 공유대리점
        STANDARD_LIST,          // 추가상용구
        REST_STATE              // 휴식상태
    }

    public int menu_id;
    public int icon_res;
    public String menu_name;

    public ObjMenu(int _menu_id, int _icon_res, String _menu_name) {
        this.menu_id = _menu_id;
        this.icon_res = _icon_res;
        this.menu_name = _menu_name;
    }
}
