/*
 * Declares a void contract that takes a filter, the FilterData and an optional FilterShortcutBar
 * for saving consolidated filter keys.
 */
package com.telvilia.mobile.domain.search.domain.contract.filter;

import com.telvilia.mobile.common.dto.search.FilterData;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SaveConsolidatedFilterKeysUseCase extends UseCase {
    /**
     * Only the shortcut bar may be null.
     */
    void invoke(@NotNull Filter filter, @NotNull FilterData filterData,
                @Nullable FilterShortcutBar filterShortcutBar);
}
