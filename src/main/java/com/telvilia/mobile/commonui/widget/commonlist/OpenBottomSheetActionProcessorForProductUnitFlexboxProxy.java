/*
 * Proxy contract, scoped through ScopedModule, that takes an open-bottom-sheet action and,
 * optionally, the product entity it concerns.
 */
package com.telvilia.mobile.commonui.widget.commonlist;

import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OpenBottomSheetActionProcessorForProductUnitFlexboxProxy extends ScopedModule.Proxy {
    void invoke(@NotNull OpenBottomSheetVO data, @Nullable ProductVitaminEntity productEntity);
}
