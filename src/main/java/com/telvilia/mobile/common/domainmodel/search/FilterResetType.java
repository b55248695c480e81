package com.telvilia.mobile.common.domainmodel.search;

/**
 * 그룹별 필터 초기화 정책
 */
public enum FilterResetType {
    /**
     * NONE is an explicit "no policy" value, so a policy can be unset without using null.
     */
    NONE,           // 초기화 정책 설정 안함
    CLEAR_ALL,      // 모든 필터 초기화
    EXCEPT_SORT,    // 정렬 제외
    PORTION,        // 일부 필터 초기화
    SELECTED_FILTERS, // 전달받은 선택된 필터만 초기화
    FORCE_FETCH_FILTERS, // 전달받은 필터로 필터 리로드
    ;
}
