/*
 * Interface for keeping a list of recent keywords with categories, a flag for whether that list is
 * visible (set and read), and a saved flag that can only be set.
 */
package com.telvilia.mobile.domain.search.common.module;

import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO;

import java.util.List;

public interface SearchDataStore {
    void setRecentKeywordVisible(boolean visible);
    boolean isRecentKeywordVisible();
    List<RecentKeywordWithCategoryVO> getRecentKeywords();
    void setRecentKeywordSaved(boolean saved);
    void setRecentKeywords(List<RecentKeywordWithCategoryVO> recentKeywords);
}
