package com.telvilia.mobile.domain.search.presentation.view.search;

import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

/**
 * 기본 탭 채우기 역할을 담당하는 인터페이스
 */
public interface DefaultTabPopulator {
    
    /**
     * 검색 결과 탭의 기본 컨텐츠를 채웁니다.
     * 
     * @param view 탭 컨테이너 뷰
     */
    void populateSearchResultTab(@NotNull ViewGroup view);
}
