/*
 * Stores filter shortcuts in two forms, a non-null map keyed by shortcut key and a nullable list.
 * It looks up single shortcuts and filter groups by key, and either lookup may return null.
 */
package com.telvilia.mobile.domain.search.data.repository.contract.exposedfilter;

import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut;
import com.telvilia.mobile.foundation.arch.Repository;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FilterShortcutsRepository extends Repository {
    @Nullable FilterShortcut getShortcut(@NotNull String shortcutKey);
    @NotNull Map<String, FilterShortcut> getFilterShortcutMap();
    @Nullable FilterGroup getFilterGroup(@NotNull String filterKey);
    /**
     * Accepts a map of any FilterShortcut subtype, while getFilterShortcutMap reads it back as
     * Map<String, FilterShortcut>.
     */
    void setFilterShortcutMap(@NotNull Map<String, ? extends FilterShortcut> filterShortcutMap);
    @Nullable List<FilterShortcut> getFilterShortcuts();
    /**
     * The list side may be null, unlike the map, so callers must check it before iterating.
     */
    void setFilterShortcuts(@Nullable List<? extends FilterShortcut> filterShortcuts);
}
