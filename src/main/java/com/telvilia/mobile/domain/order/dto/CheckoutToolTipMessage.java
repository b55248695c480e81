/*
 * Describes a tooltip message: background and border color strings, an integer border radius, a
 * close-button flag, styled message text, logging events and a ClickableInfo. It is Serializable,
 * so its EventModel list and ClickableInfo are written with it when it is serialized. Accessors
 * are plain field reads and writes.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class CheckoutToolTipMessage implements VO, Serializable {
    private String backgroundColor;
    private String borderColor;
    /**
     * Defaults to 0 when unset; no range is enforced.
     */
    private int borderRadius;
    private ClickableInfo clickableInfo;
    private boolean hasCloseBtn;
    /**
     * The list reference is stored and returned as given, so changes a caller makes through the
     * argument of setLoggings or the result of getLoggings show up in this object.
     */
    private List<EventModel> loggings;
    private List<TextAttributeVO> message;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public int getBorderRadius() {
        return borderRadius;
    }

    public ClickableInfo getClickableInfo() {
        return clickableInfo;
    }

    public List<EventModel> getLoggings() {
        return loggings;
    }

    public List<TextAttributeVO> getMessage() {
        return message;
    }

    public boolean isHasCloseBtn() {
        return hasCloseBtn;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public void setBorderRadius(int borderRadius) {
        this.borderRadius = borderRadius;
    }

    public void setClickableInfo(ClickableInfo clickableInfo) {
        this.clickableInfo = clickableInfo;
    }

    public void setHasCloseBtn(boolean hasCloseBtn) {
        this.hasCloseBtn = hasCloseBtn;
    }

    public void setLoggings(List<EventModel> loggings) {
        this.loggings = loggings;
    }

    public void setMessage(List<TextAttributeVO> message) {
        this.message = message;
    }
}
