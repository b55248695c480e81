/*
 * Turns a gift entry into a cart product row that reports the gift-item view type.
 */
package com.telvilia.mobile.domain.cart.dto.vo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.domain.cart.dto.GiftSection;

public class CartGiftItem extends CartProductItem {
    @Nullable
    public String giftDescription;
    @Nullable
    public String giftName;

    /**
     * This always returns a new row; for a null gift the row has no id, name, description or image
     * set here.
     */
    @NonNull
    public static CartProductItem from(@Nullable GiftSection.GiftItem giftItem) {
        CartGiftItem cartProductItem = new CartGiftItem();
        if (giftItem != null) {
            cartProductItem.vendorItemId = giftItem.vendorItemId;
            cartProductItem.giftName = giftItem.name;
            cartProductItem.giftDescription = giftItem.description;
            // A new ImageVO holds the gift's URL and a fixed size of 75 by 75, whatever the source
            // image size.
            ImageVO imageVO = new ImageVO();
            cartProductItem.image = imageVO;
            imageVO.setUrl(giftItem.imageUrl);
            cartProductItem.image.setWidth(75);
            cartProductItem.image.setHeight(75);
        }
        return cartProductItem;
    }

    @Override
    @NonNull
    public CommonViewType getCommonViewType() {
        return CommonViewType.CART_GIFT_ITEM;
    }
}
