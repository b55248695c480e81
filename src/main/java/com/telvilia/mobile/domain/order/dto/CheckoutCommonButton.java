/*
 * Describes a checkout button as plain data: clickable info, a title made of text attribute
 * values, a gravity string, an enabled flag, and the event names used when the button expands or
 * folds (see CheckoutExpendEventInfo). CheckoutExpendPayInfo holds an instance as its expendBtn.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.order.util.CloneUtil;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class CheckoutCommonButton implements VO, Serializable {
    private ClickableInfo clickableInfo;
    private List<TextAttributeVO> title;
    private String gravity;
    /**
     * Defaults to true, so a button is enabled unless setEnable(false) is called.
     */
    private boolean enable = true;
    private CheckoutExpendEventInfo expendBtnEventInfo;

    /**
     * Returns the result of CloneUtil.deepCopy instead of calling super.clone(), so Object's
     * Cloneable check never runs even though this class does not implement Cloneable.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return CloneUtil.deepCopy(this);
    }

    public ClickableInfo getClickableInfo() {
        return clickableInfo;
    }

    public CheckoutExpendEventInfo getExpendBtnEventInfo() {
        return expendBtnEventInfo;
    }

    public String getGravity() {
        return gravity;
    }

    public List<TextAttributeVO> getTitle() {
        return title;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setClickableInfo(ClickableInfo clickableInfo) {
        this.clickableInfo = clickableInfo;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setExpendBtnEventInfo(CheckoutExpendEventInfo expendBtnEventInfo) {
        this.expendBtnEventInfo = expendBtnEventInfo;
    }

    public void setGravity(String gravity) {
        this.gravity = gravity;
    }

    public void setTitle(List<TextAttributeVO> title) {
        this.title = title;
    }
}
