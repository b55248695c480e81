/*
 * Declares a no-argument contract that returns a Search, which may be null, so callers must check
 * it.
 */
package com.telvilia.mobile.domain.search.domain.contract.filter;

import com.telvilia.mobile.domain.search.dto.Search;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.Nullable;

public interface SearchInfoUseCase extends UseCase {
    @Nullable
    Search invoke();
}
