/*
 * Scoped-module proxy through which a list popup asks to add a ProductVitaminEntity to the cart or
 * remove it; both calls require a non-null product.
 */
package com.telvilia.mobile.domain.sdp.interfaces.scopedmodule;

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;

public interface CommonListPopupVfpProxy extends ScopedModule.Proxy {
    void actionVfpAddToCart(@NotNull ProductVitaminEntity product);

    void actionVfpRemoveToCart(@NotNull ProductVitaminEntity product);
}
