/*
 * Carries the optional parts of a search home result; every field defaults to null, so any of them
 * may be absent.
 */
package com.telvilia.mobile.domain.search.dto

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.category.SearchBarVO
import com.telvilia.mobile.foundation.dto.VO

data class SearchHomeVO(
        val entityList: List<CommonListEntity>? = null,
        val searchBar: SearchBarVO? = null,
        val requestId: String? = null,
        val membershipStatus: String? = null) : VO
