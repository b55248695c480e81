package com.telvilia.mobile.domain.search.domain.contract.autocomplete;

import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.dto.search.enums.Keyword;
import com.telvilia.mobile.domain.search.dto.Search;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * UseCase for creating Search domain object for auto-complete keywords.
 */
public interface GetSearchInfoForAutoCompleteKeywordUseCase extends UseCase {

    /**
     * Create Search object for auto-complete keyword selection.
     *
     * @param keyword The selected keyword
     * @param preSelectedFilter Optional pre-selected filter data
     * @param preSelectedCategory Optional pre-selected category data
     * @return Search domain object
     */
    @NotNull
    Search invoke(
        @NotNull Keyword keyword,
        @Nullable PreSelectedFilter preSelectedFilter,
        @Nullable String preSelectedCategory
    );
}
