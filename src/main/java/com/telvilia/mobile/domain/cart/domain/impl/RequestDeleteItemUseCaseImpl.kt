/*
 * Deletes one cart item through the delete repository, then updates the shared cart state in the
 * pagination repository and maps the outcome to a Response case. The possible cases are reload,
 * empty page, ask for a separate total summary, success, or fail. The delete request's parameters
 * are built from the item before any local removal happens. After the server answers,
 * updateItemRemoved changes the local cart first, and the remaining counts and flags decide the
 * response. Shipping updates go through the FreeShippingPddUpdater delegate, pddUpdater, which
 * this class implements by delegation. Any error along the way becomes Fail.
 */
package com.telvilia.mobile.domain.cart.domain.impl

import com.telvilia.mobile.commonui.rds.mvvm.data.repository.CartQuantityChangeRepository
import com.telvilia.mobile.domain.cart.common.dto.CartToolTipVO
import com.telvilia.mobile.domain.cart.data.repository.DeleteItemRepository
import com.telvilia.mobile.domain.cart.data.repository.ICartUseCaseRepository
import com.telvilia.mobile.domain.cart.data.repository.PddRepository
import com.telvilia.mobile.domain.cart.domain.contract.ApplyCouponUpdater
import com.telvilia.mobile.domain.cart.domain.contract.FreeShippingPddUpdater
import com.telvilia.mobile.domain.cart.domain.contract.RequestDeleteItemUseCase
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.dto.CartTotalSummary
import com.telvilia.mobile.domain.cart.dto.ProductSection
import com.telvilia.mobile.domain.cart.dto.vo.RequestDeleteCartItemParamsVO
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor

import io.reactivex.rxjava3.core.Single

class RequestDeleteItemUseCaseImpl(
    private val cartPaginationRepository: ICartUseCaseRepository,
    private val deleteItemRepository: DeleteItemRepository,
    private val pddUpdater: FreeShippingPddUpdater,
    private val pddRepository: PddRepository,
    private val applyCouponUpdater: ApplyCouponUpdater,
    private val cartQuantityChangeRepository: CartQuantityChangeRepository
) : RequestDeleteItemUseCase, FreeShippingPddUpdater by pddUpdater {

    /**
     * If the item is no longer in the repository, a placeholder with -1 for cartItemId,
     * vendorItemId and quantity is used, so a request can still be built. The request also carries
     * the repository's current selected ids and wow signup nudge flag.
     */
    private fun buildDeleteParams(cartItemId: Long): RequestDeleteCartItemParamsVO {
        // This lookup runs when invoke builds its arguments, before updateItemRemoved, so the item
        // being deleted is still present.
        val cartProductItem = cartPaginationRepository.getItemByCartItemId(cartItemId)
            ?: CartProductItem().apply {
                this.cartItemId = -1L
                this.vendorItemId = -1L
                this.quantity = -1
            }
        val additionalInfoParam = RequestPaginationParams.AdditionalInfoParam(
            cartProductItem.vendorItemId,
            cartProductItem.quantity,
            cartProductItem.quantity
        )
        return RequestDeleteCartItemParamsVO(
            cartPaginationRepository.selectedCartItemIds,
            listOf(additionalInfoParam),
            isSelectedWowSignupNudge = cartPaginationRepository.isSelectedWowSignupNudge
        )
    }

    /**
     * The total summary is stored first and the tail sections are added next. The logging that
     * follows reads values back from the repository, so it sees the new summary.
     */
    private fun handleTotalSummary(
        totalSummaryVO: CartTotalSummary,
        cartLogger: CartLoggingInteractor
    ) {
        cartPaginationRepository.updateTotalSummary(totalSummaryVO)
        cartPaginationRepository.addTailSections()

        cartLogger.run {
            // These are read from the repository's stored summary, not from totalSummaryVO. A
            // missing summary or field is logged as 0L.
            val ccidDiscountPrice = cartPaginationRepository.cartTotalSummary?.ccidDiscountPrice ?: 0L
            val totalInstantDiscountPriceValue =
                cartPaginationRepository.cartTotalSummary?.totalInstantDiscountPriceValue ?: 0L
            logCouponListImpression(
                cartPaginationRepository.totalCouponCount,
                cartPaginationRepository.availableCouponCount,
                cartPaginationRepository.selectedCouponCount,
                cartPaginationRepository.couponDiscountPrice,
                cartPaginationRepository.totalWowCouponCount,
                cartPaginationRepository.availableWowCouponCount,
                cartPaginationRepository.selectedWowCouponCount,
                ccidDiscountPrice,
                totalInstantDiscountPriceValue,
                cartPaginationRepository.couponEligibleCouponId,
                cartPaginationRepository.couponEligibleViIds
            )
        }

        // These must be assigned before the two update calls below, because those calls read the
        // values back from pddRepository.
        pddRepository.shippingInfo = totalSummaryVO.shippingInfo
        pddRepository.bundleItemsShippingInfo = totalSummaryVO.bundleItemsShippingInfo

        updateShippingInfoToPddItem(pddRepository.plannedDeliveryDateMap, pddRepository.shippingInfo)
        updateShippingInfoToBundlePddItem(
            pddRepository.bundleDeliveryMap,
            pddRepository.bundleItemsShippingInfo,
            cartPaginationRepository.localSelectedCartItemIdList
        )

        // Free-shipping logging is called for every section. A section that is not a
        // ProductSection passes a null item list. Only product sections get per-item coupon
        // logging.
        cartPaginationRepository.localSections?.forEach {
            updateFreeShippingToLogging(
                (it as? ProductSection)?.cartItemList,
                pddRepository.shippingInfo,
                pddRepository.bundleItemsShippingInfo,
                cartPaginationRepository.localSelectedCartItemIdList
            )

            if (it is ProductSection) {
                it.cartItemList?.forEach { cartItem ->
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

        // Exposure tracking runs last, after all local state has been updated.
        cartLogger.doExposureTracking(totalSummaryVO.discountItemLogging, cartPaginationRepository.cartId)
    }

    /**
     * The change is keyed by the decimal string of the id, so 42L is marked as "42".
     */
    private fun notifyChanged(cartItemId: Long) {
        cartQuantityChangeRepository.markChanged(cartItemId.toString())
    }

    override fun invoke(
        vendorItemId: Long,
        quantity: Int,
        productPosition: Int,
        cartItemId: Long,
        isDeleteAll: Boolean,
        cartLogger: CartLoggingInteractor,
        isErrorItems: Boolean
    ): Single<RequestDeleteItemUseCase.Response> {
        // This is a mutable copy so that removing a section marked reloadIfEmpty can force the
        // reload branches below.
        var mIsErrorItems = isErrorItems

        // The tooltip is removed as soon as invoke is called, whether or not the delete later
        // succeeds.
        cartPaginationRepository.removeToolTipVO(CartToolTipVO.CartToolTipType.CCID_TOOLTIP)

        return deleteItemRepository(
            cartItemId,
            cartLogger.buildInterceptorForTti(CartLoggingInteractor.TtiType.DELETE_ITEM),
            buildDeleteParams(cartItemId)
        ).flatMap {
            // This runs only after the server call succeeds, and before any branch is chosen.
            notifyChanged(vendorItemId)

            // When the page exceeds its maximum item count, the local cart is not updated and the
            // whole cart is reloaded.
            if (cartPaginationRepository.cartPageVO?.hasExceedMaxItemCount() == true) {
                Single.just(RequestDeleteItemUseCase.Response.ReloadCart)
            } else {
                val result = cartPaginationRepository.updateItemRemoved(vendorItemId, cartItemId, isDeleteAll)

                // 빈 섹션이 삭제되어 다시 로드가 필요한 경우 카트를 다시 로드
                if (result.productSection?.reloadIfEmpty == true && result.isSectionRemoved) {
                    mIsErrorItems = true
                }

                // No items left: ShowEmptyPage is returned only if neither the error flag nor
                // isEmptyRefresh is set. For example, isEmptyRefresh true gives ReloadCart.
                if (cartPaginationRepository.totalItemCount <= 0) {
                    if (!mIsErrorItems && !cartPaginationRepository.isEmptyRefresh) {
                        Single.just(
                            RequestDeleteItemUseCase.Response.ShowEmptyPage(
                                cartPaginationRepository.displayTotalItemCount,
                                cartItemId,
                                isDeleteAll
                            )
                        )
                    } else {
                        Single.just(RequestDeleteItemUseCase.Response.ReloadCart)
                    }
                } else {
                    // Items remain: the local update happens only without the error flag, and only
                    // when isEmptyRefresh is false or product items are still present. For
                    // example, isEmptyRefresh true with no product items gives ReloadCart.
                    if (!mIsErrorItems && (!cartPaginationRepository.isEmptyRefresh || cartPaginationRepository.hasProductItem())) {
                        val totalSummary = it.rdata?.totalSummary
                        // Without a summary in the reply, the caller is asked to fetch it. The
                        // layout map and additional info are not merged in this case.
                        if (totalSummary == null) {
                            Single.just(
                                RequestDeleteItemUseCase.Response.RequestTotalSummary(
                                    cartPaginationRepository.displayTotalItemCount,
                                    cartItemId,
                                    isDeleteAll
                                )
                            )
                        } else {
                            cartPaginationRepository.mergeLayoutMap(it.rdata?.layoutMap)
                            // Item additional info is applied, and later returned in Success, only
                            // for delete-all.
                            if (isDeleteAll) {
                                it.rdata?.itemAdditionalInfo?.let { additionalInfo ->
                                    cartPaginationRepository.updateAdditionalInfo(additionalInfo)
                                }
                            }
                            it.rdata?.totalSummary?.let { summary ->
                                handleTotalSummary(
                                    summary,
                                    cartLogger
                                )
                            }
                            Single.just(
                                RequestDeleteItemUseCase.Response.Success(
                                    it.rdata?.totalSummary,
                                    if (isDeleteAll) it.rdata?.itemAdditionalInfo else null,
                                    cartPaginationRepository.displayTotalItemCount,
                                    cartItemId,
                                    isDeleteAll
                                )
                            )
                        }
                    } else {
                        Single.just(RequestDeleteItemUseCase.Response.ReloadCart)
                    }
                }
            }
        }.onErrorResumeNext {
            // Failures from the request and from any step inside flatMap end here, and the Fail
            // response carries vendorItemId.
            Single.just(RequestDeleteItemUseCase.Response.Fail(vendorItemId))
        }
    }
}
