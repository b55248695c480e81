/*
 * ScopedModule logger contract for product image load failures, taking an optional exception and
 * required ProductImageLoadErrorMetadata.
 */
package com.telvilia.mobile.commonui.logger;

import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProductImageLoadErrorLogger extends ScopedModule.Logger {
    void logError(@Nullable Exception exception, @NotNull ProductImageLoadErrorMetadata metadata);
}
