/*
 * Proxy actions for saving a repeat purchase: adding to the cart by product, vendor item and list
 * ids, any of which may be null, and a delete that takes a nullable action.
 */
package com.telvilia.mobile.domain.cart.presentation.scopedmodule;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.Nullable;

public interface ShowSaveRepeatlyPurchaseProxy extends ScopedModule.Proxy {
    void actionAddToCart(
            @Nullable String productId,
            @Nullable String vendorItemId,
            @Nullable String listId);
    void actionDelete(@Nullable ActionVO<?> vo);
}
