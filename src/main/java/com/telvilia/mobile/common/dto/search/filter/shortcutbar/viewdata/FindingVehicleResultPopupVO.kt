package com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata

import com.telvilia.mobile.common.dto.TextLoggingVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * 차량용품간편찾기 > 차량조회 결과 팝업
 *
 */
data class FindingVehicleResultPopupVO(
    val header: String?,
    val trimDropdown: FindingVehicleResultDropdownVO?,
    val title: List<TextAttributeVO>,
    val subtitle: List<TextAttributeVO>,
    val image: String?,
    val guide: FindingVehicleResultGuideVO?,
    val confirmButton: TextLoggingVO?,
    val closeButton: TextLoggingVO?,
    val logging: LoggingVO?
): VO, Serializable
