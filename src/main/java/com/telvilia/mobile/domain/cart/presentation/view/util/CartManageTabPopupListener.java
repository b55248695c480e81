/*
 * Popup callbacks: dismissal says whether to reload, and onReloadCart receives the non-null
 * failure.
 */
package com.telvilia.mobile.domain.cart.presentation.view.util;

import org.jetbrains.annotations.NotNull;

public interface CartManageTabPopupListener {
    void onDismiss(boolean reloadCart);
    void onReloadCart(@NotNull Throwable throwable);
}
