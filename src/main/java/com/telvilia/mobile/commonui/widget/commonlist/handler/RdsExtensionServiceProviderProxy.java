/*
 * Declares a scoped proxy that supplies an RdsExtensionServiceProvider; the result is annotated
 * non-null, so callers need no null check.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import com.telvilia.mobile.common.module.di.ScopedModule;
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider;

import org.jetbrains.annotations.NotNull;

public interface RdsExtensionServiceProviderProxy extends ScopedModule.Proxy {
    @NotNull
    RdsExtensionServiceProvider provideRdsExtensionService();
}
