/*
 * Sends the reminder checkout-click log built from the repository's list model. When a total
 * summary exists, it gathers deselected and selected item id strings, cart and vendor item id sets
 * and a stored cart id. It then passes them to the logging interactor together with the summary
 * counts and the page mode. The logging runs as soon as invoke is called, not on subscription, and
 * the returned Completable is already complete.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.domain

import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.domain.cart.business.interstitial.data.repository.CartReminderRepository
import com.telvilia.mobile.domain.cart.business.interstitial.dto.InterstitialPageMode
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor
import io.reactivex.rxjava3.core.Completable

class LogClickCheckoutUseCaseImpl(
    private val repository: CartReminderRepository
) : LogClickCheckoutUseCase {

    override fun invoke(cartLoggingInteractor: CartLoggingInteractor?, isNoAvailableItems: Boolean): Completable {
        val totalSummary = repository.listModel.getTotalSummary()
        val buttonType = repository.listModel.getFreshRecoVO()?.legacyPageType

        // Without a total summary nothing is logged, but the call still returns a completed
        // Completable.
        if (totalSummary != null) {
            val deselectedItemGroupBuilderRefData = StringBuilder()
            // Deselected ids are all item ids whose Long value is not in the selected set, each
            // followed by a comma: all ids 1, 2, 3 with 2 selected give "1,3,". If either list is
            // null, the string stays empty.
            repository.listModel.getSelectedItemIds()?.let { selectedItems ->
                repository.listModel.getAllItemIds()?.filterNot { selectedItems.contains(it.toLong()) }?.run {
                    forEach {
                        deselectedItemGroupBuilderRefData.append("$it,")
                    }
                }
            }

            val selectedItemGroupBuilderRefData = StringBuilder()
            // Selected ids are joined with commas and no trailing comma: 5 and 7 give "5,7".
            repository.listModel.getSelectedItemIdList().forEachIndexed { index, itemId ->
                if (index == 0) {
                    selectedItemGroupBuilderRefData.append(itemId.toString())
                } else {
                    selectedItemGroupBuilderRefData.append(",$itemId")
                }
            }

            val cartItemId = hashSetOf<Long>()
            val vendorItemIdList = hashSetOf<Long>()
            // Missing ids are stored as 0, and the sets drop duplicates.
            repository.listModel.getFreshRecoVO()?.selectedItems?.forEach {
                cartItemId.add(it.cartItemId ?: 0)
                vendorItemIdList.add(it.vendorItemId ?: 0)
            }

            // Falls back to an empty string when the key is not stored.
            val pcid = CoupangSharedPref.getDefaultInstance().getString("CART_ID_SP", "")

            cartLoggingInteractor?.logReminderClickPurchase(
                cartItemId,
                vendorItemIdList,
                totalSummary.totalOrderPriceValue,
                0,
                true,
                totalSummary.totalCouponCount.toLong(),
                totalSummary.availableCouponCount,
                totalSummary.appliedCouponCount,
                totalSummary.selectedItemCount?.toLong() ?: 0L,
                totalSummary.couponDiscountPrice,
                totalSummary.totalWowCouponCount,
                totalSummary.availableWowCouponCount,
                totalSummary.appliedCouponCount,
                true,
                deselectedItemGroupBuilderRefData.toString(),
                selectedItemGroupBuilderRefData.toString(),
                false,
                getPageMode(),
                buttonType,
                pcid,
                totalSummary.hasInstantDiscount(),
                isNoAvailableItems
            )
        }

        return Completable.complete()
    }

    /**
     * Reads the mode from the repository on each call.
     */
    fun getPageMode(): InterstitialPageMode = repository.mode
}
