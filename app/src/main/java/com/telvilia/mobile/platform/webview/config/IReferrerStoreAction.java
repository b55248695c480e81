/*
 * Contract for storing a tracking referrer and an event referrer as non-null strings, reading them
 * back, and reading a current view key.
 */
package com.telvilia.mobile.platform.webview.config;

import org.jetbrains.annotations.NotNull;

public interface IReferrerStoreAction {

    void recordTracking(@NotNull String trackingReferrer);
    void setEventReferrer(@NotNull String eventTrackingReferrer);

    @NotNull String getTrackingReferrer();
    @NotNull String getEventReferrer();
    @NotNull String getcurrentViewKey();
}
