/*
 * Describes one dialog button: styled text, an optional icon and which side it sits on, four
 * paddings, a size, a corner radius, three colors, an arrow flag and click info. Each field is
 * private with a plain getter and setter, and none is validated or given a default, so unset ints
 * read 0, booleans false and references null.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class DialogButton implements Serializable, VO {
    private List<TextAttributeVO> text;
    /**
     * The icon and the rightIcon flag work together: rightIcon false, the default, leaves the icon
     * on the other side.
     */
    private ImageVO icon;
    private boolean rightIcon;
    private int bottomPadding;
    private int topPadding;
    private int leftPadding;
    private int rightPadding;
    /**
     * width and height are primitive ints, so an unset size reads 0 rather than missing.
     */
    private int width;
    private int height;
    private int cornerRadius;
    /**
     * Colors are kept as raw strings and are not parsed or checked here.
     */
    private String backgroundColor;
    private String pressedBackgroundColor;
    private String borderColor;
    //타이틀명옆에 화살표표시(>>) 노출여부
    private boolean isShowArrow;
    private DialogClickItem clickableInfo;   // 버튼에 클릭기능.

    public ImageVO getIcon() {
        return icon;
    }

    public boolean isRightIcon() {
        return rightIcon;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public int getBottomPadding() {
        return bottomPadding;
    }

    public DialogClickItem getClickableInfo() {
        return clickableInfo;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public int getHeight() {
        return height;
    }

    public int getLeftPadding() {
        return leftPadding;
    }

    public String getPressedBackgroundColor() {
        return pressedBackgroundColor;
    }

    public int getRightPadding() {
        return rightPadding;
    }

    public List<TextAttributeVO> getText() {
        return text;
    }

    public int getTopPadding() {
        return topPadding;
    }

    public int getWidth() {
        return width;
    }

    public boolean isShowArrow() {
        return isShowArrow;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public void setBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    public void setClickableInfo(DialogClickItem clickableInfo) {
        this.clickableInfo = clickableInfo;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIcon(ImageVO icon) {
        this.icon = icon;
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
    }

    public void setPressedBackgroundColor(String pressedBackgroundColor) {
        this.pressedBackgroundColor = pressedBackgroundColor;
    }

    public void setRightIcon(boolean rightIcon) {
        this.rightIcon = rightIcon;
    }

    public void setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
    }

    public void setShowArrow(boolean showArrow) {
        isShowArrow = showArrow;
    }

    public void setText(List<TextAttributeVO> text) {
        this.text = text;
    }

    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
