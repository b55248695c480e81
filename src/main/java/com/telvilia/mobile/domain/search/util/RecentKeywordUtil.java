/*
 * Builds a Filter or a FilterVO from a RecentKeywordWithCategoryVO; both paths read the same
 * filter value, category title and campaign id, so the two results match.
 */
package com.telvilia.mobile.domain.search.util;

import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.domainmodel.search.FilterUtils;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO;

import org.jetbrains.annotations.NotNull;

public class RecentKeywordUtil {
    /**
     * The factory takes only the value and the title, so the campaign id is set on the returned
     * filter afterwards, and the caller receives that same, changed object.
     */
    public static Filter toFilter(@NotNull final RecentKeywordWithCategoryVO recentKeywordWithCategoryVO) {
        final Filter filter = FilterUtils.createFilterByValue(recentKeywordWithCategoryVO.getFilterValue(), recentKeywordWithCategoryVO.getCategoryTitle());
        filter.setCampaignId(recentKeywordWithCategoryVO.getCampaignId());
        return filter;
    }

    /**
     * Same steps as toFilter, done through FilterUtil for the FilterVO type.
     */
    public static FilterVO toFilterVO(@NotNull final RecentKeywordWithCategoryVO recentKeywordWithCategoryVO) {
        final FilterVO filterVO = FilterUtil.createFilter(recentKeywordWithCategoryVO.getFilterValue(), recentKeywordWithCategoryVO.getCategoryTitle());
        filterVO.setCampaignId(recentKeywordWithCategoryVO.getCampaignId());
        return filterVO;
    }
}
