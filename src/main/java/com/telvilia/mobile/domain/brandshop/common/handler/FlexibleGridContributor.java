/*
 * Scoped contributor for the flexible grid: actionGrid takes a single ProductVitaminEntity, and
 * actionGridList takes a MixedProductGroupEntity group.
 */
package com.telvilia.mobile.domain.brandshop.common.handler;

import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;

public interface FlexibleGridContributor extends ScopedModule.Contributor {
    void actionGrid(@NotNull final ProductVitaminEntity entity);
    void actionGridList(@NotNull final MixedProductGroupEntity entity);
}
