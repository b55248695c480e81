/*
 * Accepts a non-null list of RecentKeywordWithCategoryVO or a subtype, matching the element type
 * GetRecentKeywordsUseCase returns, and reports nothing back.
 */
package com.telvilia.mobile.domain.search.domain.contract.recentkeyword;

import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface UpdateRecentKeywordsUseCase extends UseCase {
    void invoke(@NotNull List<? extends RecentKeywordWithCategoryVO> list);
}
