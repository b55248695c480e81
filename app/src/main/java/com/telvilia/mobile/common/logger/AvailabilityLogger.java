/*
 * Contract for one availability event: page, domain, api, source, event type and core are
 * required, while edge, reason and the extra params map may be null.
 */
package com.telvilia.mobile.common.logger;

import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AvailabilityLogger {
    void log(@NotNull String page, @NotNull String domain, @NotNull String api, @NotNull CspUnavailableEvent.Source source, @NotNull CspUnavailableEvent.EventType eventType, @NotNull String core, @Nullable String edge, @Nullable String reason, @Nullable Map<String, ? extends Object> params);

    final class DefaultImpls {
    }
}
