/*
 * Toggles the selection of one cart item against the server and refreshes the cart state that
 * depends on it. The item is marked locally first, and then the select or unselect URL is posted
 * with a payload built from repository state. The reply feeds the layout map, the delivery-date
 * and shipping data in PddRepository, and free-shipping and coupon logging. The shipping update
 * methods come from pddUpdater through interface delegation, and failures end in Response.Fail
 * rather than an error signal.
 */
package com.telvilia.mobile.domain.cart.domain.impl

import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent
import com.telvilia.mobile.domain.cart.available.CartAvailabelityLogger
import com.telvilia.mobile.domain.cart.data.repository.ICartUseCaseRepository
import com.telvilia.mobile.domain.cart.data.repository.PddRepository
import com.telvilia.mobile.domain.cart.domain.contract.ApplyCouponUpdater
import com.telvilia.mobile.domain.cart.domain.contract.FreeShippingPddUpdater
import com.telvilia.mobile.domain.cart.domain.contract.SingleSelectUseCase
import com.telvilia.mobile.domain.cart.domain.contract.SingleSelectUseCase.Response
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.dto.ProductSection
import com.telvilia.mobile.network.core.callback.Interceptor
import io.reactivex.rxjava3.core.Single

class SingleSelectUseCaseImpl(
    private val repository: ICartUseCaseRepository,
    private val pddUpdater: FreeShippingPddUpdater,
    private val pddRepository: PddRepository,
    private val applyCouponUpdater: ApplyCouponUpdater
) : SingleSelectUseCase, FreeShippingPddUpdater by pddUpdater {

    override fun invoke(
        requestId: Long,
        selected: Boolean,
        item: CartProductItem,
        interceptor: Interceptor?
    ): Single<*> {
        val targetUrl = selectUrl(selected, repository)
        // The local selection changes before the request is sent, and it is flipped back below
        // only when the server reply reports operationFailed.
        repository.updateItemSelected(item, selected)

        return repository.setSingleSelect(
            targetUrl,
            repository.requestParams.getAdditionalInfoPayload(
                item.cartItemId,
                item.vendorItemId,
                item.quantity,
                repository.selectedCartItemIds,
                repository.carrotRotatePitchId,
                repository.carrotRotatePitchIdTime,
                repository.isSelectedWowSignupNudge,
            ),
            interceptor,
        ).flatMap {
            it.rdata?.let { rdata ->
                if (rdata.operationFailed) {
                    repository.updateItemSelected(item, !selected)
                }
                repository.mergeLayoutMap(rdata.layoutMap)
            }

            // Both fields are overwritten on every reply, so a reply without totalSummary sets
            // them to null before the updaters below read them.
            pddRepository.shippingInfo = it.rdata?.totalSummary?.shippingInfo
            pddRepository.bundleItemsShippingInfo = it.rdata?.totalSummary?.bundleItemsShippingInfo
            updateShippingInfoToPddItem(
                pddRepository.plannedDeliveryDateMap,
                pddRepository.shippingInfo
            )
            updateShippingInfoToBundlePddItem(
                pddRepository.bundleDeliveryMap,
                pddRepository.bundleItemsShippingInfo,
                repository.localSelectedCartItemIdList
            )
            // Every section is reported; non-product sections pass no item list.
            repository.localSections?.forEach { section ->
                updateFreeShippingToLogging(
                    (section as? ProductSection)?.cartItemList,
                    pddRepository.shippingInfo,
                    pddRepository.bundleItemsShippingInfo,
                    repository.localSelectedCartItemIdList
                )
            }

            // The badge looked up is the item's OVER_THRESHOLD_COUPON badge, found by vendor item
            // id and bundle id.
            applyCouponUpdater.updateApplyCouponToLogging(
                item,
                repository.getCouponBadgeItem(item.vendorItemId, item.bundleId, "OVER_THRESHOLD_COUPON"),
                repository.localSelectedCartItemIdList
            )
            // Success carries requestId back unchanged, together with the item's vendor and cart
            // item ids and the raw rdata, which may be null.
            Single.just<Response>(Response.Success(requestId, item.vendorItemId, item.cartItemId, it.rdata))
        }.onErrorResumeNext {
            CartAvailabelityLogger.runIfReportable(it) {
                CartAvailabelityLogger.logEvent(
                    CspUnavailableEvent.EventType.ACTIONABLE,
                    "cartSelect",
                    "cartSingleSelectHandleFail",
                    it.message
                )
            }
            Single.just(Response.Fail)
        }
    }

    /**
     * For example, selected = true posts to the single-select URL, and false posts to the
     * single-unselect URL.
     */
    private fun selectUrl(selected: Boolean, repository: ICartUseCaseRepository) =
        if (selected) {
            repository.getSingleSelectUrl()
        } else {
            repository.getSingleUnselectUrl()
        }

}
