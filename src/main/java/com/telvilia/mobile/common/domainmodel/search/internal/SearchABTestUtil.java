package com.telvilia.mobile.common.domainmodel.search.internal;

import com.telvilia.mobile.common.domainmodel.search.FilterValueType;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;

/**
 * 서랍형 속성키 그룹을 위한 유틸
 */
public class SearchABTestUtil {
    /**
     * Static helpers only; not instantiable.
     */
    private SearchABTestUtil() {

    }

    /**
     * 속성키 필터인지 여부
     * <p>
     * 검색 결과에서 서랍난 속성키 유무 확인
     *
     * @see FilterValueType#ATTRIBUTE
     *
     * @return 속성키 필터 그룹 여부
     */
    public static boolean isAttributeGroup(final FilterGroupVO filterGroupVO) {
        // A null group returns false. equals is called on the constant string, so a null valueType
        // also gives false.
        return filterGroupVO != null && FilterValueType.ATTRIBUTE.getValue().equals(filterGroupVO.getValueType());
    }
}
