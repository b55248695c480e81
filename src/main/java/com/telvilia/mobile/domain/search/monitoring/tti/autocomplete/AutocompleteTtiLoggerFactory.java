/*
 * Declares how an autocomplete TTI logger is created. It takes a sender, a category, a relative
 * time provider, an analyzer, a calculator, a factory for analysis tasks, and an ixid, and every
 * parameter is marked non-null.
 */
package com.telvilia.mobile.domain.search.monitoring.tti.autocomplete;

import com.telvilia.mobile.tti.Analyzer;
import com.telvilia.mobile.tti.Calculator;
import com.telvilia.mobile.tti.RelativeTimeProvider;

import org.jetbrains.annotations.NotNull;

public interface AutocompleteTtiLoggerFactory {

    @NotNull
    AutocompleteTtiLogger create(@NotNull final Sender sender,
                                 @NotNull final String category,
                                 @NotNull final RelativeTimeProvider timeProvider,
                                 @NotNull final Analyzer analyzer,
                                 @NotNull final Calculator calculator,
                                 @NotNull final TimeAnalyzerTaskFactory taskFactory,
                                 @NotNull final String ixid);
}
