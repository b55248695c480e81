/*
 * Declares a use case that streams tooltip decisions as an Observable of CartCcidResult and also
 * offers a synchronous canShowCcidTooltip check.
 */
package com.telvilia.mobile.domain.cart.domain.contract

import com.telvilia.mobile.common.dto.TooltipNudgeDataVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.arch.UseCase

import io.reactivex.rxjava3.core.Observable

interface CartCcidTooltipUseCase : UseCase {
    fun invoke(): Observable<CartCcidResult>
    fun canShowCcidTooltip(): Boolean

    /**
     * Only ShowCcidTooltip carries a payload; its text is required while logging and nudge data
     * may be null.
     */
    sealed interface CartCcidResult {
        object HideCcidTooltip : CartCcidResult
        object HideCcidTooltipByTimeout : CartCcidResult
        object LimitExceeded : CartCcidResult

        data class ShowCcidTooltip(
            val text: String,
            val ccidTooltipLogging: LoggingVO?,
            val ccidToolTipData: TooltipNudgeDataVO?,
        ) : CartCcidResult
    }
}
