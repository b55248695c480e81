/*
 * A cart product row that adds only a nullable gift benefit heading and reports the gift-title
 * view type, so code choosing a layout by type can tell it apart.
 */
package com.telvilia.mobile.domain.cart.dto.vo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;

public class CartGiftTitle extends CartProductItem {
    @Nullable
    public String giftBenefitTitle;

    @Override
    @NonNull
    public CommonViewType getCommonViewType() {
        return CommonViewType.CART_GIFT_TITLE;
    }
}
