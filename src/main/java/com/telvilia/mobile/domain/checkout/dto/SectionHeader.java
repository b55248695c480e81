/*
 * Serializable Data subtype for a checkout section header, tagged with type
 * CHECKOUT_SECTION_HEADER by the SubData annotation. It carries per-side padding, title and
 * subtitle text, a background color, two gravity strings, an arrow, a leading icon, and an end
 * icon with its click info. Every field is read and written through plain accessors with no
 * validation, so whatever a caller sets is returned as is.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.annotation.common.SubData;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

@SubData(type = "CHECKOUT_SECTION_HEADER")
public class SectionHeader extends Data implements Serializable, VO{
    /**
     * Each padding starts at -1, which marks a side never set and keeps it apart from an explicit
     * 0; the setters accept any int, including other negatives.
     */
    private int topPadding = -1;
    private int bottomPadding = -1;
    private int leftPadding = -1;
    private int rightPadding = -1;

    /**
     * Null until set; unlike subTitle it carries no Nullable mark, yet nothing here requires a
     * value.
     */
    private List<TextAttributeVO> title;
    @Nullable
    private List<TextAttributeVO> subTitle;
    @Nullable
    private String backgroundColor;

    /**
     * Not marked nullable, but it stays null until setGravity runs; it is separate from
     * textGravity below.
     */
    private String gravity;
    /**
     * Declared public, so it can be written directly as well as through setTextGravity; both paths
     * reach the same field.
     */
    @Nullable
    public String textGravity;
    @Nullable
    private ImageVO arrow;
    /**
     * The leading icon is typed CheckoutImageInfo, while arrow and endIcon use ImageVO, so callers
     * must set them with different types.
     */
    @Nullable
    private CheckoutImageInfo icon;

    @Nullable
    private ImageVO endIcon;
    /**
     * Click info for the end icon; it can be set or left null independently of endIcon itself.
     */
    @Nullable
    private com.telvilia.mobile.common.dto.widget.ClickableInfo endIconClickableInfo;

    public List<TextAttributeVO> getTitle() {
        return title;
    }

    public void setTitle(List<TextAttributeVO> title) {
        this.title = title;
    }

    @Nullable
    public List<TextAttributeVO> getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(@Nullable List<TextAttributeVO> subTitle) {
        this.subTitle = subTitle;
    }

    @Nullable
    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(@Nullable String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getGravity() {
        return gravity;
    }

    public void setGravity(String gravity) {
        this.gravity = gravity;
    }

    @Nullable
    public ImageVO getArrow() {
        return arrow;
    }

    public void setArrow(@Nullable ImageVO arrow) {
        this.arrow = arrow;
    }
    /**
     * Returns the raw field, so a header whose top padding was never set yields -1, not 0; the
     * other three padding getters behave the same way.
     */
    public int getTopPadding() {
        return topPadding;
    }

    public int getBottomPadding() {
        return bottomPadding;
    }

    public int getLeftPadding() {
        return leftPadding;
    }

    public int getRightPadding() {
        return rightPadding;
    }

    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    public void setBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
    }

    public void setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
    }

    @Nullable
    public CheckoutImageInfo getIcon() {
        return icon;
    }

    public void setIcon(@Nullable CheckoutImageInfo icon) {
        this.icon = icon;
    }

    @Nullable
    public String getTextGravity() {
        return textGravity;
    }

    public void setTextGravity(@Nullable String textGravity) {
        this.textGravity = textGravity;
    }

    @Nullable
    public ImageVO getEndIcon() {
        return endIcon;
    }

    public void setEndIcon(@Nullable ImageVO endIcon) {
        this.endIcon = endIcon;
    }

    @Nullable
    public com.telvilia.mobile.common.dto.widget.ClickableInfo getEndIconClickableInfo() {
        return endIconClickableInfo;
    }

    public void setEndIconClickableInfo(@Nullable com.telvilia.mobile.common.dto.widget.ClickableInfo endIconClickableInfo) {
        this.endIconClickableInfo = endIconClickableInfo;
    }
}
