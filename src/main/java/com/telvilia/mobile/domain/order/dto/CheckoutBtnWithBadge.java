/*
 * Describes a delivery-address row: colors, a list of DeliveryAddressIcon badges, text-attribute
 * lists for the delivery title, address, receiver name and phone, an optional CheckoutEGiftOption,
 * a validation message and an arrow icon URL and color. It shares the color, arrow and validation
 * fields with CheckoutBtn but does not extend it, so code handling both must read each type's
 * getters separately. Every field is @Nullable and starts null, and getters hand back the stored
 * reference as is.
 */
package com.telvilia.mobile.domain.order.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class CheckoutBtnWithBadge extends Data implements VO {
    @Nullable
    private String backgroundColor;

    @Nullable
    private String borderColor;

    /**
     * A list of DeliveryAddressIcon objects rather than text attributes; the type allows both null
     * and empty lists, so callers must handle each.
     */
    @Nullable
    private List<DeliveryAddressIcon> deliveryIcons;

    @Nullable
    private List<TextAttributeVO> deliveryTitle;

    /**
     * Address, receiver name and phone are separate lists; nothing here keeps them in step, so one
     * can be set while the others stay null.
     */
    @Nullable
    private List<TextAttributeVO> deliveryAddress;

    @Nullable
    private List<TextAttributeVO> deliveryReceiverName;

    @Nullable
    private List<TextAttributeVO> deliveryPhone;

    /**
     * The only nested object field; when it is null, nothing else in this class records whether a
     * gift option exists.
     */
    @Nullable
    private CheckoutEGiftOption giftCheckoutOption;

    @Nullable
    private List<TextAttributeVO> validationMsg;

    @Nullable
    private String arrowIconUrl;

    @Nullable
    private String arrowIconColor;

    @Nullable
    public String getBackgroundColor() {
        return backgroundColor;
    }

    @Nullable
    public String getBorderColor() {
        return borderColor;
    }

    @Nullable
    public List<TextAttributeVO> getDeliveryAddress() {
        return deliveryAddress;
    }

    @Nullable
    public List<TextAttributeVO> getDeliveryPhone() {
        return deliveryPhone;
    }

    @Nullable
    public List<TextAttributeVO> getDeliveryReceiverName() {
        return deliveryReceiverName;
    }

    @Nullable
    public List<TextAttributeVO> getDeliveryTitle() {
        return deliveryTitle;
    }

    @Nullable
    public CheckoutEGiftOption getGiftCheckoutOption() {
        return giftCheckoutOption;
    }

    @Nullable
    public List<DeliveryAddressIcon> getDeliveryIcons() {
        return deliveryIcons;
    }

    @Nullable
    public List<TextAttributeVO> getValidationMsg() {
        return validationMsg;
    }

    @Nullable
    public String getArrowIconUrl() {
        return arrowIconUrl;
    }

    @Nullable
    public String getArrowIconColor() {
        return arrowIconColor;
    }

    /**
     * Setters assign the passed reference directly, so later changes to that list show through the
     * getters.
     */
    public void setDeliveryAddress(@Nullable List<TextAttributeVO> deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public void setDeliveryPhone(@Nullable List<TextAttributeVO> deliveryPhone) {
        this.deliveryPhone = deliveryPhone;
    }

    public void setBackgroundColor(@Nullable String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBorderColor(@Nullable String borderColor) {
        this.borderColor = borderColor;
    }

    public void setDeliveryReceiverName(@Nullable List<TextAttributeVO> deliveryReceiverName) {
        this.deliveryReceiverName = deliveryReceiverName;
    }

    public void setDeliveryTitle(@Nullable List<TextAttributeVO> deliveryTitle) {
        this.deliveryTitle = deliveryTitle;
    }

    public void setGiftCheckoutOption(@Nullable CheckoutEGiftOption giftCheckoutOption) {
        this.giftCheckoutOption = giftCheckoutOption;
    }

    public void setDeliveryIcons(@Nullable List<DeliveryAddressIcon> deliveryIcons) {
        this.deliveryIcons = deliveryIcons;
    }

    public void setValidationMsg(@Nullable List<TextAttributeVO> validationMsg) {
        this.validationMsg = validationMsg;
    }

    public void setArrowIconUrl(@Nullable String arrowIconUrl) {
        this.arrowIconUrl = arrowIconUrl;
    }

    public void setArrowIconColor(@Nullable String arrowIconColor) {
        this.arrowIconColor = arrowIconColor;
    }
}
