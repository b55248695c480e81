/*
 * Holds the display data for one pay box: styled text lists for the title, subtitle and several
 * message blocks, plain color and icon strings, and a ClickableInfo. Each field is filled and read
 * only through its matching setter and getter, with no checks or defaults, so any field is null
 * until it is set. The class is Serializable and can be copied through clone, which hands the work
 * to CloneUtil.copy.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.order.util.CloneUtil;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class PayBoxInfo implements VO, Serializable {
    /**
     * Like every list field here, the reference is stored and returned as given, so a caller that
     * changes a list after setting or getting it also changes what this object holds.
     */
    private List<TextAttributeVO> additionalInfo;
    /**
     * Colors and the icon URL are kept as raw strings; nothing in this class parses or checks
     * their format.
     */
    private String arrowIconColor;
    private String arrowIconUrl;
    private String backgroundColor;
    private String borderColor;
    private List<TextAttributeVO> ccidInfo;
    private ClickableInfo clickableInfo;
    private List<TextAttributeVO> resultCashReceipt;
    private List<TextAttributeVO> subTitle;
    private List<TextAttributeVO> title;
    private List<TextAttributeVO> topUpMsg;
    private List<TextAttributeVO> warningMsg;

    /**
     * Does not call Object.clone, so the class does not need to implement Cloneable; being
     * protected, it can be called only from this package and from subclasses.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return CloneUtil.copy(this);
    }

    public List<TextAttributeVO> getAdditionalInfo() {
        return additionalInfo;
    }

    public String getArrowIconColor() {
        return arrowIconColor;
    }

    public String getArrowIconUrl() {
        return arrowIconUrl;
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

    public List<TextAttributeVO> getResultCashReceipt() {
        return resultCashReceipt;
    }

    public List<TextAttributeVO> getSubTitle() {
        return subTitle;
    }

    public List<TextAttributeVO> getTitle() {
        return title;
    }

    public List<TextAttributeVO> getTopUpMsg() {
        return topUpMsg;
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

    public void setWarningMsg(List<TextAttributeVO> warningMsg) {
        this.warningMsg = warningMsg;
    }
}
