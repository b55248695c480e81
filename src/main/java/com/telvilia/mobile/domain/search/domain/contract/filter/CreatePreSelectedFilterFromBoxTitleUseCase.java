/*
 * Declares the contract for building a PreSelectedFilter from a search, a box title and a filter;
 * every argument may be null, and so may the result.
 */
package com.telvilia.mobile.domain.search.domain.contract.filter;

import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.domain.search.dto.Search;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.Nullable;

public interface CreatePreSelectedFilterFromBoxTitleUseCase extends UseCase {
    @Nullable
    PreSelectedFilter invoke(@Nullable Search search, @Nullable String boxTitle,
                             @Nullable Filter filter);
}
