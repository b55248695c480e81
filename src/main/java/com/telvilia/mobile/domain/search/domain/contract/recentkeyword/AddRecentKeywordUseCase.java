/*
 * Takes a non-null Search and returns nothing, so success or failure is not reported back to the
 * caller.
 */
package com.telvilia.mobile.domain.search.domain.contract.recentkeyword;

import com.telvilia.mobile.domain.search.dto.Search;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;

public interface AddRecentKeywordUseCase extends UseCase {
    void invoke(@NotNull Search search);
}
