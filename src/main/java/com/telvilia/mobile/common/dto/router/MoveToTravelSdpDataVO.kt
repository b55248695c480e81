/*
 * Holds routing data as one immutable record that implements VO, using several of the same field
 * names as MoveToSdpDataVO.
 */
package com.telvilia.mobile.common.dto.router

import com.telvilia.mobile.common.dto.ContributionVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * All twelve properties default to null, and equals, hashCode and copy cover every one.
 * productImage is a plain String here, not an ImageVO, and searchCount is kept as text.
 */
data class MoveToTravelSdpDataVO (
        val id: String? = null,
        val categoryId: String? = null,
        val contribution: ContributionVO? = null,
        val searchCount: String? = null,
        val searchId: String? = null,
        val searchKeyword: String? = null,
        val searchKeywordType: String? = null,
        val sourceType: String? = null,
        val subSourceType: String? = null,
        val vendorItemId: String? = null,
        val itemId: String? = null,
        val productImage: String? = null
):VO
