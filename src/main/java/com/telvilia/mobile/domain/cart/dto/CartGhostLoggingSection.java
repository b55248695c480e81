/*
 * A cart section that reports the CART_GHOST_WEBLOG_WIDGET view type, holds no data of its own and
 * always counts as exactly one item.
 */
package com.telvilia.mobile.domain.cart.dto;

import com.telvilia.mobile.common.dto.widget.CommonViewType;

import org.jetbrains.annotations.NotNull;

public final class CartGhostLoggingSection extends CartSection {

    @NotNull
    @Override
    public CommonViewType getCommonViewType() {
        return CommonViewType.CART_GHOST_WEBLOG_WIDGET;
    }

    @Override
    public int getNumberOfItems() {
        return 1;
    }
}
