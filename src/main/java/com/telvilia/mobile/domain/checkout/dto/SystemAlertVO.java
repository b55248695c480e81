/*
 * Serializable description of a system alert: title and message text, buttons, a rectangle-button
 * flag and event models for logging. Every field is marked nullable and is only read or written
 * through plain accessors, so callers must handle any of them being absent.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class SystemAlertVO implements VO, Serializable {
    @Nullable
    private List<TextAttributeVO> title;
    @Nullable
    private List<TextAttributeVO> message;
    /**
     * Stored as given, so an empty list and null are different values here.
     */
    @Nullable
    private List<CheckoutCommonButton> buttons;
    /**
     * Boxed so null can mean not specified, apart from an explicit false; unboxing it while null
     * throws NullPointerException, so callers must check before using it as a boolean.
     */
    @Nullable
    private Boolean rectangleButton;

    /**
     * EventModel entries that travel with the alert for logging.
     */
    @Nullable
    private List<EventModel> loggings;

    @Nullable
    public List<TextAttributeVO> getTitle() {
        return title;
    }

    public void setTitle(@Nullable List<TextAttributeVO> title) {
        this.title = title;
    }

    @Nullable
    public List<TextAttributeVO> getMessage() {
        return message;
    }

    public void setMessage(@Nullable List<TextAttributeVO> message) {
        this.message = message;
    }

    @Nullable
    public List<CheckoutCommonButton> getButtons() {
        return buttons;
    }

    public void setButtons(@Nullable List<CheckoutCommonButton> buttons) {
        this.buttons = buttons;
    }

    @Nullable
    public Boolean getRectangleButton() {
        return rectangleButton;
    }

    /**
     * Reads the same field as getRectangleButton; neither getter turns null into false.
     */
    @Nullable
    public Boolean isRectangleButton() {
        return rectangleButton;
    }

    public void setRectangleButton(@Nullable Boolean rectangleButton) {
        this.rectangleButton = rectangleButton;
    }

    @Nullable
    public List<EventModel> getLoggings() {
        return loggings;
    }

    public void setLoggings(@Nullable List<EventModel> loggings) {
        this.loggings = loggings;
    }
}
