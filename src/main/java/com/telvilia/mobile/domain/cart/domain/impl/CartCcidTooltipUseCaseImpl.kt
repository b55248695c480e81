package com.telvilia.mobile.domain.cart.domain.impl

import com.telvilia.mobile.common.dto.TooltipNudgeDataVO
import com.telvilia.mobile.domain.cart.common.dto.CartToolTipVO
import com.telvilia.mobile.domain.cart.data.repository.ICartUseCaseRepository
import com.telvilia.mobile.domain.cart.domain.contract.CartCcidTooltipUseCase
import com.telvilia.mobile.domain.cart.domain.contract.CartCcidTooltipUseCase.CartCcidResult

import io.reactivex.rxjava3.core.Observable

import java.util.concurrent.TimeUnit

/**
 * Reads the show count and the already-shown flag but never changes them.
 */
class CartCcidTooltipUseCaseImpl(private val cartPaginationRepository: ICartUseCaseRepository) : CartCcidTooltipUseCase {

    /**
     * Never reassigned in this class, so the timeout result always comes 10 seconds after
     * subscription.
     */
    private var tooltipDelaySeconds = 10L

    /**
     * Evaluates whether the CCID tooltip should be shown based on the server-provided
     * tooltip text, whether it has already been displayed, and the show count cap (max 3).
     *
     * @param tooltipMessage Server-provided tooltip message; null or blank value suppresses display.
     * @return True if the tooltip is eligible for display.
     */
    private fun isTooltipEligible(tooltipMessage: String?): Boolean {
        // Any one of these blocks display. A count of 2 still allows showing; a count of 3 blocks
        // it.
        return !(tooltipMessage.isNullOrBlank() ||
                cartPaginationRepository.isAlreadyShowCcidTooltip ||
                cartPaginationRepository.getCartCcidTooltipShowCount() >= 3)
    }

    /**
     * Creates a delayed [Observable] that emits [CartCcidResult.HideCcidTooltipByTimeout]
     * after [tooltipDelaySeconds] seconds, used to auto-dismiss the CCID tooltip.
     *
     * @return Delayed Observable emitting a timeout result.
     */
    private fun createTimeoutObservable(): Observable<CartCcidResult> {
        return Observable.just(CartCcidResult.HideCcidTooltipByTimeout as CartCcidResult)
                .delay(tooltipDelaySeconds, TimeUnit.SECONDS)
    }

    /**
     * Searches the cart page tooltip map for the CCID_TOOLTIP entry and returns its nudge data VO.
     *
     * @return TooltipNudgeDataVO for CCID tooltip, or null if not found.
     */
    private fun findCcidTooltipNudgeData(): TooltipNudgeDataVO? {
        return cartPaginationRepository.getCartPageVO()?.getTooltipMap()?.get(CartToolTipVO.CartToolTipType.CCID_TOOLTIP)?.getTooltipNudgeDataVO()
    }

    /**
     * Searches the cart page tooltip map for the CCID_TOOLTIP entry and returns
     * the text of the first description element.
     *
     * @return CCID tooltip description text, or null if unavailable.
     */
    private fun findCcidTooltipText(): String? {
        val descriptions = cartPaginationRepository.getCartPageVO()?.getTooltipMap()?.get(CartToolTipVO.CartToolTipType.CCID_TOOLTIP)?.getDescriptions()
        // Only the first description is used. An empty list gives null, which makes the tooltip
        // ineligible.
        return descriptions?.getOrNull(0)?.getText()
    }

    /**
     * Creates an immediate [Observable] that emits a [CartCcidResult.ShowCcidTooltip] result.
     *
     * @return Observable emitting a show result with tooltip text, tooltip logging, and nudge data.
     */
    private fun createShowTooltipObservable(): Observable<CartCcidResult> {
        val tooltipMessage = findCcidTooltipText() ?: ""
        return Observable.just(CartCcidResult.ShowCcidTooltip(tooltipMessage, cartPaginationRepository.getSummarySection()?.getCcidTooltipLogging(), findCcidTooltipNudgeData()))
    }

    /**
     * Checks whether the CCID tooltip is eligible to be displayed at this time.
     *
     * @return True if all eligibility conditions are met.
     */
    override fun canShowCcidTooltip(): Boolean {
        return isTooltipEligible(findCcidTooltipText())
    }

    /**
     * Main entry point. Evaluates eligibility and returns one of three outcomes:
     * - Eligible: combines an immediate show observable with a delayed timeout observable.
     * - Limit exceeded: emits [CartCcidResult.LimitExceeded].
     * - Otherwise: emits [CartCcidResult.HideCcidTooltip].
     *
     * @return Observable emitting [CartCcidResult].
     */
    override operator fun invoke(): Observable<CartCcidResult> {
        // The tooltip text is looked up again inside createShowTooltipObservable, separately from
        // this check.
        return if (isTooltipEligible(findCcidTooltipText())) {
            // The show result is emitted at once, while the timeout result waits
            // tooltipDelaySeconds.
            Observable.o0(createShowTooltipObservable(), createTimeoutObservable())
        } else if (cartPaginationRepository.getCartCcidTooltipShowCount() >= 3){
            Observable.just(CartCcidResult.LimitExceeded as CartCcidResult)
        } else {
            Observable.just(CartCcidResult.HideCcidTooltip as CartCcidResult)
        }
    }
}
