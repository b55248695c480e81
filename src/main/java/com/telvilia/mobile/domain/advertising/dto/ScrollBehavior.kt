/*
 * Nullable scroll settings: type, loading type and an optional next-page request, all defaulting
 * to null.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.foundation.dto.VO

data class ScrollBehavior(
    val type: String? = null,
    val loadingType: String? = null,
    val nextPageRequest: NextPageRequest? = null
) : VO
