/*
 * Takes a non-null RecentKeywordWithCategoryVO, the same element type the list-returning contracts
 * in this package produce, and returns nothing.
 */
package com.telvilia.mobile.domain.search.domain.contract.recentkeyword;

import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;

public interface DeleteRecentKeywordUseCase extends UseCase {
    void invoke(@NotNull RecentKeywordWithCategoryVO recentKeywordWithCategoryVO);
}
