/*
 * Declares a scoped logger that records a swipe across a product's images, keyed by its product
 * unit value object.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import com.telvilia.mobile.common.dto.rds.ProductUnitVO;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;

public interface ProductMultiImageLogger extends ScopedModule.Logger {
    void trackProductImageSwipe(@NotNull ProductUnitVO productUnitEntity);
}
