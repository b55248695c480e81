/*
 * A product item that reports the CART_ITEM_FOOTER view type and holds its footer data in the
 * public sectionFooter field.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.widget.CommonViewType;

public class CartFooterProductItem extends CartProductItem {

    public SectionFooter sectionFooter;

    @NonNull
    @Override
    public CommonViewType getCommonViewType() {
        return CommonViewType.CART_ITEM_FOOTER;
    }
}
