package com.telvilia.mobile.common.dto.product

import com.telvilia.front.datamodel.common.definition.rds.units.FillTabVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Sealed, so a when over SearchTabEntityList, DefaultList and WithSelectionTab is exhaustive. The
 * refresh data is mutable and shared by every subtype.
 */
sealed class SearchTabDataVO : VO {
    /** 기존 type Tab 업데이트 시, 탭 index 정보를 가져가야 함. */
    var searchTabRefreshData: SearchTabRefreshData? = null

    /**
     * Product Container 구성을 위한 타입
     */
    data class SearchTabDataEntityList(
        val logging: LoggingVO?,
        val productListData: ProductListDataVO
    ) : SearchTabDataVO()

    /**
     * 기존의 탭 형태 - 1. 일반 String으로 reference 전달
     */
    data class SearchTabDataDefaultList(
        val reference: String
    ) : SearchTabDataVO()

    /**
     * 기존의 탭 형태 - 2. 스크린을 즉시 변경(Code 변경/Contents 수신 없이 Screen 이동)
     */
    data class SearchTabDataWithSelectionTab(
        val fillTab: FillTabVO
    ) : SearchTabDataVO()
}
