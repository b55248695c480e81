/*
 * Contract, exposed as a scoped-module proxy, for logging an impression of a widget item, given
 * nullable logging data and event type and a collector that supplies the currently visible
 * entities.
 */
package com.telvilia.mobile.commonui.widget.reco;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RecoLoggingHelper extends ScopedModule.Proxy {
    void logWidgetItemImpressedIfNotYet(@Nullable LoggingVO loggingVO,
                                        @Nullable String eventType,
                                        @NotNull VisibleVisibleEntityCollector collector);
}
