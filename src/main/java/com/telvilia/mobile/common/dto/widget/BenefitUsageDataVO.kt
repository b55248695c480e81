/*
 * Holds a named benefit usage payload made of a nullable list of modules.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.foundation.dto.VO

data class BenefitUsageDataVO(
    val name: String?,
    val modules: List<BenefitUsageModuleVO>?,
) : VO
