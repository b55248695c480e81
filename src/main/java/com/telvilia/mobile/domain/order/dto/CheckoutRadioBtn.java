/*
 * A radio-button option with a styled title, a styled cash text and a selected flag, each exposed
 * by a plain getter and setter.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class CheckoutRadioBtn extends Data implements VO {
    private List<TextAttributeVO> cash;
    /**
     * Defaults to false; nothing here clears other options when this one is selected.
     */
    private boolean isSelected;
    private List<TextAttributeVO> title;

    public List<TextAttributeVO> getCash() {
        return cash;
    }

    public List<TextAttributeVO> getTitle() {
        return title;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCash(List<TextAttributeVO> cash) {
        this.cash = cash;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTitle(List<TextAttributeVO> title) {
        this.title = title;
    }
}
