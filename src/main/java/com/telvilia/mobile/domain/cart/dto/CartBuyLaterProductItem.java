/*
 * A buy-later list product item that adds styled quantity text and instant-discount description
 * text to CartProductItem and always reports the BUY_LATER_ITEM view type.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;

import java.util.List;

public class CartBuyLaterProductItem extends CartProductItem {
    public List<TextAttributeVO> quantityText;
    public List<TextAttributeVO> instantDiscountDescText;

    @NonNull
    @Override
    public CommonViewType getCommonViewType() {
        return CommonViewType.BUY_LATER_ITEM;
    }

}
