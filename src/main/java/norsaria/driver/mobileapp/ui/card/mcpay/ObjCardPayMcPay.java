/*
 * Converts between the app's card-payment records and the McPay library's beans. Going out, a
 * request or cancel record plus the shop's pay settings become a PaymentInfoBean whose result
 * target is RetAct in this package. Coming back, a ReturnDataBean becomes a PayResult, and
 * getOrderCardPayResultMcPay then merges that PayResult with the original request into an
 * ObjOrderCardPayResult. The class keeps no state of its own and every method is static, so the
 * caller must hold on to the request record until the result arrives.
 */
package norsaria.driver.mobileapp.ui.card.mcpay;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.mcpay.call.bean.PaymentInfoBean;
import com.mcpay.call.bean.ReturnDataBean;

import norsaria.driver.mobileapp.object.ObjOrderCardPayApprovalList;
import norsaria.driver.mobileapp.object.ObjOrderCardPayInfo;
import norsaria.driver.mobileapp.object.ObjOrderCardPayRequestInfo;
import norsaria.driver.mobileapp.object.ObjOrderCardPayResult;
import norsaria.driver.mobileapp.tsutility.TsUtil;

public class ObjCardPayMcPay {


      /**
       * Merges the two inputs: the request record supplies the order keys and the requested type
       * and amount, and the returned PayResult supplies every res_ field. Both must be non-null
       * because each is dereferenced. PayResult.shop_address has no target here and is dropped.
       * res_van_id is fixed at 9, which tags the row as coming from this path.
       */
      public static ObjOrderCardPayResult getOrderCardPayResultMcPay(ObjOrderCardPayRequestInfo _req_info, PayResult _result)
      {
            ObjOrderCardPayResult li = new ObjOrderCardPayResult();

            li.nid = _req_info.nid;
            li.order_id = _req_info.order_id;

            li.pay_type_category = _req_info.type_category;
            li.pay_type_cd = _req_info.pay_type_cd;
            li.pay_type_name = _req_info.pay_type_name;
            li.pay_amount = _req_info.pay_amount;

            li.res_van_id = 9;
            li.res_tran_num = _result.tran_num;
            li.res_tran_type = _result.tran_type;
            li.res_card_num = _result.card_num;
            li.res_card_name = _result.card_name;
            li.res_total_amount = _result.total_amount;
            li.res_tax = _result.tax;
            li.res_tax_free = _result.tax_free;
            li.res_tip = _result.tip;
            li.res_installment = _result.installment;
            li.res_result_cd = _result.result_code;
            li.res_result_msg = _result.result_msg;
            li.res_approval_num = _result.approval_num;
            li.res_approval_date = _result.approval_date;
            li.res_org_approval_num = _result.org_approval_num;
            li.res_acquirer_code = _result.acquirer_code;
            li.res_acquirer_name = _result.acquirer_name;
            li.res_order_num = _result.order_num;
            li.res_shop_tid = _result.stop_tid;
            li.res_shop_biz_num = _result.shop_biz_num;
            li.res_shop_name = _result.shop_name;
            li.res_shop_owner = _result.shop_owner;
            li.res_shop_tel = _result.shop_tel;

            li.tran_serial_num = _result.tran_serial_num;

            return li;
      }


      /**
       * Builds the approval request bean. It returns null when the request record is null, and
       * _pay_data must be non-null because its fields are read unchecked. The verification code
       * and amount both come from _card_req_info.
       */
      public static PaymentInfoBean getPayRequestActivityStartIntent
            (Context _context, ObjOrderCardPayRequestInfo _card_req_info, int _installment, ObjOrderCardPayInfo _pay_data, long _nid)
      {
            if (_card_req_info == null)
            {
                  return null;
            }

            int amount = _card_req_info.pay_amount;
            long nid = _card_req_info.nid;
            PaymentInfoBean pm = new PaymentInfoBean();

            // The taxable part is the total minus the tax-free portion, so tax-free items are kept
            // out of the VAT split; for example, 11000 with 0 tax-free stays 11000.
            double tax_amount = amount - _card_req_info.pay_request_tax_free_object_amount;


            pm.setPaymentBussNo(_pay_data.shop_biz_num); // 사업자 번호

              pm.setPackageName("callgo.norsaria.driver.mobileapp");
            // 가맹점 패키지명 고정

            pm.setClassName("norsaria.driver.mobileapp.ui.card.mcpay.RetAct"); // 결과를 받을 액티비티 전체 경로

            // getPayRequestResultData reads getVerificationCode back into PayResult.tran_num,
            // which lets a result be matched to this request's nid.
            pm.setVerificationCode(String.valueOf(nid)); // 결제번호
            // N01 is the code getPayRequestResultData compares against to label a result as a
            // payment rather than a cancel; the cancel builder sends N02.
            pm.setPaymentCode("N01"); // 거래구분 코드
            pm.setPaymentReceiptYn(0); // 0:전자서명 생략 1:서명창미출력, 0:서명창 출력

            /* 거래 */
            pm.setPaymentTotalPrice(amount); // 총금액
            // Extracts the VAT contained in a 10%-inclusive price and truncates it toward zero:
            // 11000 - 11000/1.1 gives 1000, and 5000 gives 454.54, which becomes 454.
            pm.setPaymentTax((int)(tax_amount - (tax_amount / 1.1))); // 세금
            pm.setPaymentSvc(0); // 봉사료
            pm.setPaymentInst(_installment); //할부값 ex)3:3개월
            pm.setPaymentVsno(_pay_data.van_tid); // 벤사 가맹점 번호(MID)

            return pm;
      }

      /**
       * Builds a cancel bean for an earlier approval by copying its approval number, date, amount,
       * tax and installment. When TsUtil.isEmptyString reports the tax string empty, "0" is
       * written back into the caller's item before parsing, so the item is changed as a side
       * effect. Integer.valueOf throws NumberFormatException if the tax or installment string is
       * not a plain integer.
       */
      public static PaymentInfoBean getPayCancelActivityStartIntent
            (Context _context, ObjOrderCardPayApprovalList.Item _approval_info, ObjOrderCardPayInfo _pay_data)
      {
            PaymentInfoBean pm = new PaymentInfoBean();

            if (TsUtil.isEmptyString(_approval_info.pay_request_tax_amount))
            {
                  _approval_info.pay_request_tax_amount = "0";
            }

            pm.setPaymentBussNo(_pay_data.shop_biz_num); // 사업자 번호
            pm.setPackageName("callgo.norsaria.driver.mobileapp"); // 가맹점 패키지명 고정
            pm.setClassName("norsaria.driver.mobileapp.ui.card.mcpay.RetAct"); // 결과를 받을 액티비티 전체 경로
            pm.setVerificationCode(String.valueOf(_approval_info.nid)); // 결제번호
            // N02 is the cancel counterpart of the N01 sent by the approval builder.
            pm.setPaymentCode("N02"); // 거래구분 코드
            pm.setPaymentReceiptYn(0); // 0:전자서명 생략 1:서명창미출력, 0:서명창 출력
            pm.setVoidApprovalDate(_approval_info.res_approval_date); // 취소 날짜
            pm.setVoidApprovalNo(_approval_info.res_approval_num); // 원거래 승인번호

            /* 거래 */
            pm.setPaymentTotalPrice(_approval_info.pay_request_amount); // 총금액
            pm.setPaymentTax(Integer.valueOf(_approval_info.pay_request_tax_amount)); // 세금
            pm.setPaymentSvc(0); // 봉사료
            pm.setPaymentInst(Integer.valueOf(_approval_info.res_installment)); //할부값 ex)3:3개월
            /*벤사 가맹점 번호(MID) - 원거래에 사용된 vsno정보를 넣어주십시오. */
            pm.setPaymentVsno(_pay_data.van_tid); // 벤사 가맹점 번호(MID)

            return pm;
      }

      /**
       * Copies the library's return bean into a PayResult. The installment comes from the caller's
       * _inst, not from the bean. tax_free, org_approval_num, acquirer_code and tran_serial_num
       * are never filled and stay null.
       */
      public static PayResult getPayRequestResultData(ReturnDataBean _data, int _inst)
      {
            PayResult li = new PayResult();

            li.tran_num = _data.getVerificationCode();
            li.tran_type = _data.getTradePaymentCode();
            li.card_num = _data.getTradeCardNo();
            li.card_name = _data.getTradeCardName();
            li.total_amount = _data.getTradeTotalAmount();
            li.tax = _data.getTradeTax();
            li.tip = _data.getTradeSvc();
            li.installment = "" + _inst;
            // The result code is stored and switched on in one step, so a null code throws
            // NullPointerException. For codes 0000 and OL00, a fixed bracketed label replaces the
            // library message; it depends on whether the payment code is N01 or anything else. For
            // example, OL00 with N02 gives [신용취소_중복결제]. getTradePaymentCode must be non-null in
            // those two cases. Any other code keeps the library's own message.
            switch (li.result_code = _data.getTradeResultCode())
            {
                  case "0000":
                        if (_data.getTradePaymentCode().equals("N01"))
                        {
                              li.result_msg = "[신용결제]";
                        }
                        else
                        {
                              li.result_msg = "[신용취소]";
                        }
                        break;
                  case "OL00":
                        if (_data.getTradePaymentCode().equals("N01"))
                        {
                              li.result_msg = "[신용결제_중복결제]";
                        }
                        else
                        {
                              li.result_msg = "[신용취소_중복결제]";
                        }
                        break;
                  default:
                        li.result_msg = _data.getTradeResultMsg();
                        break;
            }


            li.approval_num = _data.getTradeApprovalNo();
            li.approval_date = _data.getTradeApprovalDate();
            li.acquirer_name = _data.getTradePurchaseName();
            li.order_num = _data.getTradeNoti();
            li.stop_tid = _data.getTradePaymentTid();
            li.shop_biz_num = _data.getTradeShopNo();
            li.shop_name = _data.getTradeShopName();
            li.shop_owner = _data.getTradeCeoName();
            li.shop_address = _data.getTradeShopAddress();
            li.shop_tel = _data.getTradeShopTelNo();
            return li;
      }

      /**
       * Flat result record read by getOrderCardPayResultMcPay. The Gson keys equal the field
       * names, and every value, amounts included, is a String.
       */
      public static class PayResult
      {
            @SerializedName("tran_type")
            public String tran_type;
            @SerializedName("result_code")
            public String result_code;
            @SerializedName("result_msg")
            public String result_msg;
            @SerializedName("card_num")
            public String card_num;
            @SerializedName("card_name")
            public String card_name;
            @SerializedName("tran_num")
            public String tran_num;
            @SerializedName("approval_num")
            public String approval_num;
            @SerializedName("approval_date")
            public String approval_date;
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
            @SerializedName("org_approval_num")
            public String org_approval_num;
            @SerializedName("acquirer_code")
            public String acquirer_code;
            @SerializedName("acquirer_name")
            public String acquirer_name;
            @SerializedName("order_num")
            public String order_num;
            @SerializedName("tran_serial_num")
            public String tran_serial_num;
            @SerializedName("stop_tid")
            public String stop_tid;
            @SerializedName("shop_biz_num")
            public String shop_biz_num;
            @SerializedName("shop_name")
            public String shop_name;
            @SerializedName("shop_owner")
            public String shop_owner;
            @SerializedName("shop_address")
            public String shop_address;
            @SerializedName("shop_tel")
            public String shop_tel;
      }
}
