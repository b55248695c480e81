/*
 * Holds the cashback block tagged "CHECKOUT_CASHBACK": title and description text, a
 * CheckoutCashBackInfo with the reward and badge details, an optional message box and a flag for
 * removing the background color. All fields pass straight through plain getters and setters with
 * no checks.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.annotation.common.SubData;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.MessageBoxVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

@SubData(type = "CHECKOUT_CASHBACK")
public class CheckoutCashBack extends Data implements VO
{
    private List<TextAttributeVO> title;
    private List<TextAttributeVO> description;
    private CheckoutCashBackInfo cashBackInfo;
    /**
     * Initialised to false, the same as the Java default, so the background stays unless this flag
     * is explicitly set true.
     */
    private boolean removeBackgroundColor = false;
    /**
     * Uses the common.dto.widget MessageBoxVO, unlike the rds.parts type in the insurance and
     * delivery-email classes; the two types are not interchangeable.
     */
    @Nullable
    private MessageBoxVO messageBox;

    public CheckoutCashBackInfo getCashBackInfo() {
        return cashBackInfo;
    }

    public List<TextAttributeVO> getDescription() {
        return description;
    }

    @Nullable
    public MessageBoxVO getMessageBox() {
        return messageBox;
    }

    public List<TextAttributeVO> getTitle() {
        return title;
    }

    public boolean isRemoveBackgroundColor() {
        return removeBackgroundColor;
    }

    public void setCashBackInfo(CheckoutCashBackInfo cashBackInfo) {
        this.cashBackInfo = cashBackInfo;
    }

    public void setDescription(List<TextAttributeVO> description) {
        this.description = description;
    }

    public void setMessageBox(@Nullable MessageBoxVO messageBox) {
        this.messageBox = messageBox;
    }

    public void setRemoveBackgroundColor(boolean removeBackgroundColor) {
        this.removeBackgroundColor = removeBackgroundColor;
    }

    public void setTitle(List<TextAttributeVO> title) {
        this.title = title;
    }
}
