// Stand-in for the McPay card-reader SDK (not served by any registry): the payment request handed to the McPay app.
package com.mcpay.call.bean;

import java.io.Serializable;

public class PaymentInfoBean implements Serializable {
    private String packageName;
    private String className;
    private String paymentBussNo;
    private String verificationCode;
    private String paymentCode;
    private int paymentReceiptYn;
    private int paymentTotalPrice;
    private int paymentTax;
    private int paymentSvc;
    private int paymentInst;
    private String paymentVsno;
    private String voidApprovalDate;
    private String voidApprovalNo;

    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public String getClassName() { return className; }
    public void setClassName(String className) { this.className = className; }
    public String getPaymentBussNo() { return paymentBussNo; }
    public void setPaymentBussNo(String paymentBussNo) { this.paymentBussNo = paymentBussNo; }
    public String getVerificationCode() { return verificationCode; }
    public void setVerificationCode(String verificationCode) { this.verificationCode = verificationCode; }
    public String getPaymentCode() { return paymentCode; }
    public void setPaymentCode(String paymentCode) { this.paymentCode = paymentCode; }
    public int getPaymentReceiptYn() { return paymentReceiptYn; }
    public void setPaymentReceiptYn(int paymentReceiptYn) { this.paymentReceiptYn = paymentReceiptYn; }
    public int getPaymentTotalPrice() { return paymentTotalPrice; }
    public void setPaymentTotalPrice(int paymentTotalPrice) { this.paymentTotalPrice = paymentTotalPrice; }
    public int getPaymentTax() { return paymentTax; }
    public void setPaymentTax(int paymentTax) { this.paymentTax = paymentTax; }
    public int getPaymentSvc() { return paymentSvc; }
    public void setPaymentSvc(int paymentSvc) { this.paymentSvc = paymentSvc; }
    public int getPaymentInst() { return paymentInst; }
    public void setPaymentInst(int paymentInst) { this.paymentInst = paymentInst; }
    public String getPaymentVsno() { return paymentVsno; }
    public void setPaymentVsno(String paymentVsno) { this.paymentVsno = paymentVsno; }
    public String getVoidApprovalDate() { return voidApprovalDate; }
    public void setVoidApprovalDate(String voidApprovalDate) { this.voidApprovalDate = voidApprovalDate; }
    public String getVoidApprovalNo() { return voidApprovalNo; }
    public void setVoidApprovalNo(String voidApprovalNo) { this.voidApprovalNo = voidApprovalNo; }
}
