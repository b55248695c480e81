/*
 * Reloads the cart landing page and turns the result into a LandingUseCase.Response. Each call
 * first resets per-load state in the caller's refresh list, the logger, the request validator and
 * the alternative and intended-to-buy repositories, then asks the repository for a page. On
 * success the page seeds the repository, and server timing and failure states are logged. If a
 * merged total summary came back, it is applied and tail sections and coupon logging are added.
 * Shipping info is then pushed through pddUpdater into delivery-date maps and item logging, and
 * coupon badges through applyCouponUpdater.
 */
package com.telvilia.mobile.domain.cart.domain.impl.landing

import com.telvilia.mobile.domain.cart.common.CartUrlMigrateUtil
import com.telvilia.mobile.domain.cart.data.legacy.CartRequestValidator
import com.telvilia.mobile.domain.cart.data.repository.CartIntendedToBuyAsyncRepository
import com.telvilia.mobile.domain.cart.data.repository.MiveLioAlternativeRepository
import com.telvilia.mobile.domain.cart.data.repository.CartPopularAlternativeRepository
import com.telvilia.mobile.domain.cart.data.repository.ICartUseCaseRepository
import com.telvilia.mobile.domain.cart.data.repository.PddRepository
import com.telvilia.mobile.domain.cart.domain.contract.ApplyCouponUpdater
import com.telvilia.mobile.domain.cart.domain.contract.FreeShippingPddUpdater
import com.telvilia.mobile.domain.cart.domain.contract.landing.LandingUseCase
import com.telvilia.mobile.domain.cart.domain.contract.landing.ReloadPageUseCase
import com.telvilia.mobile.domain.cart.data.exception.CartApiError
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.dto.ProductSection
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor
import com.telvilia.mobile.domain.cart.presentation.view.util.CartCountdownHelper

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

/**
 * The class also implements FreeShippingPddUpdater by forwarding to the same pddUpdater instance
 * it calls directly inside invoke.
 */
class ReloadPageUseCaseImpl(
    private val repository: ICartUseCaseRepository,
    private val oosAlternativeRepository: MiveLioAlternativeRepository,
    private val popularAlternativeRepository: CartPopularAlternativeRepository,
    private val intendedToBuyAsyncRepository: CartIntendedToBuyAsyncRepository,
    private val requestValidator: CartRequestValidator,
    private val cartUrlMigrateUtil: CartUrlMigrateUtil,
    private val pddUpdater: FreeShippingPddUpdater,
    private val pddRepository: PddRepository,
    private val applyCouponUpdater: ApplyCouponUpdater
) : ReloadPageUseCase, FreeShippingPddUpdater by pddUpdater {

    /**
     * @param isRefresh True : 처음(0)부터 장바구니 조회
     * False : 마지막으로 불러온 아이템 이후부터 조회
     */
    override fun invoke(
        loggingInteractor: CartLoggingInteractor?,
        pddRefreshList: MutableList<Pair<Pair<CartProductItem, String>, CartProductItem>>,
        countdownHelper: CartCountdownHelper,
        isRefresh: Boolean,
        pageToken: String?,
        isDeepLinkEntry: Boolean,
        deepLinkParams: Map<String, String>?
    ): Single<LandingUseCase.Response> {
        // These resets run as soon as invoke is called, not on subscription, so the state is
        // cleared even if the returned Single is never subscribed.
        pddRefreshList.clear()
        loggingInteractor?.clearOosRestockImpressionVids()
        requestValidator.reset()
        oosAlternativeRepository.setOosAlternativeRequested(false)
        popularAlternativeRepository.setPopularAlternativeRequested(false)
        intendedToBuyAsyncRepository.setFirstLanding(true)
        // The start id is 0 on refresh and the repository's last loaded item id otherwise, so a
        // refresh always reloads from the top.
        return repository.loadCartPage(
                null,
                if (isRefresh) 0L else repository.lastLoadedCartItemId,
                0L,
                deepLinkParams,
                pageToken,
                isDeepLinkEntry
            )
            .doOnError(Consumer { error ->
                if (error is CartApiError.NetworkError) {
                    // Only NetworkError is logged, and a missing code is logged as 0. doOnError
                    // does not consume the error, so subscribers still receive it.
                    loggingInteractor?.logApiError(
                        cartUrlMigrateUtil.choose("/api/cart/v2/pages"),
                        error.code?.toLong() ?: 0L,
                        error.message
                    )
                }
            })
            .flatMap(Function { cartPage ->
                repository.initWithCartPageVO(cartPage, countdownHelper)

                val totalSummary = cartPage.totalSummary

                // The page counts as merged only when the flag is set and a summary is present.
                // With the flag set but no summary, the plain server time is logged and the fail
                // state below is recorded.
                val isMergedLandingApi =
                    cartPage.isMergeTotalSummary && totalSummary != null

                if (isMergedLandingApi) {
                    loggingInteractor?.updateMergedLandingPageServertime(cartPage.serverProcessingTime)
                } else {
                    loggingInteractor?.updateLandingPageServertime(cartPage.serverProcessingTime)
                }

                if (cartPage.isMergeTotalSummary && totalSummary == null) {
                    loggingInteractor?.updateMergedLandingPageFailState()
                }

                // This is read after initWithCartPageVO, so it reflects the page just loaded; a
                // count of 0 or less marks the cart empty and records TTI.
                val isEmpty = repository.totalItemCount <= 0
                if (isEmpty) {
                    loggingInteractor?.updateTti(CartLoggingInteractor.TtiType.MAIN)
                }

                // This stays false on the non-merged path. It becomes true only for a merged page
                // whose next-page URL is null or empty.
                var isCartEndReached = false
                // The second null check lets totalSummary be used as non-null inside the block.
                if (isMergedLandingApi && totalSummary != null) {
                    repository.updateTotalSummary(totalSummary)
                    // Tail sections are added after the summary update, and coupon impression
                    // logging then reads the repository's updated summary and counts.
                    repository.addTailSections()
                    loggingInteractor?.logCouponListImpression(
                        repository.cartTotalSummary,
                        repository.selectedCouponCount,
                        repository.selectedWowCouponCount,
                        repository.couponEligibleCouponId,
                        repository.couponEligibleViIds
                    )
                    loggingInteractor?.doExposureTracking(
                        totalSummary.discountItemLogging,
                        repository.cartId
                    )

                    isCartEndReached = repository.cartPageVO?.apiInfo?.nextPageUrl.isNullOrEmpty()
                }

                // The shipping fields are assigned even when totalSummary is null, so a page
                // without a summary sets them to null and passes null shipping info to the
                // updaters.
                repository.let {
                    pddRepository.shippingInfo = totalSummary?.shippingInfo
                    pddRepository.bundleItemsShippingInfo = totalSummary?.bundleItemsShippingInfo

                    pddUpdater.updateShippingInfoToPddItem(
                        pddRepository.plannedDeliveryDateMap,
                        totalSummary?.shippingInfo
                    )

                    pddUpdater.updateShippingInfoToBundlePddItem(
                        pddRepository.bundleDeliveryMap,
                        pddRepository.bundleItemsShippingInfo,
                        it.localSelectedCartItemIdList
                    )

                    // Sections that are not ProductSection pass a null item list to
                    // updateFreeShippingToLogging and skip the coupon loop. The badge lookup
                    // always uses the "OVER_THRESHOLD_COUPON" key for each item.
                    val cartSections = repository.cartPageVO?.sections
                    cartSections?.forEach { section ->
                        pddUpdater.updateFreeShippingToLogging(
                            (section as? ProductSection)?.cartItemList,
                            pddRepository.shippingInfo,
                            pddRepository.bundleItemsShippingInfo,
                            it.localSelectedCartItemIdList
                        )

                        (section as? ProductSection)?.cartItemList?.forEach { cartItem ->
                            applyCouponUpdater.updateApplyCouponToLogging(
                                cartItem,
                                it.couponBadge?.getCouponBadgeItem(cartItem.vendorItemId, cartItem.bundleId, "OVER_THRESHOLD_COUPON"),
                                it.localSelectedCartItemIdList
                            )
                        }
                    }
                }

                // Every field except cartPage is read after all of the updates above, so the
                // response reflects the repository's post-load state.
                return@Function Single.just(
                    LandingUseCase.Response(
                        cartPage,
                        isEmpty,
                        repository.isAllSelectChecked,
                        isMergedLandingApi,
                        isCartEndReached
                    )
                )
            })
    }
}
