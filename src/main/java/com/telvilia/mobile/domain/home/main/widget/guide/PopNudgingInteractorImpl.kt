/*
 * Fetches the push opt-in nudging popup content from the network and unwraps it into a
 * PopupNudgingContentVO. Each read of nudgingContent builds a new request from the configured
 * service URI, and the map step checks every response before passing it on.
 */
package com.telvilia.mobile.domain.home.main.widget.guide

import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkSharedPref
import com.telvilia.mobile.domain.home.main.dto.JsonPopupNudgingContent
import com.telvilia.mobile.domain.home.main.dto.PopupNudgingContentVO
import io.reactivex.Observable

class PopNudgingInteractorImpl : PopNudgingInteractor {

    class PopupNudgingContentException : Exception()

    private val network: CoupangNetwork = ModuleManager.get(CommonModule.NETWORK) as CoupangNetwork

    override val nudgingContent: Observable<PopupNudgingContentVO>
        get() = network
            .get(NetworkSharedPref.getServiceRequestUris().pushOptInNudging, JsonPopupNudgingContent::class.java)
            .buildObservable()
            .map { extractNudgingContent(it) }

    companion object {

        /**
         * A result code other than RET0000, including a null one, throws
         * PopupNudgingContentException, and a missing rData or popup makes requireNotNull throw.
         * Inside map, either exception becomes the stream's error.
         */
        private fun extractNudgingContent(response: JsonPopupNudgingContent): PopupNudgingContentVO {
            if (!("RET0000" == response.getrCode())) {
                throw PopupNudgingContentException()
            }
            return requireNotNull(response.rData?.pushOptInPopup)
        }

    }

}
