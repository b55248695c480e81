/*
 * Chooses which list entity stands for a given row of a cart section.
 */
package com.telvilia.mobile.domain.cart.dto;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;

import org.jetbrains.annotations.Nullable;

public final class CartSectionExtenstionKt {

    /**
     * Returns the section itself when it has its own view type, has at most one item, or is
     * neither ProductSection nor CouponSectionV2; otherwise it returns the item at itemPosition.
     * For example, a ProductSection with NONE view type and 3 items at position 2 yields
     * getProductItem(2). If that lookup returns null, the section is returned instead, and a null
     * section gives null.
     */
    @Nullable
    public static final CommonListEntity resolveListEntity(@Nullable CartSection section, int itemPosition) {

        CommonListEntity listEntity = section;
        if (section != null) {
            if (section.getCommonViewType() != CommonViewType.NONE) {
                return section;
            }

            if (section.getNumberOfItems() <= 1) {
                return section;
            }

            if (section instanceof ProductSection) {
                listEntity = ((ProductSection) section).getProductItem(itemPosition);
            } else {
                if (section instanceof CouponSectionV2) {
                    listEntity = ((CouponSectionV2) section).getItem(itemPosition);
                } else {
                    listEntity = section;
                }
            }

            if (listEntity == null) {
                return section;
            }
        }
        return listEntity;
    }
}
