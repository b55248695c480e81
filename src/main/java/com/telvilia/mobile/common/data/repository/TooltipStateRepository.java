/*
 * Declares a tooltip state contract: it checks and marks a tooltip as seen per sdpSessionId,
 * closes a tooltip by id alone, and streams closed tooltip ids as a Flowable of sets.
 */
package com.telvilia.mobile.common.data.repository;

import io.reactivex.rxjava3.core.Flowable;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public interface TooltipStateRepository {
    boolean isTooltipSeenAlready(@NotNull String tooltipId, @NotNull String sdpSessionId);

    void markTooltipAsSeen(@NotNull String tooltipId, @NotNull String sdpSessionId);

    void closeTooltip(@NotNull String tooltipId);

    @NotNull
    Flowable<Set<String>> observeClosedTooltips();
}
