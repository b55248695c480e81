/*
 * Response envelope whose getRdata returns the push opt-in popup payload, which may be null.
 */
package com.telvilia.mobile.domain.home.main.dto

import com.telvilia.mobile.common.network.json.JsonResponse

class JsonPopupNudgingContent constructor(
    val rData: PushOptInPopupVO?
) : JsonResponse() {

    override fun getRdata(): PushOptInPopupVO? {
        return rData
    }
}
