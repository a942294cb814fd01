package norsaria.driver.mobileapp.ui.card.koces;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.annotations.SerializedName;

import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.object.ObjOrderCardPayApprovalList;
import norsaria.driver.mobileapp.object.ObjOrderCardPayInfo;
import norsaria.driver.mobileapp.object.ObjOrderCardPayRequestInfo;
import norsaria.driver.mobileapp.object.ObjOrderCardPayResult;
import norsaria.driver.mobileapp.tsutility.TsUtil;

public class ObjCardPayKoces
{
	/**
	 * Flat record of one transaction's outcome: every field is a String whose Gson name matches
	 * the field name. getPayRequestResultData fills it and getOrderCardPayResultKoces copies it
	 * out.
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
	 * Copies the returned ISPData into a PayResult field by field. tip is always empty, and
	 * org_approval_num, shop_name, shop_owner, shop_address and shop_tel are left null here.
	 */
	public static PayResult getPayRequestResultData(ISPData data)
	{
		PayResult koces_result = new PayResult();
		koces_result.tran_num = data.getStoreCatId();
		koces_result.tran_type = data.getPaymentType();
		koces_result.card_num = data.getCardNumber();
		koces_result.card_name = data.getIssuingCompanyName();
		koces_result.total_amount = data.getOrderSupply();
		koces_result.tax = data.getOrderVat();
		koces_result.tax_free = data.getOrderTax();
		koces_result.tip = "";
		koces_result.installment = data.getInstallment();
		// The result code is normalised: an empty result or "X" becomes "9999", and any other
		// value becomes "0000".
		if (TsUtil.isEmptyString(data.getResult()) || data.getResult().equals("X"))
			koces_result.result_code = "9999";
		else
			koces_result.result_code = "0000";
		koces_result.result_msg = data.getMessage();
		koces_result.approval_num = data.getAuthNumber();
		koces_result.approval_date = data.getAuthDate();
		koces_result.acquirer_code = data.getBuyingCompanyCode();
		koces_result.acquirer_name = data.getBuyingCompanyName();
		koces_result.order_num = data.getUniqueKey();
		koces_result.stop_tid = data.getStoreRootCatId();
		koces_result.shop_biz_num = data.getStoreNumber();
		koces_result.tran_serial_num = data.getTradeKey();
		return koces_result;
	}

	/**
	 * Builds the stored payment record. Order identity and the requested amount come from the
	 * request, the VAN id comes from the caller, and every PayResult field except shop_address is
	 * copied into a res_ field. Neither argument may be null.
	 */
	public static ObjOrderCardPayResult getOrderCardPayResultKoces(ObjOrderCardPayRequestInfo _req_info, PayResult _result, int _van_id)
	{
		ObjOrderCardPayResult order_card_pay_result = new ObjOrderCardPayResult();
        order_card_pay_result.nid = _req_info.nid;
        order_card_pay_result.order_id = _req_info.order_id;
        order_card_pay_result.pay_type_category = _req_info.type_category;
		order_card_pay_result.pay_type_cd = _req_info.pay_type_cd;
		order_card_pay_result.pay_type_name = _req_info.pay_type_name;
		order_card_pay_result.pay_amount = _req_info.pay_amount;

		order_card_pay_result.res_van_id = _van_id;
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
	public static Intent getPayCancelActivityStartIntent(final Context _context, ObjOrderCardPayApprovalList.Item _approval_info, final ObjOrderCardPayInfo _pay_data, boolean is_resend)
	{
		String url;
		Uri.Builder builder = new Uri.Builder()
				.scheme("fpispkoces").authority("default");
		// For a cancel, the supply amount is the original request minus its VAT, which is stored
		// as a string, minus the tax-free amount. If the VAT string does not parse, the whole
		// assignment is skipped and the full request amount is sent. E.g. 5600 with VAT "454" and
		// tax-free 600 gives 4546.
		int supply_amount = _approval_info.pay_request_amount;
		try
		{
			supply_amount = supply_amount - Integer.parseInt(_approval_info.pay_request_tax_amount) - _approval_info.pay_request_tax_free_amount;
		} catch(Exception ignored) {}

		builder.appendQueryParameter("bizrno", _pay_data.shop_biz_num);               //사업자번호
		builder.appendQueryParameter("trmnlNo", _pay_data.van_tid);               //단말기번호
		if(is_resend){
			builder.appendQueryParameter("cardCashSe", "RETR");                                //전문 거래 구분(RETR : 재전송)
		}else{
			builder.appendQueryParameter("cardCashSe", "CARD");                                //전문 거래 구분(CARD : 카드)
		}
		// A cancel sends delngSe "0", while the approval request below sends "1".
		builder.appendQueryParameter("delngSe", "0");                                       //서비스 구분
		builder.appendQueryParameter("splpc", String.valueOf(supply_amount));               //금액
		builder.appendQueryParameter("vat", _approval_info.pay_request_tax_amount);                 //세금
		builder.appendQueryParameter("taxxpt", String.valueOf(0));                                  //접대비
		// A tax-free amount that is positive, a multiple of 300 and smaller than the total goes
		// out as CupAmt with taxfree 0. Any other value, including 0, goes to taxfree with CupAmt
		// 0. E.g. 600 out of 5600 becomes CupAmt 600, while 500 stays taxfree 500.
		if(_approval_info.pay_request_tax_free_amount > 0 && (_approval_info.pay_request_tax_free_amount % 300) == 0 && _approval_info.pay_request_amount > _approval_info.pay_request_tax_free_amount) {
			builder.appendQueryParameter("taxfree", String.valueOf(0));                               //면세금액
			builder.appendQueryParameter("CupAmt", String.valueOf(_approval_info.pay_request_tax_free_amount));                              //컵보증금
		}else{
			builder.appendQueryParameter("taxfree", String.valueOf(_approval_info.pay_request_tax_free_amount));                               //면세금액
			builder.appendQueryParameter("CupAmt", String.valueOf(0));                              //컵보증금
		}
		builder.appendQueryParameter("callbackAppUrl", _context.getString(R.string.app_schema) + "://default");       //결제 결과를 전달 받을 URL
		builder.appendQueryParameter("aditInfo", _pay_data.order_id+"");                  //부가 정보
		// The original installment, approval number and approval date identify the approval being
		// cancelled.
		builder.appendQueryParameter("srcInstlmtMonth", _approval_info.res_installment);                             //할부개월
		builder.appendQueryParameter("srcConfmNo", _approval_info.res_approval_num);                              //승인번호
		builder.appendQueryParameter("srcConfmDe", _approval_info.res_approval_date);                               //승인일자
		// BillNo is built from the date and the approval's nid, the same way as in the request
		// builder.
		builder.appendQueryParameter("BillNo", String.format("%s", TsUtil.getDateYYMMdd()) + TsUtil.subString(_approval_info.nid+"", 6, "0"));                              //거래고유번호
		url = builder.build().toString();
		return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
	}

	//결제요청
	public static Intent getPayRequestActivityStartIntent(Context _context, ObjOrderCardPayRequestInfo _card_req_info, int _installment, final ObjOrderCardPayInfo _pay_data, boolean is_resend)
	{
		// A null request yields a null intent, so callers must check the result before starting
		// it.
		if (_card_req_info == null)
			return null;

		Intent intent;
		String url;
		int pay_amount = _card_req_info.pay_amount;
		long nid = _card_req_info.nid;

		Uri.Builder builder = new Uri.Builder()
				.scheme("fpispkoces").authority("default");
		// VAT is the taxable part (total minus tax-free) minus that part divided by 1.1, truncated
		// by the int cast. E.g. 5600 with tax-free 600: 5000 - 4545.45… = 454.54…, so 454, and
		// splpc below becomes 5600 - 454 - 600 = 4546.
		int tax_amount = (int) (pay_amount - _card_req_info.pay_request_tax_free_object_amount - ((pay_amount - _card_req_info.pay_request_tax_free_object_amount) / 1.1));

		builder.appendQueryParameter("bizrno", _pay_data.shop_biz_num); //사업자번호
		builder.appendQueryParameter("trmnlNo", _pay_data.van_tid);                                //VAN사 단말기번호
		if(is_resend){
			builder.appendQueryParameter("cardCashSe", "RETR");                                //전문 거래 구분(RETR : 재전송)
		}else{
			builder.appendQueryParameter("cardCashSe", "CARD");                                //전문 거래 구분(CARD : 카드)
		}
		builder.appendQueryParameter("delngSe", "1");                                              //서비스 구분
		builder.appendQueryParameter("splpc", String.valueOf(pay_amount - tax_amount - _card_req_info.pay_request_tax_free_object_amount));             //원금액
		builder.appendQueryParameter("vat", String.valueOf(tax_amount));                    //부가세
		builder.appendQueryParameter("taxxpt", String.valueOf(0));                                 //접대비
		if(_card_req_info.pay_request_tax_free_object_amount > 0 && (_card_req_info.pay_request_tax_free_object_amount % 300) == 0 && pay_amount > _card_req_info.pay_request_tax_free_object_amount) {
			builder.appendQueryParameter("taxfree", String.valueOf(0));                               //면세금액
			builder.appendQueryParameter("CupAmt", String.valueOf(_card_req_info.pay_request_tax_free_object_amount));                               //컵보증금
		}else{
			builder.appendQueryParameter("taxfree", String.valueOf(_card_req_info.pay_request_tax_free_object_amount));                               //면세금액
			builder.appendQueryParameter("CupAmt", String.valueOf(0));                               //컵보증금
		}

		//가맹점 정보: "D" + 0으로 채운 하위 ID + 전화번호
		String phone_number = TsUtil.getDevicePhoneNumber(_context);
		// When the device gives no number, falls back to the phoneNum value saved in the PrefData
		// shared preferences.
		if (phone_number == null || phone_number.length() == 0)
			phone_number = _context.getSharedPreferences("PrefData", 0).getString("phoneNum", "");
		// The first character is dropped from any non-empty number.
		if (phone_number != null && phone_number.length() > 0)
			phone_number = phone_number.substring(1, phone_number.length() );
		// mrhstInfo is sent only when a sub id exists. It is "D", then the sub id left-padded with
		// zeros to 9 characters, then the phone number right-aligned in 10 characters with space
		// padding, cut to 20 characters. The pieces are always at least 20 long, so substring
		// cannot throw, and a sub id longer than 9 pushes phone digits past the cut. replace also
		// turns any space inside the sub id into "0". E.g. sub id "42" and phone "123456789" give
		// "D000000042 123456789".
		if (!TsUtil.isEmptyString(_pay_data.van_sub_id) )
			builder.appendQueryParameter("mrhstInfo", ("D" + String.format("%9s", _pay_data.van_sub_id).replace(" ", "0") + String.format("%10s", phone_number)).substring(0,20));

		builder.appendQueryParameter("callbackAppUrl", _context.getString(R.string.app_schema) + "://default");       //결제 결과를 전달 받을 URL
		builder.appendQueryParameter("aditInfo", _pay_data.order_id+"");                  //부가 정보
		// Installment months are sent only on a fresh request, not on a resend.
		if (!is_resend)
			builder.appendQueryParameter("srcInstlmtMonth", String.valueOf(_installment));                              //할부개월

		// BillNo is today's date from TsUtil.getDateYYMMdd followed by the request nid passed
		// through TsUtil.subString with 6 and "0".
		builder.appendQueryParameter("BillNo", String.format("%s", TsUtil.getDateYYMMdd()) + TsUtil.subString(nid+"", 6, "0"));                               //거래고유번호
		url = builder.build().toString();
		intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

		return intent;
	}
}
