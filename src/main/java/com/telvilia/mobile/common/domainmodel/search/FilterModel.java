package com.telvilia.mobile.common.domainmodel.search;

import com.telvilia.mobile.common.dto.search.FilterGroupVO;

/**
 * 검색 결과 필터 모델
 */
public class FilterModel {
    /** 그룹 */
    private FilterGroupVO filterGroup = null;
    /** 로딩 완료 여부 */
    private boolean loaded = false;
}
