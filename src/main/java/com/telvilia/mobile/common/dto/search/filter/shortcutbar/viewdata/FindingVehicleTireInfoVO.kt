package com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata

import com.telvilia.mobile.common.dto.search.filter.FilterGroup
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * 차량용품간편찾기 > 차량타이어정보보기 뷰
 */
data class FindingVehicleTireInfoVO(
    val type: String?,
    val title: String?,
    val searchFilters: List<FilterGroup>?
): VO, Serializable
