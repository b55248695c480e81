/*
 * Synchronous getter and setter for the recent keyword list, where each entry is a keyword with
 * its category.
 */
package com.telvilia.mobile.domain.search.data.datasource.recentkeyword;

import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface RecentKeywordListDataSource extends DataSource {
    @NotNull
    List<RecentKeywordWithCategoryVO> getRecentKeywords();

    /**
     * Accepts a list whose elements may be any subtype of RecentKeywordWithCategoryVO.
     */
    void setRecentKeywords(@NotNull List<? extends RecentKeywordWithCategoryVO> list);
}
