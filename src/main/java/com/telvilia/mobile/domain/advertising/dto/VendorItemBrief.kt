/*
 * Pairs a list of string attribute maps with optional date info; both default to empty.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.foundation.dto.VO

data class VendorItemBrief(val attributes: List<Map<String, String>> = emptyList(),
                           val dateInfo: DateInfo? = null) : VO
