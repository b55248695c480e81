package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentStyleVO
import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * 해당 배너를 누를 경우 나타나는 커스텀 바텀시트 정보 데이터
 */
data class IncentivizeBottomSheetInfo(
    /** 바텀시트 헤더 정보 */
    val header: HeaderVO?,
    /** 바텀시트에 들어가는 문자열, 버튼 영역 */
    val contents: FlexBoxVO?,
    /** 바텀시트 영역 스타일 */
    val style: ComponentStyleVO?,
    val logging: LoggingVO?
) : VO, Serializable
