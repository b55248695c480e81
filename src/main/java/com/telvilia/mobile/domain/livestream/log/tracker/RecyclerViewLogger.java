/*
 * Contract for logging clicks and exposures of a RecyclerView adapter's items. Exposures cover a
 * range of positions tagged with an ExposeReason, and interceptExpose returns a boolean for a
 * given reason.
 */
package com.telvilia.mobile.domain.livestream.log.tracker;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;

public interface RecyclerViewLogger {

    void click(@NotNull RecyclerView.Adapter<?> adapter, int position);

    void expose(@NotNull RecyclerView.Adapter<?> adapter, @NotNull IntRange items, @NotNull ExposeReason reason);

    @NotNull
    ExposeSettings getSettings();

    boolean interceptExpose(@NotNull ExposeReason reason);

    final class DefaultImpls {
    }
}
