/*
 * Declares an availability query and an argument-free update of tooltip state.
 */
package com.telvilia.mobile.domain.cart.business.wish.presentation.view.util;

public interface CartWishTooltipManager {
    boolean isAvailable();

    void setTooltipState();
}
