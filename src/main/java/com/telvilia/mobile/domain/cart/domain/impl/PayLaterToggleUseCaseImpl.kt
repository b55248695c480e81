/*
 * Applies a pay-later toggle for chosen cart items and folds the server's reply back into the
 * locally held cart state. The invoke chain sends the toggle request, then updates the layout,
 * delivery-date flags, totals, coupon badge and shipping info in the repositories. It then pushes
 * that shipping info into the per-item and bundle delivery maps and free-shipping logging. It maps
 * the outcome to a Success carrying a refresh flag, or to a Fail for network errors.
 */
package com.telvilia.mobile.domain.cart.domain.impl

import com.telvilia.mobile.domain.cart.data.exception.CartApiError
import com.telvilia.mobile.domain.cart.data.repository.ICartUseCaseRepository
import com.telvilia.mobile.domain.cart.data.repository.PayLaterToggleRepository
import com.telvilia.mobile.domain.cart.data.repository.PddRepository
import com.telvilia.mobile.domain.cart.domain.contract.FreeShippingPddUpdater
import com.telvilia.mobile.domain.cart.domain.contract.PayLaterToggleUseCase
import com.telvilia.mobile.domain.cart.dto.ProductSection
import com.telvilia.mobile.domain.cart.dto.vo.CartTnplFlagVO
import com.telvilia.mobile.domain.cart.dto.vo.CartToggleTnplDTO
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor
import io.reactivex.rxjava3.core.Single

/**
 * Members of FreeShippingPddUpdater are forwarded to pddUpdater through Kotlin interface
 * delegation.
 */
class PayLaterToggleUseCaseImpl(
    private val toggleRepository: PayLaterToggleRepository,
    private val cartPaginationRepository: ICartUseCaseRepository,
    private val pddUpdater: FreeShippingPddUpdater,
    private val pddRepository: PddRepository
) : PayLaterToggleUseCase, FreeShippingPddUpdater by pddUpdater {

    override operator fun invoke(
        params: PayLaterToggleUseCase.Param,
        cartLogger: CartLoggingInteractor
    ): Single<PayLaterToggleUseCase.Response> {
        // Set when the response changed any cart data that the screen has to show again
        var needRefresh = false
        // The request is made with isFirstLoad false and a TTI interceptor typed CHANGE_QUANTITY.
        return toggleRepository
            .toggle(
                params.url,
                params.tnplItems,
                isFirstLoad = false,
                interceptor = cartLogger.buildInterceptorForTti(CartLoggingInteractor.TtiType.CHANGE_QUANTITY)
            )
            .doOnSuccess { response ->
                val rdata = response.rdata

                // This runs even when rdata is null, in which case null is passed to the merge.
                cartPaginationRepository.mergeLayoutMap(rdata?.layoutMap)

                rdata?.cartTNPLFlag?.let {
                    applyPddFlag(it)
                    needRefresh = true
                }

                // A new total summary also rebuilds the tail sections and records exposure of its
                // discount items against the current cart id.
                rdata?.totalSummary?.let {
                    cartPaginationRepository.updateTotalSummary(it)
                    cartPaginationRepository.addTailSections()
                    needRefresh = true
                    cartLogger.doExposureTracking(
                        it.discountItemLogging,
                        cartPaginationRepository.cartId
                    )
                }

                rdata?.couponBadge?.let {
                    cartPaginationRepository.updateAdditionalInfo(it)
                    needRefresh = true
                }

                // Both fields are overwritten on each reply, so a reply without totalSummary
                // clears them to null. They must be set before the two updates below, which read
                // them back from the repository.
                pddRepository.shippingInfo = rdata?.totalSummary?.shippingInfo
                pddRepository.bundleItemsShippingInfo = rdata?.totalSummary?.bundleItemsShippingInfo

                updateShippingInfoToPddItem(
                    pddRepository.plannedDeliveryDateMap,
                    pddRepository.shippingInfo
                )
                updateShippingInfoToBundlePddItem(
                    pddRepository.bundleDeliveryMap,
                    pddRepository.bundleItemsShippingInfo,
                    cartPaginationRepository.localSelectedCartItemIdList
                )

                // Sections that are not ProductSection pass a null item list.
                cartPaginationRepository.localSections?.forEach {
                    updateFreeShippingToLogging(
                        (it as? ProductSection)?.cartItemList,
                        pddRepository.shippingInfo,
                        pddRepository.bundleItemsShippingInfo,
                        cartPaginationRepository.localSelectedCartItemIdList
                    )
                }
            }
            .flatMap {
                // needRefresh is read here only after doOnSuccess has run, so it reflects every
                // flag set above; a null rdata yields an empty CartToggleTnplDTO.
                Single.just<PayLaterToggleUseCase.Response>(
                    PayLaterToggleUseCase.Response.Success(
                        it.rdata ?: CartToggleTnplDTO(),
                        needRefresh
                    )
                )
            }
            .onErrorResumeNext {
                // Only NetworkError becomes a Fail response with its message; any other error
                // stays an error in the stream.
                when (it) {
                    is CartApiError.NetworkError -> Single.just(
                        PayLaterToggleUseCase.Response.Fail(it.message)
                    )
                    else -> Single.error(it)
                }
            }
    }

    private fun applyPddFlag(cartTNPLFlagVO: CartTnplFlagVO) {
        // A single delivery becomes a one-entry map keyed by its vendor item id as a string, e.g.
        // id 123 gives key "123".
        val pddItem = cartTNPLFlagVO.delivery?.let { hashMapOf(it.vendorItemId.toString() to it) }
        val bundlePddItem = cartTNPLFlagVO.bundleDeliveryMap?.mapValues {
            it.value.toMap()
        }?.toMap()

        cartPaginationRepository.processPdd(
            pddItem, bundlePddItem
        )
    }
}
