/*
 * Scoped proxy that records event models to flush when the page is exited, either on their own or
 * tagged with a non-null caller id.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;

public interface FlushOnPageExitEventModelProxy extends ScopedModule.Proxy {
    void recordEventModelToFlushOnPageExit(@NotNull EventModel eventModel);
    void recordEventModelToFlushOnPageExit(@NotNull String callerId, @NotNull EventModel eventModel);
}
