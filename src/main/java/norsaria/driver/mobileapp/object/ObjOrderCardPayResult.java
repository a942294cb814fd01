package norsaria.driver.mobileapp.object;

/**
 * What a VAN app answered for one card payment, queued until the server has it. The res_ fields
 * are the VAN's own values as text.
 */
public class ObjOrderCardPayResult {
    public long nid = 0;
    public long order_id = 0;
    public String pay_type_category = "";
    public int pay_type_cd = 0;
    public String pay_type_name = "";
    public int pay_amount = 0;

    public int res_van_id = 0;
    public String res_tran_num = "";
    public String res_tran_type = "";
    public String res_card_num = "";
    public String res_card_name = "";
    public String res_total_amount = "";
    public String res_tax = "";
    public String res_tax_free = "";
    public String res_tip = "";
    public String res_installment = "";
    public String res_result_cd = "";
    public String res_result_msg = "";
    public String res_approval_num = "";
    public String res_approval_date = "";
    public String res_org_approval_num = "";
    public String res_acquirer_code = "";
    public String res_acquirer_name = "";
    public String res_order_num = "";
    public String res_shop_tid = "";
    public String res_shop_biz_num = "";
    public String res_shop_name = "";
    public String res_shop_owner = "";
    public String res_shop_tel = "";
    public String tran_serial_num = "";
    public int m_van_id = 0;                // 결제 로그에서 다시 읽은 van 사 ID

    public String activity_result_message = "";
}
