/*
 * Turns a non-null Search and an optional SchemeSearchFilter into a non-null
 * RecentKeywordWithCategoryVO, the element type the other recent-keyword contracts use; it does
 * not extend UseCase.
 */
package com.telvilia.mobile.domain.search.domain.contract.recentkeyword;

import com.telvilia.mobile.common.domainmodel.search.SchemeSearchFilter;
import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO;
import com.telvilia.mobile.domain.search.dto.Search;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RecentKeywordConvertor {
    @NotNull
    RecentKeywordWithCategoryVO invoke(@NotNull Search search, @Nullable SchemeSearchFilter schemeSearchFilter);
}
