/*
 * A single button row in a cart header, with styled text, icon, colours, size and an optional
 * click target.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;

import java.util.List;

public class CartButtonRow extends HeaderContent {
    public List<TextAttributeVO> text;
    public ImageVO icon;
    public String backgroundColor;
    public String pressedBackgroundColor;
    public String borderColor;
    public String style;
    public int height;
    public boolean rightIcon;
    public int cornerRadius;
    public boolean isShowArrow;
    @Nullable
    public CartClickItem clickableInfo;

    /**
     * Builds a new row through HeaderContent.copy, then assigns only style, the arrow flag and the
     * click info. Text, icon, colours, height, rightIcon and cornerRadius are not assigned here,
     * and clickableInfo is shared by reference with the original.
     */
    @NonNull
    public static CartButtonRow copy(@NonNull CartButtonRow originButtonRow){
        final CartButtonRow buttonRow = new CartButtonRow();
        HeaderContent.copy(originButtonRow, buttonRow);
        buttonRow.style = originButtonRow.style;
        buttonRow.isShowArrow = originButtonRow.isShowArrow;
        buttonRow.clickableInfo = originButtonRow.clickableInfo;
        return buttonRow;
    }

    @NonNull
    @Override
    public RowType getType() {
        return RowType.BUTTON;
    }

    /**
     * A row holds one button, so it always counts as one item.
     */
    @Override
    public int getNumberOfItems() {
        return 1;
    }
}
