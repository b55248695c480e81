/*
 * Declares a contract that turns a search bar chip into a PreSelectedFilter.
 */
package com.telvilia.mobile.domain.search.domain.contract.filter;

import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.dto.search.SearchbarChipVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CreatePreSelectedFilterFromSearchChipUseCase extends UseCase {
    /**
     * The chip is required, but the result is marked nullable, so callers must handle null.
     */
    @Nullable
    PreSelectedFilter invoke(@NotNull SearchbarChipVO searchbarChip);
}
