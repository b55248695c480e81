/*
 * Scoped proxy contract whose single method takes a list of impression EventModel objects and an
 * optional no-argument Kotlin callback returning Unit, meant for the final flush on page exit.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler.product;

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.common.module.di.ScopedModule;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ImpressionLoggerProxy extends ScopedModule.Proxy {
    void recordExposureToFlushOnPageExit(
            @NotNull List<EventModel> impression,
            @Nullable Function0<Unit> onFinalFlushCallable
    );
}
