/*
 * Describes a dialog button's look and action: padding on four sides, background, pressed and
 * border color strings, corner radius, an optional icon with a right-side flag, an arrow flag,
 * size, styled text and a DialogClickItem for the click. Unlike DialogButtonRow, it does not
 * extend DialogBaseData, so it has no RowType, groupId or section index. Every accessor stores or
 * returns the field directly, with no range or null checks.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class DialogButton implements Serializable, VO {

    /**
     * Padding, size and radius ints default to 0 when never set, and negative values are stored
     * unchanged.
     */
    private int                     leftPadding;
    private int                     rightPadding;
    private int                     topPadding;
    private int                     bottomPadding;
    /**
     * Colors are raw strings that are neither parsed nor checked here, and they stay null until
     * set.
     */
    private String                  backgroundColor;
    private String                  pressedBackgroundColor;
    private String                  borderColor;
    private int                     cornerRadius;
    /**
     * This is only a flag; the image itself comes from icon, so rightIcon can be true while icon
     * is null.
     */
    private boolean                 rightIcon;
    /**
     * The field is named isShowArrow, while its accessors are isShowArrow and setShowArrow.
     */
    private boolean                 isShowArrow;
    private ImageVO                 icon;
    private int                     height;
    private int                     width;
    private List<TextAttributeVO>   text;
    /**
     * Held by reference, so changing the DialogClickItem after setClickableInfo also changes what
     * this button holds.
     */
    private DialogClickItem         clickableInfo;

    public int getLeftPadding() {
        return leftPadding;
    }


    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
    }


    public int getRightPadding() {
        return rightPadding;
    }


    public void setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
    }


    public int getTopPadding() {
        return topPadding;
    }


    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }


    public int getBottomPadding() {
        return bottomPadding;
    }


    public void setBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }


    public String getBackgroundColor() {
        return backgroundColor;
    }


    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }


    public String getPressedBackgroundColor() {
        return pressedBackgroundColor;
    }


    public void setPressedBackgroundColor(String pressedBackgroundColor) {
        this.pressedBackgroundColor = pressedBackgroundColor;
    }


    public String getBorderColor() {
        return borderColor;
    }


    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }


    public int getCornerRadius() {
        return cornerRadius;
    }


    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }


    public boolean isRightIcon() {
        return rightIcon;
    }


    public void setRightIcon(boolean rightIcon) {
        this.rightIcon = rightIcon;
    }


    public boolean isShowArrow() {
        return isShowArrow;
    }


    public void setShowArrow(boolean showArrow) {
        isShowArrow = showArrow;
    }


    public ImageVO getIcon() {
        return icon;
    }


    public void setIcon(ImageVO icon) {
        this.icon = icon;
    }


    public int getHeight() {
        return height;
    }


    public void setHeight(int height) {
        this.height = height;
    }


    public int getWidth() {
        return width;
    }


    public void setWidth(int width) {
        this.width = width;
    }


    public List<TextAttributeVO> getText() {
        return text;
    }


    public void setText(List<TextAttributeVO> text) {
        this.text = text;
    }


    public DialogClickItem getClickableInfo() {
        return clickableInfo;
    }


    public void setClickableInfo(DialogClickItem clickableInfo) {
        this.clickableInfo = clickableInfo;
    }
}
