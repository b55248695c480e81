/*
 * A header row of type FIXED_BUTTON that holds public styling, text, icon, size and click data for
 * one button, plus a copy helper that builds a new row from an existing one.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;

import java.util.List;

public class CartFixedButtonRow extends HeaderContent {

    public String style;
    public List<TextAttributeVO> text;
    public ImageVO icon;
    public boolean rightIcon;
    public String backgroundColor;
    public String pressedBackgroundColor;
    public String borderColor;
    public int cornerRadius;
    public CartClickItem clickableInfo;
    public int height;
    public boolean isShowArrow;

    @NonNull
    @Override
    public RowType getType() {
        return RowType.FIXED_BUTTON;
    }

    @Override
    public int getNumberOfItems() {
        return 1;
    }

    /**
     * Copies the HeaderContent state, then only style, isShowArrow and clickableInfo. Text, icon,
     * rightIcon, the colors, cornerRadius and height keep their defaults, and clickableInfo refers
     * to the same object as in the source.
     */
    public static CartFixedButtonRow copy(@NonNull CartFixedButtonRow source) {
        CartFixedButtonRow target = new CartFixedButtonRow();
        HeaderContent.copy(source, target);
        target.style = source.style;
        target.isShowArrow = source.isShowArrow;
        target.clickableInfo = source.clickableInfo;
        return target;
    }
}
