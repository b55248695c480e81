/*
 * Wraps a NoticePopupVO as the payload of a JsonResponse, which callers read back through
 * getRdata.
 */
package com.telvilia.mobile.domain.home.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.foundation.dto.VO

data class JsonNoticePopupVO(
    val rData: NoticePopupVO? = null
) : JsonResponse(), VO {

    override fun getRdata(): NoticePopupVO? = rData
}
