/*
 * Carries a version with its type and operator, each defaulted.
 */
package com.telvilia.mobile.domain.eng.common.internal.dto

import com.telvilia.mobile.foundation.dto.VO

data class ABVersionVO(
    val version: String = "",
    val type: String = "",
    val operator: String = ""
) : VO
