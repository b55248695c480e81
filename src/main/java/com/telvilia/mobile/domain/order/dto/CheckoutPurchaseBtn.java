/*
 * Describes how a purchase button is drawn: optional arrow, background and border colors as
 * strings, an optional pre-image and title, integer corner radius, height and width, and an
 * enabled flag. It extends Data rather than CheckoutSubData, so it carries no section type from
 * that class. Every accessor only stores or returns a field.
 */
package com.telvilia.mobile.domain.order.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class CheckoutPurchaseBtn extends Data implements VO {
    @Nullable
    private String arrowIconColor;
    @Nullable
    private String backgroundColor;
    @Nullable
    private String borderColor;
    /**
     * The three int sizes default to 0 when not set and have no range check, so a caller cannot
     * tell an explicit 0 from an absent value.
     */
    private int cornerRadius;
    private int height;
    /**
     * The getter isEnable() and the setter setEnable(boolean) form the bean property enable; it
     * defaults to false, so the button starts disabled until it is set.
     */
    private boolean isEnable;
    @Nullable
    private CheckoutImageInfo preImage;
    @Nullable
    private List<TextAttributeVO> title;
    private int width;

    @Nullable
    public String getArrowIconColor() {
        return arrowIconColor;
    }

    @Nullable
    public String getBackgroundColor() {
        return backgroundColor;
    }

    @Nullable
    public String getBorderColor() {
        return borderColor;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public int getHeight() {
        return height;
    }

    @Nullable
    public CheckoutImageInfo getPreImage() {
        return preImage;
    }

    @Nullable
    public List<TextAttributeVO> getTitle() {
        return title;
    }

    public int getWidth() {
        return width;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setArrowIconColor(@Nullable String arrowIconColor) {
        this.arrowIconColor = arrowIconColor;
    }

    public void setBackgroundColor(@Nullable String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBorderColor(@Nullable String borderColor) {
        this.borderColor = borderColor;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setPreImage(@Nullable CheckoutImageInfo preImage) {
        this.preImage = preImage;
    }

    public void setTitle(@Nullable List<TextAttributeVO> title) {
        this.title = title;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
