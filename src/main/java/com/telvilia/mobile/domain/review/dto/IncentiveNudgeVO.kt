package com.telvilia.mobile.domain.review.dto

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Incentive Nudge VO
 *
 * @param [leftIcon] 좌측 아이콘
 * @param [titleExpression] 타이틀 텍스트
 * @param [conditionItems] 조건 리스트
 * @param [conditionFlexBox] 조건 FlexBox 구조
 * @param [style] 스타일 정보
 * @param [logging] 로깅 정보
 */
data class IncentiveNudgeVO(
    val leftIcon: ImageVO? = null,
    val titleExpression: List<RichTextItemVO<*>>? = null,
    val conditionItems: List<IncentiveConditionItemVO> = listOf(),
    val conditionFlexBox: FlexBoxVO? = null,
    val style: StyleVO? = null,
    val logging: LoggingVO? = null
) : VO
