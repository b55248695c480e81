/*
 * Turns one recommended-keyword block into a display group that always holds exactly one child of
 * type RECOMMENDATION_KEYWORD, wrapping the whole TravelAutoCompleteRecommendedKeywordVO. The
 * group's title is that VO's title, and the group has children only when both the title and its
 * keyword list are non-empty.
 */
package com.telvilia.mobile.domain.travel.input.adapter;

import com.telvilia.mobile.common.dto.product.TravelSearchInputChildType;
import com.telvilia.mobile.domain.travel.input.vo.TravelAutoCompleteRecommendedKeywordVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

public class SearchInputGroupRecommendedKeyword implements TravelSearchInputGroupAble<SearchInputGroupRecommendedKeyword.ChildAble> {
    private ChildAble data;

    public static TravelSearchInputGroupAble create(final TravelAutoCompleteRecommendedKeywordVO item) {

        final SearchInputGroupRecommendedKeyword group = new SearchInputGroupRecommendedKeyword();
        group.setData(ChildAble.with(item));
        return group;
    }

    @Override
    public SearchInputGroupRecommendedKeyword.ChildAble getItem(final int pos) {
        // pos is ignored and every index returns the one child, which matches isSafeIndex always
        // returning true.
        return data;
    }

    @Override
    public int getChildrenCount() {
        // Stays 1 even when hasChildren is false.
        return 1;
    }

    @Override
    public String getTitleText() {
        if (data == null || data.getRecommendationKeyword() == null) {
            return null;
        }

        return data.getRecommendationKeyword().getTitle();
    }

    @Override
    public boolean hasChildren() {
        // Because of the && order, getKeywords is read only after the title check passes.
        return StringUtil.isNotEmpty(getTitleText()) && CollectionUtil.isNotEmpty(data.getRecommendationKeyword().getKeywords());
    }

    @Override
    public boolean isSafeIndex(int index) {
        return true;
    }

    public void setData(SearchInputGroupRecommendedKeyword.ChildAble data) {
        this.data = data;
    }

    public static class ChildAble implements TravelSearchInputChildAble<TravelAutoCompleteRecommendedKeywordVO> {
        private TravelAutoCompleteRecommendedKeywordVO recommendationKeyword;

        public static ChildAble with(final TravelAutoCompleteRecommendedKeywordVO item) {
            final ChildAble childAble = new ChildAble();

            // setRegionInfo is the setter that stores the recommendationKeyword field.
            childAble.setRegionInfo(item);
            return childAble;
        }

        public TravelAutoCompleteRecommendedKeywordVO getRecommendationKeyword() {
            return recommendationKeyword;
        }

        @Override
        public TravelSearchInputChildType getType() {
            return TravelSearchInputChildType.RECOMMENDATION_KEYWORD;
        }

        public void setRegionInfo(TravelAutoCompleteRecommendedKeywordVO regionInfo) {
            this.recommendationKeyword = regionInfo;
        }

        @Override
        public TravelAutoCompleteRecommendedKeywordVO getData() {
            return getRecommendationKeyword();
        }
    }
}
