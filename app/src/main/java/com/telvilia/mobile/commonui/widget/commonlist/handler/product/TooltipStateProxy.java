/*
 * Scoped proxy contract for tooltip state: it streams the set of closed tooltip ids, answers
 * whether a tooltip id was seen, records seen and closed tooltips, and accepts a search id.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler.product;

import com.telvilia.mobile.common.module.di.ScopedModule;

import io.reactivex.rxjava3.core.Flowable;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public interface TooltipStateProxy extends ScopedModule.Proxy {
    @NotNull Flowable<Set<String>> observeClosedTooltips();

    boolean isTooltipSeenAlready(@NotNull String tooltipId);

    void markTooltipAsSeen(@NotNull String tooltipId);

    void closeTooltip(@NotNull String tooltipId);

    void updateSearchId(@NotNull String searchId);
}
