/*
 * Wraps the popup payload as a JSON response whose rdata simply returns the mutable rData field.
 */
package com.telvilia.mobile.auth.otppopup.data

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.foundation.dto.VO

data class OTPPopupResponseVO(
    var rData: OTPPopupVO? = null
) : JsonResponse(), VO {

    override val rdata: OTPPopupVO?
        get() = rData
}
