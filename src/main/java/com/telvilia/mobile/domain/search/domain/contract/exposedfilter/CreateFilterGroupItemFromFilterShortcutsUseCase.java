/*
 * Declares a use case that takes a possibly null list of FilterShortcut values and returns a list
 * of FilterGroupItem. By its annotations, the returned list is non-null even when the input is
 * null.
 */
package com.telvilia.mobile.domain.search.domain.contract.exposedfilter;

import com.telvilia.mobile.common.dto.search.filter.filteritem.FilterGroupItem;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut;
import com.telvilia.mobile.foundation.arch.UseCase;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CreateFilterGroupItemFromFilterShortcutsUseCase extends UseCase {
    @NotNull
    List<FilterGroupItem> invoke(@Nullable List<? extends FilterShortcut> filterShortcuts);
}
