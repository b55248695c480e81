/*
 * Header row of type STICKY_DIVIDER described only by a height and a background color.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.NonNull;

public class CartStickyDividerRow extends HeaderContent {
    public int height;
    public String backgroundColor;

    @NonNull
    @Override
    public RowType getType() {
        return RowType.STICKY_DIVIDER;
    }
}
