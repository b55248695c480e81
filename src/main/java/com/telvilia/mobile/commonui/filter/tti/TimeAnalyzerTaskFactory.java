/*
 * Contract that packs a timeline, scores, API and image profiles, a kind string, an Analyzer, a
 * Calculator and a Sender into a Runnable, so the whole measurement can be handed to whatever runs
 * it later.
 */
package com.telvilia.mobile.commonui.filter.tti;

import com.telvilia.mobile.tti.Analyzer;
import com.telvilia.mobile.tti.Calculator;
import com.telvilia.mobile.tti.metrics.Profile;
import com.telvilia.mobile.tti.metrics.Timeline;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface TimeAnalyzerTaskFactory {
    @NotNull
    Runnable provide(@NotNull Timeline timeline, @NotNull Map<String, ? extends Object> scores, @NotNull List<? extends Profile.Api> apiProfileList, @NotNull List<? extends Profile.Image> imageProfileList, @NotNull String kind, @NotNull Analyzer analyzer, @NotNull Calculator calculator, @NotNull Sender sender);
}
