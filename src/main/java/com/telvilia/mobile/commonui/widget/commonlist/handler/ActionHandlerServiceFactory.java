/*
 * Scoped proxy that creates an ActionHandleService on request. create may return null, so callers
 * must check the result.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import com.telvilia.mobile.common.module.di.ScopedModule;
import com.telvilia.mobile.rds.extension.service.ActionHandleService;

import org.jetbrains.annotations.Nullable;

public interface ActionHandlerServiceFactory extends ScopedModule.Proxy {
    @Nullable
    ActionHandleService create();
}
