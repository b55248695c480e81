/*
 * Collects the values sent for a payment. They cover checkout identity, amount and order number,
 * payment method details and codes, card and installment choices, auto top-up choices, cash
 * receipt options, save-payment consent flags, return URLs and virtual account availability. Each
 * field has a matching getter and setter that store and return it unchanged, with no checks and no
 * derived values. Unset fields keep Java defaults: null for strings, 0 for ints, false for
 * booleans. Boolean getters use a get prefix, not is.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class OrderBody implements VO, Serializable {

    private String  checkoutId;     // 주문서 ID
    private String  checkoutUrl;    // 주문서 URL
    /**
     * An int, so the amount can be at most Integer.MAX_VALUE (2147483647); nothing here checks its
     * sign or range.
     */
    private int payAmount;       // 결제 금액
    /**
     * Held as an int here, while OrderResult keeps order numbers as Long values in a list.
     */
    private int orderId;
    private String  payType;
    private String  paymentToken;
    private String  financeCode;
    private String  payServiceId;   // 결제 서비스 ID
    private String  bankCode;
    private String  currencyType;
    /**
     * Read through getCorporateCard, not isCorporateCard; every boolean in this class follows the
     * same get-prefix pattern.
     */
    private boolean corporateCard;
    /**
     * Defaults to 0 when never set; no allowed range is enforced here.
     */
    private int  installmentMonth;
    /**
     * A second int amount, kept separately from payAmount; nothing in this class relates or totals
     * the two.
     */
    private int  coupangCashAmount;
    private boolean unifiedPay;
    /**
     * The auto top-up pay type and bank code are separate strings, each null until its own setter
     * is called.
     */
    private String  autoTopUpPayType;
    private String autoTopUpBankCode;

    /**
     * The three cash receipt strings and the register flag below are stored independently; nothing
     * here requires them to be set together.
     */
    private String cashReceiptRequestType;
    private String cashReceiptRequestNumber;
    private String cashReceiptIssueType;
    private boolean cashReceiptRegisterOption;
    /**
     * savePaymentOption and agreeSaveOption are two separate flags; setting one leaves the other
     * unchanged.
     */
    private boolean savePaymentOption;
    private boolean agreeSaveOption;
    /**
     * Both return URLs are kept exactly as given, with no format check.
     */
    private String successReturnUrl;
    private String failReturnUrl;
    private boolean virtualAccountAvailable;

    public String getCheckoutId() {
        return checkoutId;
    }

    public String getCheckoutUrl() {
        return checkoutUrl;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayServiceId() {
        return payServiceId;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public String getPaymentToken() {
        return paymentToken;
    }

    public String getFinanceCode() {
        return financeCode;
    }

    public boolean getCorporateCard() {
        return corporateCard;
    }

    public int getInstallmentMonth() {
        return installmentMonth;
    }

    public int getCoupangCashAmount() {
        return coupangCashAmount;
    }

    public boolean getUnifiedPay() {
        return unifiedPay;
    }

    public String getAutoTopUpPayType() {
        return autoTopUpPayType;
    }

    public String getAutoTopUpBankCode() {
        return autoTopUpBankCode;
    }

    public String getCashReceiptRequestType() {
        return cashReceiptRequestType;
    }

    public String getCashReceiptRequestNumber() {
        return cashReceiptRequestNumber;
    }

    public String getCashReceiptIssueType() {
        return cashReceiptIssueType;
    }

    public boolean getCashReceiptRegisterOption() {
        return cashReceiptRegisterOption;
    }

    public boolean getSavePaymentOption() {
        return savePaymentOption;
    }

    public boolean getAgreeSaveOption() {
        return agreeSaveOption;
    }

    public String getSuccessReturnUrl() {
        return successReturnUrl;
    }

    public String getFailReturnUrl() {
        return failReturnUrl;
    }

    public boolean getVirtualAccountAvailable() {
        return virtualAccountAvailable;
    }

    public void setCheckoutId(String checkoutId) {
        this.checkoutId = checkoutId;
    }

    public void setCheckoutUrl(String checkoutUrl) {
        this.checkoutUrl = checkoutUrl;
    }

    /**
     * Accepts any int, including zero or a negative value, and stores it as given.
     */
    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    /**
     * Stores any int; the value is not tied to checkoutId or checkoutUrl by anything in this
     * class.
     */
    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPayServiceId(String payServiceId) {
        this.payServiceId = payServiceId;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public void setPaymentToken(String paymentToken) {
        this.paymentToken = paymentToken;
    }

    public void setFinanceCode(String financeCode) {
        this.financeCode = financeCode;
    }

    public void setCorporateCard(boolean corporateCard) {
        this.corporateCard = corporateCard;
    }

    /**
     * Stores the month count as given; 0 is also the value when this setter is never called.
     */
    public void setInstallmentMonth(int installmentMonth) {
        this.installmentMonth = installmentMonth;
    }

    public void setCoupangCashAmount(int coupangCashAmount) {
        this.coupangCashAmount = coupangCashAmount;
    }

    public void setUnifiedPay(boolean unifiedPay) {
        this.unifiedPay = unifiedPay;
    }

    public void setAutoTopUpPayType(String autoTopUpPayType) {
        this.autoTopUpPayType = autoTopUpPayType;
    }

    public void setAutoTopUpBankCode(String autoTopUpBankCode) {
        this.autoTopUpBankCode = autoTopUpBankCode;
    }

    public void setCashReceiptRequestType(String cashReceiptRequestType) {
        this.cashReceiptRequestType = cashReceiptRequestType;
    }

    public void setCashReceiptRequestNumber(String cashReceiptRequestNumber) {
        this.cashReceiptRequestNumber = cashReceiptRequestNumber;
    }

    public void setCashReceiptIssueType(String cashReceiptIssueType) {
        this.cashReceiptIssueType = cashReceiptIssueType;
    }

    public void setCashReceiptRegisterOption(boolean cashReceiptRegisterOption) {
        this.cashReceiptRegisterOption = cashReceiptRegisterOption;
    }

    public void setSavePaymentOption(boolean savePaymentOption) {
        this.savePaymentOption = savePaymentOption;
    }

    public void setAgreeSaveOption(boolean agreeSaveOption) {
        this.agreeSaveOption = agreeSaveOption;
    }

    public void setSuccessReturnUrl(String successReturnUrl) {
        this.successReturnUrl = successReturnUrl;
    }

    public void setFailReturnUrl(String failReturnUrl) {
        this.failReturnUrl = failReturnUrl;
    }

    public void setVirtualAccountAvailable(boolean virtualAccountAvailable) {
        this.virtualAccountAvailable = virtualAccountAvailable;
    }
}
