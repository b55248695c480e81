/*
 * Returns a non-null list of RecentKeywordWithCategoryVO with no arguments, so callers need no
 * null check but may receive an empty list.
 */
package com.telvilia.mobile.domain.search.domain.contract.recentkeyword;

import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface GetRecentKeywordsUseCase extends UseCase {
    @NotNull
    List<RecentKeywordWithCategoryVO> invoke();
}
