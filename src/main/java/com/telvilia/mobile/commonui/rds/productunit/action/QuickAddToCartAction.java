/*
 * Callback contract for a quick add-to-cart click with two overloads: one receives the clicked
 * icon view and the other a logging value object, and the module helper may be null in both.
 */
package com.telvilia.mobile.commonui.rds.productunit.action;

import android.view.View;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.commonui.rds.productunit.module.ProductUnitScopedModuleHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface QuickAddToCartAction {
    void onQuickAddToCartClicked(@NotNull View iconView, @Nullable ProductUnitScopedModuleHelper scopedModuleHelper);

    void onQuickAddToCartClicked(@Nullable ProductUnitScopedModuleHelper scopedModuleHelper, @NotNull LoggingVO loggingVO);

}
