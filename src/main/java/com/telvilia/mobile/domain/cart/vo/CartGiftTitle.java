/*
 * Cart list row of type CART_GIFT_TITLE whose own data is just the title text of a gift benefit
 * heading; everything else is inherited from CartProductItem.
 */
package com.telvilia.mobile.domain.cart.vo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;

public class CartGiftTitle extends CartProductItem {

    @Nullable
    public String giftBenefitTitle;

    @NonNull
    @Override
    public CommonViewType getCommonViewType() {
        return CommonViewType.CART_GIFT_TITLE;
    }
}
