/*
 * Clears per-landing state across the cart repositories, the logger and the request validator
 * before a cart landing. One group of resets runs only on refresh. All work runs eagerly inside
 * invoke, not on subscription, and the returned Single just carries a precomputed flag.
 */
package com.telvilia.mobile.domain.cart.domain.impl.landing

import com.telvilia.mobile.domain.cart.data.legacy.CartRequestValidator
import com.telvilia.mobile.domain.cart.data.repository.CartFbiRepository
import com.telvilia.mobile.domain.cart.data.repository.CartIntendedToBuyAsyncRepository
import com.telvilia.mobile.domain.cart.data.repository.MiveLioAlternativeRepository
import com.telvilia.mobile.domain.cart.data.repository.CartPopularAlternativeRepository
import com.telvilia.mobile.domain.cart.data.repository.ICartUseCaseRepository
import com.telvilia.mobile.domain.cart.domain.contract.landing.ResetPageStatusUseCase
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor
import io.reactivex.rxjava3.core.Single

/**
 * 랜딩 시 - 페이지 상태를 리셋한다. 일부 상태는 새로고침일 때만 리셋한다.
 */
internal class ResetPageStatusUseCaseImpl(
    private val repository: ICartUseCaseRepository,
    private val fbiRepository: CartFbiRepository,
    private val intendedToBuyAsyncRepository: CartIntendedToBuyAsyncRepository,
    private val oosAlternativeRepository: MiveLioAlternativeRepository,
    private val popularAlternativeRepository: CartPopularAlternativeRepository,
    private val requestValidator: CartRequestValidator,
) : ResetPageStatusUseCase {
    override operator fun invoke(
        loggingInteractor: CartLoggingInteractor?,
        isRefresh: Boolean,
        checkoutItemCount: Long,
        pddRefreshList: MutableList<Long>
    ): Single<Boolean> {
        // This stays false unless isRefresh is true. For example, totalItemCount 3 with
        // checkoutItemCount 0 gives true, while totalItemCount 0 gives false whatever the checkout
        // count.
        var isRegionModuleImpression = false
        if (isRefresh) {
            isRegionModuleImpression =
                repository.totalItemCount > 0 && checkoutItemCount == 0L

            // Page-view and TTI flags are cleared before initOnCreate and logOnActivityCreated, so
            // the refreshed page is logged as a new creation.
            loggingInteractor?.resetPageViewFlag()
            loggingInteractor?.resetTTI()
            loggingInteractor?.initOnCreate()
            loggingInteractor?.logOnActivityCreated()
            repository.resetRequestParams()
            fbiRepository.setFirstLanding(true)              //  FBI 는 새로고침 할 때에만 다시 set !!!
            // Like the FBI flag above, this first-landing flag is restored only on refresh.
            intendedToBuyAsyncRepository.setFirstLanding(true)
            repository.resetSectionHeaderDecorations()
        }
        // The steps from here on run on every landing, refresh or not.
        repository.resetCouponBadgeLogCount()
        oosAlternativeRepository.setOosAlternativeRequested(false)
        popularAlternativeRepository.setPopularAlternativeRequested(false)
        // The caller's list is cleared in place, so any holder of the same list reference sees it
        // empty.
        pddRefreshList.clear()
        requestValidator.cancelAll()
        loggingInteractor?.clearOosRestockImpressionVids()
        // The flag is already computed, so subscribing triggers no further work.
        return Single.just(isRegionModuleImpression)
    }
}
