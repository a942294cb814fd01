/*
 * Connects the app's card-payment records to an external card-payment app that is reached by
 * implicit intent actions. The van id chooses the action strings and some extra names: id 7 uses
 * one set, and any other id uses the other set. Request, cancel and receipt-resend intents all
 * carry the shop's business number and terminal id from ObjOrderCardPayInfo. The result comes back
 * as a string map, which getPayRequestResultData turns into a PayResult, and
 * getOrderCardPayResultKis then merges that with the request info into an ObjOrderCardPayResult.
 */
package norsaria.driver.mobileapp.ui.card.kis;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

import norsaria.driver.mobileapp.object.ObjOrderCardPayApprovalList;
import norsaria.driver.mobileapp.object.ObjOrderCardPayInfo;
import norsaria.driver.mobileapp.object.ObjOrderCardPayRequestInfo;
import norsaria.driver.mobileapp.object.ObjOrderCardPayResult;

public class ObjCardPayKis {
    /**
     * Log tag used when the action of a built request or resend intent is logged.
     */
    private static final String TAG = "ObjCardPayKis.java";

    /**
     * A string snapshot of a result map, with Gson names equal to the field names.
     * getPayRequestResultData fills most shop and order fields with empty strings and leaves
     * tax_free null.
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
     * Merges the request info with a PayResult into a new ObjOrderCardPayResult. Neither argument
     * is null-checked. Unlike the intent builders, this method takes no van id parameter.
     */
    public static ObjOrderCardPayResult getOrderCardPayResultKis(ObjOrderCardPayRequestInfo _req_info,
                                                                 PayResult _result) {
        ObjOrderCardPayResult req_result;

        req_result = new ObjOrderCardPayResult();

        req_result.nid = _req_info.nid;    // uuid;
        req_result.order_id = _req_info.order_id;    // order_id;
        req_result.pay_type_category = _req_info.type_category;  // 결제구분
        req_result.pay_type_cd = _req_info.pay_type_cd;       // 결제수단코드
        req_result.pay_type_name = _req_info.pay_type_name;     // 결제수단 명
        req_result.pay_amount = _req_info.pay_amount;      // 결제금액

        // The van id is fixed at 7 here, whatever action produced the result.
        req_result.res_van_id = 7;       // van 사 ID
        req_result.res_tran_num = _result.tran_num;          // 거래 번호
        req_result.res_tran_type = _result.tran_type;         // 결제 구분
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
        // When the result came from getPayRequestResultData, order_num is "", so res_order_num
        // ends up empty.
        req_result.res_order_num = _result.order_num;        // 주문번호
        req_result.res_shop_tid = _result.stop_tid;           // 가맹점 터미널 ID
        req_result.res_shop_biz_num = _result.shop_biz_num;       // 가맹점 사업자번호
        req_result.res_shop_name = _result.shop_name;          // 가맹점명
        req_result.res_shop_owner = _result.shop_owner;         // 가맹점 대표자명
        req_result.res_shop_tel = _result.shop_tel;           // 가맹점 연락처
        req_result.tran_serial_num = _result.tran_serial_num;     // 거래일련 번호
        return req_result;
    }


    /**
     * Builds a cancel intent for an earlier approval. The action depends on the van id, and the
     * approval number and date from the approval item identify the original transaction. The
     * amount is the item's requested amount sent as its own type, not as text. The fee is fixed at
     * 0 and isAutoConnect at true.
     */
    public static Intent getPayCancelActivityStartIntent(Context _context, ObjOrderCardPayApprovalList.Item _approval_info, ObjOrderCardPayInfo _pay_data, int _van_id) {
        String action;
        if ( 7 == _van_id ) {
            action = "co.kr.kisvan.konpay.request";
        }
        else {
            action = "com.kismobile.pay";
        }
        Intent intent = new Intent(action);

        // The nid is sent as text, under the same uuid key the request intent uses.
        intent.putExtra("uuid", ""+_approval_info.nid);
        intent.putExtra("bizNo", _pay_data.shop_biz_num);
        intent.putExtra("serialNo", _pay_data.van_tid);
        intent.putExtra("downPasswordNo", _pay_data.van_sub_id);
        intent.putExtra("type", "card"); 					// 결제방법: 카드
        intent.putExtra("mode", "cancel"); 				    // 결제모드: 취소
        intent.putExtra("amount", _approval_info.pay_request_amount);
        int tax_free = _approval_info.pay_request_tax_free_amount;
        // A tax-free amount that is a positive multiple of 300 and below the total is sent as
        // cupDepositAmt, with taxFree set to 0. Otherwise it goes out as taxFree with isCupDeposit
        // false. For a total of 11000, a tax-free 3300 sends cupDepositAmt 3300, while 3100 sends
        // taxFree 3100.
        if ( tax_free > 0 && tax_free%300==0 && _approval_info.pay_request_amount > tax_free) {
            // tax_free > 0 already holds inside this branch, so this flag is always true.
            intent.putExtra("isCupDeposit", tax_free > 0);
            intent.putExtra("cupDepositAmt", _approval_info.pay_request_tax_free_amount);
            intent.putExtra("taxFree", 0);
        }
        else {
            intent.putExtra("isCupDeposit", false);
            intent.putExtra("taxFree", _approval_info.pay_request_tax_free_amount);    // 비과세
        }
        intent.putExtra("approvalNo", _approval_info.res_approval_num);
        intent.putExtra("approvalDate", _approval_info.res_approval_date);

        intent.putExtra("fee", 0);
        // Every builder here that sets agencyApp sends this same value.
        intent.putExtra("agencyApp", "callgo.norsaria.driver.mobileapp");
        intent.putExtra("isAutoConnect", true);

        // CLEAR_TASK takes effect only together with NEW_TASK, so the target's existing task is
        // cleared before the activity starts in a fresh one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    /**
     * Builds an intent that asks the external app to resend a receipt, or returns null without
     * request info. Only uuid, the business number and the terminal id are always sent. The sub
     * id, agencyApp and the amount are added only for van id 7, and its action differs from the
     * one used for other ids.
     */
    public static Intent getPayReSendActivityStartIntent(ObjOrderCardPayRequestInfo _card_req_info, ObjOrderCardPayInfo _pay_data, int _van_id) {
        String action;
        long uuid;
        int    pay_amount;

        if ( _card_req_info == null ) {
            return null;
        }

        uuid = _card_req_info.nid;
        pay_amount = _card_req_info.pay_amount;

        if ( 7 == _van_id ) {
            action = "request.kispay.resend.receipt";
        }
        else {
            action = "co.kr.kisvan.kismobile.paylist";
        }
        Intent intent = new Intent(action);
        intent.putExtra("uuid", ""+uuid);
        intent.putExtra("bizNo", _pay_data.shop_biz_num);
        intent.putExtra("serialNo", _pay_data.van_tid);
        if ( 7 == _van_id ) {
            intent.putExtra("downPasswordNo", _pay_data.van_sub_id);
            intent.putExtra("agencyApp", "callgo.norsaria.driver.mobileapp");

            intent.putExtra("amount", pay_amount);
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The action is logged inside a try block, so a failure while logging cannot stop the
        // intent from being returned.
        try {
            Log.d(TAG, intent.getAction());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return intent;
    }

    /**
     * Builds the payment request intent, or returns null without request info, so callers must
     * check the result. Unlike the text extras of the explicit-intent variant, the amount,
     * tax-free amount, fee and installment go out as ints.
     */
    public static Intent getPayRequestActivityStartIntent( Context _context, ObjOrderCardPayRequestInfo _card_req_info,
                                                           int _installment, ObjOrderCardPayInfo _pay_data, int _van_id) {
        int    pay_amount;
        String uuid;
        String action;
        long   dupKey;

        if ( _card_req_info == null ) {
            return null;
        }

        pay_amount = _card_req_info.pay_amount;
        uuid = "" + _card_req_info.nid;
        dupKey = _card_req_info.dupKey;

        if ( 7 == _van_id ) {
            action = "co.kr.kisvan.konpay.request";
        }
        else {
            action = "com.kismobile.pay";
        }
        Intent intent = new Intent(action);

        intent.putExtra("uuid", ""+uuid);
        intent.putExtra("bizNo", _pay_data.shop_biz_num);
        intent.putExtra("serialNo", _pay_data.van_tid);
        intent.putExtra("downPasswordNo", _pay_data.van_sub_id);

        intent.putExtra("type", "card"); 					// 결제방법: 카드
        intent.putExtra("mode", "pay"); 					// 결제모드: 일반
        intent.putExtra("amount", pay_amount); 			// 결제금액

        int tax_free = _card_req_info.pay_request_tax_free_object_amount;
        // The same multiple-of-300 rule as the cancel intent, checked against pay_amount. For
        // example, 11000 with 3300 tax-free sends cupDepositAmt 3300 and taxFree 0.
        if ( tax_free > 0 && tax_free%300==0 && pay_amount > tax_free) {
            intent.putExtra("isCupDeposit", tax_free > 0);
            intent.putExtra("cupDepositAmt", _card_req_info.pay_request_tax_free_object_amount);
            intent.putExtra("taxFree", 0);
        }
        else {
            intent.putExtra("isCupDeposit", false);
            intent.putExtra("taxFree", _card_req_info.pay_request_tax_free_object_amount);    // 비과세
        }


        intent.putExtra("fee", 0);
        // The installment is passed as the raw int with no padding, so 3 goes out as 3.
        intent.putExtra("installment", _installment); 			// 할부

        intent.putExtra("agencyApp", "callgo.norsaria.driver.mobileapp");			// 앱스키마
        // 중복거래 방지
        if ( _van_id == 7 ) {
            // For van id 7 the dupKey is sent under isCheckDuplicateTr and checkTrDate; for any
            // other id it is sent under duplicateTrans and tranDate. In both cases it goes out as
            // text, so 1234 becomes "1234".
            intent.putExtra("isCheckDuplicateTr", true);
            intent.putExtra("checkTrDate", ""+dupKey);
        }
        else {
            intent.putExtra("duplicateTrans", true);
            intent.putExtra("tranDate", ""+dupKey);
        }
        intent.putExtra("isAutoConnect",true); // 자동연결

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        try {
            Log.d(TAG, intent.getAction());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return intent;
    }

    /**
     * Maps the result keys into a PayResult. HashMap.get returns null for an absent key, so those
     * fields stay null, except tran_num, which string concatenation turns into the text "null".
     * The installment, the original approval number, the order number and all shop fields are set
     * to empty strings. A null map throws NullPointerException.
     */
    public static PayResult getPayRequestResultData(HashMap<String, String> data) {
        PayResult pay_result = new PayResult();
        pay_result.tran_num = ""+data.get("uuid"); //거래번호
        // The mode value is stored as the transaction type, so this field holds whatever mode the
        // external app returns in the map.
        pay_result.tran_type = data.get("mode"); // 결제모드
        pay_result.card_num = data.get("cardBinNo"); // 카드번호
        pay_result.card_name = data.get("outIssuerName"); // 카드회사명
        pay_result.total_amount = data.get("inTranAmt"); // 거래금액
        pay_result.tax = data.get("inVatAmt"); // 부가세
        pay_result.tip = data.get("inSvcAmt"); // 봉사료
        pay_result.installment = ""; // 할부개월수
        pay_result.result_code = data.get("outReplyCode" ); // 결과코드
        pay_result.result_msg = data.get("outDisplayMsg"); // 결과메시지
        pay_result.approval_num = data.get("outAuthNo"); // 승인번호
        pay_result.approval_date = data.get("outAuthDate"); // 승인일자
        pay_result.org_approval_num = ""; // 원승인번호
        pay_result.acquirer_code = data.get("outAccepterCode"); // 매입사코드
        pay_result.acquirer_name = data.get("outAccepterName"); // 매입사명
        pay_result.order_num = ""; // 단말기주문번호
        pay_result.stop_tid = ""; // 가맹점 TID
        pay_result.shop_biz_num = ""; // 사업자번호
        pay_result.tran_serial_num = ""; // 거래일련번호
        pay_result.shop_name  = ""; // 상호명
        pay_result.shop_owner = ""; // 대표자
        pay_result.shop_address  = ""; // 주소
        pay_result.shop_tel  = ""; // 전화번호
        return pay_result;
    }


}
