/*
 * Holds the content of a checkout delivery-email field: title, warning and tooltip texts as lists
 * of text attribute values, the current email input, and a regular expression given as a string.
 * Every member is a plain getter or setter. Nothing here checks the input against the expression,
 * so that pairing is left to whoever reads both values.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class CheckoutDeliveryEmail extends Data implements VO {

    private List<TextAttributeVO> title;
    private List<TextAttributeVO> warningMsg;
    private String emailInput;
    /**
     * Kept as an uncompiled string; no Pattern is built here.
     */
    private String emailRegularExpression;
    private List<TextAttributeVO> toolTipsMsg;

    public String getEmailInput() {
        return emailInput;
    }

    public String getEmailRegularExpression() {
        return emailRegularExpression;
    }

    public List<TextAttributeVO> getTitle() {
        return title;
    }

    public List<TextAttributeVO> getToolTipsMsg() {
        return toolTipsMsg;
    }

    public List<TextAttributeVO> getWarningMsg() {
        return warningMsg;
    }

    public void setEmailInput(String emailInput) {
        this.emailInput = emailInput;
    }

    public void setEmailRegularExpression(String emailRegularExpression) {
        this.emailRegularExpression = emailRegularExpression;
    }

    public void setTitle(List<TextAttributeVO> title) {
        this.title = title;
    }

    public void setToolTipsMsg(List<TextAttributeVO> toolTipsMsg) {
        this.toolTipsMsg = toolTipsMsg;
    }

    public void setWarningMsg(List<TextAttributeVO> warningMsg) {
        this.warningMsg = warningMsg;
    }
}
