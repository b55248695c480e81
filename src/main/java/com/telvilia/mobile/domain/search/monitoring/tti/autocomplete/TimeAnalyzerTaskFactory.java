/*
 * Turns a timeline, its custom values, API and image profiles and a log type into a Runnable,
 * along with the analyzer, calculator and sender it receives. The first five parameters match
 * those of Sender.log.
 */
package com.telvilia.mobile.domain.search.monitoring.tti.autocomplete;

import com.telvilia.mobile.tti.Analyzer;
import com.telvilia.mobile.tti.Calculator;
import com.telvilia.mobile.tti.metrics.Profile;
import com.telvilia.mobile.tti.metrics.Timeline;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface TimeAnalyzerTaskFactory {

    @NotNull
    Runnable provide(@NotNull final Timeline timeline,
                     @NotNull final Map<String, ? extends Object> custom,
                     @NotNull final List<? extends Profile.Api> apis,
                     @NotNull final List<? extends Profile.Image> images,
                     @NotNull final String logType,
                     @NotNull final Analyzer analyzer,
                     @NotNull final Calculator calculator,
                     @NotNull final Sender sender);
}
