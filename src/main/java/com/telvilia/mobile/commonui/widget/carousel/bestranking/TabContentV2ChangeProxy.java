/*
 * Scoped proxy for requesting a tab content change by ranking key and product-group entity, and
 * for clearing the cached tab content.
 */
package com.telvilia.mobile.commonui.widget.carousel.bestranking;

import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;

public interface TabContentV2ChangeProxy extends ScopedModule.Proxy {
    void onRequestTabContentV2Change(@NotNull String rankingKey, @NotNull MixedProductGroupEntity entity);
    void clearTabContentV2Cache();
}
