/*
 * Describes an expandable payment-info row at checkout. It holds an expand button, a leading
 * image, title and sub-info texts, four paddings, a flag for whether the whole area takes clicks,
 * and optional images for the down and up states of the expand control. It extends CheckoutSubData
 * and adds only getters and setters, so values go in through setters and come out through getters
 * unchanged.
 */
package com.telvilia.mobile.domain.order.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class CheckoutExpendPayInfo extends CheckoutSubData implements VO {
    private CheckoutCommonButton expendBtn;
    private CheckoutImageInfo preImage;
    private List<TextAttributeVO> title;
    private List<TextAttributeVO> subInfo;
    /**
     * Paddings start at -1, unlike the 0 defaults in CheckoutDivider, so an unset padding stays
     * distinguishable from an explicit 0.
     */
    private int topPadding = -1;
    private int bottomPadding = -1;
    private int leftPadding = -1;
    private int rightPadding = -1;

    /**
     * False by default; the setter is named setClickEventFullArea, without the is prefix of the
     * field.
     */
    private boolean isClickEventFullArea = false;

    @Nullable
    private CheckoutImageInfo expendDownButtonImage;
    @Nullable
    private CheckoutImageInfo expendUpperButtonImage;

    public int getBottomPadding() {
        return bottomPadding;
    }

    /**
     * The button's own expendBtnEventInfo carries the expand and fold event names.
     */
    public CheckoutCommonButton getExpendBtn() {
        return expendBtn;
    }

    @Nullable
    public CheckoutImageInfo getExpendDownButtonImage() {
        return expendDownButtonImage;
    }

    @Nullable
    public CheckoutImageInfo getExpendUpperButtonImage() {
        return expendUpperButtonImage;
    }

    public int getLeftPadding() {
        return leftPadding;
    }

    public CheckoutImageInfo getPreImage() {
        return preImage;
    }

    public int getRightPadding() {
        return rightPadding;
    }

    public List<TextAttributeVO> getSubInfo() {
        return subInfo;
    }

    public List<TextAttributeVO> getTitle() {
        return title;
    }

    public int getTopPadding() {
        return topPadding;
    }

    public boolean isClickEventFullArea() {
        return isClickEventFullArea;
    }

    public void setBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    public void setClickEventFullArea(boolean clickEventFullArea) {
        isClickEventFullArea = clickEventFullArea;
    }

    public void setExpendBtn(CheckoutCommonButton expendBtn) {
        this.expendBtn = expendBtn;
    }

    public void setExpendDownButtonImage(@Nullable CheckoutImageInfo expendDownButtonImage) {
        this.expendDownButtonImage = expendDownButtonImage;
    }

    public void setExpendUpperButtonImage(@Nullable CheckoutImageInfo expendUpperButtonImage) {
        this.expendUpperButtonImage = expendUpperButtonImage;
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
    }

    public void setPreImage(CheckoutImageInfo preImage) {
        this.preImage = preImage;
    }

    public void setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
    }

    public void setSubInfo(List<TextAttributeVO> subInfo) {
        this.subInfo = subInfo;
    }

    public void setTitle(List<TextAttributeVO> title) {
        this.title = title;
    }

    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }
}
