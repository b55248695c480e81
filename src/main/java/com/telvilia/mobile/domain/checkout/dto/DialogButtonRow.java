/*
 * Holds the layout, styling and click data for one button row in a checkout dialog. It is a
 * mutable bean: the setters fill its fields and the renderer reads them back through the getters.
 * getType reports RowType.BUTTON and getNumberOfItems reports a single item. The static copy
 * method builds a new row from the base-class data plus three button fields. No other field
 * carries over in that copy.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.annotation.common.SubData;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

@SubData(type = "BUTTON")
public class DialogButtonRow extends DialogBaseData implements VO {
    /**
     * These are styled text segments for the button label. The field is null until setText is
     * called.
     */
    private List<TextAttributeVO> text;
    private String backgroundColor;
    /**
     * An int size or padding that was never set reads as 0, not as "unset". Callers cannot tell an
     * explicit 0 from a missing value.
     */
    private int width;
    private ImageVO icon;
    private boolean rightIcon;
    private String borderColor;
    private int cornerRadius;
    private String pressedBackgroundColor;
    private int topPadding;
    private int bottomPadding;
    private int rightPadding;
    private int leftPadding;
    private int height;
    private String style;
    /**
     * The name is read through isShowArrow() and written through setShowArrow(). The field keeps
     * the "is" prefix, which the accessors drop.
     */
    private boolean isShowArrow;
    /**
     * This list can be read but has no setter in this class. copy() leaves it null on the new row.
     */
    private List<ActionVO<?>> clickableActionList;
    private DialogClickItem clickableInfo;
    private String gravity;
    private String event;

    /**
     * A button row always counts as one item, whatever its content.
     */
    @Override
    public int getNumberOfItems() {
        return 1;
    }

    public List<TextAttributeVO> getText() {
        return text;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public int getWidth() {
        return width;
    }

    public ImageVO getIcon() {
        return icon;
    }

    public boolean isRightIcon() {
        return rightIcon;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public String getPressedBackgroundColor() {
        return pressedBackgroundColor;
    }

    public int getTopPadding() {
        return topPadding;
    }

    public int getBottomPadding() {
        return bottomPadding;
    }

    public int getRightPadding() {
        return rightPadding;
    }

    public int getLeftPadding() {
        return leftPadding;
    }

    public int getHeight() {
        return height;
    }

    public String getStyle() {
        return style;
    }

    public boolean isShowArrow() {
        return isShowArrow;
    }

    public List<ActionVO<?>> getClickableActionList() {
        return clickableActionList;
    }

    public DialogClickItem getClickableInfo() {
        return clickableInfo;
    }

    public String getGravity() {
        return gravity;
    }

    public String getEvent() { return event; }

    public void setText(List<TextAttributeVO> text) {
        this.text = text;
    }

    public void setBackgroundColor(final String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setWidth(final int width) {
        this.width = width;
    }

    public void setIcon(final ImageVO icon) {
        this.icon = icon;
    }

    public void setRightIcon(final boolean rightIcon) {
        this.rightIcon = rightIcon;
    }

    public void setBorderColor(final String borderColor) {
        this.borderColor = borderColor;
    }

    public void setCornerRadius(final int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setPressedBackgroundColor(final String pressedBackgroundColor) {
        this.pressedBackgroundColor = pressedBackgroundColor;
    }

    public void setTopPadding(final int topPadding) {
        this.topPadding = topPadding;
    }

    public void setBottomPadding(final int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    public void setRightPadding(final int rightPadding) {
        this.rightPadding = rightPadding;
    }

    public void setLeftPadding(final int leftPadding) {
        this.leftPadding = leftPadding;
    }

    public void setHeight(final int height) {
        this.height = height;
    }

    public void setStyle(final String style) {
        this.style = style;
    }

    public void setShowArrow(final boolean showArrow) {
        isShowArrow = showArrow;
    }

    public void setClickableInfo(final DialogClickItem clickableInfo) {
        this.clickableInfo = clickableInfo;
    }

    public void setGravity(final String gravity) {
        this.gravity = gravity;
    }

    public void setEvent(final String event) { this.event = event; }

    @NonNull
    @Override
    public RowType getType() {
        return RowType.BUTTON;
    }

    @NonNull
    public static DialogButtonRow copy(@NonNull final DialogButtonRow send) {
        final DialogButtonRow target = new DialogButtonRow();

        DialogBaseData.copy(send, target);
        target.setStyle(send.getStyle());
        target.setShowArrow(send.isShowArrow());
        target.setClickableInfo(send.getClickableInfo());

        return target;
    }
}
