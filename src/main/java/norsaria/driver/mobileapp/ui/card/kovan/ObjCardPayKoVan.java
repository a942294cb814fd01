package norsaria.driver.mobileapp.ui.card.kovan;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.annotations.SerializedName;

import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.object.ObjOrderCardPayApprovalList;
import norsaria.driver.mobileapp.object.ObjOrderCardPayInfo;
import norsaria.driver.mobileapp.object.ObjOrderCardPayRequestInfo;
import norsaria.driver.mobileapp.object.ObjOrderCardPayResult;

public class ObjCardPayKoVan
{
	/**
	 * Same field layout and Gson names as the Koces result record, here filled from callback query
	 * parameters.
	 */
	public static class PayResult
	{
		@SerializedName("tran_num")
		public String tran_num;             //거래번호
		@SerializedName("tran_type")
		public String tran_type;            //거래구분
		@SerializedName("card_num")
		public String card_num;             //카드번호
		@SerializedName("card_name")
		public String card_name;            //카드사
		@SerializedName("total_amount")
		public String total_amount;         //거래금액
		@SerializedName("tax")
		public String tax;                  //세액
		@SerializedName("tax_free")
		public String tax_free;             //비과세
		@SerializedName("tip")
		public String tip;                  //봉사료
		@SerializedName("installment")
		public String installment;          //할부
		@SerializedName("result_code")
		public String result_code;          //결과코드
		@SerializedName("result_msg")
		public String result_msg;           //결과메시지
		@SerializedName("approval_num")
		public String approval_num;         //승인번호
		@SerializedName("approval_date")
		public String approval_date;        //승인날짜
		@SerializedName("org_approval_num")
		public String org_approval_num;     //취소시 원승인번호
		@SerializedName("acquirer_code")
		public String acquirer_code;        //매입사코드
		@SerializedName("acquirer_name")
		public String acquirer_name;        //매입사이름
		@SerializedName("order_num")
		public String order_num;            //고객주문번호
		@SerializedName("stop_tid")
		public String stop_tid;             //단말기번호
		@SerializedName("shop_biz_num")
		public String shop_biz_num;         //가맹점사업자등록번호
		@SerializedName("shop_name")
		public String shop_name;            //상호
		@SerializedName("shop_owner")
		public String shop_owner;           //대표자명
		@SerializedName("shop_address")
		public String shop_address;         //주소
		@SerializedName("shop_tel")
		public String shop_tel;             //전화번호
		@SerializedName("tran_serial_num")
		public String tran_serial_num;      //거래고유번호
	}

	/**
	 * Reads the callback URI into a PayResult. total_amount is amt plus vat parsed as ints, so a
	 * missing or non-numeric amt or vat throws NumberFormatException out of this method. E.g. amt
	 * 4546 and vat 454 give "5000". tax_free is never set.
	 */
	public static PayResult getPayRequestResultData(Uri _uri) throws Exception
	{
        PayResult koces_result = new PayResult();
		// Callback parameter names differ from the record's fields, e.g. oid fills tran_num,
		// cusTellNo fills order_num and TID fills stop_tid.
		koces_result.tran_num = _uri.getQueryParameter("oid");
		koces_result.tran_type = _uri.getQueryParameter("paytype");
		koces_result.card_num = _uri.getQueryParameter("cardNo");
		koces_result.card_name = _uri.getQueryParameter("issueCompyName");
		koces_result.total_amount = String.valueOf((Integer.parseInt(_uri.getQueryParameter("amt")) + Integer.parseInt(_uri.getQueryParameter("vat"))));
		koces_result.tax = _uri.getQueryParameter("vat");
		koces_result.tip = _uri.getQueryParameter("svc");
		koces_result.installment = _uri.getQueryParameter("installment");
		// Unlike the Koces mapping, the Payresult value is stored as received, not normalised to
		// "0000" or "9999".
		koces_result.result_code = _uri.getQueryParameter("Payresult");
		koces_result.result_msg = _uri.getQueryParameter("replyMessage");
		koces_result.approval_num = _uri.getQueryParameter("authNo");
		koces_result.approval_date = _uri.getQueryParameter("authDate");
		koces_result.org_approval_num = _uri.getQueryParameter("oriauthNo");
		koces_result.acquirer_code = _uri.getQueryParameter("puchaCompyCode");
		koces_result.acquirer_name = _uri.getQueryParameter("puchaCompyName");
		koces_result.order_num = _uri.getQueryParameter("cusTellNo");
		koces_result.stop_tid = _uri.getQueryParameter("TID");
		koces_result.shop_biz_num = _uri.getQueryParameter("");
		koces_result.tran_serial_num = _uri.getQueryParameter("CARD_REG_NO");
		koces_result.shop_name = _uri.getQueryParameter("");
		koces_result.shop_owner = _uri.getQueryParameter("");
		koces_result.shop_address = _uri.getQueryParameter("");
		koces_result.shop_tel = _uri.getQueryParameter("");
		return koces_result;
	}

	/**
	 * Same copy as the Koces version, except that res_van_id is fixed at 8 rather than passed in.
	 * Every PayResult field except shop_address is copied, and order identity and amount come from
	 * the request.
	 */
	public static ObjOrderCardPayResult getOrderCardPayResultKovan(ObjOrderCardPayRequestInfo _req_info, PayResult _result)
	{
		ObjOrderCardPayResult order_card_pay_result = new ObjOrderCardPayResult();
        order_card_pay_result.nid = _req_info.nid;
        order_card_pay_result.order_id = _req_info.order_id;
        order_card_pay_result.pay_type_category = _req_info.type_category;
		order_card_pay_result.pay_type_cd = _req_info.pay_type_cd;
		order_card_pay_result.pay_type_name = _req_info.pay_type_name;
		order_card_pay_result.pay_amount = _req_info.pay_amount;

		order_card_pay_result.res_van_id = 8;
		order_card_pay_result.res_tran_num = _result.tran_num;
		order_card_pay_result.res_tran_type = _result.tran_type;
		order_card_pay_result.res_card_num = _result.card_num;
		order_card_pay_result.res_card_name = _result.card_name;
		order_card_pay_result.res_total_amount = _result.total_amount;
		order_card_pay_result.res_tax = _result.tax;
		order_card_pay_result.res_tax_free = _result.tax_free;
		order_card_pay_result.res_tip = _result.tip;
		order_card_pay_result.res_installment = _result.installment;
		order_card_pay_result.res_result_cd = _result.result_code;
		order_card_pay_result.res_result_msg = _result.result_msg;
		order_card_pay_result.res_approval_num = _result.approval_num;
		order_card_pay_result.res_approval_date = _result.approval_date;
		order_card_pay_result.res_org_approval_num = _result.org_approval_num;
		order_card_pay_result.res_acquirer_code = _result.acquirer_code;
		order_card_pay_result.res_acquirer_name = _result.acquirer_name;
		order_card_pay_result.res_order_num = _result.order_num;
		order_card_pay_result.res_shop_tid = _result.stop_tid;
		order_card_pay_result.res_shop_biz_num = _result.shop_biz_num;
		order_card_pay_result.res_shop_name = _result.shop_name;
		order_card_pay_result.res_shop_owner = _result.shop_owner;
		order_card_pay_result.res_shop_tel = _result.shop_tel;
		order_card_pay_result.tran_serial_num = _result.tran_serial_num;
        return order_card_pay_result;
	}

	//결제취소요청
	public static Intent getPayCancelActivityStartIntent(Context _context, ObjOrderCardPayApprovalList.Item _approval_info, ObjOrderCardPayInfo _pay_data)
	{
		Intent intent;
		String url;
		Uri.Builder builder = new Uri.Builder()
				.scheme("bizonekovan").authority("pay");

		// The supply amount is the stored request amount minus its VAT string; the tax-free amount
		// is not subtracted here. A VAT string that does not parse leaves the full request amount.
		// E.g. 5600 with VAT "454" sends amt 5146.
		int supply_amount = _approval_info.pay_request_amount;
		try {
			supply_amount = supply_amount - Integer.parseInt(_approval_info.pay_request_tax_amount);
		} catch(Exception ignored) {}

		builder.appendQueryParameter("bizrno", _pay_data.shop_biz_num);                //사업자번호
		builder.appendQueryParameter("tidNo", _pay_data.van_tid);                                  //VAN사 단말기번호
		builder.appendQueryParameter("CardOrCash", "CARD");                                //결제구분 (CARD:카드결제)
		// A cancel sends paytype "0", while the request builder sends "1".
		builder.appendQueryParameter("paytype", "0");                                       //결제구분
		builder.appendQueryParameter("amt", String.valueOf(supply_amount));       //공급가액
		builder.appendQueryParameter("vat", _approval_info.pay_request_tax_amount);                  //부가세
		builder.appendQueryParameter("sat", String.valueOf(0));                                    //봉사료
		builder.appendQueryParameter("callbackUrl", _context.getString(R.string.app_schema) + "://pay");    //결제 결과를 전달 받을 URL
		// The original approval number, date and installment identify the approval being
		// cancelled.
		builder.appendQueryParameter("oriauthNo", _approval_info.res_approval_num);                   //승인번호
		builder.appendQueryParameter("oriauthDate", _approval_info.res_approval_date);                    //승인일자
		builder.appendQueryParameter("oriinstallment", _approval_info.res_installment);                  //할부
		// The cancel also sends the customer phone number from the pay data, which the request
		// builder does not.
		builder.appendQueryParameter("cusTellNo", _pay_data.customer_tel_num);           //고객 전화번호
		url = builder.build().toString();
		intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

		return intent;
	}

	//결제요청
	public static Intent getPayRequestActivityStartIntent(Context _context, ObjOrderCardPayRequestInfo _card_req_info, int _installment, final ObjOrderCardPayInfo _pay_data)
	{
		// Returns null for a null request.
		if (_card_req_info == null)
			return null;

		Intent intent;
		String url;
		// pay_amount is the full amount to charge, including any tax-free part.
		int pay_amount = _card_req_info.pay_amount;

		Uri.Builder builder = new Uri.Builder()
				.scheme("bizonekovan").authority("pay");
		// VAT uses the same 1.1 split as the Koces builder. However, amt below is the total minus
		// VAT only, so any tax-free amount stays inside amt. E.g. 5600 with tax-free 600 gives VAT
		// 454 and amt 5146. No separate tax-free or cup-deposit field is sent.
		int tax_amount = (int) (pay_amount - _card_req_info.pay_request_tax_free_object_amount - ((pay_amount - _card_req_info.pay_request_tax_free_object_amount) / 1.1));

		builder.appendQueryParameter("bizrno", _pay_data.shop_biz_num);               //사업자번호
		builder.appendQueryParameter("tidNo", _pay_data.van_tid);                                  //VAN사 단말기번호
		// Requests always send CARD, since this builder has no resend mode, unlike the Koces one.
		builder.appendQueryParameter("CardOrCash", "CARD");                                //결제구분 (CARD:카드결제)
		builder.appendQueryParameter("paytype", "1");                                       //결제구분
		builder.appendQueryParameter("amt", String.valueOf(pay_amount - tax_amount));      //공급가액
		builder.appendQueryParameter("vat", String.valueOf(tax_amount));                    //부가세
		builder.appendQueryParameter("sat", String.valueOf(0));                                    //봉사료
		builder.appendQueryParameter("callbackUrl", _context.getString(R.string.app_schema) + "://pay");    //결제 결과를 전달 받을 URL
		// Installment is omitted for 0 or negative months.
		if (_installment > 0)
			builder.appendQueryParameter("installment", String.valueOf(_installment));                  //할부개월
		url = builder.build().toString();
		intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

		return intent;
	}
}
