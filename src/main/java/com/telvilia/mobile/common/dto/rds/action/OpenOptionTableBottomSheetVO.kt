package com.telvilia.mobile.common.dto.rds.action

import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetVO
import com.telvilia.mobile.common.dto.OptionTableProductInfoVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * 옵션 테이블 바텀시트를 여는 action의 데이터 VO.
 */
data class OpenOptionTableBottomSheetVO(
        val openBottomSheet: OpenBottomSheetVO? = null,
        val productInfo: OptionTableProductInfoVO? = null,
        val logging: LoggingVO? = null
) : VO
