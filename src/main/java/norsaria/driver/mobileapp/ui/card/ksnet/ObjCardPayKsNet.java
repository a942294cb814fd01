/*
 * Builds explicit Intents that hand card payment approvals and cancellations to an external
 * payment app, and turns that app's reply back into the order's result record. A caller picks one
 * of four Intent builders by channel (PG or VAN) and by request or cancel. Every builder targets
 * the same component and packs fixed-width byte fields into one HashMap extra. When the app
 * answers, getPayRequestResultData reads its Bundle and response map into a PayResult, and
 * getOrderCardPayResultKsNet merges that with the original request into an ObjOrderCardPayResult.
 * All members are static and no state is kept between calls.
 */
package norsaria.driver.mobileapp.ui.card.ksnet;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

import norsaria.driver.mobileapp.object.ObjOrderCardPayApprovalList;
import norsaria.driver.mobileapp.object.ObjOrderCardPayInfo;
import norsaria.driver.mobileapp.object.ObjOrderCardPayRequestInfo;
import norsaria.driver.mobileapp.object.ObjOrderCardPayResult;

public class ObjCardPayKsNet
{
    /**
     * Copies the request's ids, pay type and amount into a new result, then every parsed reply
     * field except shop_address. _vain_id is stored as res_van_id. Both objects must be non-null,
     * since their fields are read directly.
     */
    public static ObjOrderCardPayResult getOrderCardPayResultKsNet(ObjOrderCardPayRequestInfo _req_info, PayResult _result, int _vain_id)
    {
        ObjOrderCardPayResult __result = new ObjOrderCardPayResult();
        __result.nid = _req_info.nid;
        __result.order_id = _req_info.order_id;

        __result.pay_type_category = _req_info.type_category;
        __result.pay_type_cd = _req_info.pay_type_cd;
        __result.pay_type_name = _req_info.pay_type_name;
        __result.pay_amount = _req_info.pay_amount;

        __result.res_van_id = _vain_id;
        __result.res_tran_num = _result.tran_num;
        __result.res_tran_type = _result.tran_type;
        __result.res_card_num = _result.card_num;
        __result.res_card_name = _result.card_name;
        __result.res_total_amount = _result.total_amount;
        __result.res_tax = _result.tax;
        __result.res_tax_free = _result.tax_free;
        __result.res_tip = _result.tip;
        __result.res_installment = _result.installment;
        __result.res_result_cd = _result.result_code;
        __result.res_result_msg = _result.result_msg;
        __result.res_approval_num = _result.approval_num;
        __result.res_approval_date = _result.approval_date;
        __result.res_org_approval_num = _result.org_approval_num;
        __result.res_acquirer_code = _result.acquirer_code;
        __result.res_acquirer_name = _result.acquirer_name;
        __result.res_order_num = _result.order_num;
        __result.res_shop_tid = _result.stop_tid;
        __result.res_shop_biz_num = _result.shop_biz_num;
        __result.res_shop_name = _result.shop_name;
        __result.res_shop_owner = _result.shop_owner;
        __result.res_shop_tel = _result.shop_tel;
        __result.tran_serial_num = _result.tran_serial_num;


        return __result;
    }

    public static class PayResult
    {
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

        @SerializedName("approval_num")
        public String approval_num;
        @SerializedName("org_approval_num")
        public String org_approval_num;
        @SerializedName("approval_date")
        public String approval_date;

        @SerializedName("installment")
        public String installment;

        @SerializedName("acquirer_code")
        public String acquirer_code;
        @SerializedName("acquirer_name")
        public String acquirer_name;

        @SerializedName("order_num")
        public String order_num;

        @SerializedName("result_code")
        public String result_code;
        @SerializedName("result_msg")
        public String result_msg;

        @SerializedName("tran_serial_num")
        public String tran_serial_num;

        @SerializedName("shop_name")
        public String shop_name;
        @SerializedName("shop_tel")
        public String shop_tel;
        @SerializedName("stop_tid")
        public String stop_tid;
        @SerializedName("shop_owner")
        public String shop_owner;
        @SerializedName("shop_address")
        public String shop_address;
        @SerializedName("shop_biz_num")
        public String shop_biz_num;

    }

    /**
     * KS-NET 승인 요청 start
     */
    public static Intent getPayRequestActivityStartIntentPG(
            Context _context,
            ObjOrderCardPayRequestInfo _card_req_info,
            int _installment,
            ObjOrderCardPayInfo van_info_obj
    )
    {
        // Returns null instead of an Intent when there is no request, so the caller must check
        // before starting the activity.
        if(_card_req_info == null) return null;

        int     order_amount = _card_req_info.pay_amount;
        long    pay_request_id = _card_req_info.nid;
        ComponentName componentName = new ComponentName(
                "com.mtouch.ksr03",
                "com.mtouch.ksnet.dpt.ks03.pay.httpcomunity.WebCheckActivity");

        // Only the part of the amount not marked tax-free carries VAT, so the tax-free amount is
        // removed before the tax split.
        int tax_amount = (int) (order_amount - ((double)_card_req_info.pay_request_tax_free_object_amount));

        // The tax is the VAT share of a 10%-inclusive price: taxable minus taxable/1.1. For 11000
        // taxable, 11000/1.1 is about 10000, which leaves a tax near 1000. The int cast drops any
        // fraction rather than rounding.
        double calc_tax = (double)tax_amount / 1.1;
        tax_amount = (int) ((double)tax_amount - calc_tax);

        // With an explicit component plus SINGLE_TOP, the target activity is reused if it is
        // already on top of its task, instead of a second copy being stacked.
        Intent KsnetIntent = new Intent(Intent.ACTION_MAIN);
        KsnetIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        KsnetIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        KsnetIntent.setComponent(componentName);

        // 메시지 전송
        KsnetIntent.putExtra("action", "paymentRequest");

        // van_info_obj must be non-null. The PG request passes terminal, serial and merchant ids
        // as top-level extras, whereas the VAN request puts only the terminal id into the field
        // map.
        KsnetIntent.putExtra("tmnId", van_info_obj.van_tid);
        KsnetIntent.putExtra("serial", van_info_obj.van_sub_id);
        KsnetIntent.putExtra("mchtId", van_info_obj.van_info);

        // 결제할 금액 부가세는 자동으로 처리
        KsnetIntent.putExtra("trackId", "AXD_" + pay_request_id);

        // Every value is a byte array from getBytes in the platform default charset. A HashMap is
        // Serializable, so the whole field set can travel as a single extra.
        HashMap hash = new HashMap();
        hash.put("TelegramType", "0200".getBytes());
        hash.put("PosEntry", "S".getBytes());
        // Installment months are sent as two digits: 0 gives "00" and 3 gives "03".
        hash.put("PayType", String.format("%02d", _installment).getBytes());
        // Amounts are zero-padded to twelve digits, so 11000 becomes "000000011000".
        hash.put("TotalAmount", String.format("%012d", order_amount).getBytes());
        hash.put("TaxAmount", String.format("%012d", tax_amount).getBytes());
        hash.put("ServicAmount", getStrMoneytoTgAmount("0"));
        hash.put("FreeAmount", getStrMoneytoTgAmount("0"));
        // Amount is the total minus tax, so a total of 11000 with 1000 tax gives 10000. Any
        // tax-free portion stays inside this figure.
        hash.put("Amount", String.format("%012d", order_amount - tax_amount).getBytes());
        hash.put("SignTrans", "N".getBytes()); //전자서명 사용여부
        hash.put("ReceiptNo", "X".getBytes()); //발행구분 (D:단말기발행, O:캣발행, N:미발행)
        hash.put("Filler", "".getBytes());
        hash.put("PlayType", "D".getBytes());
        // The payer contact fields must be non-null, since getBytes is called on each.
        hash.put("payerName", van_info_obj.customer_name.getBytes());
        hash.put("payerEmail", van_info_obj.customer_email.getBytes());
        hash.put("payerTel", van_info_obj.customer_tel_num.getBytes());
        KsnetIntent.putExtra("AdminInfo_Hash",hash);

        return KsnetIntent;

    }

    public static Intent getPayRequestActivityStartIntentVAN(
            Context _context,
            ObjOrderCardPayRequestInfo _card_req_info,
            int _installment,
            ObjOrderCardPayInfo van_info_obj)
    {
        // Uses the same tax split as the PG request, but the terminal id goes into the map as
        // DPTID and the tax-free amount is sent in FreeAmount. The action selects the app's VAN
        // flow, and no track id or payer data is sent.
        if(_card_req_info == null) return null;

        int     order_amount = _card_req_info.pay_amount;
        ComponentName componentName = new ComponentName(
                "com.mtouch.ksr03",
                "com.mtouch.ksnet.dpt.ks03.pay.httpcomunity.WebCheckActivity");

        int tax_amount = (int) (order_amount - (double)_card_req_info.pay_request_tax_free_object_amount);

        double calc_tax = (double)tax_amount / 1.1;
        tax_amount = (int) ((double)tax_amount - calc_tax);

        Intent KsnetIntent = new Intent(Intent.ACTION_MAIN);
        KsnetIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        KsnetIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        KsnetIntent.setComponent(componentName);

        // 메시지 전송
        KsnetIntent.putExtra("action", "vanPayment");

        HashMap hash = new HashMap();
        hash.put("TelegramType", "0200".getBytes());
        hash.put("DPTID", van_info_obj.van_tid.getBytes());
        hash.put("PosEntry", "S".getBytes());
        hash.put("PayType", String.format("%02d", _installment).getBytes());
        hash.put("TotalAmount", String.format("%012d", order_amount).getBytes());
        hash.put("TaxAmount", String.format("%012d", tax_amount).getBytes());
        hash.put("ServicAmount", getStrMoneytoTgAmount("0"));
        hash.put("FreeAmount", String.format("%012d", _card_req_info.pay_request_tax_free_object_amount).getBytes());
        hash.put("Amount", String.format("%012d", order_amount - tax_amount).getBytes());
        hash.put("Filler", "".getBytes());
        hash.put("SignTrans", "N".getBytes());
        hash.put("PlayType", "D".getBytes());
        hash.put("CardType", "".getBytes());
        hash.put("WorkType", "01".getBytes());
        hash.put("BranchNM", "".getBytes());
        hash.put("BIZNO", "".getBytes());
        hash.put("ReceiptNo", "X".getBytes());

        KsnetIntent.putExtra("AdminInfo_Hash",hash);

        return KsnetIntent;
    }


    /**
     * 카드 결제취소
     */
    public static Intent getPayCancelActivityStartIntentPG(
            Context _context,
            ObjOrderCardPayApprovalList.Item _approval_info,
            ObjOrderCardPayInfo van_info_obj)
    {
        // A cancellation rebuilds the original charge from the stored approval record rather than
        // from a request object. _approval_info, van_info_obj and the stored strings read below
        // must all be non-null.
        ComponentName componentName = new ComponentName(
                "com.mtouch.ksr03",
                "com.mtouch.ksnet.dpt.ks03.pay.httpcomunity.WebCheckActivity");

        // The tax is taken from the string stored at approval, not recomputed. Integer.parseInt
        // throws NumberFormatException if that string is null, empty or not an integer.
        int tax_amount = Integer.parseInt(_approval_info.pay_request_tax_amount);

        Intent KsnetIntent = new Intent(Intent.ACTION_MAIN);
        KsnetIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        KsnetIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        KsnetIntent.setComponent(componentName);

        // 메시지 전송
        KsnetIntent.putExtra("action", "paymentRequest");
        KsnetIntent.putExtra("tmnId", van_info_obj.van_tid);
        KsnetIntent.putExtra("serial", van_info_obj.van_sub_id);
        KsnetIntent.putExtra("mchtId", van_info_obj.van_info);
        KsnetIntent.putExtra("trackId","AXD_"+_approval_info.nid);

        // 결제할 금액 부가세는 자동으로 처리
        HashMap hash = new HashMap();
        // Cancel messages use type "0420" where requests use "0200". The action stays
        // "paymentRequest", as in the PG approval path.
        hash.put("TelegramType", "0420".getBytes());    //420
        hash.put("PosEntry", "S".getBytes());
        // The stored installment string is sent unchanged, so it must already be in the two-digit
        // form the request produced.
        hash.put("PayType", _approval_info.res_installment.getBytes());
        hash.put("TotalAmount", String.format("%012d", _approval_info.pay_request_amount).getBytes());
        hash.put("TaxAmount", String.format("%012d", tax_amount).getBytes());
        hash.put("ServicAmount", getStrMoneytoTgAmount("0"));
        hash.put("FreeAmount", String.format("%012d", _approval_info.pay_request_tax_free_amount).getBytes());
        hash.put("Amount", String.format("%012d", _approval_info.pay_request_amount - tax_amount).getBytes());
        hash.put("SignTrans", "N".getBytes()); //전자서명 사용여부
        hash.put("ReceiptNo", "X".getBytes()); //발행구분 (D:단말기발행, O:캣발행, N:미발행)
        hash.put("Filler", "".getBytes());

        // The original approval number, date and transaction id let the app identify which charge
        // to reverse.
        hash.put("AuthNum", _approval_info.res_approval_num.getBytes());
        hash.put("Authdate", _approval_info.res_approval_date.getBytes());
        hash.put("trxId",  _approval_info.res_org_approval_num.getBytes());
        hash.put("PlayType", "D".getBytes());
        hash.put("payerName", van_info_obj.customer_name.getBytes());
        hash.put("payerEmail", van_info_obj.customer_email.getBytes());
        hash.put("payerTel", van_info_obj.customer_tel_num.getBytes());


        KsnetIntent.putExtra("AdminInfo_Hash",hash);

        return KsnetIntent;
    }
    public static Intent getPayCancelActivityStartIntentVAN(
            Context _context,
            ObjOrderCardPayApprovalList.Item _approval_info,
            ObjOrderCardPayInfo van_info_obj)
    {
        ComponentName componentName = new ComponentName(
                "com.mtouch.ksr03",
                "com.mtouch.ksnet.dpt.ks03.pay.httpcomunity.WebCheckActivity");

        // Unlike the PG cancel, this path recomputes the tax from the stored amount and tax-free
        // amount, using the same 1.1 split as the approval.
        double calc_tax = _approval_info.pay_request_amount - _approval_info.pay_request_tax_free_amount;
        calc_tax /= 1.1;
        // calc_tax is reused: it first holds the net price, then taxable minus net, which is the
        // tax. For example, 12000 total with 1000 tax-free leaves 11000 taxable and a tax near
        // 1000.
        calc_tax = (_approval_info.pay_request_amount - _approval_info.pay_request_tax_free_amount) - calc_tax;

        int tax_amount = (int) calc_tax;

        Intent KsnetIntent = new Intent(Intent.ACTION_MAIN);
        KsnetIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        KsnetIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        KsnetIntent.setComponent(componentName);

        // 메시지 전송
        KsnetIntent.putExtra("action", "vanPayment");

        HashMap hash = new HashMap();
        hash.put("TelegramType", "0420".getBytes());    //420

        hash.put("DPTID", van_info_obj.van_tid.getBytes());
        hash.put("PosEntry", "S".getBytes());
        hash.put("PayType", _approval_info.res_installment.getBytes());
        hash.put("TotalAmount", String.format("%012d", _approval_info.pay_request_amount).getBytes());
        hash.put("TaxAmount", String.format("%012d", tax_amount).getBytes());
        hash.put("ServicAmount", getStrMoneytoTgAmount("0"));
        hash.put("FreeAmount", String.format("%012d", _approval_info.pay_request_tax_free_amount).getBytes());
        hash.put("Amount", String.format("%012d", _approval_info.pay_request_amount - tax_amount).getBytes());
        hash.put("Filler", "".getBytes());
        hash.put("SignTrans", "N".getBytes());
        hash.put("PlayType", "D".getBytes());

        hash.put("CardType", "".getBytes());
        hash.put("WorkType", "01".getBytes());
        hash.put("BranchNM", "".getBytes());
        hash.put("BIZNO", "".getBytes());
        hash.put("ReceiptNo", "X".getBytes());                //발행구분 (D:단말기발행, O:캣발행, N:미발행)

        // Only the approval number and date go here; the PG cancel also sends trxId.
        hash.put("AuthNum",  _approval_info.res_approval_num.getBytes());                //원거래 승인번호 유효성검증
        hash.put("Authdate",  _approval_info.res_approval_date.getBytes());                //원거래 승인일자 유효성검증

        KsnetIntent.putExtra("AdminInfo_Hash",hash);

        return KsnetIntent;
    }

    /**
     * Reads the app's reply: the Bundle says which action ran and whether it succeeded, and the
     * map holds the reply fields by name. On failure only result_code and result_msg are set, and
     * every other field stays null.
     */
    public static PayResult getPayRequestResultData(Bundle _bundle, HashMap<String, String> _response_data)
    {
        String action = _bundle.getString("action");
        PayResult result = new PayResult();
        if(_bundle.getBoolean("isSuccess"))
        {
            // Only a reply from the VAN flow is read for terminal id, business info and message
            // serial number.
            if("vanPayment".equals(action))
            {
                result.tran_num = _response_data.get("Dpt_Id");
                result.shop_name = _response_data.get("Enterprise_Info");
                result.tran_serial_num = _response_data.get("Full_Text_Num");
            }

            result.tran_type =  _response_data.get("TelegramType");
            result.result_code = _response_data.get("Status");
            // Missing keys come back null, and string concatenation turns them into the text
            // "null", so a reply without messages gives "null/null".
            result.result_msg = _response_data.get("Message1") + "/" + _response_data.get("Message2");

            result.card_name = _response_data.get("CardName");
            result.card_num = _response_data.get("CardNo");

            result.total_amount = _response_data.get("TotalAmount");
            result.tip = _response_data.get("");
            result.installment = _response_data.get("installment");

            result.approval_num = _response_data.get("AuthNum");
            result.approval_date = _response_data.get("Authdate");
            result.org_approval_num = _response_data.get("trxId");

            //카드사발생정보
            result.acquirer_code = _response_data.get("PurchaseCode");
            result.acquirer_name = _response_data.get("PurchaseName");
        }
        else
        {
            // The fixed code "X" marks a failure the app reported through isSuccess, with the
            // Bundle's resultMsg as the text.
            result.result_code = "X";
            result.result_msg = _bundle.getString("resultMsg");
        }


        return result;
    }

    // Formats an amount as a 12-digit zero-padded field; an empty amount yields a fixed default
    public static byte[] getStrMoneytoTgAmount(String Money) {
        // A null argument throws NullPointerException at this length check.
        if (Money.length() == 0) { return "000000001004".getBytes(); }
        // Commas are stripped before parsing, so "1,500" becomes "000000001500", and non-numeric
        // text throws NumberFormatException. Every call in this class passes "0", which gives
        // twelve zeros.
        return String.format("%012d",Long.parseLong(Money.replace(",", ""))).getBytes();
    }
}
