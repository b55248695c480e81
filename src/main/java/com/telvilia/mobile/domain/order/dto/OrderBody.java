/*
 * Mutable, serializable set of payment and order fields, each with one getter and one setter and
 * no validation, so a getter returns exactly what was last set. Strings start null, ints start 0
 * and booleans start false until set. Boolean accessors use the get prefix, as in
 * getCorporateCard, rather than is. No field is transient, so Java serialization writes every
 * value.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class OrderBody implements VO, Serializable {
    /**
     * Stored apart from savePaymentOption; the two flags are set and read independently.
     */
    private boolean agreeSaveOption;

    /**
     * The top-up bank code and pay type are separate from the main bankCode and payType, and
     * setting one pair leaves the other unchanged.
     */
    private String autoTopUpBankCode;
    private String autoTopUpPayType;
    private String bankCode;
    /**
     * The three cash receipt strings and cashReceiptRegisterOption are independent fields, and
     * nothing here requires them to be set together.
     */
    private String cashReceiptIssueType;
    private String cashReceiptRequestType;
    private String cashReceiptRequestNumber;
    private boolean cashReceiptRegisterOption;
    /**
     * A String identifier, while orderId is an int, so the two are not interchangeable.
     */
    private String checkoutId;
    private String checkoutUrl;
    private boolean corporateCard;
    /**
     * An int like payAmount, so only whole numbers fit, and any value above 2147483647 wraps
     * around before it ever reaches this setter.
     */
    private int coupangCashAmount;
    /**
     * Free text that is not checked; the int amounts carry no unit of their own.
     */
    private String currencyType;
    /**
     * Both return URLs are plain strings with no format check, and both are null until set.
     */
    private String failReturnUrl;
    private String financeCode;
    /**
     * 0 when unset; setInstallmentMonth accepts any int, including negatives.
     */
    private int installmentMonth;
    private int orderId;
    private int payAmount;
    private String payServiceId;
    private String payType;
    /**
     * Held in memory like every other field and included when the object is serialized, because it
     * is not marked transient.
     */
    private String paymentToken;
    private boolean savePaymentOption;

    private String successReturnUrl;

    private boolean unifiedPay;
    private boolean virtualAccountAvailable;

    /**
     * This accessor pair sits first, ahead of the others, but behaves like the rest.
     */
    public boolean getUnifiedPay() {
        return unifiedPay;
    }

    public void setUnifiedPay(boolean unifiedPay) {
        this.unifiedPay = unifiedPay;
    }

    public boolean getAgreeSaveOption() {
        return agreeSaveOption;
    }

    public void setAgreeSaveOption(boolean agreeSaveOption) {
        this.agreeSaveOption = agreeSaveOption;
    }

    public String getAutoTopUpBankCode() {
        return autoTopUpBankCode;
    }

    public void setAutoTopUpBankCode(String autoTopUpBankCode) {
        this.autoTopUpBankCode = autoTopUpBankCode;
    }

    public String getAutoTopUpPayType() {
        return autoTopUpPayType;
    }

    public void setAutoTopUpPayType(String autoTopUpPayType) {
        this.autoTopUpPayType = autoTopUpPayType;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getCashReceiptIssueType() {
        return cashReceiptIssueType;
    }

    public void setCashReceiptIssueType(String cashReceiptIssueType) {
        this.cashReceiptIssueType = cashReceiptIssueType;
    }

    public String getCashReceiptRequestType() {
        return cashReceiptRequestType;
    }

    public void setCashReceiptRequestType(String cashReceiptRequestType) {
        this.cashReceiptRequestType = cashReceiptRequestType;
    }

    public String getCashReceiptRequestNumber() {
        return cashReceiptRequestNumber;
    }

    public void setCashReceiptRequestNumber(String cashReceiptRequestNumber) {
        this.cashReceiptRequestNumber = cashReceiptRequestNumber;
    }

    public boolean getCashReceiptRegisterOption() {
        return cashReceiptRegisterOption;
    }

    public void setCashReceiptRegisterOption(boolean cashReceiptRegisterOption) {
        this.cashReceiptRegisterOption = cashReceiptRegisterOption;
    }

    public String getCheckoutId() {
        return checkoutId;
    }

    public void setCheckoutId(String checkoutId) {
        this.checkoutId = checkoutId;
    }

    public String getCheckoutUrl() {
        return checkoutUrl;
    }

    public void setCheckoutUrl(String checkoutUrl) {
        this.checkoutUrl = checkoutUrl;
    }

    public boolean getCorporateCard() {
        return corporateCard;
    }

    public void setCorporateCard(boolean corporateCard) {
        this.corporateCard = corporateCard;
    }

    public int getCoupangCashAmount() {
        return coupangCashAmount;
    }

    public void setCoupangCashAmount(int coupangCashAmount) {
        this.coupangCashAmount = coupangCashAmount;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public String getFailReturnUrl() {
        return failReturnUrl;
    }

    public void setFailReturnUrl(String failReturnUrl) {
        this.failReturnUrl = failReturnUrl;
    }

    public String getFinanceCode() {
        return financeCode;
    }

    public void setFinanceCode(String financeCode) {
        this.financeCode = financeCode;
    }

    public int getInstallmentMonth() {
        return installmentMonth;
    }

    public void setInstallmentMonth(int installmentMonth) {
        this.installmentMonth = installmentMonth;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public String getPayServiceId() {
        return payServiceId;
    }

    public void setPayServiceId(String payServiceId) {
        this.payServiceId = payServiceId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPaymentToken() {
        return paymentToken;
    }

    public void setPaymentToken(String paymentToken) {
        this.paymentToken = paymentToken;
    }

    public boolean getSavePaymentOption() {
        return savePaymentOption;
    }

    public void setSavePaymentOption(boolean savePaymentOption) {
        this.savePaymentOption = savePaymentOption;
    }

    public String getSuccessReturnUrl() {
        return successReturnUrl;
    }

    public void setSuccessReturnUrl(String successReturnUrl) {
        this.successReturnUrl = successReturnUrl;
    }

    public boolean getVirtualAccountAvailable() {
        return virtualAccountAvailable;
    }

    public void setVirtualAccountAvailable(boolean virtualAccountAvailable) {
        this.virtualAccountAvailable = virtualAccountAvailable;
    }
}
