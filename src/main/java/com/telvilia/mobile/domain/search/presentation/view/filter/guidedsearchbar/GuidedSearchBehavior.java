package com.telvilia.mobile.domain.search.presentation.view.filter.guidedsearchbar;

import org.jetbrains.annotations.Nullable;

/**
 * Shrinks the bar as search results scroll. The bar argument may be null.
 */
public interface GuidedSearchBehavior {

    /**
     * 검색 결과 스크롤 중 GuidedSearchBar 의 dismiss 처리 <br/>
     * - 레이아웃 조정은 스크롤에 의존하고 GuidedSearchBar 의 키에 따라 상대값으로만 처리된다. <br/>
     *
     * @param filterView:  GuidedSearchBar
     * @param verticalOffset: 검색 결과 스크롤 컨테이너의 y 값
     * @param scrollRange: 검색 결과 스크롤 컨테이너의 전체 영역
     */
    void handleGuidedSearchBarVisibility(@Nullable GuidedSearchBar filterView, int verticalOffset,
                                         int scrollRange);

}
