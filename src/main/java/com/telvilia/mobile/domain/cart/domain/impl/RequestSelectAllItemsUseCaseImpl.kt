/*
 * Sets or clears select-all for the cart. The checkbox state is recorded in the pagination
 * repository and the select-all repository is called. On success, the returned DTO is applied to
 * the shared cart state: layout, total summary, coupon badges, select status, tooltips, shipping
 * info and logging. The reply is then mapped to Success or Fail. Errors become Fail carrying the
 * caller's requestId. Shipping updates go to the FreeShippingPddUpdater delegate, pddUpdater.
 */
package com.telvilia.mobile.domain.cart.domain.impl

import com.telvilia.mobile.domain.cart.data.repository.ICartUseCaseRepository
import com.telvilia.mobile.domain.cart.data.repository.PddRepository
import com.telvilia.mobile.domain.cart.data.repository.SelectAllItemsRepository
import com.telvilia.mobile.domain.cart.domain.contract.ApplyCouponUpdater
import com.telvilia.mobile.domain.cart.domain.contract.FreeShippingPddUpdater
import com.telvilia.mobile.domain.cart.domain.contract.RequestSelectAllItemsUseCase
import com.telvilia.mobile.domain.cart.dto.ProductSection
import com.telvilia.mobile.domain.cart.dto.vo.CartSelectAllV3DTO
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor

import io.reactivex.rxjava3.core.Single

class RequestSelectAllItemsUseCaseImpl(
    private val cartPaginationRepository: ICartUseCaseRepository,
    private val selectAllItemsRepository: SelectAllItemsRepository,
    private val pddUpdater: FreeShippingPddUpdater,
    private val pddRepository: PddRepository,
    private val applyCouponUpdater: ApplyCouponUpdater
) : RequestSelectAllItemsUseCase, FreeShippingPddUpdater by pddUpdater {

    /**
     * The throwable is not used. Fail carries only requestId.
     */
    private fun failResponse(requestId: Long, it: Throwable) =
        RequestSelectAllItemsUseCase.Response.Fail(requestId)

    private fun handleSelectAllResult(
        cartLogger: CartLoggingInteractor,
        it: CartSelectAllV3DTO
    ) {
        cartPaginationRepository.mergeLayoutMap(it.layoutMap)
        val totalSummary = it.totalSummary
        // The summary, coupon badge and exposure tracking are applied only when a total summary is
        // present. The tail sections, select status, additional info and tooltips below are
        // updated either way.
        totalSummary?.apply {
            cartPaginationRepository.updateTotalSummary(this)
            cartPaginationRepository.updateCouponBadge(it.couponBadge)
            cartLogger.doExposureTracking(
                discountItemLogging,
                cartPaginationRepository.cartId
            )
        }
        cartPaginationRepository.addTailSections()
        it.selectStatus?.let { selectStatus ->
            cartPaginationRepository.updateCheckedAll(selectStatus.isSelectedAll)
        }
        cartPaginationRepository.updateAdditionalInfo(it.couponBadge)
        cartPaginationRepository.updateTooltips(it)

        // A missing total summary sets both shipping fields to null, and the update calls below
        // then read those nulls.
        pddRepository.shippingInfo = totalSummary?.shippingInfo
        pddRepository.bundleItemsShippingInfo = totalSummary?.bundleItemsShippingInfo

        updateShippingInfoToPddItem(pddRepository.plannedDeliveryDateMap, pddRepository.shippingInfo)
        updateShippingInfoToBundlePddItem(
            pddRepository.bundleDeliveryMap,
            pddRepository.bundleItemsShippingInfo,
            cartPaginationRepository.localSelectedCartItemIdList
        )

        // Free-shipping logging runs for every section, passing a null list for sections that are
        // not ProductSections. Coupon logging runs per item only in product sections.
        cartPaginationRepository.localSections?.forEach { section ->
            updateFreeShippingToLogging(
                (section as? ProductSection)?.cartItemList,
                pddRepository.shippingInfo,
                pddRepository.bundleItemsShippingInfo,
                cartPaginationRepository.localSelectedCartItemIdList
            )

            if (section is ProductSection) {
                section.cartItemList?.forEach { cartItem ->
                    val applyCouponBadge = cartPaginationRepository.getCouponBadgeItem(
                        cartItem.vendorItemId,
                        cartItem.bundleId,
                        "OVER_THRESHOLD_COUPON"
                    )
                    applyCouponUpdater.updateApplyCouponToLogging(
                        cartItem,
                        applyCouponBadge,
                        cartPaginationRepository.localSelectedCartItemIdList
                    )
                }
            }
        }
    }

    override fun invoke(
        requestId: Long,
        cartLogger: CartLoggingInteractor,
        selectAllChecked: Boolean
    ): Single<RequestSelectAllItemsUseCase.Response> {
        // This flag is stored before the request, so it stays set even if the request fails.
        cartPaginationRepository.isAllSelectChecked = selectAllChecked
        return selectAllItemsRepository(cartLogger, selectAllChecked)
            .doOnSuccess {
                it.rdata?.let { rdata ->
                    handleSelectAllResult(cartLogger, rdata)
                }
            }
            .map {
                // Fail is returned only when isSelectedAll is true and the selected id list is
                // null or empty. A reply with isSelectedAll false and no ids still gives Success.
                if (it.rdata?.selectStatus?.isSelectedAll == true &&
                    it.rdata?.selectStatus?.selectedCartItemIds.isNullOrEmpty()
                ) {
                    // 카트에 아무것도 없는 경우
                    RequestSelectAllItemsUseCase.Response.Fail(requestId)
                } else {
                    // A null rdata still gives Success, with an empty CartSelectAllV3DTO.
                    RequestSelectAllItemsUseCase.Response.Success(
                        requestId,
                        it.rdata ?: CartSelectAllV3DTO()
                    )
                }
            }
            .onErrorReturn { failResponse(requestId, it) }
    }
}
