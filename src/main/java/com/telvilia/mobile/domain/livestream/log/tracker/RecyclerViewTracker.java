/*
 * Contract for an object that is attached to and detached from a RecyclerView, forwards clicks,
 * and requests exposure logging with a reason and a delay, handing the logging to a
 * RecyclerViewLogger.
 */
package com.telvilia.mobile.domain.livestream.log.tracker;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public interface RecyclerViewTracker {
    void attach(@NotNull RecyclerView recyclerView);

    void click(@NotNull RecyclerView.Adapter<?> adapter, int position);

    void detach();

    void expose(@NotNull ExposeReason reason, long delay);

    @NotNull
    RecyclerViewLogger getLogger();

    @NotNull
    ExposeSettings getSettings();

    public final class DefaultImpls {
        /**
         * The default settings come straight from the logger, so the tracker and its logger report
         * the same ExposeSettings unless an implementation overrides getSettings.
         */
        public static ExposeSettings getSettings(RecyclerViewTracker recyclerViewTracker) {
            return recyclerViewTracker.getLogger().getSettings();
        }
    }
}
