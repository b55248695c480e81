/*
 * Wraps an AffiliateMarketingVO as the rData payload of a JSON response, and getRdata returns it
 * unchanged.
 */
package com.telvilia.mobile.domain.share.common.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.foundation.dto.VO

data class JsonAffiliateMarketingVO(
    val rData: AffiliateMarketingVO?
): JsonResponse(), VO {

    override fun getRdata(): AffiliateMarketingVO? { return rData }
}
