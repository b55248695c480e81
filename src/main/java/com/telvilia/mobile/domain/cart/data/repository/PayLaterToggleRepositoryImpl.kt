/*
 * Sends the pay-later toggle request with a payload built from the locally cached cart state, and
 * on success writes the returned items back into that same cache. Bundle footer items replace the
 * matching item in each product section by bundle id and type. Other items have their price and
 * toggle fields copied onto the indexed item, and their coupon and additional-info request params
 * are rebuilt. The local data source is shared, mutated state, so these writes are seen by
 * anything else reading it.
 */
package com.telvilia.mobile.domain.cart.data.repository

import com.telvilia.mobile.common.dto.ApiErrorException
import com.telvilia.mobile.domain.cart.data.datasource.CartPaginationLocalDataSource
import com.telvilia.mobile.domain.cart.data.datasource.PayLaterToggleRemoteDataSource
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.dto.vo.JsonCartToggleTnplDTO
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams
import com.telvilia.mobile.network.core.callback.Interceptor
import io.reactivex.rxjava3.core.Single

class PayLaterToggleRepositoryImpl constructor(
    private val cartPaginationLocalDataSource: CartPaginationLocalDataSource,
    private val remoteDataSource: PayLaterToggleRemoteDataSource,
) : PayLaterToggleRepository {
    /**
     * Ids of zero or below return null without touching the index; other ids may still return null
     * if the map has no entry.
     */
    private fun findIndexedCartItem(cartItemId: Long): CartProductItem? {
        return if (cartItemId <= 0L) null else cartPaginationLocalDataSource.indexedCartItemList[cartItemId]
    }

    /**
     * Returns false only for a null or empty bundle id; otherwise it returns true even when no
     * item matched.
     */
    override fun replaceCartProductItemByBundleId(bundleId: String?, cartProductItem: CartProductItem): Boolean {
        if (bundleId.isNullOrEmpty()) return false

        // Each section is scanned on its own, so a bundle found in several sections is replaced in
        // each.
        cartPaginationLocalDataSource.productSectionMap.values.forEach { productSection ->
            val targetItemMap = hashMapOf<CartProductItem, CartProductItem>()

            for (item in productSection.cartItemList) {
                if (item.type == cartProductItem.type && bundleId == item.bundleId) {
                    targetItemMap[item] = cartProductItem
                    // Only the first item with the same type and bundle id is picked per section.
                    break
                }
            }

            // The replacement is applied after the scan, finding the item again with indexOf; a
            // negative index skips it.
            targetItemMap.forEach {
                val itemIndex = productSection.cartItemList.indexOf(it.key)
                if (itemIndex >= 0) {
                    productSection.cartItemList[itemIndex] = it.value
                }
            }
        }

        return true
    }

    override fun toggle(
        url: String?,
        list: List<CartProductItem>?,
        needRefresh: Boolean,
        interceptor: Interceptor?,
    ): Single<JsonCartToggleTnplDTO> {
        // A null or empty url fails the Single with an error instead of throwing, and no request
        // is sent.
        if (url.isNullOrEmpty()) {
            return Single.error(ApiErrorException("PayLater toggle url is empty"))
        }

        // Combines the selected item ids, a fixed true flag, the cached pitch id and time, the
        // refresh flag and the caller's items, which may be null.
        val payload = RequestPaginationParams.ToggleTnplPayload(
            cartPaginationLocalDataSource.selectedCartItemIdList,
            true,
            cartPaginationLocalDataSource.carrotPitchId,
            cartPaginationLocalDataSource.carrotPitchTime,
            needRefresh,
            list
        )

        return remoteDataSource.toggle(url, payload, interceptor)
            .doOnSuccess { jsonCartTnplToggleDTO: JsonCartToggleTnplDTO ->
                if (jsonCartTnplToggleDTO.rData?.cartTNPLFlag == null) {
                    return@doOnSuccess
                }

                // doOnSuccess runs before the subscriber gets the value, so the cache is already
                // updated when the caller sees it; a missing item list becomes empty, giving
                // false.
                updateTnplItem(
                    jsonCartTnplToggleDTO.rData.cartTNPLFlag.cartItemList ?: arrayListOf()
                )
            }
    }

    override fun updateTnplBasedAttributes(
        source: CartProductItem?,
        target: CartProductItem?,
    ): Boolean {
        // Returns false and copies nothing if either side is null, for example when the indexed
        // lookup found no item.
        if (source == null || target == null) return false

        // Only price, cashback, quantity, inventory, toggle and enable fields are assigned; ids
        // and type stay as in the target.
        target.salePriceWrapper = source.salePriceWrapper
        target.totalFinalPriceWrapper = source.totalFinalPriceWrapper
        target.salePriceStd = source.salePriceStd
        target.totalFinalPriceStd = source.totalFinalPriceStd
        target.price = source.price
        target.originalPriceText = source.originalPriceText
        target.totalOriginalPriceRichText = source.totalOriginalPriceRichText
        target.unitPriceBelowPriceArea = source.unitPriceBelowPriceArea
        target.totalFinalPriceRichText = source.totalFinalPriceRichText
        target.priceLabelRichText = source.priceLabelRichText
        target.sduiPrice = source.sduiPrice
        target.cashReward = source.cashReward
        target.cashBackInfo = source.cashBackInfo
        target.quantity = source.quantity
        target.bundleItems = source.bundleItems
        target.cartBenefitPopupInfoVO = source.cartBenefitPopupInfoVO
        target.possibleInventory = source.possibleInventory
        target.tnplToggle = source.tnplToggle
        target.tnplBottomNudgeText = source.tnplBottomNudgeText
        target.quantityLimitDescription = source.quantityLimitDescription
        target.isEnabled = source.isEnabled
        target.soldOutLogging = source.soldOutLogging

        return true
    }

    override fun updateTnplItem(cartItems: List<CartProductItem>): Boolean {
        // Becomes true once any non-null item is handled, whatever the helpers return, so an empty
        // list gives false.
        var result = false

        cartItems.forEach { cartProductItem ->
            if (cartProductItem == null) return@forEach

            val indexedCartProductItem = findIndexedCartItem(cartProductItem.cartItemId)

            // For footers the indexed lookup above is not used and the replace result is ignored.
            if (cartProductItem.type === CartProductItem.Type.BUNDLE_ITEM_FOOTER) {
                replaceCartProductItemByBundleId(cartProductItem.bundleId, cartProductItem)
            } else {
                updateTnplBasedAttributes(cartProductItem, indexedCartProductItem)

                // Skipped when additionalInfo is null.
                cartPaginationLocalDataSource.additionalInfo?.updateProductItem(cartProductItem)

                // Coupon and additional-info params are removed by vendor item id and added back
                // from the returned item's quantity and prices, not from the indexed copy.
                cartPaginationLocalDataSource.requestParams.removeCouponParam(cartProductItem.vendorItemId)
                cartPaginationLocalDataSource.requestParams.addCouponParam(
                    cartProductItem.vendorItemId,
                    cartProductItem.quantity,
                    cartProductItem.salePriceWrapper.amount,
                    cartProductItem.totalFinalPriceWrapper.amount,
                    cartProductItem.salePriceStd,
                    cartProductItem.totalFinalPriceStd
                )
                cartPaginationLocalDataSource.requestParams.removeAdditionalInfoParam(cartProductItem.vendorItemId)
                cartPaginationLocalDataSource.requestParams.addAdditionalInfoParam(
                    cartProductItem.cartItemId,
                    cartProductItem.vendorItemId,
                    cartProductItem.quantity
                )
            }

            result = true
        }

        return result
    }
}
