/*
 * Holds the styled text, icon and image data for a pay-info summary section, such as title, value,
 * price description, settlement date, today's payment title and value, and cashback details. Every
 * member is a plain getter and setter pair with no logic, so consumers read each part on its own
 * and must handle absent parts themselves. As a CheckoutSubData it also carries the shared
 * visibility fields, section type and clone behavior.
 */
package com.telvilia.mobile.domain.order.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class CheckoutPayinfoSummary extends CheckoutSubData implements VO {
    private CheckoutCashBackInfo cashBackInfo;
    /**
     * A plain String, unlike the styled text lists beside it; no format is checked here.
     */
    private String cashbackIcon;
    private List<TextAttributeVO> cashbackValue;
    @Nullable
    private List<TextAttributeVO> logoText;
    @Nullable
    private CheckoutImageInfo preImage;
    private List<TextAttributeVO> priceDescription;
    private List<TextAttributeVO> settlementDate;
    private List<TextAttributeVO> titleName;
    private List<TextAttributeVO> todayPaymentTitle;
    private List<TextAttributeVO> todayPaymentValue;
    private List<TextAttributeVO> value;

    public CheckoutCashBackInfo getCashBackInfo() {
        return cashBackInfo;
    }

    public String getCashbackIcon() {
        return cashbackIcon;
    }

    public List<TextAttributeVO> getCashbackValue() {
        return cashbackValue;
    }

    @Nullable
    public List<TextAttributeVO> getLogoText() {
        return logoText;
    }

    @Nullable
    public CheckoutImageInfo getPreImage() {
        return preImage;
    }

    public List<TextAttributeVO> getPriceDescription() {
        return priceDescription;
    }

    public List<TextAttributeVO> getSettlementDate() {
        return settlementDate;
    }

    public List<TextAttributeVO> getTitleName() {
        return titleName;
    }

    public List<TextAttributeVO> getTodayPaymentTitle() {
        return todayPaymentTitle;
    }

    public List<TextAttributeVO> getTodayPaymentValue() {
        return todayPaymentValue;
    }

    public List<TextAttributeVO> getValue() {
        return value;
    }

    public void setCashBackInfo(CheckoutCashBackInfo cashBackInfo) {
        this.cashBackInfo = cashBackInfo;
    }

    public void setCashbackIcon(String cashbackIcon) {
        this.cashbackIcon = cashbackIcon;
    }

    public void setCashbackValue(List<TextAttributeVO> cashbackValue) {
        this.cashbackValue = cashbackValue;
    }

    /**
     * Accepts null, matching the field's annotation, so a summary without logo text can clear it.
     */
    public void setLogoText(@Nullable List<TextAttributeVO> logoText) {
        this.logoText = logoText;
    }

    public void setPreImage(@Nullable CheckoutImageInfo preImage) {
        this.preImage = preImage;
    }

    public void setPriceDescription(List<TextAttributeVO> priceDescription) {
        this.priceDescription = priceDescription;
    }

    public void setSettlementDate(List<TextAttributeVO> settlementDate) {
        this.settlementDate = settlementDate;
    }

    public void setTitleName(List<TextAttributeVO> titleName) {
        this.titleName = titleName;
    }

    public void setTodayPaymentTitle(List<TextAttributeVO> todayPaymentTitle) {
        this.todayPaymentTitle = todayPaymentTitle;
    }

    public void setTodayPaymentValue(List<TextAttributeVO> todayPaymentValue) {
        this.todayPaymentValue = todayPaymentValue;
    }

    public void setValue(List<TextAttributeVO> value) {
        this.value = value;
    }
}
