/*
 * Describes one CheckoutSubData entry: a title, a value and tips as TextAttributeVO lists, an icon
 * and a prefix icon, a common button, four padding values and a title line limit. The fields are
 * private, with plain getters and setters, and no value is checked or converted on the way in.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class CheckoutPayinfoCommonBtn extends CheckoutSubData implements VO {
    /**
     * The four paddings default to 0 when never set, unlike titleMaxLines.
     */
    private int bottomPadding;
    private CheckoutCommonButton commonBtn;
    /**
     * icon and prefixIcon share the CheckoutImageInfo type but are stored and set separately.
     */
    private CheckoutImageInfo icon;
    private int leftPadding;
    private CheckoutImageInfo prefixIcon;
    private int rightPadding;
    private List<TextAttributeVO> tips;
    /**
     * Starts at -1 rather than 0, so a value that was never set can be told apart from an explicit
     * 0.
     */
    private int titleMaxLines = -1;
    private List<TextAttributeVO> titleName;
    private int topPadding;
    private List<TextAttributeVO> value;

    public int getBottomPadding() {
        return this.bottomPadding;
    }

    public CheckoutCommonButton getCommonBtn() {
        return this.commonBtn;
    }

    public CheckoutImageInfo getIcon() {
        return this.icon;
    }

    public int getLeftPadding() {
        return this.leftPadding;
    }

    public CheckoutImageInfo getPrefixIcon() {
        return this.prefixIcon;
    }

    public int getRightPadding() {
        return this.rightPadding;
    }

    public List<TextAttributeVO> getTips() {
        return this.tips;
    }

    public int getTitleMaxLines() {
        return this.titleMaxLines;
    }

    public List<TextAttributeVO> getTitleName() {
        return this.titleName;
    }

    public int getTopPadding() {
        return this.topPadding;
    }

    public List<TextAttributeVO> getValue() {
        return this.value;
    }

    public void setBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    public void setCommonBtn(CheckoutCommonButton commonBtn) {
        this.commonBtn = commonBtn;
    }

    public void setIcon(CheckoutImageInfo icon) {
        this.icon = icon;
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
    }

    public void setPrefixIcon(CheckoutImageInfo prefixIcon) {
        this.prefixIcon = prefixIcon;
    }

    public void setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
    }

    public void setTips(List<TextAttributeVO> tips) {
        this.tips = tips;
    }

    public void setTitleMaxLines(int titleMaxLines) {
        this.titleMaxLines = titleMaxLines;
    }

    public void setTitleName(List<TextAttributeVO> titleName) {
        this.titleName = titleName;
    }

    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    public void setValue(List<TextAttributeVO> value) {
        this.value = value;
    }
}
