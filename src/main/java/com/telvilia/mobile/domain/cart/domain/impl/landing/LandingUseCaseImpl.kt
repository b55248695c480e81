/*
 * Loads the first cart page for the landing screen and wraps the outcome in a
 * LandingUseCase.Response. The call first reads mobile-web redirection parameters, then asks the
 * repository for the page, and on success runs a fixed chain of steps. Those steps initialise the
 * repository with the page, record server and TTI timings, and apply a merged total summary when
 * one arrived. They then push shipping info into the PDD repository and refresh free-shipping and
 * coupon logging data on every cart item. Failures pass through ErrorHandler for logging before
 * reaching the subscriber unchanged.
 */
package com.telvilia.mobile.domain.cart.domain.impl.landing

import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent
import com.telvilia.mobile.domain.cart.abtest.CartFeatureFlag
import com.telvilia.mobile.domain.cart.available.CartAvailabelityLogger
import com.telvilia.mobile.domain.cart.common.CartUrlMigrateUtil
import com.telvilia.mobile.domain.cart.common.RequestSourceType
import com.telvilia.mobile.domain.cart.common.repository.MobileWebRedirectionStore
import com.telvilia.mobile.domain.cart.data.exception.CartApiError
import com.telvilia.mobile.domain.cart.data.repository.ICartUseCaseRepository
import com.telvilia.mobile.domain.cart.data.repository.PddRepository
import com.telvilia.mobile.domain.cart.domain.contract.ApplyCouponUpdater
import com.telvilia.mobile.domain.cart.domain.contract.FreeShippingPddUpdater
import com.telvilia.mobile.domain.cart.domain.contract.landing.LandingUseCase
import com.telvilia.mobile.domain.cart.dto.ProductSection
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor
import com.telvilia.mobile.domain.cart.presentation.view.util.CartCountdownHelper

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer

/**
 * Shared state lives in the repository and pddRepository, which every step reads back after
 * writing. FreeShippingPddUpdater is implemented by Kotlin delegation, so unqualified calls such
 * as updateShippingInfoToPddItem are forwarded to pddUpdater.
 */
class LandingUseCaseImpl(
    private val repository: ICartUseCaseRepository,
    private val mWebRedirectionStore: MobileWebRedirectionStore,
    private val cartUrlMigrateUtil: CartUrlMigrateUtil,
    private val pddUpdater: FreeShippingPddUpdater,
    private val pddRepository: PddRepository,
    private val applyCouponUpdater: ApplyCouponUpdater
) : LandingUseCase, FreeShippingPddUpdater by pddUpdater {

    /**
     * The Single emits one Response, or the repository's error after ErrorHandler has logged it;
     * interactor may be null, in which case every logging call is skipped.
     */
    override operator fun invoke(interactor: CartLoggingInteractor?,
                                 startIndex: Long,
                                 endIndex: Long,
                                 countdownHelper: CartCountdownHelper,
                                 outgoingROCKET_REFRESHMENTTag: String?,
                                 includeSoldOutVendorItem: Boolean,
                                 includeAllOutBundles: Boolean,
                                 sourceType: RequestSourceType?,
                                 refreshKey: String?): Single<LandingUseCase.Response> {
        // The redirection parameters are converted to a Map once and sent along with the
        // first-page request.
        val mobileWebvkeyParams = mWebRedirectionStore.getRedirectionParams(true).toMap()
        // The interceptor list holds the MAIN TTI interceptor when interactor is non-null and it
        // returns one, and is empty otherwise.
        return repository.getFirstPage(interceptor = interactor?.buildInterceptorForTti(CartLoggingInteractor.TtiType.MAIN)?.let(::listOf)
                                                          ?: emptyList(),
                                                  startIndex,
                                                  endIndex,
                                                  mobileWebvkeyParams,
                                                  outgoingROCKET_REFRESHMENTTag,
                                                  includeSoldOutVendorItem,
                                                  includeAllOutBundles,
                                                  sourceType,
                                                  refreshKey,
                                                  interactor)
                .doOnError(ErrorHandler(interactor, this))
                .flatMap { v ->
                    repository.initWithCartPageVO(v, countdownHelper)
                    // The summary is read once here because the null check and the later shipping
                    // lookups all depend on it.
                    val cartTotalSummary = v.totalSummary
                    // A merge counts as successful only when the flag is set and the summary is
                    // present. For example, isMergeTotalSummary true with a null summary gives
                    // false.
                    val isSuccessMerged = v.isMergeTotalSummary && cartTotalSummary != null
                    if (isSuccessMerged) {
                        // Only one of the two server-time setters runs, chosen by isSuccessMerged.
                        interactor?.updateMergedLandingPageServertime(v.serverProcessingTime)
                    } else {
                        interactor?.updateLandingPageServertime(v.serverProcessingTime)
                    }
                    // This is the case where the flag is set but no summary came back. It logs a
                    // merge failure in addition to the plain server time recorded above.
                    if (v.isMergeTotalSummary && cartTotalSummary == null) {
                        interactor?.updateMergedLandingPageFailState()
                    }
                    // A count of zero or below marks the cart as empty, and for an empty cart the
                    // MAIN TTI is updated at this point.
                    val isEmptyCart = repository.getTotalItemCount() <= 0
                    if (isEmptyCart) {
                        interactor?.updateTti(CartLoggingInteractor.TtiType.MAIN)
                    }
                    // This stays false unless the merged-summary branch below assigns it.
                    var hasNextPage = false
                    if (isSuccessMerged && cartTotalSummary != null) {
                        // The summary must be stored before tail sections are added and before the
                        // coupon getters below read from the repository.
                        repository.updateTotalSummary(cartTotalSummary)
                        repository.addTailSections()
                        interactor?.run {
                            // Coupon impression data is read back from the repository after the
                            // summary update, so it reflects the merged totals.
                            logCouponListImpression(repository.getCartTotalSummary(),
                                                    repository.getSelectedCouponCount(),
                                                    repository.getSelectedWowCouponCount(),
                                                    repository.getCouponEligibleCouponId(),
                                                    repository.getCouponEligibleViIds())
                            // Exposure tracking uses the discount logging carried by the summary,
                            // tagged with the current cart id.
                            doExposureTracking(cartTotalSummary.discountItemLogging, repository.getCartId())
                        }
                        // cartPage.apiInfo.nextPageUrl 값이 없는 경우 추가데이타가 없다는 의미
                        hasNextPage = (repository.getCartPageVO()?.apiInfo?.nextPageUrl ?: "").isNullOrEmpty()
                    }
                    // These calls also run when the summary is null, so the PDD repository then
                    // receives null shipping info.
                    pddRepository.setShippingInfo(cartTotalSummary?.shippingInfo)
                    pddRepository.setBundleItemsShippingInfo(cartTotalSummary?.bundleItemsShippingInfo)

                    // Both shipping updates read their inputs back from pddRepository after the
                    // setters above have run.
                    updateShippingInfoToPddItem(pddRepository.getPlannedDeliveryDateMap(), cartTotalSummary?.shippingInfo)
                    updateShippingInfoToBundlePddItem(pddRepository.getBundleDeliveryMap(),
                                                      pddRepository.getBundleItemsShippingInfo(),
                                                      repository.getLocalSelectedCartItemIdList())
                    // FREE_SHIPPING을 Desc FormatData에서 ClickItem LoggingData 업데이트
                    repository.getCartPageVO()?.sections?.run {
                        // Non-product sections pass a null item list, so the free-shipping logging
                        // update runs once for every section regardless of type.
                        forEach { section ->
                            updateFreeShippingToLogging(
                                    (section as? ProductSection)?.cartItemList,
                                    pddRepository.getShippingInfo(),
                                    pddRepository.getBundleItemsShippingInfo(),
                                    repository.getLocalSelectedCartItemIdList())
                            (section as? ProductSection)?.run {
                                // Only ProductSection items get coupon logging. Each one looks up
                                // its badge by vendorItemId and bundleId under the
                                // OVER_THRESHOLD_COUPON key, and the badge may be null when the
                                // repository has none.
                                this.cartItemList?.forEach {
                                    applyCouponUpdater.updateApplyCouponToLogging(it,
                                                                                  repository.getCouponBadge()?.getCouponBadgeItem(
                                                                                          it.vendorItemId,
                                                                                          it.bundleId,
                                                                                          "OVER_THRESHOLD_COUPON"),
                                                                                  repository.getLocalSelectedCartItemIdList())
                                }
                            }
                        }
                    }

                    // Negative TTI is uploaded only when the feature flag's delay is positive.
                    if (CartFeatureFlag.ttiNegativeDelayTime > 0) {
                        interactor?.uploadNegativeTTI()
                    }
                    // Response carries the page, the emptiness flag, the repository's select-all
                    // state, the merge result and hasNextPage.
                    Single.just(LandingUseCase.Response(v, isEmptyCart, repository.isAllSelectChecked(), isSuccessMerged, hasNextPage))
                }
    }

    /**
     * This handler keeps a reference to the outer instance so it can reach its private
     * cartUrlMigrateUtil; it is used only as a side effect through doOnError.
     */
    private class ErrorHandler constructor(private val interactor: CartLoggingInteractor?,
                                           private val impl: LandingUseCaseImpl
    ) : Consumer<Throwable> {

        override fun accept(e: Throwable) {
            // Only network errors are logged as API errors. A missing code is logged as 0.
            if (e is CartApiError.NetworkError) {
                interactor?.logApiError(impl.cartUrlMigrateUtil.choose("/api/cart/v2/pages"), e.code?.toLong() ?: 0L, e.message)
            }
            // The availability event is sent only when CartAvailabelityLogger decides the
            // throwable is reportable.
            CartAvailabelityLogger.runIfReportable(e) {
                logUnavailableError(e)
            }
        }

        /**
         * 랜딩 요청 실패 이벤트 로깅
         */
        private fun logUnavailableError(e: Throwable) {
            // The message combines the throwable's message with its simple class name, so
            // different error types can be told apart in the event.
            CartAvailabelityLogger.logUnavailableEvent(
                    eventType = CspUnavailableEvent.EventType.RENDER,
                    feature = "cartPage",
                    event = "cartRequestLandingError",
                    message = "message: ${e.message} Error type: ${e::class.java.simpleName}",
                    requestCspType = "apiError",
            )
        }
    }
}
