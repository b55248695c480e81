package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.LinearGradientBackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TooltipVO
import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.rds.RdsToggleVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * 체크아웃 와우 넛지 데이터
 *
 * @property tooltip Tooltip 객체
 * @property prefixImage 앞쪽에 표시되는 이미지 객체
 * @property titleExpression rich text 타입의 title 객체
 * @property toggle 유저가 누를 버튼 객체
 * @property linearGradientBackground 배경 선형 그라데이션 객체
 */
@SubData(type = "CHECKOUT_NUDGE")
data class CheckoutWowNudgeVO(
    val tooltip: TooltipVO? = null,
    val prefixImage: ImageVO? = null,
    val titleExpression: List<RichTextItemVO<*>>? = null,
    val toggle: RdsToggleVO? = null,
    val linearGradientBackground: LinearGradientBackgroundVO? = null
) : Data(), VO
