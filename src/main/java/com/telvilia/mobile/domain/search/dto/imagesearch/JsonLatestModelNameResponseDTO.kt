/*
 * Wraps a LatestModelName payload in a JsonResponse, and getRdata returns the mutable rData field,
 * which is null until it is set.
 */
package com.telvilia.mobile.domain.search.dto.imagesearch

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.foundation.dto.VO

class JsonLatestModelNameResponseDTO(
    var rData: LatestModelName? = null
) : JsonResponse(), VO {
    override fun getRdata(): LatestModelName? = rData
}
