/*
 * Pairs optional benefit entries with an optional border; both default to null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.widget.BorderVO
import com.telvilia.mobile.foundation.dto.VO

data class HighlightedBenefitVO(
        val benefitList: List<BenefitItemInfo>? = null,
        val border: BorderVO? = null
) : VO
