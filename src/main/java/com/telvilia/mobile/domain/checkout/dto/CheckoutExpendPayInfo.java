/*
 * Describes one summary row of pay info: styled title and subInfo text, an optional icon with its
 * click logging event, a leading preImage, an expend button with separate down and upper images,
 * an optional view style, an optional bottom sheet and padding on each side. Like its sibling
 * types it stores exactly what it is given, with no validation in any setter.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.annotation.common.SubData;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

/**
 * Unlike most sibling types here, this extends CheckoutSubData rather than Data directly.
 */
@SubData(type= "CHECKOUT_PAYINFO_EXPEND_PRICE_SUMMARY")
public class CheckoutExpendPayInfo extends CheckoutSubData implements VO {
    /**
     * All four padding fields start at -1 rather than 0, so an unset padding can be told apart
     * from an explicit zero; the setters accept any int, negatives included, without checks.
     */
    private int bottomPadding = -1;
    private CheckoutCommonButton expendBtn;
    /**
     * The nullable-marked fields are the two expend images, the icon, its click logging, the style
     * and the bottom sheet; expendBtn, preImage and the two text lists carry no marking and no
     * default, so they are null until set.
     */
    @Nullable
    private CheckoutImageInfo expendDownButtonImage;
    @Nullable
    private CheckoutImageInfo expendUpperButtonImage;
    @Nullable
    private ImageVO icon;
    @Nullable
    private EventModel iconClickLogging;
    /**
     * Defaults to false; its accessors drop the is prefix of the field name and are named
     * isClickEventFullArea() and setClickEventFullArea().
     */
    private boolean isClickEventFullArea = false;
    private int leftPadding = -1;
    private CheckoutImageInfo preImage;
    private int rightPadding = -1;
    /**
     * Explicitly set to null, which is also the Java default, so getStyle returns null until
     * setStyle is given a value.
     */
    @Nullable
    private ViewStyle style = null;
    private List<TextAttributeVO> subInfo;
    private List<TextAttributeVO> title;
    private int topPadding = -1;
    @Nullable
    private CheckoutWowDiscountBottomSheetVO wowDiscountBottomSheet;

    public int getBottomPadding() { return this.bottomPadding; }

    public CheckoutCommonButton getExpendBtn() { return this.expendBtn; }

    @Nullable
    public CheckoutImageInfo getExpendDownButtonImage() { return this.expendDownButtonImage; }

    @Nullable
    public CheckoutImageInfo getExpendUpperButtonImage() { return this.expendUpperButtonImage; }

    @Nullable
    public ImageVO getIcon() { return this.icon; }

    @Nullable
    public EventModel getIconClickLogging() { return this.iconClickLogging; }

    public int getLeftPadding() { return this.leftPadding; }

    public CheckoutImageInfo getPreImage() { return this.preImage; }

    public int getRightPadding() { return this.rightPadding; }

    @Nullable
    public ViewStyle getStyle() { return this.style; }

    public List<TextAttributeVO> getSubInfo() {
        return this.subInfo;
    }

    public List<TextAttributeVO> getTitle() {
        return this.title;
    }

    public int getTopPadding() {
        return this.topPadding;
    }

    @Nullable
    public CheckoutWowDiscountBottomSheetVO getWowDiscountBottomSheet() { return this.wowDiscountBottomSheet; }

    public boolean isClickEventFullArea() { return this.isClickEventFullArea; }

    public void setBottomPadding(final int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    public void setClickEventFullArea(final boolean isClickEventFullArea) { this.isClickEventFullArea = isClickEventFullArea; }

    public void setExpendBtn(final CheckoutCommonButton expendBtn) { this.expendBtn = expendBtn; }

    public void setExpendDownButtonImage(@Nullable CheckoutImageInfo expendDownButtonImage) { this.expendDownButtonImage = expendDownButtonImage; }

    public void setExpendUpperButtonImage(@Nullable CheckoutImageInfo expendUpperButtonImage) { this.expendUpperButtonImage = expendUpperButtonImage; }

    public void setIcon(@Nullable ImageVO icon) { this.icon = icon; }

    public void setIconClickLogging(@Nullable EventModel iconClickLogging) { this.iconClickLogging = iconClickLogging; }

    public void setLeftPadding(final int leftPadding) { this.leftPadding = leftPadding; }

    public void setPreImage(final CheckoutImageInfo preImage) {
        this.preImage = preImage;
    }

    public void setRightPadding(final int rightPadding) { this.rightPadding = rightPadding; }

    public void setStyle(@Nullable ViewStyle style) { this.style = style; }

    public void setSubInfo(final List<TextAttributeVO> subInfo) {
        this.subInfo = subInfo;
    }

    public void setTitle(final List<TextAttributeVO> title) {
        this.title = title;
    }

    public void setTopPadding(final int topPadding) { this.topPadding = topPadding; }

    public void setWowDiscountBottomSheet(@Nullable CheckoutWowDiscountBottomSheetVO wowDiscountBottomSheet) { this.wowDiscountBottomSheet = wowDiscountBottomSheet; }
}
