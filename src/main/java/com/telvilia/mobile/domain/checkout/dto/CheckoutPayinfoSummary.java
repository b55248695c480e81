/*
 * Holds the content of one payment-summary block in checkout, tagged with the
 * CHECKOUT_PAYINFO_SUMMARY sub-data type. The block covers the title and body, logo and provider
 * text, cashback, price and today's-payment texts, settlement date, final price, an overseas
 * notice, and layout values. Text is kept as lists of TextAttributeVO rather than plain strings,
 * so one label can be made of several styled segments. The class does no validation or defaulting:
 * getters return the stored references, and every field marked @Nullable may be absent.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO;
import com.telvilia.mobile.annotation.common.SubData;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.MarginVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

@SubData(type = "CHECKOUT_PAYINFO_SUMMARY")
public class CheckoutPayinfoSummary extends CheckoutSubData implements VO {
    private List<TextAttributeVO> titleName; // 제목
    /**
     * A primitive flag, so it reads false until it is explicitly set to true, and the radio button
     * stays off by default.
     */
    private boolean showTitleRadioButton; // 제목 옆 라디오 버튼 표시 여부
    private List<TextAttributeVO> value; // 컨텐츠 텍스트
    @Nullable
    private CheckoutImageInfo preImage; // 브랜드로고
    @Nullable
    private List<TextAttributeVO> logoText; //결제원
    private List<TextAttributeVO> cashbackValue; // 환급 포인트
    private String cashbackIcon;
    private CheckoutCashBackInfo cashBackInfo; // 결제 혜택
    private List<TextAttributeVO> priceDescription; // 상품금액 및 배송비 설명
    private List<TextAttributeVO> todayPaymentTitle; // 오늘 결제 금액
    private List<TextAttributeVO> todayPaymentValue; // 금액
    private List<TextAttributeVO> settlementDate; // 정산 기준시작일
    @Nullable
    private CheckoutPayinfoSummaryFinalPrice finalPrice;
    @Nullable
    private List<TextAttributeVO> overseasSettlementMsg; // 해외결제 안내문구

    /**
     * Boxed so that null can mean "not given", which is distinct from false. Unboxing it directly
     * throws a NullPointerException on null, so null-check it or compare it with Boolean.TRUE.
     */
    @Nullable
    private Boolean removeTitleNativeSpace;

    /**
     * containerPadding, subContainerPadding, icon and rdsPopup have getters in this class but no
     * setters, so code that builds this object through its methods cannot assign them.
     */
    @Nullable
    private MarginVO containerPadding; //내부 패딩
    /**
     * Boxed Integer, so null (no top padding given) stays distinct from an explicit 0.
     */
    @Nullable
    private Integer topPadding; //상단 패딩
    @Nullable
    private MarginVO subContainerPadding;
    @Nullable
    private ImageVO icon; //아이콘 이미지
    @Nullable
    private PopupTemplateVO rdsPopup;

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
    public MarginVO getContainerPadding() {
        return containerPadding;
    }

    @Nullable
    public CheckoutPayinfoSummaryFinalPrice getFinalPrice() {
        return finalPrice;
    }

    @Nullable
    public ImageVO getIcon() {
        return icon;
    }

    @Nullable
    public List<TextAttributeVO> getLogoText() {
        return logoText;
    }

    @Nullable
    public List<TextAttributeVO> getOverseasSettlementMsg() {
        return overseasSettlementMsg;
    }

    @Nullable
    public CheckoutImageInfo getPreImage() {
        return preImage;
    }

    public List<TextAttributeVO> getPriceDescription() {
        return priceDescription;
    }

    @Nullable
    public PopupTemplateVO getRdsPopup() {
        return rdsPopup;
    }

    @Nullable
    public Boolean getRemoveTitleNativeSpace() {
        return removeTitleNativeSpace;
    }

    public List<TextAttributeVO> getSettlementDate() {
        return settlementDate;
    }

    /**
     * Returns false when the flag was never set, because the field is a primitive and starts at
     * false.
     */
    public boolean getShowTitleRadioButton() {
        return showTitleRadioButton;
    }

    @Nullable
    public MarginVO getSubContainerPadding() {
        return subContainerPadding;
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




    /**
     * Each setter stores the reference it is given without copying it. Later changes the caller
     * makes to a passed-in list therefore show through this object's getters.
     */
    public void setCashBackInfo(CheckoutCashBackInfo cashBackInfo) {
        this.cashBackInfo = cashBackInfo;
    }

    public void setCashbackIcon(String cashbackIcon) {
        this.cashbackIcon = cashbackIcon;
    }

    public void setCashbackValue(final List<TextAttributeVO> cashbackValue) {
        this.cashbackValue = cashbackValue;
    }

    /**
     * Passing null clears the final price, after which getFinalPrice returns null and callers must
     * handle its absence.
     */
    public void setFinalPrice(@Nullable CheckoutPayinfoSummaryFinalPrice finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setLogoText(@Nullable List<TextAttributeVO> logoText) {
        this.logoText = logoText;
    }

    public void setOverseasSettlementMsg(@Nullable List<TextAttributeVO> overseasSettlementMsg) {
        this.overseasSettlementMsg = overseasSettlementMsg;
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

    public void setTitleName(final List<TextAttributeVO> titleName) {
        this.titleName = titleName;
    }

    public void setTodayPaymentTitle(List<TextAttributeVO> todayPaymentTitle) {
        this.todayPaymentTitle = todayPaymentTitle;
    }

    public void setTodayPaymentValue(List<TextAttributeVO> todayPaymentValue) {
        this.todayPaymentValue = todayPaymentValue;
    }

    public void setValue(final List<TextAttributeVO> value) {
        this.value = value;
    }


}
