package com.telvilia.mobile.common.dto.rds.action

import com.telvilia.mobile.foundation.dto.VO

/**
 * 다음 페이지 요청 action의 데이터 VO.
 */
data class LoadNextPageRequestDataVO(
        val url: String? = null,
        val widgetId: String? = null,
        val dataMapName: String? = null,
        val retryCount: Int? = 0): VO
