/*
 * A cart product item for the bottom button of the buy-later list, with an optional styled title
 * and an optional URL for managing all entries; its view type is always BUY_LATER_MANAGE_ALL.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;

import java.util.List;

public class CartBuyLaterBottomButtonItem extends CartProductItem {
    @Nullable
    public List<TextAttributeVO> title;
    @Nullable
    public String manageAllUrl;

    @NonNull
    @Override
    public CommonViewType getCommonViewType() {
        return CommonViewType.BUY_LATER_MANAGE_ALL;
    }
}
