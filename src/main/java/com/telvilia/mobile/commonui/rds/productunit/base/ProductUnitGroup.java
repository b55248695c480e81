/*
 * Contract for binding a non-null product entity to a group along with its list position and an
 * optional ProductUnitVO, module store and Chronometer, using the same signature as
 * GroupDataBinder but without style methods.
 */
package com.telvilia.mobile.commonui.rds.productunit.base;

import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.rds.ProductUnitVO;
import com.telvilia.mobile.common.event.time.Chronometer;
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProductUnitGroup {

    void bindData(@NotNull ProductBaseEntity productUnitData, @Nullable ProductUnitVO itemGroup, @Nullable ProductScopedModuleStore scopedModuleStore, int position, @Nullable Chronometer chronometer);
}
