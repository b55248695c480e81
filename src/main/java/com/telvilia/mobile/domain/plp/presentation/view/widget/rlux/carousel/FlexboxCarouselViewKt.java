/*
 * Holds shared integer spacing constants and an amount-type string key used by carousel code in
 * this package.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.carousel;

import org.jetbrains.annotations.NotNull;

public final class FlexboxCarouselViewKt {
    public static final int HORIZONTAL_PADDING = 16;

    public static final int HORIZONTAL_ITEM_PADDING = 16;

    @NotNull
    public static final String HORIZONTAL_AMOUNT_TYPE_RLUX = "RLUX";
}
