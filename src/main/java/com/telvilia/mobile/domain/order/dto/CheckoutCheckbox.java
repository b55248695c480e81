/*
 * Agreement checkbox block: a title, a warning message, a confirm button, the agreement name, and
 * two flags for checked and clicked. isClicked is explicitly initialised to false, the same as
 * Java's default, so both flags start false.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class CheckoutCheckbox extends Data implements VO {

    private List<TextAttributeVO> title;

    private List<TextAttributeVO> warningMsg;

    /**
     * Uses the shared CheckoutCommonButton type, also used for BuyInfo's send and verify buttons.
     */
    private CheckoutCommonButton confirmBtn;

    /**
     * isChecked and isClicked are independent; setting one never changes the other, so a box can
     * be clicked yet unchecked.
     */
    private boolean isChecked;

    private String agreementName;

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
