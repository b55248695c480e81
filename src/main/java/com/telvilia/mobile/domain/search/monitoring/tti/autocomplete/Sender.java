/*
 * Sends timing results. Both methods take a timeline, custom values, API and image profiles and a
 * log type, and bounce adds a reason that may be null.
 */
package com.telvilia.mobile.domain.search.monitoring.tti.autocomplete;

import com.telvilia.mobile.tti.metrics.Profile;
import com.telvilia.mobile.tti.metrics.Timeline;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Sender {

    void bounce(@NotNull Timeline timeline, @NotNull Map<String, ? extends Object> custom, @NotNull List<? extends Profile.Api> apis, @NotNull List<? extends Profile.Image> images, @NotNull String logType, @Nullable String reason);

    void log(@NotNull Timeline timeline, @NotNull Map<String, ? extends Object> custom, @NotNull List<? extends Profile.Api> apis, @NotNull List<? extends Profile.Image> images, @NotNull String logType);
}
