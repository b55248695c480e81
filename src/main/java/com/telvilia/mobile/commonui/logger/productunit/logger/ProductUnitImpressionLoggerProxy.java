/*
 * A scoped proxy whose get method hands back a non-null product unit impression logger.
 */
package com.telvilia.mobile.commonui.logger.productunit.logger;

import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;

public interface ProductUnitImpressionLoggerProxy extends ScopedModule.Proxy {
    @NotNull
    ProductUnitImpressionLogger get();
}
