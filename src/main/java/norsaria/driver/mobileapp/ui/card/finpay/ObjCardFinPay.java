/*
 * Connects the app's card-payment objects to an external payment app reached through custom-scheme
 * URIs. Two methods build ACTION_VIEW intents whose data URI carries the supply amount, VAT,
 * installment, terminal and business numbers and a callback address: one for payment (delngSe=1)
 * and one for cancellation (delngSe=0). getPayRequestResultData turns a Uri's query parameters
 * into a PayResult. getOrderCardPayResultFinPay merges such a PayResult with the original request
 * info into an ObjOrderCardPayResult. All methods are static and no state is kept.
 */
package norsaria.driver.mobileapp.ui.card.finpay;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.annotations.SerializedName;

import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.object.ObjOrderCardPayApprovalList;
import norsaria.driver.mobileapp.object.ObjOrderCardPayInfo;
import norsaria.driver.mobileapp.object.ObjOrderCardPayRequestInfo;
import norsaria.driver.mobileapp.object.ObjOrderCardPayResult;

public class ObjCardFinPay
{
	/**
	 * Flat holder for one payment result. Every field is a String, and each Gson name matches its
	 * field name.
	 */
	public static class PayResult {
		@SerializedName("tran_num")		     public String tran_num;
		@SerializedName("tran_type")         public String tran_type;
		@SerializedName("card_num")		     public String card_num;
		@SerializedName("card_name")	     public String card_name;
		@SerializedName("total_amount")      public String total_amount;
		@SerializedName("installment") 	     public String installment;
		@SerializedName("result_code") 	     public String result_code;
		@SerializedName("result_msg")        public String result_msg;
		@SerializedName("approval_num")      public String approval_num;
		@SerializedName("approval_date")     public String approval_date;
		@SerializedName("org_approval_num")  public String org_approval_num;

		@SerializedName("tax")			     public String tax;
		@SerializedName("tax_free")          public String tax_free;
		@SerializedName("tip") 		         public String tip;
		@SerializedName("approval_time")     public String approval_time;
		@SerializedName("acquirer_code")     public String acquirer_code;
		@SerializedName("acquirer_name")     public String acquirer_name;
		@SerializedName("stop_tid")          public String stop_tid;
		@SerializedName("shop_biz_num")      public String shop_biz_num;
		@SerializedName("tran_serial_num")   public String tran_serial_num;
		@SerializedName("shop_name")         public String shop_name;
		@SerializedName("shop_owner")        public String shop_owner;
		@SerializedName("shop_address")      public String shop_address;
		@SerializedName("shop_tel")          public String shop_tel;
		@SerializedName("order_num")         public String order_num;
	}

	/**
	 * Request-side values (nid, order id, pay type and amount) come from _req_info, and the res_*
	 * values come from _result. res_van_id is always set to 5, whatever the inputs. stop_tid is
	 * stored as res_shop_tid, while approval_time and shop_address are not copied.
	 */
	public static ObjOrderCardPayResult getOrderCardPayResultFinPay(ObjOrderCardPayRequestInfo _req_info, ObjCardFinPay.PayResult _result) {
		ObjOrderCardPayResult _pay_result = new ObjOrderCardPayResult();
		_pay_result.nid			   		  	 =	_req_info.nid;
		_pay_result.order_id		  	 =	_req_info.order_id;
		_pay_result.pay_type_category 	 =	_req_info.type_category;
		_pay_result.pay_type_cd 		 =	_req_info.pay_type_cd;
		_pay_result.pay_type_name 		 =	_req_info.pay_type_name;
		_pay_result.pay_amount 			 =	_req_info.pay_amount;
		_pay_result.res_tran_num		 =  _result.tran_num;
		_pay_result.res_van_id 			 =  5;
		_pay_result.res_tran_type		 = 	_result.tran_type;
		_pay_result.res_card_num		 =	_result.card_num;
		_pay_result.res_card_name		 =	_result.card_name;
		_pay_result.res_total_amount	 =	_result.total_amount;
		_pay_result.res_tax 			 =  _result.tax;
		_pay_result.res_tax_free 		 = 	_result.tax_free;
		_pay_result.res_tip    		   	 =  _result.tip;
		_pay_result.res_installment  	 =  _result.installment;
		_pay_result.res_result_cd    	 =  _result.result_code;
		_pay_result.res_result_msg   	 =  _result.result_msg;
		_pay_result.res_approval_num 	 =  _result.approval_num;
		_pay_result.res_approval_date	 =  _result.approval_date;
		_pay_result.res_org_approval_num =  _result.org_approval_num;
		_pay_result.res_acquirer_code	 =	_result.acquirer_code;
		_pay_result.res_acquirer_name	 =	_result.acquirer_name;
		_pay_result.res_order_num	 =	_result.order_num;
		_pay_result.res_shop_tid		 = 	_result.stop_tid;
		_pay_result.res_shop_biz_num	 =	_result.shop_biz_num;
		_pay_result.res_shop_name 	 	 =  _result.shop_name;
		_pay_result.res_shop_owner		 = 	_result.shop_owner;

		_pay_result.res_shop_tel	   	 =	_result.shop_tel;
		_pay_result.tran_serial_num 	 =  _result.tran_serial_num;

		return _pay_result;
	}

	/**
	 * Each field is read from one query parameter of _uri. Uri.getQueryParameter returns null for
	 * an absent key, so a missing parameter leaves its field null. total_amount is built from
	 * _amount rather than the URI, so 15000 becomes "15000". tax, tax_free, tip, org_approval_num
	 * and order_num stay null.
	 */
	public static PayResult getPayRequestResultData(Uri _uri, int _amount) throws Exception {
		PayResult payResult = new PayResult();

		payResult.tran_num			= _uri.getQueryParameter("REFERENCE_NO");
		payResult.tran_type			= _uri.getQueryParameter("delngSe");
		payResult.card_num			= _uri.getQueryParameter("cardNo");
		payResult.card_name			= _uri.getQueryParameter("cardNm");
		payResult.total_amount		= "" + _amount;
		payResult.installment		= _uri.getQueryParameter("instlmtMonth");
		payResult.result_code		= _uri.getQueryParameter("setleSuccesAt");
		payResult.result_msg		= _uri.getQueryParameter("setleMessage");
		payResult.approval_num		= _uri.getQueryParameter("confmNo");
		payResult.approval_date		= _uri.getQueryParameter("confmDe");
		payResult.approval_time		= _uri.getQueryParameter("confmTime");
		payResult.acquirer_code		= _uri.getQueryParameter("puchasCmpnyCode");
		payResult.acquirer_name		= _uri.getQueryParameter("puchasCmpnyNm");
		payResult.stop_tid			= _uri.getQueryParameter("trmnlNo");
		payResult.shop_biz_num		= _uri.getQueryParameter("bizrno");
		payResult.tran_serial_num	= _uri.getQueryParameter("TRAN_SERIALNO");
		payResult.shop_name			= _uri.getQueryParameter("bplcNm");
		payResult.shop_owner		= _uri.getQueryParameter("rprsntvNm");
		payResult.shop_address		= _uri.getQueryParameter("bplcAdres");
		payResult.shop_tel			= _uri.getQueryParameter("bplcTelno");

		return payResult;
	}

	/**
	 * Returns null only when _card_req_info is null. Otherwise it builds the payment URI from the
	 * request's pay_amount and tax-free amount, plus the terminal, product and business numbers in
	 * _pay_data.
	 */
	public static Intent getPayRequestActivityStartIntent(Context _context, ObjOrderCardPayRequestInfo _card_req_info, int _installment, ObjOrderCardPayInfo _pay_data) {
		if(_card_req_info == null) {
			return null;
		}

		int pay_amount = _card_req_info.pay_amount;

		Intent intent = new Intent(Intent.ACTION_VIEW);

		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.addCategory(Intent.CATEGORY_BROWSABLE);
		//fpispfdk://[페이지명][스키마]?[웹뷰 URL 파라미터]
		//Page : 'default' 고정

		double vat_amount = (pay_amount - _card_req_info.pay_request_tax_free_object_amount);
		// VAT is the taxable part from the line above minus that part divided by 1.1, and the int
		// casts below truncate it toward zero. Example: pay_amount 15000 with 4000 tax-free gives
		// a taxable 11000; 11000/1.1 = 10000, so vat=1000 and splpc=14000, and the tax-free part
		// stays inside the supply amount. With 10000 and nothing tax-free, 10000/1.1 = 9090.9…, so
		// vat=909 and splpc=9091.
		vat_amount = vat_amount - (vat_amount / 1.1);

		String supply_amount = "&splpc=" + (pay_amount - (int) vat_amount);

		String vat = "&vat=" + ((int) vat_amount);
		String installment = "&instlmtMonth="+(String.valueOf(_installment));

		// The callback address is the app_schema string resource followed by ://finfay.
		String callbackAppUrl = "&callbackAppUrl=" + _context.getString(R.string.app_schema) + "://finfay";
		String trmnlno = "&trmnlno=" + _pay_data.van_sub_id;
		String prdctNo = "&prdctNo=" + _pay_data.van_tid;
		String bizNo   = "&bizNo=" + _pay_data.shop_biz_num;

		// The parameter order is fixed, and taxxpt is always sent as 0 in this URI.
		String fin_fay_schema_delng_request = "fpispfdk://default?cardCashSe=CARD&delngSe=1" + supply_amount + vat + "&taxxpt=0" + installment + callbackAppUrl +
				trmnlno + prdctNo + bizNo;
		Uri uri = Uri.parse(fin_fay_schema_delng_request); // cardCashSe(카드 or 현금), delngSe(결제요청의 경우 1 , 결제취소의 경우 0)
		intent.setData(uri);

		return intent;
	}

	/**
	 * Cancels an earlier approval. The amounts and installment come from the stored approval item
	 * rather than from a request. The URI adds the original approval number and date (srcConfmNo,
	 * srcConfmDe) but, unlike the payment URI, carries no trmnlno.
	 */
	public static Intent getPayCancelActivityStartIntent(Context _context, ObjOrderCardPayApprovalList.Item _approval_info, ObjOrderCardPayInfo _pay_data) {
		Intent intent = new Intent(Intent.ACTION_VIEW);

		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.addCategory(Intent.CATEGORY_BROWSABLE);

		double vat_amount = (_approval_info.pay_request_amount - _approval_info.pay_request_tax_free_amount);
		// Uses the same split as payment: the taxable part is the request amount minus the
		// tax-free amount, VAT is taxable minus taxable/1.1 truncated to int, and supply is the
		// full amount minus VAT.
		vat_amount = vat_amount - (vat_amount / 1.1);

		String supply_amount = "&splpc=" + (_approval_info.pay_request_amount - (int) vat_amount);

		String vat = "&vat=" + ((int) vat_amount);
		String installment = "&instlmtMonth="+(String.valueOf(_approval_info.res_installment));
		String callbackAppUrl = "&callbackAppUrl=" + _context.getString(R.string.app_schema) + "://finfay";
		String prdctNo = "&prdctNo=" + _pay_data.van_tid;
		String bizNo   = "&bizNo=" + _pay_data.shop_biz_num;
		String srcConfmNo  = "&srcConfmNo=" + _approval_info.res_approval_num;
		String srcConfmDe  = "&srcConfmDe=" + _approval_info.res_approval_date;

		String fin_fay_schema_delng_cancel = "fpispfdk://default?cardCashSe=CARD&delngSe=0" + supply_amount + vat + "&taxxpt=0" + installment + callbackAppUrl +
				prdctNo + bizNo + srcConfmNo + srcConfmDe;
		Uri uri = Uri.parse(fin_fay_schema_delng_cancel); // cardCashSe(카드 or 현금), delngSe(결제요청의 경우 1 , 결제취소의 경우 0)
		intent.setData(uri);

		return intent;
	}
}
