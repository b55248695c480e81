/*
 * Callbacks from the buy-later list popup. onDismiss gets nullable items plus logging and API
 * flags, and onReloadCart gets the non-null failure.
 */
package com.telvilia.mobile.domain.cart.presentation.view.util;

import com.telvilia.mobile.domain.cart.dto.vo.CartBuyLaterDTO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CartBuyLaterListPopupListener {
    @SuppressWarnings("checkstyle:LineLength")
    void onDismiss(@Nullable final CartBuyLaterDTO items, final boolean sendLog, @Nullable String present, final boolean useRocketOptionSelectApi);

    void onReloadCart(@NotNull Throwable throwable);
}
