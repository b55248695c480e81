/*
 * Turns bundle-item actions in the cart into calls on CartActionListener. Most methods forward
 * directly. The CCID and VFP actions first look up an additional badge item in CartModel by vendor
 * item, bundle and info key, and act only when that badge has a link.
 */
package com.telvilia.mobile.domain.cart.presentation.scopedmodule

import com.telvilia.mobile.domain.cart.common.bottomsheet.CartWowDiscountBottomSheetVO
import com.telvilia.mobile.domain.cart.common.dto.CartDiscountCouponPopupVO
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.presentation.model.CartModel
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener

internal class CartBundleActionUIControllerImpl(private val listener: CartActionListener) : CartBundleActionUIController {

    override fun cartBundleActionCCid(item: CartProductItem) {
        // If no badge matches the three keys, or the badge has no link, the call does nothing.
        val additionalBadgeItem = CartModel.getAdditionalBadgeItem(item.vendorItemId, item.bundleId, "ADDITIONAL_CCID_INFO")
        additionalBadgeItem?.let { actionItem ->
            actionItem.link?.let { listener.handleUrl(it) }
        }
    }

    override fun cartBundleActionCouponVFP(item: CartProductItem) {
        // The URL is handled and the click is logged only when the badge and its link both exist.
        // Logging comes after navigation and uses the badge's benefitId and the vendor item id as
        // a string.
        val additionalBadgeItem = CartModel.getAdditionalBadgeItem(item.vendorItemId, item.bundleId, "ADDITIONAL_VFP_INFO")
        additionalBadgeItem?.let { actionItem ->
            actionItem.link?.let {
                listener.handleUrl(it)
                listener.onLogClickCouponAdditionalVFP(actionItem.benefitId, item.vendorItemId.toString())
            }
        }
    }

    /**
     * Deleting a bundle item reloads the whole cart page rather than updating the list in place.
     */
    override fun cartBundleActionOnDelete() {
        listener.reloadCartPage()
    }

    override fun cartBundleActionOpenSdp(item: CartProductItem, width: String, height: String) {
        // The fourth argument is always null here.
        listener.onOpenDetailPage(item, width, height, null)
        return
    }

    override fun cartBundleActionHandleUrl(url: String) {
        listener.handleUrl(url = url)
        return
    }

    override fun cartBundleActionRefreshPdd(item: CartProductItem) {
        listener.onRefreshPdd(parentVendorItemId = item.parentVendorItemId, parentCartItemId = item.parentCartItemId)
        return
    }

    /**
     * This overload and the next are picked by argument type: a popup VO opens a popup, a
     * bottom-sheet VO opens a bottom sheet.
     */
    override fun cartBundleActionOverThresholdCoupon(popUpVO: CartDiscountCouponPopupVO) {
        listener.openOverThresholdCouponPopup(popUpVO = popUpVO)
    }

    override fun cartBundleActionOverThresholdCoupon(bottomSheetVO: CartWowDiscountBottomSheetVO) {
        listener.openOverThresholdCouponBottomSheet(bottomSheetVO = bottomSheetVO)
    }
}
