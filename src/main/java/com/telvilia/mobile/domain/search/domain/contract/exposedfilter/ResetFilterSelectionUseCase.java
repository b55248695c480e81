/*
 * Declares a use case that takes a non-null FilterShortcut and a non-null FilterGroup and returns
 * a primitive boolean, with no checked exceptions declared.
 */
package com.telvilia.mobile.domain.search.domain.contract.exposedfilter;

import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;

public interface ResetFilterSelectionUseCase extends UseCase {
    boolean invoke(@NotNull FilterShortcut filterShortcut, @NotNull FilterGroup filterGroup);
}
