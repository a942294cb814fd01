/*
 * Connects the app's card-payment records to an external card-payment app that is started by an
 * explicit intent. Request and cancel intents are built from an ObjOrderCardPayRequestInfo or an
 * approval item, plus the shop data in ObjOrderCardPayInfo, and every value goes out as a string
 * extra. The caller starts the intent and gets back a result Intent, which getPayRequestResultData
 * copies into a PayResult. getOrderCardPayResultKicc then merges that PayResult with the request
 * info into an ObjOrderCardPayResult. The request path sends nid and dupKey as TRAN_NO and
 * APPCALL_TRAN_NO, and the merge reads both again from the request info, not from the result.
 */
package norsaria.driver.mobileapp.ui.card.kicc;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.annotations.SerializedName;

import norsaria.driver.mobileapp.object.ObjOrderCardPayApprovalList;
import norsaria.driver.mobileapp.object.ObjOrderCardPayInfo;
import norsaria.driver.mobileapp.object.ObjOrderCardPayRequestInfo;
import norsaria.driver.mobileapp.object.ObjOrderCardPayResult;

/**
 * Holds only static helpers and no fields, so each call works from its arguments alone and calls
 * can come in any order.
 */
public class ObjCardPayKicc {

    /**
     * A flat string snapshot of a result Intent. The SerializedName keys give Gson the same JSON
     * names as the fields. getPayRequestResultData never sets tax_free, so it stays null.
     */
    public static class PayResult {
        @SerializedName("tran_num")
        public String tran_num;
        @SerializedName("tran_type")
        public String tran_type;
        @SerializedName("card_num")
        public String card_num;
        @SerializedName("card_name")
        public String card_name;
        @SerializedName("total_amount")
        public String total_amount;
        @SerializedName("tax")
        public String tax;
        @SerializedName("tax_free")
        public String tax_free;
        @SerializedName("tip")
        public String tip;
        @SerializedName("installment")
        public String installment;
        @SerializedName("result_code")
        public String result_code;
        @SerializedName("result_msg")
        public String result_msg;
        @SerializedName("approval_num")
        public String approval_num;
        @SerializedName("approval_date")
        public String approval_date;
        @SerializedName("org_approval_num")
        public String org_approval_num;
        @SerializedName("acquirer_code")
        public String acquirer_code;
        @SerializedName("acquirer_name")
        public String acquirer_name;
        @SerializedName("order_num")
        public String order_num;
        @SerializedName("stop_tid")
        public String stop_tid;
        @SerializedName("shop_biz_num")
        public String shop_biz_num;
        @SerializedName("tran_serial_num")
        public String tran_serial_num;
        @SerializedName("cup_amount")
        public String cup_amount;
        @SerializedName("shop_name")
        public String shop_name;
        @SerializedName("shop_owner")
        public String shop_owner;
        @SerializedName("shop_address")
        public String shop_address;
        @SerializedName("shop_tel")
        public String shop_tel;
    }


    /**
     * Copies the request-side ids, category, payment code and requested amount, then the response
     * fields of the PayResult, into a new ObjOrderCardPayResult. The van id comes from the caller
     * rather than from the result. Neither argument is null-checked, so both must be non-null. Any
     * extra that was absent from the result Intent carries over as null.
     */
    public static ObjOrderCardPayResult getOrderCardPayResultKicc(ObjOrderCardPayRequestInfo _req_info,
                                                           PayResult _result, int _van_id) {
        ObjOrderCardPayResult req_result;

        req_result = new ObjOrderCardPayResult();

        req_result.nid = _req_info.nid;    // uuid;
        req_result.order_id = _req_info.order_id;    // order_id;
        req_result.pay_type_category = _req_info.type_category;  // 결제구분
        req_result.pay_type_cd = _req_info.pay_type_cd;       // 결제수단코드
        req_result.pay_type_name = _req_info.pay_type_name;     // 결제수단 명
        req_result.pay_amount = _req_info.pay_amount;      // 결제금액

        req_result.res_van_id = _van_id;       // van 사 ID
        req_result.res_tran_num = _result.tran_num;          // 거래 번호
        req_result.res_tran_type = _result.tran_type;         // 결제 구분 : "credit", "credit_cancel"
        req_result.res_card_num = _result.card_num;          // 카드번호
        req_result.res_card_name = _result.card_name;         // 결제사(매입사) 코드명
        req_result.res_total_amount = _result.total_amount;       // 거래 금액
        req_result.res_tax = _result.tax;                // 부가세
        req_result.res_tax_free = _result.tax_free;           // 비과세
        req_result.res_tip = _result.tip;                // 봉사료
        req_result.res_installment = _result.installment;        // 할부개월
        req_result.res_result_cd = _result.result_code;        // 통신 결과 코드
        req_result.res_result_msg = _result.result_msg;         // 통신 결과 메시지
        req_result.res_approval_num = _result.approval_num;       // 승인 번호
        req_result.res_approval_date = _result.approval_date;      // 승인 일자
        req_result.res_org_approval_num = _result.org_approval_num;   // 원거래 승인 번호
        req_result.res_acquirer_code = _result.acquirer_code;       // 매입사 코드
        req_result.res_acquirer_name = _result.acquirer_name;       // 매입사 명
        // The order number comes from the request's dupKey, not from PayResult.order_num, so it
        // matches the APPCALL_TRAN_NO sent in the request intent. For example, dupKey 1234 gives
        // "1234".
        req_result.res_order_num = "" + _req_info.dupKey;        // 주문번호
        req_result.res_shop_tid = _result.stop_tid;           // 가맹점 터미널 ID
        req_result.res_shop_biz_num = _result.shop_biz_num;       // 가맹점 사업자번호
        req_result.res_shop_name = _result.shop_name;          // 가맹점명
        req_result.res_shop_owner = _result.shop_owner;         // 가맹점 대표자명
        req_result.res_shop_tel = _result.shop_tel;           // 가맹점 연락처
        req_result.tran_serial_num = _result.tran_serial_num;     // 거래일련 번호
        return req_result;
    }

    /**
     * Builds an intent that asks the external app to cancel an earlier approval. It sends
     * TRAN_TYPE credit_cancel together with the approval number and date stored on the approval
     * item, which identify the original transaction. The amounts are read from the approval item
     * and are not recomputed, and TIP is sent as an empty string.
     */
    public static Intent getPayCancelActivityStartIntent(Context _context, ObjOrderCardPayApprovalList.Item _approval_info, ObjOrderCardPayInfo _pay_data) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("ecm" + "://" + "link"));

        // The approval item's nid is sent as text, so an nid of 42 goes out as "42".
        intent.putExtra("TRAN_NO", ""+_approval_info.nid);
        intent.putExtra("TRAN_TYPE", "credit_cancel");
        intent.putExtra("TOTAL_AMOUNT", "" + _approval_info.pay_request_amount);
        intent.putExtra("TAX", _approval_info.pay_request_tax_amount);
        intent.putExtra("TIP", "");
        intent.putExtra("INSTALLMENT", _approval_info.res_installment);
        intent.putExtra("APPROVAL_NUM", _approval_info.res_approval_num);
        intent.putExtra("APPROVAL_DATE", _approval_info.res_approval_date);
        intent.putExtra("ORDER_NUM", _pay_data.order_num);
        intent.putExtra("RECEIPT_EMAIL", _pay_data.customer_email);
        intent.putExtra("RECEIPT_SMS", _pay_data.customer_tel_num);
        // The extension option is added only when the tax-free part is a positive multiple of 300
        // and smaller than the total. For a total of 11000, a tax-free 3300 sends "SBCU=0003300#"
        // (padded to seven digits). A value of 3100 (not a multiple) or 11000 (not smaller) sends
        // nothing.
        int tax_free = _approval_info.pay_request_tax_free_amount;
        if ( tax_free > 0 && tax_free%300==0 && _approval_info.pay_request_amount > tax_free) {
            intent.putExtra("EXTENSION_OPTION", String.format("SBCU=%07d#", tax_free));
        }
        // The same five-flag value is sent by both the request and the cancel intent.
        intent.putExtra("UI_SKIP_OPTION", "YYYYY"); //UI Skip 옵션
        intent.putExtra("SHOP_TID", _pay_data.van_tid);
        intent.putExtra("SHOP_BIZ_NUM", _pay_data.shop_biz_num);
        intent.putExtra("SHOP_NAME", _pay_data.shop_name);
        intent.putExtra("SHOP_OWNER", _pay_data.shop_ceo_name);
        intent.putExtra("SHOP_ADDRESS", _pay_data.shop_address);
        intent.putExtra("SHOP_TEL", _pay_data.shop_tel_num);

        // The launcher category plus the explicit component below aim at one activity of the
        // external app. If that app is not installed, starting this intent throws
        // ActivityNotFoundException.
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName("kr.co.kicc.ecm", "kr.co.kicc.ecm.SmartCcmsMain"));

        return intent;
    }

    /**
     * Builds the payment request intent, or returns null when no request info is given, so callers
     * must check the result before starting it. The amount, the derived VAT, a zero tip, a
     * two-digit installment and the duplicate-check key all go out as strings.
     */
    public static Intent getPayRequestActivityStartIntent( Context _context, ObjOrderCardPayRequestInfo _card_req_info,
                                                           int _installment, ObjOrderCardPayInfo _pay_data) {
        String total_amount;
        long   uuid, dupKey;
        double    total_amount_int, tax_only;

        if ( _card_req_info == null ) {
            return null;
        }

        // The amount is turned into text once. It is used as TOTAL_AMOUNT, and parsed back to a
        // double for the tax math below.
        total_amount = "" + _card_req_info.pay_amount;
        uuid = _card_req_info.nid;
        dupKey = _card_req_info.dupKey;

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("ecm" + "://" + "link"));
        //결제요청 intent 데이터
        total_amount_int = Double.parseDouble(total_amount);
        // Only the taxable part carries VAT, so the tax-free object amount is removed first. For
        // example, 11000 with 3300 tax-free leaves 7700, and the next step turns that into about
        // 700.
        tax_only = total_amount_int - _card_req_info.pay_request_tax_free_object_amount;
        // 과세 대상 금액에 포함된 부가세(10%)
        tax_only = tax_only - (tax_only/1.1);

        intent.putExtra("TRAN_NO", ""+uuid);
        intent.putExtra("TRAN_TYPE", "credit");
        intent.putExtra("TOTAL_AMOUNT", total_amount);
        // The cast truncates toward zero, so a taxable 1000 gives 1000 - 909.09 = 90.9, which is
        // sent as "90". A tax-free amount larger than the total makes tax_only negative, and the
        // cast keeps the sign.
        intent.putExtra("TAX", String.valueOf((int)tax_only));
        intent.putExtra("TIP", "0");

        intent.putExtra("ORDER_NUM", _pay_data.order_num);
        intent.putExtra("RECEIPT_SMS", _pay_data.customer_tel_num);
        // %02d pads to at least two digits: 3 becomes "03" and 12 stays "12".
        intent.putExtra("INSTALLMENT", String.format("%02d", _installment));

        // This is the same dupKey that getOrderCardPayResultKicc later writes to res_order_num,
        // which links the stored result to this request.
        intent.putExtra("APPCALL_TRAN_NO", ""+dupKey);

        int tax_free = _card_req_info.pay_request_tax_free_object_amount;
        // Same rule as in the cancel intent, but checked against the parsed total rather than an
        // approval item. For example, 11000 with 3300 tax-free sends "SBCU=0003300#".
        if ( tax_free > 0 && tax_free%300==0 && total_amount_int > tax_free) {
            intent.putExtra("EXTENSION_OPTION", String.format("SBCU=%07d#", tax_free));
        }

        intent.putExtra("UI_SKIP_OPTION", "YYYYY"); //UI Skip 옵션
        intent.putExtra("SHOP_TID", _pay_data.van_tid);
        intent.putExtra("SHOP_BIZ_NUM", _pay_data.shop_biz_num);
        intent.putExtra("SHOP_NAME", _pay_data.shop_name);
        intent.putExtra("SHOP_OWNER", _pay_data.shop_ceo_name);
        intent.putExtra("SHOP_ADDRESS", _pay_data.shop_address);
        intent.putExtra("SHOP_TEL", _pay_data.shop_tel_num);

        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName("kr.co.kicc.ecm", "kr.co.kicc.ecm.SmartCcmsMain"));

        return intent;
    }

    /**
     * Reads each result extra by name into a new PayResult. getStringExtra returns null for an
     * absent key, so any missing field stays null, and tax_free is never set here. The argument is
     * the Intent that came back from the external app, and passing null throws
     * NullPointerException.
     */
    public static PayResult getPayRequestResultData(Intent data) {
        PayResult pay_result = new PayResult();
        pay_result.tran_num = data.getStringExtra("TRAN_NO"); //거래번호
        pay_result.tran_type = data.getStringExtra("TRAN_TYPE"); // credit : 승인, credit_cancel : 취소
        pay_result.card_num = data.getStringExtra("CARD_NUM"); // 카드번호
        pay_result.card_name = data.getStringExtra("CARD_NAME"); // 카드회사명
        pay_result.total_amount = data.getStringExtra("TOTAL_AMOUNT"); // 거래금액
        pay_result.tax = data.getStringExtra("TAX"); // 부가세
        pay_result.tip = data.getStringExtra("TIP"); // 봉사료
        pay_result.installment = data.getStringExtra("INSTALLMENT"); // 할부개월수
        pay_result.result_code = data.getStringExtra("RESULT_CODE"); // 결과코드
        pay_result.result_msg = data.getStringExtra("RESULT_MSG"); // 결과메시지
        pay_result.approval_num = data.getStringExtra("APPROVAL_NUM"); // 승인번호
        pay_result.approval_date = data.getStringExtra("APPROVAL_DATE"); // 승인일자
        pay_result.org_approval_num = data.getStringExtra("ORG_APPROVAL_NUM"); // 원승인번호
        pay_result.acquirer_code = data.getStringExtra("ACQUIRER_CODE"); // 매입사코드
        pay_result.acquirer_name = data.getStringExtra("ACQUIRER_NAME"); // 매입사명
        pay_result.order_num = data.getStringExtra("ORDER_NUM"); // 단말기주문번호
        // The SHOP_TID extra is stored in stop_tid, which getOrderCardPayResultKicc copies to
        // res_shop_tid.
        pay_result.stop_tid = data.getStringExtra("SHOP_TID"); // 가맹점 TID
        pay_result.shop_biz_num = data.getStringExtra("SHOP_BIZ_NUM"); // 사업자번호
        pay_result.tran_serial_num = data.getStringExtra("TRAN_SERIALNO"); // 거래일련번호
        pay_result.cup_amount  = data.getStringExtra("CUP_AMOUNT");
        pay_result.shop_name  = data.getStringExtra("SHOP_NAME"); // 상호명
        pay_result.shop_owner = data.getStringExtra("SHOP_OWNER"); // 대표자
        pay_result.shop_address  = data.getStringExtra("SHOP_ADDRESS"); // 주소
        pay_result.shop_tel  = data.getStringExtra("SHOP_TEL"); // 전화번호
        return pay_result;
    }


}
