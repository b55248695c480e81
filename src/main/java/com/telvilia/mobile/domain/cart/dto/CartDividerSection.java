/*
 * Describes a divider section in the cart list. It reports the CART_SECTION_DIVIDER view type and
 * section type, counts as exactly one item, and exposes a nullable color and height through
 * getters, with no setters.
 */
package com.telvilia.mobile.domain.cart.dto;

import com.telvilia.mobile.common.dto.widget.CommonViewType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CartDividerSection extends CartSection {

    @Nullable private String color;
    @Nullable private Integer height;

    @Nullable
    public final String getColor() {
        return this.color;
    }

    @NotNull
    @Override
    public CommonViewType getCommonViewType() {
        return CommonViewType.CART_SECTION_DIVIDER;
    }

    @Nullable
    public final Integer getHeight() {
        return this.height;
    }

    @Nullable
    @Override
    public SectionType getType() {
        return SectionType.CART_SECTION_DIVIDER;
    }

    @Override
    public int getNumberOfItems() {
        return 1;
    }
}
