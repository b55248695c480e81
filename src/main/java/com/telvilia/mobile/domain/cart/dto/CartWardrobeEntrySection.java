/*
 * Describes a cart section shown as one wardrobe entry: it holds nullable count text, title text
 * and prefix icon, and reports the CART_WARDROBE_ENTRY_ITEM view type.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.ImageVO;

import java.util.List;

public class CartWardrobeEntrySection extends CartSection {
    /**
     * The count is shown as text; it is not parsed and has no effect on getNumberOfItems.
     */
    @Nullable
    private List<TextAttributeVO> countText;
    @Nullable
    private ImageVO prefixIcon;
    @Nullable
    private List<TextAttributeVO> titleText;

    /**
     * Constant regardless of field values.
     */
    @NonNull
    @Override
    public CommonViewType getCommonViewType() {
        return CommonViewType.CART_WARDROBE_ENTRY_ITEM;
    }

    @Nullable
    public List<TextAttributeVO> getCountText() {
        return countText;
    }

    @Nullable
    public ImageVO getPrefixIcon() {
        return prefixIcon;
    }

    @Nullable
    public List<TextAttributeVO> getTitleText() {
        return titleText;
    }

    public void setCountText(@Nullable List<TextAttributeVO> countText) {
        this.countText = countText;
    }

    public void setPrefixIcon(@Nullable ImageVO prefixIcon) {
        this.prefixIcon = prefixIcon;
    }

    public void setTitleText(@Nullable List<TextAttributeVO> titleText) {
        this.titleText = titleText;
    }

    /**
     * Fixed at one, so the section takes a single item even when all three fields are null.
     */
    @Override
    public int getNumberOfItems() {
        return 1;
    }
}
