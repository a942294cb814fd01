/*
 * Receives a payment app's result, turns it into a queued order payment result and closes at once.
 * It needs the pending request in AppDoc.mOrderCardPayRequestInfo and a ReturnDataBean extra. With
 * both, the result is built from them, pushed onto AppDoc's result queue and saved through
 * CardPayResultLog. On every path the stored payment info is cleared and the screen finishes.
 */
package norsaria.driver.mobileapp.ui.card.mcpay;

import android.content.Intent;
import android.os.Bundle;

import com.mcpay.call.bean.ReturnDataBean;

import norsaria.driver.mobileapp.object.ObjOrderCardPayRequestInfo;
import norsaria.driver.mobileapp.object.ObjOrderCardPayResult;
import norsaria.driver.mobileapp.ui.base.BaseActivity;
import norsaria.driver.mobileapp.ui.card.result.CardPayResultLog;

/**
 * McPay 앱이 결제 결과를 돌려주는 화면 (PaymentInfoBean 의 className). The result is queued and
 * logged like the other VAN results, and CardPaymentActivity sends it to the server.
 */
public class RetAct extends BaseActivity
{
      /**
       * Intent extra keys. Only EXTRA_RETURN_DATA is read here.
       */
      public static final String EXTRA_PAYMENT_INFO = "PaymentInfoBean";
      public static final String EXTRA_RETURN_DATA = "ReturnDataBean";

      @Override
      protected void onCreate(Bundle savedInstanceState)
      {
            super.onCreate(savedInstanceState);

            Intent i = getIntent();
            ObjOrderCardPayRequestInfo req_info = getAppCore().getAppDoc().mOrderCardPayRequestInfo;
            // instanceof is false for null, so a missing extra skips the result just as a missing
            // request does.
            if (i != null && req_info != null && i.getSerializableExtra(EXTRA_RETURN_DATA) instanceof ReturnDataBean)
            {
                  ReturnDataBean data = (ReturnDataBean) i.getSerializableExtra(EXTRA_RETURN_DATA);
                  ObjOrderCardPayResult order_result = ObjCardPayMcPay.getOrderCardPayResultMcPay(req_info,
                        ObjCardPayMcPay.getPayRequestResultData(data, req_info.installment));
                  // The returned message also becomes the activity message, as ReceiveNicePG does.
                  order_result.activity_result_message = order_result.res_result_msg;
                  getAppCore().getAppDoc().pushOrderCardPayResult(order_result);
                  CardPayResultLog.saveCardPayResult(this, order_result, 9);
            }
            // Cleared on every path, including a missing request or extra, so a later payment does
            // not find stale payment info.
            getAppCore().getAppDoc().clearPaymentInfoBean();
            finish();
      }
}
