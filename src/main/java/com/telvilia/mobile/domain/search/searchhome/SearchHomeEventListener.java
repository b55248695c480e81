package com.telvilia.mobile.domain.search.searchhome;

import android.view.View;

import com.telvilia.mobile.domain.search.log.SearchHomeSection;

/**
 * Receives keyword clicks from the view holders. Holders given any other EventListener drop every
 * tap.
 */
public interface SearchHomeEventListener extends EventListener {
        /**
         * 최근검색어/ 추천 검색어 전체 리스트 확인
         */
        void onMoreClicked();

        /**
         * 최근검색어 개별 삭제
         */
        void onKeywordDeleteClicked(SearchHomeSection.ChildItemWrapper wrapper, int position);

        /**
         * 최근 / 추천 검색어 클릭
         */
        void onKeywordClicked(SearchHomeSection.ChildItemWrapper wrapper, View v, int position);
    }
