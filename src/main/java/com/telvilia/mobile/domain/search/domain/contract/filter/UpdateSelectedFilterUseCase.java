/*
 * Declares a void contract that receives a parsed filter, which may be null.
 */
package com.telvilia.mobile.domain.search.domain.contract.filter;

import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.Nullable;

public interface UpdateSelectedFilterUseCase extends UseCase {
    void invoke(@Nullable Filter parsedFilter);
}
