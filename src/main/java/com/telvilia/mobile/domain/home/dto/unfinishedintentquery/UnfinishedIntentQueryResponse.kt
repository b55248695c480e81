/*
 * JSON response type whose getRdata override returns the private rData value, an
 * UnfinishedIntentQuery that may be null.
 */
package com.telvilia.mobile.domain.home.dto.unfinishedintentquery

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.foundation.dto.VO

data class UnfinishedIntentQueryResponse(
    private val rData: UnfinishedIntentQuery?
) : JsonResponse(), VO {
    override fun getRdata(): UnfinishedIntentQuery? = rData
}
