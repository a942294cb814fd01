package norsaria.driver.mobileapp.event;

/**
 * 기사 관제 지도 조각에서 그 화면으로 보내는 이벤트
 */
public interface IFragmentMapEvent
{
    void setSelDriverItem(int _driver_id, String _driver_name, String _driver_contact_num);

    void visibleDriverRunnigList(boolean _is_show, boolean _is_select);
}
