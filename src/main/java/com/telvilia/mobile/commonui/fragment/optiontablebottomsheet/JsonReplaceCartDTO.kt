/*
 * Wraps an optional ReplaceCartResultVO as a JSON response and returns it unchanged from getRdata.
 */
package com.telvilia.mobile.commonui.fragment.optiontablebottomsheet

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse

class JsonReplaceCartDTO(val rData: ReplaceCartResultVO? = null) : JsonResponse() {
    override fun getRdata(): ReplaceCartResultVO? = rData
}
