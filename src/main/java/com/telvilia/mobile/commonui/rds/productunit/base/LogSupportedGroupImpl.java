/*
 * Keeps the ProductUnitScopedModuleHelper created on the latest onBindData call and hands it out
 * through the getter. The getter returns null until the first bind or an explicit setter call.
 */
package com.telvilia.mobile.commonui.rds.productunit.base;

import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.commonui.rds.productunit.module.ProductUnitScopedModuleHelper;
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore;

public final class LogSupportedGroupImpl implements LogSupportedGroup {

    private ProductUnitScopedModuleHelper scopedModuleHelper;

    public final void setScopedModuleHelper(ProductUnitScopedModuleHelper proeuctUnitScopedModuleHelper) {
        this.scopedModuleHelper = proeuctUnitScopedModuleHelper;
    }

    @Override
    public ProductUnitScopedModuleHelper getScopedModuleHelper() {
        return this.scopedModuleHelper;
    }

    @Override
    public void onBindData(ProductBaseEntity item, ProductScopedModuleStore moduleStore, int position) {
        // A new helper is built on every bind, replacing the previous one rather than updating it.
        setScopedModuleHelper(new ProductUnitScopedModuleHelper(moduleStore, position, item));
    }
}
