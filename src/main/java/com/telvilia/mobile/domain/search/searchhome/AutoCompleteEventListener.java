package com.telvilia.mobile.domain.search.searchhome;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.dto.product.BrandShopInfoVO;
import com.telvilia.mobile.common.dto.search.enums.Keyword;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO;
import com.telvilia.mobile.domain.search.common.util.EventListener;
import com.telvilia.mobile.domain.search.dto.AutoCompleteListLoggingDTO;

/**
 * Callbacks from the autocomplete list to its host screen. Each method reports one user action or
 * one logging event.
 */
public interface AutoCompleteEventListener extends EventListener {

    /**
     * 최근 검색 키워드를 삭제 했다
     *
     * @param keyword 클랙된 키워드
     */
    void onRecentKeywordClick(@NonNull RecentKeywordWithCategoryVO keyword);

    /**
     * 자동완성 키워드를 클릭 했다
     *
     * @param keyword 클릭된 키워드
     */
    void onKeywordClick(@NonNull AutoCompleteListLoggingDTO loggingDTO, @NonNull String keyword);

    /**
     * 사용자가 검색 키워드를 선택 했다
     *
     * @param keyword             사용자가 선택한 키워드
     * @param preSelectedKeywords 사전지정 필터 정보
     */
    void onKeywordSelected(@NonNull Keyword keyword, PreSelectedFilter preSelectedKeywords);

    /**
     * 사용자가 검색 쿼리를 변경 했다
     *
     * @param query           변경된 쿼리 문자열
     * @param isSameTypingKey 변경된 내용이 동일한 글자 입력인지 여부
     */
    void onSearchKeywordChanged(@NonNull String query, boolean isSameTypingKey);

    /**
     * Called with the brand shop entry the user tapped.
     */
    void onBrandShopClick(@NonNull BrandShopInfoVO brandShopInfoVO);

    /**
     * Unlike onKeywordClick, the logging data may be null here, so implementations must check it
     * before use.
     */
    void onKeywordLogged(@Nullable AutoCompleteListLoggingDTO loggingDTO, @NonNull String keyword);

    /**
     * link 클릭시
     */
    void onLinkClick(@NonNull LinkVO linkVO, @NonNull AutoCompleteListLoggingDTO loggingDTO);
}
