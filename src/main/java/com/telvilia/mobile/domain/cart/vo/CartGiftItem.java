/*
 * Turns a gift entry into a cart list row typed CART_GIFT_ITEM, carrying the gift's name and
 * description alongside the inherited product fields.
 */
package com.telvilia.mobile.domain.cart.vo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.domain.cart.dto.GiftSection;

public class CartGiftItem extends CartProductItem {

    @Nullable
    public String giftName;
    @Nullable
    public String giftDescription;

    @NonNull
    public static CartProductItem from(@Nullable GiftSection.GiftItem giftItem) {
        CartGiftItem item = new CartGiftItem();
        if (giftItem != null) {
            item.vendorItemId = giftItem.vendorItemId;
            item.giftName = giftItem.name;
            item.giftDescription = giftItem.description;
            item.image = new ImageVO();
            item.image.setUrl(giftItem.imageUrl);
            item.image.setWidth(75);
            item.image.setHeight(75);
        }
        return item;
    }

    @NonNull
    @Override
    public CommonViewType getCommonViewType() {
        return CommonViewType.CART_GIFT_ITEM;
    }
}
