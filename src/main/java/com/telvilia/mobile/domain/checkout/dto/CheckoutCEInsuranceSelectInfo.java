/*
 * Holds the insurance agreement block tagged "CHECKOUT_CE_INSURANCE_AGREEMENT": a title, a
 * checkable content section, warning text and border color, and tooltip data. The isWarning flag,
 * the warning texts and the checked state inside contentCheck are separate fields that nothing in
 * the class ties together, so a caller that wants them consistent must set each one. SelectContent
 * is a nested Serializable part carrying its own checked flag, content text and click target.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO;
import com.telvilia.mobile.annotation.common.SubData;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

@SubData(type = "CHECKOUT_CE_INSURANCE_AGREEMENT")
public class CheckoutCEInsuranceSelectInfo extends Data implements VO {
    private List<TextAttributeVO> title;
    private SelectContent contentCheck;
    private List<TextAttributeVO> titleWarningMsg;
    private List<TextAttributeVO> warningMsg;
    private String warningBorderColor;
    /**
     * Two tooltip forms sit side by side: this CheckoutToolTipMessage and the nullable rds
     * MessageBoxVO below; neither is derived from the other.
     */
    private CheckoutToolTipMessage tooltipsMessage;
    /**
     * Starts false when not set; the getter is isWarning() and the setter is setWarning, without
     * the "is" prefix.
     */
    private boolean isWarning;


    /**
     * This MessageBoxVO is the rds.parts type, not the common.dto.widget one used by
     * CheckoutCashBack, so values cannot be moved between the two classes.
     */
    @Nullable
    private MessageBoxVO tooltipsMessageBox;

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

    @Nullable
    public MessageBoxVO getTooltipsMessageBox() {
        return tooltipsMessageBox;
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

    public void setTooltipsMessageBox(@Nullable MessageBoxVO tooltipsMessageBox) {
        this.tooltipsMessageBox = tooltipsMessageBox;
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

    /**
     * The outer class holds only a reference to this object, so calling
     * getContentCheck().setChecked changes the same instance that later reads see.
     */
    public static class SelectContent implements VO, Serializable {
        /**
         * Starts false when not set; it is independent of the outer isWarning flag.
         */
        private boolean isChecked;
        private List<TextAttributeVO> content;
        private ClickableInfo clickableInfo;

        public ClickableInfo getClickableInfo() {
            return clickableInfo;
        }

        public List<TextAttributeVO> getContent() {
            return content;
        }

        public boolean isChecked() {
            return isChecked;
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
}
