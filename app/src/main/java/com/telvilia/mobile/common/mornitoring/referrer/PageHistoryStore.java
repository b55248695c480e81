/*
 * Interface to add PageNode entries, read the last entry or the whole path list, and clear them.
 */
package com.telvilia.mobile.common.mornitoring.referrer;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PageHistoryStore {
    void addPage(@NotNull PageNode pageNode);

    @Nullable
    PageNode getLastPage();

    @NotNull
    List<PageNode> getPagesPath();

    void clear();
}
