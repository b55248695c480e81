/*
 * Declares a contract that builds a PreSelectedFilter from a search tag, with the search and
 * filter data as optional context.
 */
package com.telvilia.mobile.domain.search.domain.contract.filter;

import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.dto.search.FilterData;
import com.telvilia.mobile.common.dto.search.SearchTag;
import com.telvilia.mobile.domain.search.dto.Search;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CreatePreSelectedFilterFromSearchTagUseCase extends UseCase {
    /**
     * Only the tag is required, and the result may be null.
     */
    @Nullable
    PreSelectedFilter invoke(@Nullable Search search, @NotNull SearchTag searchTag,
                             @Nullable FilterData filterData);
}
