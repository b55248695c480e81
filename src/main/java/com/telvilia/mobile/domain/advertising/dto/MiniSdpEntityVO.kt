/*
 * Pairs a type string with an EntityVO; both are nullable and default to null.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.foundation.dto.VO

data class MiniSdpEntityVO(
        val type: String? = null,
        val entity: EntityVO? = null
): VO
