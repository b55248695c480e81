/*
 * Value object with a single optional label for a price summary.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.foundation.dto.VO

data class PriceSummaryVO(val label: String?) : VO
