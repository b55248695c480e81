/*
 * A header row of type MANAGE_TAB_SECTION whose only data is the public titleInfo field.
 */
package com.telvilia.mobile.domain.cart.dto;

import org.jetbrains.annotations.NotNull;

public class CartManageTabRow extends HeaderContent {

    public CartTitleInfo titleInfo;

    @NotNull
    @Override
    public RowType getType() {
        return RowType.MANAGE_TAB_SECTION;
    }
}
