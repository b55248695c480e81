/*
 * Contract for recording an unavailable-service event and for validating a response of any type
 * against its request under an active flag. The event is described by page, domain, API, source,
 * event type and response format, plus optional alert and element ids.
 */
package com.telvilia.mobile.common.malfunction;

import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent;
import com.telvilia.mobile.network.HttpRequestVO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AvailabilityValidator {
    void log(@NotNull String pageName, @NotNull String domainName, @NotNull String api, @NotNull CspUnavailableEvent.Source source, @NotNull CspUnavailableEvent.EventType eventType, @NotNull String responseFormat, @Nullable String alertId, @Nullable String elementId);

    <T> void validateResponse(T item, @NotNull HttpRequestVO request, boolean active);

    final class DefaultImpls {
    }
}
