/*
 * Proxy contract in the ScopedModule proxy family for manually forwarding one nullable logging
 * object.
 */
package com.telvilia.mobile.commonui.logger;

import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.Nullable;

public interface BypassLoggingProxy extends ScopedModule.Proxy {
    void logByPassManually(@Nullable Object loggingVO);
}
