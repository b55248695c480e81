/*
 * Stateless singleton view state that stands for the first-purchase banner being hidden.
 */
package com.telvilia.mobile.domain.cart.presentation.viewstate;

import org.jetbrains.annotations.NotNull;

public final class HideFirstPurchaseBannerViewState implements FirstPurchaseBannerViewState {

    @NotNull
    public static final HideFirstPurchaseBannerViewState INSTANCE =
            new HideFirstPurchaseBannerViewState();

    /**
     * The private constructor keeps INSTANCE as the only object of this class, so callers can
     * compare with ==.
     */
    private HideFirstPurchaseBannerViewState() {}
}
