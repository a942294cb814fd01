package norsaria.driver.mobileapp.ui.card.nice;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;

import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.object.ObjOrderCardPayApprovalList;
import norsaria.driver.mobileapp.object.ObjOrderCardPayInfo;
import norsaria.driver.mobileapp.object.ObjOrderCardPayRequestInfo;
import norsaria.driver.mobileapp.tsutility.TsUtil;

public class ObjCardPayNice
{
      /**
       * Copies the reply URI's query parameters into a PayResult; any parameter that is absent
       * leaves its field null. tax, tax_free and tip are never set here, so they stay null.
       */
      public static PayResult getPayRequestResultData(Uri _uri) throws Exception
      {
            PayResult li = new PayResult();


            li.tran_num = _uri.getQueryParameter("oid");
            li.tran_type = _uri.getQueryParameter("gubun");
            li.card_num = _uri.getQueryParameter("cardNo");
            li.card_name = _uri.getQueryParameter("issuerCd");
            li.total_amount  = _uri.getQueryParameter("appPrice");
            li.installment   = _uri.getQueryParameter("intMon");
            li.result_code = _uri.getQueryParameter("resultCode");
        	li.result_msg = _uri.getQueryParameter("");
            li.approval_num = _uri.getQueryParameter("appNo");

			// For tran_type 0401, the date is read from cancelDt; for any other type, it is read
			// from appDt.
			if ("0401".equals(li.tran_type))
				li.approval_date = _uri.getQueryParameter("cancelDt");
			else
				li.approval_date = _uri.getQueryParameter("appDt");

            li.org_approval_num = _uri.getQueryParameter("hash");
            li.acquirer_code    = _uri.getQueryParameter("acquirerCd");
            li.acquirer_name    = _uri.getQueryParameter("");
            li.order_num        = _uri.getQueryParameter("merchantReserved2");
            li.stop_tid         = _uri.getQueryParameter("appCatid");
            li.shop_biz_num     = _uri.getQueryParameter("");
            li.tran_serial_num  = _uri.getQueryParameter("niceSerialNo");
            li.shop_name        = _uri.getQueryParameter("");
            li.shop_owner       = _uri.getQueryParameter("");
            li.shop_address     = _uri.getQueryParameter("");
            li.shop_tel         = _uri.getQueryParameter("");


            return li;
      }

      /**
       * Builds the request launch intent. It returns null when the request record is null, and
       * _pay_data must be non-null. Every value is concatenated as-is into the URI text.
       */
      public static Intent getPayRequestActivityStartIntent
            (Context _context, ObjOrderCardPayRequestInfo _card_req_info, int _installment, ObjOrderCardPayInfo _pay_data)
      {
			  if (_card_req_info == null)
					  return null;

			  int amount = _card_req_info.pay_amount;
			  long oid = _card_req_info.nid;

			  Intent intent = new Intent(Intent.ACTION_VIEW);
			  intent.addCategory(Intent.CATEGORY_DEFAULT);
			  intent.addCategory(Intent.CATEGORY_BROWSABLE);

			  // Same VAT split as in the cancel builder, applied to the taxable part and
			  // truncated: a price of 11000 with 1000 tax-free gives a taxable part of 10000 and
			  // taxAmount 909.
			  double tax_amount = amount - _card_req_info.pay_request_tax_free_object_amount;

			  SimpleDateFormat homeDateformat = new SimpleDateFormat("MMddHHmmss");
			  Date now = new Date();

			  StringBuilder sql = new StringBuilder();

			  sql.append("apppos://pay?");
			  sql.append("gubun=0100");
			  sql.append("&price=" + String.valueOf(amount));
			  sql.append("&taxAmount=" + String.valueOf((int) (tax_amount - (tax_amount / 1.1))));
			  sql.append("&bizno=" + _pay_data.shop_biz_num);

			  sql.append("&catid=" + _pay_data.van_tid);
			  sql.append("&appCatid=" + _pay_data.van_sub_id);
			  sql.append("&oid=" + TsUtil.subString("" + oid, 10, "0"));

			  // intMon is sent only for installment payments, as two digits, so 3 becomes 03; a
			  // value of 0 or less omits the parameter.
			  if (_installment > 0)
			  {
					  sql.append("&intMon=" + String.format("%02d", _installment));
			  }

			  sql.append("&cardNoView=true");
			  sql.append("&merchantReserved2=" + _pay_data.order_num);

			  sql.append("&returnURI=" + String.format("%s://default", _context.getString(R.string.app_pos_schema)));

			  // A tax-free part that is positive, a multiple of 300 and below the total is sent as
			  // cupDeposit; anything else, including 0, is sent as taxfreeAmount. For a total of
			  // 10000, 600 tax-free sends cupDeposit=600, while 500 sends taxfreeAmount=500.
			  if ((_card_req_info.pay_request_tax_free_object_amount > 0) && (_card_req_info.pay_request_tax_free_object_amount % 300 == 0) && (amount > _card_req_info.pay_request_tax_free_object_amount))
			  {
					  sql.append("&cupDeposit=" + _card_req_info.pay_request_tax_free_object_amount);
			  }
			  else
			  {
					  sql.append("&taxfreeAmount=" + _card_req_info.pay_request_tax_free_object_amount);
			  }


			  intent.setData(Uri.parse(sql.toString()));
		return intent;
      }

      /**
       * Builds the resend intent that ReceiveCardPayNice launches on result code 9034. The price
       * comes from the approval item when one is given, otherwise from the request. The oid is
       * formed the same way as in the request builder.
       */
      public static Intent getPayReSendActivityStartIntent
            (Context _context, ObjOrderCardPayRequestInfo _card_req_info, ObjOrderCardPayApprovalList.Item _approval_info, ObjOrderCardPayInfo _pay_data)
      {
            if (_card_req_info == null)
            {
                  return null;
            }

            int amount = (_approval_info != null) ? _approval_info.pay_request_amount : _card_req_info.pay_amount;
            long oid = _card_req_info.nid;

            StringBuilder  sql = new StringBuilder();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);

            sql.append("&price=" + String.valueOf(amount));
            sql.append("&bizno=" + _pay_data.shop_biz_num);
            sql.append("&catid=" + _pay_data.van_tid);
            sql.append("&appCatid=" + _pay_data.van_sub_id);
            sql.append("&returnURI=" + String.format("%s://default", _context.getString(R.string.app_pos_schema)));
            sql.append("&oid=" + TsUtil.subString("" + oid, 10, "0"));

            // The body starts with &, so the fixed prefix ending in gubun=0700 is what turns it
            // into a valid query.
            intent.setData(Uri.parse("apppos://pay?gubun=0700" + sql.toString()));
            return intent;
      }

      /**
       * Builds a cancel intent from a stored approval. _approval_info and _pay_data must be
       * non-null, and res_approval_date needs at least six characters or substring throws.
       */
      public static Intent getPayCancelActivityStartIntent
            (Context _context, ObjOrderCardPayApprovalList.Item _approval_info, ObjOrderCardPayInfo _pay_data)
      {

		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.addCategory(Intent.CATEGORY_BROWSABLE);

		double tax_amount = _approval_info.pay_request_amount - _approval_info.pay_request_tax_free_amount;

		StringBuilder sql = new StringBuilder();
		sql.append("apppos://pay?");
		sql.append("gubun=0400");
		sql.append("&price=" + String.valueOf(_approval_info.pay_request_amount));
		sql.append("&taxAmount=" + String.valueOf((int) (tax_amount - (tax_amount / 1.1))));
		sql.append("&catid=" + _pay_data.van_tid);
		sql.append("&appNo=" + _approval_info.res_approval_num);
		// Only the first six characters of the stored approval date are sent.
		sql.append("&appDt=" + _approval_info.res_approval_date.substring(0, 6));
		sql.append("&bizno=" + _pay_data.shop_biz_num);

            sql.append("&returnURI=" + String.format("%s://default", _context.getString(R.string.app_pos_schema)));
                  sql.append("&merchantReserved2=" + _pay_data.order_num);

            sql.append("&appCatid=" + _pay_data.van_sub_id);
            // Applies the same cupDeposit or taxfreeAmount rule as the request builder, here using
            // the stored tax-free amount.
            if ((_approval_info.pay_request_tax_free_amount > 0) && (_approval_info.pay_request_tax_free_amount % 300 == 0) && (_approval_info.pay_request_amount > _approval_info.pay_request_tax_free_amount))
            {
                  sql.append("&cupDeposit=" + _approval_info.pay_request_tax_free_amount);
            }
            else
            {
              sql.append("&taxfreeAmount=" + _approval_info.pay_request_tax_free_amount);
            }

            intent.setData(Uri.parse(sql.toString()));
            return intent;
      }

      /**
       * Reply record filled by getPayRequestResultData and read by ReceiveCardPayNice. Its Gson
       * keys equal the field names.
       */
      public static class PayResult
      {
            @SerializedName("tran_type") public String tran_type;
            @SerializedName("result_code") public String result_code;
            @SerializedName("result_msg") public String result_msg;
            @SerializedName("card_num") public String card_num;
            @SerializedName("card_name") public String card_name;
            @SerializedName("tran_num") public String tran_num;
            @SerializedName("approval_num") public String approval_num;
            @SerializedName("approval_date") public String approval_date;

            @SerializedName("total_amount") public String total_amount;
            @SerializedName("tax") public String tax;
            @SerializedName("tax_free") public String tax_free;
            @SerializedName("tip") public String tip;

            @SerializedName("installment") public String installment;
            @SerializedName("org_approval_num") public String org_approval_num;
            @SerializedName("acquirer_code") public String acquirer_code;
            @SerializedName("acquirer_name") public String acquirer_name;
            @SerializedName("order_num") public String order_num;

            @SerializedName("tran_serial_num") public String tran_serial_num;
            @SerializedName("stop_tid") public String stop_tid;

            @SerializedName("shop_biz_num") public String shop_biz_num;
            @SerializedName("shop_name") public String shop_name;
            @SerializedName("shop_owner") public String shop_owner;
            @SerializedName("shop_address") public String shop_address;
            @SerializedName("shop_tel") public String shop_tel;
      }
}
