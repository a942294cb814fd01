package norsaria.driver.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import norsaria.driver.mobileapp.model.Company;

/**
 * Companies whose orders the driver may see. share_config_flag holds the share bits below; a
 * company of the driver's own level-1 group is an order company, any other a share company.
 */
public class ObjCompanyList {
    public static final int ALLOW_OBTAIN_COMPANY_SHARE_JASA_ORDER_VIEW  = 0x00000001;  // 공유 업체의 자사 오더 보기 허용
    public static final int CUSTOMER_PAY_TYPE_0_IS_HIDE                 = 0x00000002;  // 현금 오더 숨김
    public static final int CUSTOMER_PAY_TYPE_1_IS_HIDE                 = 0x00000004;  // 카드 오더 숨김
    public static final int CUSTOMER_PAY_TYPE_2_IS_HIDE                 = 0x00000008;  // 선불 오더 숨김
    public static final int ORDER_ALWAYS_VISIBLE                        = 0x00000010;  // 필터 없이 항상 표시

    public static class Item {
        @SerializedName("company_level_1_id")   public int company_level_1_id = 0;
        @SerializedName("company_level_1_name") public String company_level_1_name = "";
        @SerializedName("company_id")           public int company_id = 0;
        @SerializedName("company_name")         public String company_name = "";
        @SerializedName("company_num")          public String company_num = "";
        @SerializedName("share_config_flag")    public int share_config_flag = 0;
        @SerializedName("order_click_lock_sec") public int order_click_lock_sec = 0;

        public boolean is_show = false;
    }

    @SerializedName("list") private ArrayList<Item> list = new ArrayList<>();

    public ArrayList<Item> getList() {
        return list;
    }

    /** Replaces the list with the companies of a new-path answer and returns this object. */
    public ObjCompanyList setCompanyList(Company.CompanyList _company_list) {
        list = new ArrayList<>();
        for (Company.CompanyItem company : _company_list.getList()) {
            Item item = new Item();
            item.company_level_1_id = company.getCompanyLevel1Id();
            item.company_level_1_name = company.getCompanyLevel1Name();
            item.company_id = company.getCompanyId();
            item.company_name = company.getCompanyName();
            item.company_num = company.getCompanyNum();
            item.share_config_flag = company.getShareConfigFlag();
            item.order_click_lock_sec = company.getOrderClickLockSec();
            item.is_show = company.isShow();
            list.add(item);
        }
        return this;
    }

    public ArrayList<Item> getOrderCompanyList(int _company_level_1_id) {
        ArrayList<Item> result = new ArrayList<>();
        for (Item item : list) {
            if (item.company_level_1_id == _company_level_1_id)
                result.add(item);
        }
        return result;
    }

    public ArrayList<Item> getShareCompanyList(int _company_level_1_id) {
        ArrayList<Item> result = new ArrayList<>();
        for (Item item : list) {
            if (item.company_level_1_id != _company_level_1_id)
                result.add(item);
        }
        return result;
    }
}
