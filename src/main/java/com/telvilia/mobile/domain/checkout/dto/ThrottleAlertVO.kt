package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * Serializable, so any field type added here must also be Serializable; retryLimit defaults to 0.
 */
data class ThrottleAlertVO(
    val retryLimit: Int = 0,
    val retryAlert: PopupTemplateVO? = null, // 틀린 횟 <retryLimit 인 경우
    val upToRetryLimitAlert: PopupTemplateVO? = null // retryLimit 횟수에 도달한 경우
) : VO, Serializable
