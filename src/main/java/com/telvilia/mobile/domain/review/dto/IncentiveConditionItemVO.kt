package com.telvilia.mobile.domain.review.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * 인센티브 넛지 조건 항목 아이템 VO
 * @property conditionId 조건 ID (image_count, text_length 등)
 * @property todoExpression 완료 전 상태 텍스트
 * @property doneExpression 완료 후 상태 텍스트
 * @property isFulfilled 조건 충족 여부
 * @property requiredValue 필요한 값
 */
data class IncentiveConditionItemVO(
    val conditionId: String,
    val todoExpression: List<RichTextItemVO<*>>? = null,
    val doneExpression: List<RichTextItemVO<*>>? = null,
    val isFulfilled: Boolean = false,
    val requiredValue: Int? = null
) : VO {
    /**
     * These are known conditionId values. conditionId is a plain String, so any other value is
     * still accepted and is not checked against these.
     */
    companion object {
        const val CONDITION_IMAGE_COUNT = "image_count"
        const val CONDITION_TEXT_LENGTH = "text_length"
    }
}
