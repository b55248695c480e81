/*
 * A product section for the empty-cart view. It reports its own view type and section type, and
 * always counts as exactly one item, so it fills a single slot in the list.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.CommonViewType;

public class CartEmptyViewSection extends ProductSection {

    @NonNull
    @Override
    public CommonViewType getCommonViewType() {
        return CommonViewType.CART_EMPTY_VIEW_SECTION;
    }

    @Nullable
    @Override
    public SectionType getType() {
        return SectionType.CART_EMPTY_VIEW_SECTION;
    }

    @Override
    public int getNumberOfItems() {
        return 1;
    }
}
