// Stand-in for the McPay card-reader SDK (not served by any registry): the result the McPay app hands back.
package com.mcpay.call.bean;

import java.io.Serializable;

public class ReturnDataBean implements Serializable {
    private String verificationCode;
    private String tradePaymentCode;
    private String tradeCardNo;
    private String tradeCardName;
    private String tradeTotalAmount;
    private String tradeTax;
    private String tradeSvc;
    private String tradeResultCode;
    private String tradeResultMsg;
    private String tradeApprovalNo;
    private String tradeApprovalDate;
    private String tradePurchaseName;
    private String tradeNoti;
    private String tradePaymentTid;
    private String tradeShopNo;
    private String tradeShopName;
    private String tradeCeoName;
    private String tradeShopAddress;
    private String tradeShopTelNo;

    public String getVerificationCode() { return verificationCode; }
    public void setVerificationCode(String verificationCode) { this.verificationCode = verificationCode; }
    public String getTradePaymentCode() { return tradePaymentCode; }
    public void setTradePaymentCode(String tradePaymentCode) { this.tradePaymentCode = tradePaymentCode; }
    public String getTradeCardNo() { return tradeCardNo; }
    public void setTradeCardNo(String tradeCardNo) { this.tradeCardNo = tradeCardNo; }
    public String getTradeCardName() { return tradeCardName; }
    public void setTradeCardName(String tradeCardName) { this.tradeCardName = tradeCardName; }
    public String getTradeTotalAmount() { return tradeTotalAmount; }
    public void setTradeTotalAmount(String tradeTotalAmount) { this.tradeTotalAmount = tradeTotalAmount; }
    public String getTradeTax() { return tradeTax; }
    public void setTradeTax(String tradeTax) { this.tradeTax = tradeTax; }
    public String getTradeSvc() { return tradeSvc; }
    public void setTradeSvc(String tradeSvc) { this.tradeSvc = tradeSvc; }
    public String getTradeResultCode() { return tradeResultCode; }
    public void setTradeResultCode(String tradeResultCode) { this.tradeResultCode = tradeResultCode; }
    public String getTradeResultMsg() { return tradeResultMsg; }
    public void setTradeResultMsg(String tradeResultMsg) { this.tradeResultMsg = tradeResultMsg; }
    public String getTradeApprovalNo() { return tradeApprovalNo; }
    public void setTradeApprovalNo(String tradeApprovalNo) { this.tradeApprovalNo = tradeApprovalNo; }
    public String getTradeApprovalDate() { return tradeApprovalDate; }
    public void setTradeApprovalDate(String tradeApprovalDate) { this.tradeApprovalDate = tradeApprovalDate; }
    public String getTradePurchaseName() { return tradePurchaseName; }
    public void setTradePurchaseName(String tradePurchaseName) { this.tradePurchaseName = tradePurchaseName; }
    public String getTradeNoti() { return tradeNoti; }
    public void setTradeNoti(String tradeNoti) { this.tradeNoti = tradeNoti; }
    public String getTradePaymentTid() { return tradePaymentTid; }
    public void setTradePaymentTid(String tradePaymentTid) { this.tradePaymentTid = tradePaymentTid; }
    public String getTradeShopNo() { return tradeShopNo; }
    public void setTradeShopNo(String tradeShopNo) { this.tradeShopNo = tradeShopNo; }
    public String getTradeShopName() { return tradeShopName; }
    public void setTradeShopName(String tradeShopName) { this.tradeShopName = tradeShopName; }
    public String getTradeCeoName() { return tradeCeoName; }
    public void setTradeCeoName(String tradeCeoName) { this.tradeCeoName = tradeCeoName; }
    public String getTradeShopAddress() { return tradeShopAddress; }
    public void setTradeShopAddress(String tradeShopAddress) { this.tradeShopAddress = tradeShopAddress; }
    public String getTradeShopTelNo() { return tradeShopTelNo; }
    public void setTradeShopTelNo(String tradeShopTelNo) { this.tradeShopTelNo = tradeShopTelNo; }
}
