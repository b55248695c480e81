/*
 * Header row of type TEXT_WITH_ICON holding title and subtitle info, with imageGap starting at -1.
 */
package com.telvilia.mobile.domain.cart.dto;

public class CartTextButtonRow extends HeaderContent {
    public CartTitleInfo titleInfo;
    public int imageGap = -1;
    public CartTitleInfo subTitleInfo;

    @Override
    public RowType getType() {
        return RowType.TEXT_WITH_ICON;
    }
}
