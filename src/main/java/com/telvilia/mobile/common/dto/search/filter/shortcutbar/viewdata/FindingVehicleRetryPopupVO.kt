package com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata

import com.telvilia.mobile.common.dto.DescriptionButtonVO
import com.telvilia.mobile.common.dto.TextLoggingVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * 차량용품간편찾기 > 차량 조회 실패 시 팝업
 */
data class FindingVehicleRetryPopupVO(
    val title: List<TextAttributeVO>?,
    val subtitle: DescriptionButtonVO?,
    val retryButton: TextLoggingVO?,
    val closeButton: TextLoggingVO?,
    val logging: LoggingVO?
): VO, Serializable
