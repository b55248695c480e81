/*
 * Contract for reporting a measured timeline together with its scores, its API and image profiles,
 * and a type string. log reports the result, while bounce takes the same data plus an optional
 * stage string.
 */
package com.telvilia.mobile.commonui.filter.tti;

import com.telvilia.mobile.tti.metrics.Profile;
import com.telvilia.mobile.tti.metrics.Timeline;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Sender {
    void log(@NotNull Timeline timeline, @NotNull Map<String, ? extends Object> scores, @NotNull List<? extends Profile.Api> apiProfiles, @NotNull List<? extends Profile.Image> imageProfiles, @NotNull String type);

    void bounce(@NotNull Timeline timeline, @NotNull Map<String, ? extends Object> scores, @NotNull List<? extends Profile.Api> apiProfiles, @NotNull List<? extends Profile.Image> imageProfiles, @NotNull String type, @Nullable String stage);
}
