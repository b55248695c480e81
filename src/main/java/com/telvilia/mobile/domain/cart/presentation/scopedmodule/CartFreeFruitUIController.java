/*
 * UI controller callbacks for free-fruit product cards: opening a product page with the tapped
 * View, and adding a product to the cart.
 */
package com.telvilia.mobile.domain.cart.presentation.scopedmodule;

import android.view.View;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CartFreeFruitUIController extends ScopedModule.UIController {
    void eventGoToSdp(@NotNull  ProductVitaminEntity item, @NotNull  View view);

    /**
     * logVO may be null, while eventName is required and is passed with the product.
     */
    void addCart(
            @NotNull  ProductVitaminEntity item,
            @Nullable LoggingVO                                 logVO,
            @NotNull String                                   eventName);
}
