/*
 * Carries the texts, icons and colors of the pay box info area. Most of it is lists of styled text
 * attributes for the title, subtitle, top-up, warning, additional, cash receipt and ccid lines.
 * Each getter returns its field as stored, and each field starts null until something assigns it.
 * Two icon types share the simple name ImageVO: arrowIcon uses the rds elements type, while
 * subTitleIcon uses the widget package type written out in full.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO;
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class PayBoxInfo implements VO, Serializable {
    private List<TextAttributeVO> title;
    private List<TextAttributeVO> subTitle;
    /**
     * subTitleIcon is a public field with no getter or setter, so code reads and writes it
     * directly.
     */
    @Nullable
    public com.telvilia.mobile.common.dto.widget.ImageVO subTitleIcon;
    private List<TextAttributeVO> topUpMsg;
    private List<TextAttributeVO> warningMsg;
    /**
     * These colors are plain strings, and no format is checked here.
     */
    private String backgroundColor;
    private String borderColor;
    private ClickableInfo clickableInfo;
    /**
     * arrowIcon and arrowText have getters but no setters in this class, so they cannot be
     * assigned through its methods.
     */
    @Nullable
    private ImageVO arrowIcon;
    @Nullable
    private List<RichTextItemVO<?>> arrowText;
    /**
     * arrowIconUrl and arrowIconColor are separate strings from arrowIcon, and nothing here
     * relates them to each other.
     */
    private String arrowIconUrl;
    private String arrowIconColor;
    private List<TextAttributeVO> additionalInfo;

    private List<TextAttributeVO> resultCashReceipt;
    private List<TextAttributeVO> ccidInfo;
    /**
     * paymentSymbol and validationIconColor are annotated nullable and must be checked. The
     * unannotated fields can be null too, since nothing initializes them.
     */
    @Nullable
    private PaymentSymbolVO paymentSymbol;
    @Nullable
    private String validationIconColor;

    public List<TextAttributeVO> getAdditionalInfo() {
        return additionalInfo;
    }

    @Nullable
    public ImageVO getArrowIcon() {
        return arrowIcon;
    }

    public String getArrowIconColor() {
        return arrowIconColor;
    }

    public String getArrowIconUrl() {
        return arrowIconUrl;
    }

    @Nullable
    public List<RichTextItemVO<?>> getArrowText() {
        return arrowText;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public List<TextAttributeVO> getCcidInfo() {
        return ccidInfo;
    }

    public ClickableInfo getClickableInfo() {
        return clickableInfo;
    }

    @Nullable
    public PaymentSymbolVO getPaymentSymbol() {
        return paymentSymbol;
    }

    public List<TextAttributeVO> getResultCashReceipt() {
        return resultCashReceipt;
    }

    /**
     * Returns only the subtitle text list; its icon is read from the public subTitleIcon field
     * instead.
     */
    public List<TextAttributeVO> getSubTitle() {
        return subTitle;
    }

    public List<TextAttributeVO> getTitle() {
        return title;
    }

    public List<TextAttributeVO> getTopUpMsg() {
        return topUpMsg;
    }

    @Nullable
    public String getValidationIconColor() {
        return validationIconColor;
    }

    public List<TextAttributeVO> getWarningMsg() {
        return warningMsg;
    }

    public void setAdditionalInfo(List<TextAttributeVO> additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public void setArrowIconColor(String arrowIconColor) {
        this.arrowIconColor = arrowIconColor;
    }

    public void setArrowIconUrl(String arrowIconUrl) {
        this.arrowIconUrl = arrowIconUrl;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public void setCcidInfo(List<TextAttributeVO> ccidInfo) {
        this.ccidInfo = ccidInfo;
    }

    public void setClickableInfo(ClickableInfo clickableInfo) {
        this.clickableInfo = clickableInfo;
    }

    public void setPaymentSymbol(@Nullable PaymentSymbolVO paymentSymbol) {
        this.paymentSymbol = paymentSymbol;
    }

    public void setResultCashReceipt(List<TextAttributeVO> resultCashReceipt) {
        this.resultCashReceipt = resultCashReceipt;
    }

    public void setSubTitle(List<TextAttributeVO> subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(List<TextAttributeVO> title) {
        this.title = title;
    }

    public void setTopUpMsg(List<TextAttributeVO> topUpMsg) {
        this.topUpMsg = topUpMsg;
    }

    public void setValidationIconColor(@Nullable String validationIconColor) {
        this.validationIconColor = validationIconColor;
    }

    public void setWarningMsg(List<TextAttributeVO> warningMsg) {
        this.warningMsg = warningMsg;
    }
}
