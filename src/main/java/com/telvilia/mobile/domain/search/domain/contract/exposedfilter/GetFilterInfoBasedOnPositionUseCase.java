/*
 * Declares three invoke overloads, chosen by argument count. A single position gives a non-null
 * Pair of a FilterInfo list and a LoggingVO. Group and item positions give a nullable FilterInfo.
 * No arguments give a non-null FilterGroup list.
 */
package com.telvilia.mobile.domain.search.domain.contract.exposedfilter;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.domain.search.dto.FilterInfo;
import com.telvilia.mobile.foundation.arch.UseCase;

import java.util.List;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GetFilterInfoBasedOnPositionUseCase extends UseCase {
    @NotNull
    Pair<List<FilterInfo>, LoggingVO> invoke(int position);

    @Nullable
    FilterInfo invoke(int groupPosition, int itemPosition);

    @NotNull
    List<FilterGroup> invoke();
}
