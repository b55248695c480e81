/*
 * Models a selectable insurance block: a title, a tooltip message, warning texts for the body and
 * the title, a warning flag with a border color, and a nested SelectContent holding the checkbox
 * text, its checked state and click info. Its fields carry no @Nullable marks, yet none is
 * initialised, so references start null and both booleans start false.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class CheckoutCEInsuranceSelectInfo extends Data implements VO {
    private List<TextAttributeVO> title;
    private CheckoutToolTipMessage tooltipsMessage;
    private SelectContent contentCheck;
    private List<TextAttributeVO> warningMsg;
    private List<TextAttributeVO> titleWarningMsg;
    /**
     * Stored separately from warningMsg and warningBorderColor; setting it does not fill or clear
     * those fields.
     */
    private boolean isWarning;
    private String warningBorderColor;

    /**
     * Static nested class, so instances exist without an outer CheckoutCEInsuranceSelectInfo and
     * serialize on their own through Serializable.
     */
    public static class SelectContent implements VO, Serializable {
        private List<TextAttributeVO> content;
        /**
         * The checked state lives here, not in the outer class, so toggling the box means calling
         * getContentCheck().setChecked, which throws a NullPointerException if contentCheck is
         * null.
         */
        private boolean isChecked;
        private ClickableInfo clickableInfo;

        public boolean isChecked() {
            return isChecked;
        }

        public List<TextAttributeVO> getContent() {
            return content;
        }

        public ClickableInfo getClickableInfo() {
            return clickableInfo;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setClickableInfo(ClickableInfo clickableInfo) {
            this.clickableInfo = clickableInfo;
        }

        public void setContent(List<TextAttributeVO> content) {
            this.content = content;
        }
    }


    public SelectContent getContentCheck() {
        return contentCheck;
    }

    public List<TextAttributeVO> getTitle() {
        return title;
    }

    public List<TextAttributeVO> getTitleWarningMsg() {
        return titleWarningMsg;
    }

    public CheckoutToolTipMessage getTooltipsMessage() {
        return tooltipsMessage;
    }

    public String getWarningBorderColor() {
        return warningBorderColor;
    }

    public List<TextAttributeVO> getWarningMsg() {
        return warningMsg;
    }

    public boolean isWarning() {
        return isWarning;
    }

    public void setContentCheck(SelectContent contentCheck) {
        this.contentCheck = contentCheck;
    }


    public void setTitle(List<TextAttributeVO> title) {
        this.title = title;
    }

    public void setTitleWarningMsg(List<TextAttributeVO> titleWarningMsg) {
        this.titleWarningMsg = titleWarningMsg;
    }

    public void setTooltipsMessage(CheckoutToolTipMessage tooltipsMessage) {
        this.tooltipsMessage = tooltipsMessage;
    }

    public void setWarning(boolean warning) {
        isWarning = warning;
    }

    public void setWarningBorderColor(String warningBorderColor) {
        this.warningBorderColor = warningBorderColor;
    }

    public void setWarningMsg(List<TextAttributeVO> warningMsg) {
        this.warningMsg = warningMsg;
    }
}
