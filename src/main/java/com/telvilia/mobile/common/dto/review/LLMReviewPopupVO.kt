/*
 * Carries the data for an LLM review input popup: a header, the product identifiers, the list of
 * form fields, the submit button, a callback function name and logging data; every property is
 * nullable and has no default, so each must be passed explicitly.
 */
package com.telvilia.mobile.common.dto.review

import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * LLM 리뷰 생성을 위한 사용자 입력 폼 정보를 포함하는 VO
 */
data class LLMReviewPopupVO(
    val header: HeaderVO?,
    val productInfo: LLMReviewProductInfo?,
    val formItems: List<LLMReviewOption>?,
    val submitButton: String?,
    val callbackFunctionName: String?,
    val submitButtonInfo: ButtonVO?,
    val logging: LoggingVO?
) : VO, Serializable {

    /**
     * Groups the product, item and vendor item ids with a visit key; it is Serializable so the
     * outer VO can be serialized with it.
     */
    data class LLMReviewProductInfo(
        val productId: Long?,
        val itemId: Long?,
        val vendorItemId: Long?,
        val sdpVisitKey: String?
    ) : VO, Serializable

    /**
     * Describes one form field by label, id and type, with optional numeric limits left null when
     * absent.
     */
    data class LLMReviewOption(
        val label: String?,
        val id: String?,
        val type: String?,
        val maxLength: Int?,
        val minHeight: Int?
    ) : VO, Serializable
}
