/*
 * Declares a use case that takes a FilterData and a FilterShortcutBar, either of which may be
 * null, and returns nothing.
 */
package com.telvilia.mobile.domain.search.domain.contract.exposedfilter;

import com.telvilia.mobile.common.dto.search.FilterData;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.Nullable;

public interface UpdateFilterShortcutsUseCase extends UseCase {
    void invoke(@Nullable FilterData filterData, @Nullable FilterShortcutBar filterShortcutBar);
}
