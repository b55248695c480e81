/*
 * Holds the string tag constant for the price saving amount nudge.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.price;

import org.jetbrains.annotations.NotNull;

public final class PriceViewKt {
    @NotNull
    public static final String PRICE_SAVING_AMOUNT_NUDGE_TAG = "PRICE_SAVING_AMOUNT_NUDGE_TAG";
}
