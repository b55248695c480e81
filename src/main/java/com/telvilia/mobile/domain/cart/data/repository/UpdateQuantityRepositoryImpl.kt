/*
 * Sends a cart item's quantity change to the server and merges the reply back into the shared cart
 * pagination state. invoke builds a payload from the locally held selection and pitch fields and
 * calls the remote source with the cart page's change-quantity URL. On success, the returned items
 * go through updateQuantityItem, which changes the local items in place. Only after that are
 * coupon impressions logged. The local data source is shared mutable state, and it is mutated
 * inside the Single's success callback whenever a subscriber receives a response.
 */
package com.telvilia.mobile.domain.cart.data.repository

import com.telvilia.mobile.domain.cart.data.datasource.CartPaginationLocalDataSource
import com.telvilia.mobile.domain.cart.data.datasource.UpdateQuantityRemoteDataSource
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.dto.JsonCartMergeQuantityDTO
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor
import com.telvilia.mobile.domain.cart.util.CartLoggerHelper
import com.telvilia.mobile.network.core.callback.Interceptor
import io.reactivex.rxjava3.core.Single

class UpdateQuantityRepositoryImpl(
    private val paginationLocalDataSource: CartPaginationLocalDataSource,
    private val updateQuantityRemoteDataSource: UpdateQuantityRemoteDataSource,
    private val cartLoggerHelper: CartLoggerHelper,
) : UpdateQuantityRepository {
    /**
     * A non-positive id returns null without reading the index; any other id is looked up in the
     * local index keyed by cart item id.
     */
    private fun getItemByCartItemId(cartItemId: Long): CartProductItem? {
        return if (cartItemId <= 0) null else paginationLocalDataSource.indexedCartItemList[cartItemId]
    }

    override fun invoke(
        cartItemId: Long,
        vendorItemId: Long,
        quantity: Int,
        interceptor: Interceptor?,
        cartLogger: CartLoggingInteractor,
        isExecuteNativeCheckUnSelectAction: Boolean
    ): Single<JsonCartMergeQuantityDTO> {
        // The payload is built when invoke is called, so it carries the selection state from
        // before the change, and isCheckOut is always true here.
        val mergeChangeQuantityPayload = RequestPaginationParams.MergeChangeQuantityPayload(
            selectedCartItems = paginationLocalDataSource.selectedCartItemIdList,
            isCheckOut = true,
            carrotPitchId = paginationLocalDataSource.carrotPitchId,
            carrotPitchTime = paginationLocalDataSource.carrotPitchTime,
            isExecuteNativeCheckUnSelectAction = isExecuteNativeCheckUnSelectAction,
            isSelectedWowSignupNudge = paginationLocalDataSource.isSelectedWowSignupNudge,
        )
        // The URL is null when no cart page or API info is loaded, and it is passed on unchanged.
        return updateQuantityRemoteDataSource(
            cartItemId,
            paginationLocalDataSource.cartPageVO?.getApiInfo()?.changeQuantityUrl,
            mergeChangeQuantityPayload,
            vendorItemId,
            quantity,
            interceptor
        )
            .doOnSuccess {
                // Local state is updated only when both rdata and cartQuantity are present; a null
                // cartItemList becomes an empty list, so updateQuantityItem changes nothing and
                // returns false.
                it.rdata?.let {
                    it.cartQuantity?.let {
                        updateQuantityItem(it.cartItemList ?: mutableListOf())
                    }
                }
            }
            .doAfterSuccess {
                // doAfterSuccess runs after the subscriber has received the value, so logging
                // reads local state that the doOnSuccess step has already updated.
                logCouponImpression(it, cartLogger)
            }
    }

    /**
     * The response's totalSummary only decides whether logging happens; every logged count and
     * amount comes from the local summary, and missing values become 0.
     */
    private fun logCouponImpression(jsonCartMergeQuantityDTO: JsonCartMergeQuantityDTO, interactor: CartLoggingInteractor) {
        jsonCartMergeQuantityDTO.rdata?.let {
            it.totalSummary?.run {
                interactor.logCouponListImpression(
                    countOfCoupons = paginationLocalDataSource.cartTotalSummary?.totalCouponCount ?: 0L,
                    countOfCouponsAutoSelected = paginationLocalDataSource.cartTotalSummary?.availableCouponCount ?: 0L,
                    countOfCouponsSelected = cartLoggerHelper.getSelectedCouponCount(paginationLocalDataSource, null),
                    couponAmount = paginationLocalDataSource.cartTotalSummary?.couponDiscountPrice ?: 0L,
                    countOfWowCoupons = paginationLocalDataSource.cartTotalSummary?.totalWowCouponCount ?: 0L,
                    countOfWowCouponsAutoSelected = paginationLocalDataSource.cartTotalSummary?.availableWowCouponCount ?: 0L,
                    countOfWowCouponsSelected = cartLoggerHelper.getSelectedCouponCount(paginationLocalDataSource) { it.wowOnly },
                    wowCouponAmount = paginationLocalDataSource.cartTotalSummary?.ccidDiscountPrice ?: 0L,
                    instantDiscount = paginationLocalDataSource.cartTotalSummary?.totalInstantDiscountPriceValue ?: 0L,
                    couponEligibleIds = cartLoggerHelper.getCouponEligibleCouponId(paginationLocalDataSource),
                    couponEligibleViId = cartLoggerHelper.getCouponEligibleViIds(paginationLocalDataSource)
                )
            }
        }
    }

    /**
     * Returns false only for a null or empty bundle id; otherwise it returns true even when no
     * section held a match.
     */
    override fun replaceCartProductItemByBundleId(bundleId: String?, cartProductItem: CartProductItem): Boolean {
        if (bundleId.isNullOrEmpty()) {
            return false
        }

        paginationLocalDataSource.productSectionMap.values.forEach { section ->
            val replaceMap = HashMap<CartProductItem, CartProductItem>()
            section.cartItemList.let { cartItemList ->
                for (item in cartItemList) {
                    if (item.getType() == cartProductItem.getType() && bundleId == item.bundleId) {
                        replaceMap[item] = cartProductItem
                        // At most one item per section is replaced: the first one with the same
                        // type and bundle id.
                        break
                    }
                }
            }

            // Replacing after the scan keeps the list from being modified while it is iterated.
            // Inserting before removing keeps the position: [A,F,B] with F at index 1 becomes
            // [A,F2,F,B] and then [A,F2,B].
            replaceMap.asIterable().forEach {
                section.cartItemList.indexOf(it.key).let { index ->
                    if (index >= 0) {
                        section.cartItemList.add(index, it.value)
                        section.cartItemList.remove(it.key)
                    }
                }
            }
        }

        return true
    }

    /**
     * Copies the price, cashback, quantity, bundle and popup fields from the server item onto the
     * local item in place, so every holder of that local item sees the new values. Returns false
     * and changes nothing if either argument is null.
     */
    override fun updateQuantityBasedAttributes(item: CartProductItem?, target: CartProductItem?): Boolean {
        if (item != null && target != null) {
            target.salePriceWrapper = item.salePriceWrapper
            target.totalFinalPriceWrapper = item.totalFinalPriceWrapper
            target.salePriceStd = item.salePriceStd
            target.totalFinalPriceStd = item.totalFinalPriceStd
            target.price = item.price
            target.originalPriceText = item.originalPriceText
            target.totalOriginalPriceRichText = item.totalOriginalPriceRichText
            target.unitPriceBelowPriceArea = item.unitPriceBelowPriceArea
            target.totalFinalPriceRichText = item.totalFinalPriceRichText
            target.priceLabelRichText = item.priceLabelRichText
            target.totalFinalPriceRichText = item.totalFinalPriceRichText
            target.sduiPrice = item.sduiPrice
            target.cashReward = item.cashReward
            target.cashBackInfo = item.cashBackInfo
            target.quantity = item.quantity
            target.bundleItems = item.bundleItems
            target.cartBenefitPopupInfoVO = item.cartBenefitPopupInfoVO
            return true
        }

        return false
    }

    /**
     * Returns true once any non-null item has been handled, even if no local target was found for
     * it.
     */
    override fun updateQuantityItem(cartItems: MutableList<CartProductItem>): Boolean {
        var isApplyCheckQuantityEvent = false

        for (item: CartProductItem? in cartItems) {
            if (item == null) {
                continue
            }

            val target: CartProductItem? = getItemByCartItemId(item.cartItemId)
            // Bundle footers are matched by bundle id across all sections, not by cart item id, so
            // target is not used on this branch.
            if (item.getType() == CartProductItem.Type.BUNDLE_ITEM_FOOTER) {
                replaceCartProductItemByBundleId(item.bundleId, item)
            } else {
                // If no local target exists this does nothing, but the additional info and request
                // params below are still refreshed.
                updateQuantityBasedAttributes(item, target)

                // AdditionalInfoSection의 CartPageItem Info 업데이트
                paginationLocalDataSource.additionalInfo?.updateProductItem(item)

                // requestParam() 변경
                paginationLocalDataSource.requestParams.removeCouponParam(item.vendorItemId)
                // Removing before adding leaves a single coupon param per vendor item id, holding
                // the new quantity and prices.
                paginationLocalDataSource.requestParams.addCouponParam(
                    item.vendorItemId,
                    item.quantity,
                    item.getSalePriceWrapper().getAmount(),
                    item.getTotalFinalPriceWrapper().getAmount(),
                    item.getSalePriceStd(),
                    item.getTotalFinalPriceStd()
                )
                // Removing and re-adding the same way keeps one additional-info param per vendor
                // item id, holding the new quantity.
                paginationLocalDataSource.requestParams.removeAdditionalInfoParam(item.vendorItemId)
                paginationLocalDataSource.requestParams.addAdditionalInfoParam(
                    item.cartItemId,
                    item.vendorItemId,
                    item.quantity
                )
            }

            // This is set for every non-null item, footers included, whether or not anything was
            // replaced.
            isApplyCheckQuantityEvent = true
        }

        return isApplyCheckQuantityEvent
    }
}
