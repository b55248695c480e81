/*
 * Declares a use case that takes one non-null FilterShortcut and returns a nullable list of
 * FilterItem, so callers must handle a null result as well as an empty list.
 */
package com.telvilia.mobile.domain.search.domain.contract.exposedfilter;

import com.telvilia.mobile.common.dto.search.filter.filteritem.FilterItem;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut;
import com.telvilia.mobile.foundation.arch.UseCase;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GetChildrenAsFilterItemsFromFilterShortcutUseCase extends UseCase {
    @Nullable
    List<FilterItem> invoke(@NotNull FilterShortcut filterShortcut);
}
