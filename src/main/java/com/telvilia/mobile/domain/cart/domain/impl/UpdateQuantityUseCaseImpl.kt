/*
 * Applies a cart item quantity change. It sends the change through updateQuantityRepository, then
 * merges the returned data into the shared cart state in cartPaginationRepository and the
 * delivery-date state in pddRepository. The quantity, total summary and coupon badge branches each
 * set a local needRefresh flag, which is returned inside a Success response together with the
 * returned data. Shipping info is then pushed into the planned-delivery and bundle-delivery maps
 * and into each product section's logging, through the FreeShippingPddUpdater methods that this
 * class delegates to pddUpdater.
 */
package com.telvilia.mobile.domain.cart.domain.impl

import com.telvilia.mobile.commonui.rds.mvvm.data.repository.CartQuantityChangeRepository
import com.telvilia.mobile.domain.cart.business.almostOos.presentation.view.MergedNudgeQuantityChangeListener
import com.telvilia.mobile.domain.cart.data.exception.CartApiError
import com.telvilia.mobile.domain.cart.data.repository.ICartUseCaseRepository
import com.telvilia.mobile.domain.cart.data.repository.PddRepository
import com.telvilia.mobile.domain.cart.data.repository.UpdateQuantityRepository
import com.telvilia.mobile.domain.cart.domain.contract.FreeShippingPddUpdater
import com.telvilia.mobile.domain.cart.domain.contract.UpdateQuantityUseCase
import com.telvilia.mobile.domain.cart.dto.CartTotalSummary
import com.telvilia.mobile.domain.cart.dto.JsonCartMergeQuantityDTO
import com.telvilia.mobile.domain.cart.dto.ProductSection
import com.telvilia.mobile.domain.cart.dto.vo.CartMergeQuantityDTO
import com.telvilia.mobile.domain.cart.dto.vo.CartQuantityVO
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor

import io.reactivex.rxjava3.core.Single

/**
 * The FreeShippingPddUpdater methods called below without a receiver (updateShippingInfoToPddItem,
 * updateShippingInfoToBundlePddItem and updateFreeShippingToLogging) are forwarded to the injected
 * pddUpdater by Kotlin class delegation.
 */
internal class UpdateQuantityUseCaseImpl(
    private val updateQuantityRepository: UpdateQuantityRepository,
    private val cartPaginationRepository: ICartUseCaseRepository,
    private val pddUpdater: FreeShippingPddUpdater,
    private val pddRepository: PddRepository,
    private val cartQuantityChangeRepository: CartQuantityChangeRepository
) : UpdateQuantityUseCase, FreeShippingPddUpdater by pddUpdater {

    /**
     * requestId is echoed into both Success and Fail so the caller can match a response to its
     * request. A non-null listener marks the call as coming from the bottom sheet, and that
     * listener also receives the updated item.
     */
    override operator fun invoke(
        requestId: Long,
        cartItemId: Long,
        quantity: Int,
        cartLogger: CartLoggingInteractor,
        listener: MergedNudgeQuantityChangeListener?
    ): Single<UpdateQuantityUseCase.Response> {
        // Both lambdas below capture this flag. It stays false when the response has no quantity,
        // no total summary and no coupon badge; for example, a null rdata yields Success with
        // needRefresh false and a default CartMergeQuantityDTO.
        var needRefresh = false
        val isFromBottomSheet = listener != null
        // The logger supplies a CHANGE_QUANTITY time-to-interactive interceptor for the request.
        // Only CartApiError.NetworkError is turned into a Fail response; any other error is
        // re-emitted unchanged.
        return updateQuantityRepository(requestId, cartItemId, quantity, cartLogger.buildInterceptorForTti(CartLoggingInteractor.TtiType.CHANGE_QUANTITY), cartLogger, isFromBottomSheet)
            .n { response: JsonCartMergeQuantityDTO ->
                val rData = response.rdata
                // This runs before any null check, so it receives null when the response has no
                // rdata.
                cartPaginationRepository.mergeLayoutMap(rData?.layoutMap)
                rData?.cartQuantity?.let {
                    // Delivery data is processed before the listener and the change marker, so the
                    // repository already holds the new delivery state when they run.
                    updatePddDelivery(it)
                    needRefresh = true

                    listener?.updateItem(rData)
                    markItemChanged(it)
                }

                if (rData?.totalSummary != null) {
                    val totalSummary = rData.totalSummary ?: CartTotalSummary()
                    // Tail sections are rebuilt after the summary is stored, and exposure tracking
                    // uses that same summary with the current cart id.
                    cartPaginationRepository.updateTotalSummary(totalSummary)
                    cartPaginationRepository.addTailSections()
                    needRefresh = true
                    cartLogger.doExposureTracking(totalSummary.discountItemLogging, cartPaginationRepository.getCartId())
                }

                if (rData?.couponBadge != null) {
                    cartPaginationRepository.updateAdditionalInfo(rData.couponBadge)
                    needRefresh = true
                }

                // These values are assigned unconditionally, so a response without a total summary
                // clears both to null before they are pushed into the delivery maps below.
                pddRepository.shippingInfo = rData?.totalSummary?.shippingInfo
                pddRepository.bundleItemsShippingInfo = rData?.totalSummary?.bundleItemsShippingInfo
                updateShippingInfoToPddItem(
                    pddRepository.plannedDeliveryDateMap,
                    pddRepository.shippingInfo
                )
                // Bundle shipping info is applied together with the currently selected cart item
                // ids read from local state.
                updateShippingInfoToBundlePddItem(
                    pddRepository.bundleDeliveryMap,
                    pddRepository.bundleItemsShippingInfo,
                    cartPaginationRepository.getLocalSelectedCartItemIdList()
                )
                // Non-product sections pass a null item list, and every section receives the same
                // shipping info and selected id list.
                cartPaginationRepository.getLocalSections()?.forEach { cartSection ->
                    updateFreeShippingToLogging(
                        (cartSection as? ProductSection)?.cartItemList,
                        pddRepository.shippingInfo,
                        pddRepository.bundleItemsShippingInfo,
                        cartPaginationRepository.getLocalSelectedCartItemIdList()
                    )
                }
            }
            .r { response: JsonCartMergeQuantityDTO ->
                Single.just<UpdateQuantityUseCase.Response>(UpdateQuantityUseCase.Response.Success(requestId, response.rdata ?: CartMergeQuantityDTO(), needRefresh, isFromBottomSheet))
            }
            .onErrorResumeNext { throwable ->
                when (throwable) {
                    is CartApiError.NetworkError -> Single.just(UpdateQuantityUseCase.Response.Fail(requestId))
                    else -> Single.error(throwable)
                }
            }
    }

    /**
     * Only the first item in the quantity result is marked, keyed by its vendorItemId as a string;
     * a null or empty list marks nothing.
     */
    private fun markItemChanged(vo: CartQuantityVO) {
        vo.cartItemList?.firstOrNull()?.let {
            cartQuantityChangeRepository.markChanged(it.vendorItemId.toString())
        }

    }

    /**
     * The single changed delivery is wrapped in a one-entry map keyed by its vendorItemId string;
     * for example, vendorItemId 42 gives key "42". With no delivery the map is null, while
     * bundleDeliveryMap is passed through as received.
     */
    private fun updatePddDelivery(vo: CartQuantityVO) {
        val pddRequiredQuantityMap = vo.delivery?.let { quantityChangeDelivery ->
            hashMapOf(
                quantityChangeDelivery.vendorItemId.toString() to quantityChangeDelivery
            )
        }
        cartPaginationRepository.processPdd(pddRequiredQuantityMap, vo.bundleDeliveryMap)
    }
}
