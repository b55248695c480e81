/*
 * Describes the checkout purchase button, tagged with the sub-data type CHECKOUT_EVENT_BTN. It
 * holds an enabled flag, size and corner radius, and optional background, border and arrow-icon
 * colors as strings. It also holds an optional styled title, a left flex-box layout, a leading
 * image, a tooltip and KYC payment info. It extends Data, and its getters and setters pass values
 * through unchanged, so the object holds whatever it is given.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.front.datamodel.common.definition.rds.parts.TooltipVO;
import com.telvilia.mobile.annotation.common.SubData;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

@SubData(type = "CHECKOUT_EVENT_BTN")
public class CheckoutPurchaseBtn extends Data implements VO {

    /**
     * The getter isEnable() and the setter setEnable() read and write this field. It defaults to
     * false, so the button reads as not enabled until it is set.
     */
    private boolean isEnable;
    /**
     * Width, height and corner radius are primitives that default to 0 when never set. No range or
     * unit is enforced here.
     */
    private int width;
    private int height;
    private int cornerRadius;
    /**
     * Colors are kept as raw strings and are not parsed or checked in this class.
     */
    @Nullable
    private String backgroundColor;
    @Nullable
    private String borderColor;
    @Nullable
    private String arrowIconColor;
    @Nullable
    private List<TextAttributeVO> title;
    @Nullable
    private FlexBoxVO leftFlexBox;
    @Nullable
    private CheckoutImageInfo preImage; // kyc 이미지 or arrow 이미지
    @Nullable
    private TooltipVO tooltip;
    @Nullable
    private KycPaymentInfo kyc;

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
    public KycPaymentInfo getKyc() {
        return kyc;
    }

    @Nullable
    public FlexBoxVO getLeftFlexBox() {
        return leftFlexBox;
    }

    @Nullable
    public CheckoutImageInfo getPreImage() {
        return preImage;
    }

    @Nullable
    public List<TextAttributeVO> getTitle() {
        return title;
    }

    @Nullable
    public TooltipVO getTooltip() {
        return tooltip;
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

    /**
     * The parameter is named enable but writes the field isEnable, the same field that isEnable()
     * returns.
     */
    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setKyc(@Nullable KycPaymentInfo kyc) {
        this.kyc = kyc;
    }

    public void setLeftFlexBox(@Nullable FlexBoxVO leftFlexBox) {
        this.leftFlexBox = leftFlexBox;
    }

    public void setPreImage(@Nullable CheckoutImageInfo preImage) {
        this.preImage = preImage;
    }

    public void setTitle(@Nullable List<TextAttributeVO> title) {
        this.title = title;
    }

    public void setTooltip(@Nullable TooltipVO tooltip) {
        this.tooltip = tooltip;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
