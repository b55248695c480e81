/*
 * Contract for a helper bound to an IMlpFragment. It applies WidgetListContract view states and
 * registers scoped modules. It drives the fragment's cart flow, from setup and count subscription
 * to result messages, the overwrite dialog and navigation to the cart. It can be detached.
 */
package com.telvilia.mobile.domain.mlp.main.view.fragment;

import com.telvilia.mobile.common.wrapper.CartTooltipWrapper;
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MlpFragmentHelper {
    void detach();

    @NotNull
    IMlpFragment getMlpFragment();

    void handleState(@NotNull WidgetListContract.ViewState viewState);

    void initAddToCart(@Nullable CartCountObserver cartCountObserver, @Nullable CartTooltipWrapper cartTooltipWrapper);

    void moveToCart();

    void registerScopedModules();

    void showAddToCartMessage(@NotNull String message, boolean success, int count);

    void showAddToCartOverwriteDialog(@Nullable String message);

    void subscribeToCartCount();
}
