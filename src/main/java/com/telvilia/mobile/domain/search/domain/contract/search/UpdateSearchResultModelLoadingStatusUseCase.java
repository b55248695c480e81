/*
 * Void call taking a non-null SearchResult.Status value, the nested status type of SearchResult,
 * with no return.
 */
package com.telvilia.mobile.domain.search.domain.contract.search;

import com.telvilia.mobile.domain.search.dto.SearchResult;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;

public interface UpdateSearchResultModelLoadingStatusUseCase extends UseCase {
    void invoke(@NotNull SearchResult.Status result);
}
