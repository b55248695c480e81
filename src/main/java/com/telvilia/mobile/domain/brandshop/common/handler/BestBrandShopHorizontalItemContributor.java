/*
 * Contract for a scoped contributor that acts on a LinkGroupEntity from the best brand shop
 * horizontal list.
 */
package com.telvilia.mobile.domain.brandshop.common.handler;

import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;

public interface BestBrandShopHorizontalItemContributor extends ScopedModule.Contributor {
    void action(@NotNull final LinkGroupEntity entity);
}
