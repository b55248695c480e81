/*
 * Describes the most-bottom cart section. It reports the CART_SECTION_MOST_BOTTOM view type and
 * section type, and always counts as exactly one item. It exposes a nullable color and height
 * through getters, with no setters.
 */
package com.telvilia.mobile.domain.cart.dto;

import com.telvilia.mobile.common.dto.widget.CommonViewType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CartMostBottomSection extends CartSection {

    @Nullable private String color;
    @Nullable private Integer height;


    @Nullable
    public final String getColor() {
        return this.color;
    }

    @NotNull
    @Override
    public CommonViewType getCommonViewType() {
        return CommonViewType.CART_SECTION_MOST_BOTTOM;
    }

    @Nullable
    public final Integer getHeight() {
        return this.height;
    }

    @Nullable
    @Override
    public SectionType getType() {
        return SectionType.CART_SECTION_MOST_BOTTOM;
    }

    @Override
    public int getNumberOfItems() {
        return 1;
    }
}
