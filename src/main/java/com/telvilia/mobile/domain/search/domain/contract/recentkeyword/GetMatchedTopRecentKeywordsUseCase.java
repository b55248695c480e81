/*
 * Takes a non-null keyword and an int maxCount and returns a non-null list, so no match comes back
 * as an empty list; the signature does not bound maxCount.
 */
package com.telvilia.mobile.domain.search.domain.contract.recentkeyword;

import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface GetMatchedTopRecentKeywordsUseCase extends UseCase {
    @NotNull
    List<RecentKeywordWithCategoryVO> invoke(@NotNull String keyword, int maxCount);
}
