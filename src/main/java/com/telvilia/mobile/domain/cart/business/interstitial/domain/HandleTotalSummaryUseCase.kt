/*
 * Declares the contract for turning a cart total summary into a stream of UI updates, each one a
 * Result case.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.domain

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialGroupEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.livedata.SummaryWithInfo
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.viewstate.PurchaseAreaViewState
import com.telvilia.mobile.domain.cart.dto.CartTotalSummary
import com.telvilia.mobile.domain.cart.dto.HeaderContent
import com.telvilia.mobile.foundation.arch.Event
import io.reactivex.rxjava3.core.Observable

interface HandleTotalSummaryUseCase {
    /**
     * When suppressSnackBar is true, a snackbar message in the summary does not produce an event.
     */
    operator fun invoke(
        summary: CartTotalSummary?,
        suppressSnackBar: Boolean,
    ): Observable<Result>

    /**
     * A subscriber receives these cases in emission order, and any payload may be null. Error with
     * fatal set to false is what the implementation emits for a summary with zero selected items.
     */
    sealed class Result {
        data class UpdatePurchaseArea(val purchaseAreaViewState: PurchaseAreaViewState) : Result()
        data class UpdateSummaryInfo(val summaryWithInfo: SummaryWithInfo) : Result()
        data class UpdateHeaderContent(val headerContents: List<HeaderContent>?) : Result()
        data class UpdateCoupon(val couponListGroupEntity: CartInterstitialGroupEntity?) : Result()
        data class ShowSnackBar(val showSnackBarEvent: Event<SnackbarVO>?) : Result()
        data class Error(val fatal: Boolean) : Result()
    }
}
