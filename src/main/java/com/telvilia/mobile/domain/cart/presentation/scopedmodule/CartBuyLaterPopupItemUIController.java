/*
 * UI controller callbacks for an item in a buy-later popup: adding it to the cart, clicking its
 * check and opening its detail page, which also receives the tapped View.
 */
package com.telvilia.mobile.domain.cart.presentation.scopedmodule;

import android.view.View;

import com.telvilia.mobile.common.module.di.ScopedModule;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;

import org.jetbrains.annotations.NotNull;

public interface CartBuyLaterPopupItemUIController extends ScopedModule.UIController {
    void eventAddToCart(@NotNull  CartProductItem item);
    void eventClickCheck(@NotNull  CartProductItem item);
    void eventOpenDetailPage(@NotNull  CartProductItem item, @NotNull  View view);
}
