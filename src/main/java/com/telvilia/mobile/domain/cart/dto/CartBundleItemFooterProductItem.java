/*
 * Represents the footer row of a product bundle in the cart, holding two nullable lists of styled
 * text for the bundle's total discount and total sale price. The setters store the given lists by
 * reference and accept null.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;

import java.util.List;

public class CartBundleItemFooterProductItem extends CartProductItem {
    @Nullable
    private List<TextAttributeVO> totalBundleDiscountText;

    @Nullable
    private List<TextAttributeVO> totalSalePriceText;

    @NonNull
    @Override
    public CommonViewType getCommonViewType() {
        // Constant for every instance, so the footer view type never depends on whether the text
        // lists are set.
        return CommonViewType.CART_BUNDLE_ITEM_FOOTER;
    }

    @Nullable
    public List<TextAttributeVO> getTotalBundleDiscountText() {
        return totalBundleDiscountText;
    }

    @Nullable
    public List<TextAttributeVO> getTotalSalePriceText() {
        return totalSalePriceText;
    }

    public void setTotalBundleDiscountText(@Nullable List<TextAttributeVO> totalBundleDiscountText) {
        this.totalBundleDiscountText = totalBundleDiscountText;
    }

    public void setTotalSalePriceText(@Nullable List<TextAttributeVO> totalSalePriceText) {
        this.totalSalePriceText = totalSalePriceText;
    }
}
