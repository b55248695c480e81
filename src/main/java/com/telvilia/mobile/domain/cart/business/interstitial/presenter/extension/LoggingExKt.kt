/*
 * Builds and sends the reminder's summary log from the presenter's listModel, and offers a comma
 * joiner for string lists. sendReminderLog gathers three id groups: removed-but-unchecked ids,
 * pending ids and the fresh-reco selection. It passes them, with the total summary's price and
 * coupon figures, to loggingInteractor.v3. Nothing is sent when totalSummary is null.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presenter.extension

import com.telvilia.mobile.domain.cart.business.interstitial.model.CartReminderListModel
import com.telvilia.mobile.domain.cart.business.interstitial.presenter.CartReminderPresenter

fun CartReminderPresenter.sendReminderLog(isConfirmPage: Boolean) {
    listModel.totalSummary?.apply {
        var deletedIds = StringBuilder()
        // listModel must be a CartReminderListModel here, or the cast throws. A null checkedIds
        // appends nothing, since the comparison with false then fails.
        val checkedIds = (listModel as CartReminderListModel).checkedIds
        (listModel as CartReminderListModel).removedIds?.forEach { id ->
            if (checkedIds?.contains(id.toLong()) == false) {
                // Each id is followed by a comma, so removed ids 3 and 7, neither checked, give
                // "3,7,".
                deletedIds.append("$id,")
            }
        }

        var deselectedIds = StringBuilder()
        (listModel as CartReminderListModel).pendingIds.forEachIndexed { index, longPtr ->
            if (index == 0) {
                // Pending ids 5 and 9 give "5,9", with no trailing comma.
                deselectedIds.append("${longPtr!! }")
            } else {
                deselectedIds.append(",$longPtr")
            }
        }

        // Sets drop duplicate ids; a null cart or vendor id is recorded as 0.
        val confirmCartIds = HashSet<Long>()
        val confirmVendorIds = HashSet<Long>()
        listModel.freshReco?.selectedItems?.forEachIndexed { _, vo ->
            confirmCartIds.add(vo.cartItemId ?: 0L)
            confirmVendorIds.add(vo.vendorItemId ?: 0L)
        }

        loggingInteractor.v3(confirmCartIds, confirmVendorIds,
            totalOrderPriceValue, 0, true, totalCouponCount, availableCouponCount,
            appliedCouponCount, selectedItemCount?.toLong() ?: 0L, couponDiscountPrice, totalWowCouponCount, availableWowCouponCount, appliedCouponCount, true,
            isConfirmPage, deletedIds.toString(), deselectedIds.toString(), false, false)
    }
}

fun List<String>.joinWithComma(): String {
    val output = StringBuilder()
    this.forEachIndexed { index, s ->
        output.append(s)
        // Commas go only between items: ["a","b"] gives "a,b", and an empty list gives an empty
        // string.
        if (index < this.size - 1) {
            output.append(",")
        }
    }
    return output.toString()
}
