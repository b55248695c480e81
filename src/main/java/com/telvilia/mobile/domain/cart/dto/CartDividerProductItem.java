/*
 * A divider between cart product items, always reporting the CART_ITEM_DIVIDER view type.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.widget.CommonViewType;

public class CartDividerProductItem extends CartProductItem {

    @NonNull
    @Override
    public CommonViewType getCommonViewType() {
        return CommonViewType.CART_ITEM_DIVIDER;
    }
}
