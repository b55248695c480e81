/*
 * A product item whose only change from its parent is reporting the CART_FREE_FRUIT_BOUGHT_ITEM
 * view type.
 */
package com.telvilia.mobile.domain.cart.dto;

import com.telvilia.mobile.common.dto.widget.CommonViewType;

import org.jetbrains.annotations.NotNull;

public final class CartFreeFruitBoughtItem extends CartProductItem {

    @NotNull
    @Override
    public CommonViewType getCommonViewType() {
        return CommonViewType.CART_FREE_FRUIT_BOUGHT_ITEM;
    }
}
