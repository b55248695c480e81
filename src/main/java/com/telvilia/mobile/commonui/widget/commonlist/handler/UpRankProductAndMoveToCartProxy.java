/*
 * Declares a scoped proxy that, in a single call given the product entity, ranks a product up and
 * moves it to the cart.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;

public interface UpRankProductAndMoveToCartProxy extends ScopedModule.Proxy {
    void upRankAndMoveToCart(@NotNull ProductVitaminEntity productVitaminEntity);
}
