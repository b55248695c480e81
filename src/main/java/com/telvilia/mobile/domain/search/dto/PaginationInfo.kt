/*
 * Holds an optional search id, root search id, previous root search id and query for paging.
 */
package com.telvilia.mobile.domain.search.dto

import com.telvilia.mobile.foundation.dto.VO

data class PaginationInfo(
    val searchId: String? = null,
    val rootSearchId: String? = null,
    val previousRootSearchId: String? = null,
    val q: String? = null
) : VO
