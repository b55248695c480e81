/*
 * A header divider row with a background colour and height, typed DIVIDER.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.NonNull;

public class CartDividerRow extends HeaderContent {

    public String backgroundColor;
    public int height;

    @NonNull
    @Override
    public RowType getType() {
        return RowType.DIVIDER;
    }
}
