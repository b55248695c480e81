/*
 * Pairs a type string with an optional benefit-usage entity, both nullable.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.foundation.dto.VO

data class BenefitUsageModuleVO(
    val type: String?,
    val entity: BenefitUsageEntity?
) : VO
