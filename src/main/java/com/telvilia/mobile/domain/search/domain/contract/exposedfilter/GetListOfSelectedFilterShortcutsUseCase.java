/*
 * Declares a no-argument use case that returns a list of FilterShortcut, and its annotation rules
 * out a null result.
 */
package com.telvilia.mobile.domain.search.domain.contract.exposedfilter;

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut;
import com.telvilia.mobile.foundation.arch.UseCase;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface GetListOfSelectedFilterShortcutsUseCase extends UseCase {
    @NotNull
    List<FilterShortcut> invoke();
}
