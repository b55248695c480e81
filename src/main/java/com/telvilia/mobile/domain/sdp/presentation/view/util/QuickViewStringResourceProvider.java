/*
 * Supplies the user-facing strings for add-to-cart snack bars and the go-to-cart action, each
 * declared non-null by its annotation.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.util;

import org.jetbrains.annotations.NotNull;

public interface QuickViewStringResourceProvider {
    @NotNull
    String getAddToCartSnackBarMessageAdditionalAdded();

    @NotNull
    String getAddToCartSnackBarMessageFirstTime();

    @NotNull
    String getAddToCartSnackBarMessageLimitOfHundred();

    /**
     * Takes the maximum as an already formatted String rather than as a number.
     */
    @NotNull
    String getAddToCartSnackBarMessageLimitOfMaximum(@NotNull String maximum);

    @NotNull
    String getAddToCartSnackBarMessageOOSError();

    @NotNull
    String getGoToCartActionString();

    @NotNull
    String getSnackBarMessageTempError();
}
