/*
 * A product item whose only change from its parent is reporting the EMPTY_CART_PRODUCT_ITEM view
 * type, so the list can choose a separate view for it.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.widget.CommonViewType;

public class CartEmptyProductItem extends CartProductItem {

    @NonNull
    @Override
    public CommonViewType getCommonViewType() {
        return CommonViewType.EMPTY_CART_PRODUCT_ITEM;
    }

}
