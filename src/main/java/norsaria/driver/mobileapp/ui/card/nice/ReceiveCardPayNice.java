/*
 * Receives the payment app's reply URI, turns it into an order result and stores it. onResume
 * parses the intent data with ObjCardPayNice, merges the result with the pending request held in
 * the app document, pushes the merged result there and logs it, then finishes. A 9034 result code
 * instead relaunches the payment through the resend builder and finishes without storing anything.
 */
package norsaria.driver.mobileapp.ui.card.nice;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import norsaria.driver.mobileapp.object.ObjOrderCardPayRequestInfo;
import norsaria.driver.mobileapp.object.ObjOrderCardPayResult;
import norsaria.driver.mobileapp.ui.base.BaseActivity;
import norsaria.driver.mobileapp.ui.card.result.CardPayResultLog;

public class ReceiveCardPayNice extends BaseActivity
{
      @Override
      protected void onCreate(Bundle savedInstanceState)
      {
            super.onCreate(savedInstanceState);
      }

      /**
       * Same merge as the McPay path, but tagged with res_van_id 6. The request record must be
       * non-null.
       */
      private ObjOrderCardPayResult toOrderCardPayResult(ObjOrderCardPayRequestInfo _req_info, ObjCardPayNice.PayResult _result)
      {
            ObjOrderCardPayResult li = new ObjOrderCardPayResult();

            li.nid = _req_info.nid;
            li.order_id = _req_info.order_id;

            li.pay_type_category = _req_info.type_category;
            li.pay_type_cd = _req_info.pay_type_cd;
            li.pay_type_name = _req_info.pay_type_name;
            li.pay_amount = _req_info.pay_amount;

            li.res_tran_num = _result.tran_num;
            li.res_van_id = 6;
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


      @Override
      protected void onResume()
      {
            super.onResume();

            Intent  i       = getIntent();
            if (i != null)
            {
                  Uri     uri     = i.getData();

                  if (uri != null)
                  {
                        ObjCardPayNice.PayResult result = null;
                        try
                        {
                              // result is assigned before the 9034 check. If result_code is null,
                              // equals throws and the catch leaves a non-null result, so the reply
                              // is still stored below.
                              result = ObjCardPayNice.getPayRequestResultData(uri);

                              // 9034: resend the payment request
                              if (result.result_code.equals("9034"))
                              {
                                    // The resend uses the stored request, the stored cancel item
                                    // as the approval source (its amount wins when present) and
                                    // the shop pay settings.
                                    Intent send_intent = ObjCardPayNice.getPayReSendActivityStartIntent
                                          (this, getAppCore().getAppDoc().mOrderCardPayRequestInfo, getAppCore().getAppDoc().mOrderCardPayCancelInfo, getAppCore().getAppDoc().mOrderCardPayInfo);
                                    startActivityForResult(send_intent, 6);
                                    finish();
                                    return;
                              }
                        }
                        catch (Exception e)
                        {
                              e.printStackTrace();
                        }

                        // A parse failure before assignment leaves result null, and then nothing
                        // is pushed or logged.
                        if (result != null)
                        {

                              ObjOrderCardPayResult order_result = toOrderCardPayResult(getAppCore().getAppDoc().mOrderCardPayRequestInfo, result);
                              if (order_result != null)
                              {
                                    order_result.activity_result_message = result.result_msg;
                              }
                              getAppCore().getAppDoc().pushOrderCardPayResult(order_result);
                              CardPayResultLog.saveCardPayResult(this, order_result, 6);
                        }


                  }
            }
            // Every path that reaches here ends the activity; the resend branch has already called
            // finish itself.
            finish();
      }
}
