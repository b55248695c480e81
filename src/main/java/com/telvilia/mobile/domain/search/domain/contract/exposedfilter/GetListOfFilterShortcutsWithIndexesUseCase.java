/*
 * Declares a use case that takes a non-null map from Integer to Integer and returns a nullable
 * Pair of a FilterShortcut list and an Integer list.
 */
package com.telvilia.mobile.domain.search.domain.contract.exposedfilter;

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut;
import com.telvilia.mobile.foundation.arch.UseCase;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GetListOfFilterShortcutsWithIndexesUseCase extends UseCase {
    @Nullable
    Pair<List<FilterShortcut>, List<Integer>> invoke(@NotNull Map<Integer, Integer> filterBarMap);
}
