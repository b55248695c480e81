/*
 * Dialog row that renders as a button. It extends DialogBaseData, reports RowType.BUTTON, counts
 * as a single item, and carries the same styling fields as DialogButton plus gravity and style
 * strings. The static copy builds a partial duplicate that keeps only the base-row fields, the
 * style, the arrow flag and the click target. The other accessors store and return fields with no
 * checks.
 */
package com.telvilia.mobile.domain.order.dto;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

/**
 * Inherits groupId and sectionIndex (default -1), and also sameHeaderSectionIndex, which stays -1
 * because it is not overridden here.
 */
public class DialogButtonRow extends DialogBaseData implements VO {

    private int                     leftPadding;
    private int                     rightPadding;
    private int                     topPadding;
    private int                     bottomPadding;
    private String                  backgroundColor;
    private String                  pressedBackgroundColor;
    private String                  borderColor;
    private int                     cornerRadius;
    private boolean                 rightIcon;
    private boolean                 isShowArrow;
    private ImageVO                 icon;
    private int                     height;
    private int                     width;
    /**
     * Gravity and style are raw strings with no checked values; of the two, only style survives
     * copy.
     */
    private String                  gravity;
    private String                  style;
    private List<TextAttributeVO>   text;
    private DialogClickItem         clickableInfo;

    /**
     * Creates a fresh row, lets DialogBaseData.copy move type, groupId and sectionIndex, then sets
     * style, isShowArrow and clickableInfo. Every other field, such as padding, colors, size,
     * icon, text and gravity, stays at 0, null or false. The DialogClickItem is shared, not
     * duplicated. Example: a source with style "x", showArrow true and leftPadding 8 yields a row
     * with style "x", showArrow true and leftPadding 0.
     */
    public static DialogButtonRow copy(@NonNull DialogButtonRow dialogButtonRow) {
        DialogButtonRow row = new DialogButtonRow();
        DialogBaseData.copy(dialogButtonRow, row);
        row.setStyle(dialogButtonRow.getStyle());
        row.setShowArrow(dialogButtonRow.isShowArrow());
        row.setClickableInfo(dialogButtonRow.getClickableInfo());
        return row;
    }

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


    public String getGravity() {
        return gravity;
    }


    public void setGravity(String gravity) {
        this.gravity = gravity;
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


    public String getStyle() {
        return style;
    }


    public void setStyle(String style) {
        this.style = style;
    }


    public boolean isShowArrow() {
        return isShowArrow;
    }


    public void setShowArrow(boolean showArrow) {
        isShowArrow = showArrow;
    }

    /**
     * Always returns BUTTON whatever the base type field holds, so the type transferred by copy
     * does not change this result.
     */
    @Override
    public @NonNull RowType getType() {
        return RowType.BUTTON;
    }

    /**
     * Returns one item per row, overriding the base value of 0 that rows such as DialogPregressRow
     * keep.
     */
    @Override
    public int getNumberOfItems(){
        return 1;
    }
}
