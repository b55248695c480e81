/*
 * Defines the closed set of actions that HandleLandingRespUseCaseImpl emits while processing a
 * landing response, so a collector can handle each one in an exhaustive when. The data classes
 * carry what the handler needs, such as list data, a redirect URL, a scroll position or a
 * follow-up landing event. The two objects carry no data and act as plain signals.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.domain.checkout.dto.CheckoutBuyInfoBottomSheetVO
import com.telvilia.mobile.domain.checkout.dto.CheckoutCardFloatingNudge
import com.telvilia.mobile.domain.checkout.dto.PayerAuthentication

internal sealed class HandleLandingResponse {
    data class ActionInitFixedBottomViewList(val fixedBottomList: List<*>) :
        HandleLandingResponse()

    data class ActionLandingData(val dataList: List<*>) :
        HandleLandingResponse()

    data class ActionPayRedirect(val url: String) : HandleLandingResponse()
    data class ActionListScroll(val position: Int) : HandleLandingResponse()
    object ActionCheckPopup : HandleLandingResponse()
    data class ActionSendLog(val log: List<*>?) : HandleLandingResponse()
    object ActionSubmitTti : HandleLandingResponse()
    data class ActionRequestLanding(
        val eventName: String?,
        val params: Map<*, *>?
    ) : HandleLandingResponse()

    data class DdcInit(val authentication: PayerAuthentication) : HandleLandingResponse()
    data class ActionBuyerInfoBottomSheet(
        val buyInfo: CheckoutBuyInfoBottomSheetVO?,
        val loggings: List<*>?
    ) : HandleLandingResponse()

    data class ActionCardFloatingNudge(val cardFloatingNudge: CheckoutCardFloatingNudge) : HandleLandingResponse()
    data class ActionPostLandingScheme(val scheme: String) : HandleLandingResponse()
}
