/*
 * Serializable description of a toast alert: status and badge icons, a flag to hide the start
 * icon, message text and a position. Values are set and read through plain accessors; the position
 * uses the nested TOAST_POSITION enum, and every field other than the flag may be null.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class ToastAlertVO implements VO, Serializable {

    @Nullable
    private CheckoutImageInfo statusIcon;
    @Nullable
    private CheckoutImageInfo badgeIcon;

    /**
     * Primitive, so it starts as false and can never be null, unlike the other fields.
     */
    private boolean hideStartIcon;
    @Nullable
    private List<TextAttributeVO> message;
    /**
     * Null when unset; because the enum has only BOTTOM, any non-null value here is BOTTOM.
     */
    @Nullable
    private TOAST_POSITION location;

    @Nullable
    public CheckoutImageInfo getStatusIcon() {
        return statusIcon;
    }

    public void setStatusIcon(@Nullable CheckoutImageInfo statusIcon) {
        this.statusIcon = statusIcon;
    }

    @Nullable
    public CheckoutImageInfo getBadgeIcon() {
        return badgeIcon;
    }

    public void setBadgeIcon(@Nullable CheckoutImageInfo badgeIcon) {
        this.badgeIcon = badgeIcon;
    }

    public boolean isHideStartIcon() {
        return hideStartIcon;
    }

    public void setHideStartIcon(boolean hideStartIcon) {
        this.hideStartIcon = hideStartIcon;
    }

    @Nullable
    public List<TextAttributeVO> getMessage() {
        return message;
    }

    public void setMessage(@Nullable List<TextAttributeVO> message) {
        this.message = message;
    }

    @Nullable
    public TOAST_POSITION getLocation() {
        return location;
    }

    public void setLocation(@Nullable TOAST_POSITION location) {
        this.location = location;
    }

    /**
     * Has a single constant, so adding another one widens the values location can take.
     */
    public enum TOAST_POSITION {
        BOTTOM
    }
}
