/*
 * Holds the checkbox-with-button block tagged "CHECKOUT_CHECKBOX_WITH_BTN": an agreement name,
 * title and warning text, a checked flag and a confirm button described by CheckoutCommonButton.
 * Two flags, isChecked and isClicked, are stored separately and both start false; changing one
 * never changes the other.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.annotation.common.SubData;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

@SubData(type = "CHECKOUT_CHECKBOX_WITH_BTN")
public class CheckoutCheckbox extends Data implements VO
{
    private String agreementName;

    private List<TextAttributeVO> title;
    private List<TextAttributeVO> warningMsg;
    /**
     * Starts false; the getter is isChecked() and the setter setChecked, without the prefix.
     */
    private boolean isChecked;
    private CheckoutCommonButton confirmBtn;

    /**
     * Set only through setClicked here; nothing in the class updates it when isChecked changes.
     */
    private boolean isClicked = false;

    public String getAgreementName() {
        return agreementName;
    }

    public CheckoutCommonButton getConfirmBtn() {
        return confirmBtn;
    }

    public List<TextAttributeVO> getTitle() {
        return title;
    }

    public List<TextAttributeVO> getWarningMsg() {
        return warningMsg;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isClicked() {
        return isClicked;
    }

    public void setAgreementName(String agreementName) {
        this.agreementName = agreementName;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setClicked(boolean clicked) {
        isClicked = clicked;
    }

    public void setConfirmBtn(CheckoutCommonButton confirmBtn) {
        this.confirmBtn = confirmBtn;
    }

    public void setTitle(List<TextAttributeVO> title) {
        this.title = title;
    }

    public void setWarningMsg(List<TextAttributeVO> warningMsg) {
        this.warningMsg = warningMsg;
    }
}
