/*
 * Contract for groups that hold a ProductUnitScopedModuleHelper: onBindData receives the item,
 * module store and position, where the item and store may be null, and the getter may return null.
 */
package com.telvilia.mobile.commonui.rds.productunit.base;

import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.commonui.rds.productunit.module.ProductUnitScopedModuleHelper;
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore;

import org.jetbrains.annotations.Nullable;

public interface LogSupportedGroup {

    @Nullable
    ProductUnitScopedModuleHelper getScopedModuleHelper();

    void onBindData(@Nullable ProductBaseEntity item, @Nullable ProductScopedModuleStore moduleStore, int position);
}
