/*
 * Contract for named sync groups of RecyclerViews: register adds a view to a group with an
 * activeSolely flag, unregister removes it from that group, and clearAll takes a group name that
 * may be null.
 */
package com.telvilia.mobile.commonui.widget.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MultipleRecyclerViewsScrollSyncManager {
    void register(@NotNull RecyclerView view, @NotNull String syncGroupName, boolean activeSolely);

    void unregister(@NotNull RecyclerView view, @NotNull String syncGroupName);

    void clearAll(@Nullable String groupName);
}
