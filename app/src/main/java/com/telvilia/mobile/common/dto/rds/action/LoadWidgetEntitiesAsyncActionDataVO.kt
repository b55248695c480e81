package com.telvilia.mobile.common.dto.rds.action

import com.telvilia.mobile.foundation.dto.VO

/**
 * 위젯 entity를 비동기로 불러오는 action의 데이터 VO.
 */
data class LoadWidgetEntitiesAsyncActionDataVO(
        val widgetId: String? = null,
        val widgetIds: List<String>? = null,
        val loadMoreUrl: String? = null,
        val retryCount: Int? = 0): VO
