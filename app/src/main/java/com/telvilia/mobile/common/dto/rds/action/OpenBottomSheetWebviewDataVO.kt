package com.telvilia.mobile.common.dto.rds.action

import com.telvilia.front.datamodel.common.definition.rds.units.BottomSheetContainerVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * 바텀시트 웹뷰를 여는 action의 데이터 VO.
 */
data class OpenBottomSheetWebviewDataVO(
        val url: String? = null,
        val backgroundColor: String? = null,
        val bottomSheetHeight: Int? = null,
        val titleLineSize: Int? = null,
        val subChannel: String? = null,
        val subSourceType: String? = null
) : BottomSheetContainerVO(), VO
