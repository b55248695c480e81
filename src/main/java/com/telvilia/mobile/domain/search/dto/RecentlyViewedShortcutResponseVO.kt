/*
 * Wraps an optional flexbox-with-tooltip payload as a JSON response.
 */
package com.telvilia.mobile.domain.search.dto

import com.telvilia.mobile.common.dto.widget.FlexboxWithTooltipVO
import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.foundation.dto.VO

data class RecentlyViewedShortcutResponseVO(
    val rData: FlexboxWithTooltipVO? = null
) : JsonResponse(),
    VO {

    /**
     * Overrides the JsonResponse accessor so that the payload is read from rData.
     */
    override fun getRdata(): FlexboxWithTooltipVO? {
        return rData
    }
}
