/*
 * Read-only contract for an ad's identifiers, impression URLs, and landing, source and view types,
 * each returned as a string marked non-null.
 */
package com.telvilia.mobile.domain.livestream.video.entity;

import org.jetbrains.annotations.NotNull;

public interface IAdsInfo {
    @NotNull
    String getAdsEventId();

    @NotNull
    String getAdsId();

    @NotNull
    String getAdsImpressionUrl();

    @NotNull
    String getAdsLandingType();

    @NotNull
    String getAdsSourceType();

    @NotNull
    String getAdsViewImpressionUrl();

    @NotNull
    String getAdsViewType();
}
