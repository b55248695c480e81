/*
 * Carries the display data for one pay-info input box section: a button, currency unit, input
 * text, prefix text, remain-info text and title, each as a styled text list, plus an enabled flag.
 * Extending CheckoutSubData gives it the shared content id, visibility and section-type fields and
 * that class's clone behavior.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

/**
 * Being a CheckoutSubData, its getType reports UNKNOWN when no subTemplateId has been set.
 */
public class CheckoutPayinfoInputBox extends CheckoutSubData implements VO {
    private CheckoutCommonButton commonBtn;
    private List<TextAttributeVO> currencyUnit;
    private List<TextAttributeVO> inputBox;
    private List<TextAttributeVO> inputBoxPre;
    private List<TextAttributeVO> remainInfo;
    private List<TextAttributeVO> titleName;
    /**
     * Starts true, unlike the other boolean flags in these classes, so the box stays enabled
     * unless it is set to false.
     */
    private boolean inputBoxEnable = true;

    public CheckoutCommonButton getCommonBtn() {
        return commonBtn;
    }

    public List<TextAttributeVO> getCurrencyUnit() {
        return currencyUnit;
    }

    public List<TextAttributeVO> getInputBox() {
        return inputBox;
    }

    public List<TextAttributeVO> getInputBoxPre() {
        return inputBoxPre;
    }

    public List<TextAttributeVO> getRemainInfo() {
        return remainInfo;
    }

    public List<TextAttributeVO> getTitleName() {
        return titleName;
    }

    public boolean isInputBoxEnable() {
        return inputBoxEnable;
    }

    public void setCommonBtn(CheckoutCommonButton commonBtn) {
        this.commonBtn = commonBtn;
    }

    public void setCurrencyUnit(List<TextAttributeVO> currencyUnit) {
        this.currencyUnit = currencyUnit;
    }

    public void setInputBox(List<TextAttributeVO> inputBox) {
        this.inputBox = inputBox;
    }

    public void setInputBoxEnable(boolean inputBoxEnable) {
        this.inputBoxEnable = inputBoxEnable;
    }

    public void setInputBoxPre(List<TextAttributeVO> inputBoxPre) {
        this.inputBoxPre = inputBoxPre;
    }

    public void setRemainInfo(List<TextAttributeVO> remainInfo) {
        this.remainInfo = remainInfo;
    }

    public void setTitleName(List<TextAttributeVO> titleName) {
        this.titleName = titleName;
    }
}
