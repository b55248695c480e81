/*
 * Creates a CartBundleItemView for each holder and binds a CartProductItem into it, handing over
 * callbacks for delete, refreshPdd, openSdp, coupon, CCID, threshold-coupon sheet and popup, and
 * URL actions. Each callback forwards to an injected CartBundleActionUIController. Because every
 * call uses a safe call, actions are dropped when no controller is injected. Each successful bind
 * also sends the item's exposure logs.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder

import android.view.ViewGroup

import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.common.bottomsheet.CartWowDiscountBottomSheetVO
import com.telvilia.mobile.domain.cart.common.dto.CartDiscountCouponPopupVO
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.presentation.scopedmodule.CartBundleActionUIController
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartBundleItemView
import com.telvilia.mobile.foundation.util.view.findRecyclerView

internal class CartBundleItemVHFactory : CommonViewHolderFactory<CartProductItem> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CartProductItem> {
        return VH(
            CartBundleItemView(parent.context)
        )
    }

    private class VH(
        private val bundleView: CartBundleItemView
    ) : CommonViewHolder<CartProductItem>(bundleView) {
        /**
         * Resolved through the inject delegate and nullable; each forwarding method below calls it
         * with ?. so a missing controller turns the action into a no-op.
         */
        private val controller by inject<CartBundleActionUIController>()

        override fun bind(item: CartProductItem?) {
            // A null item skips both binding and exposure logging.
            item ?: return
            // Callbacks are passed positionally, so their order must match bindBundleItem's
            // parameters; the lambdas capture the item of this bind, so a recycled holder acts on
            // its latest item.
            bundleView.bindBundleItem(
                item,
                ::onDelete,
                { refreshPdd(item) },
                { openSdp(item) },
                { openCoupon(item) },
                { openCcid(item) },
                ::handleWowDiscountSheet,
                ::handleDiscountPopup,
                ::handleUrl
            )

            // Sent on every bind, so rebinding the same item sends its logs again.
            ComponentLogFacade.sendExposureLogs(item.loggingVO)
        }

        private fun onDelete() {
            controller?.cartBundleActionOnDelete()
        }

        private fun refreshPdd(item: CartProductItem) {
            controller?.cartBundleActionRefreshPdd(item)
        }

        private fun openSdp(item: CartProductItem) {
            // Returns without calling the controller when no RecyclerView is found above the item;
            // otherwise the list's measured size goes over as strings, e.g. "1080" and "1920".
            val recyclerView = this@VH.itemView.parent.findRecyclerView() ?: return

            controller?.cartBundleActionOpenSdp(
                item,
                recyclerView.measuredWidth.toString(),
                recyclerView.measuredHeight.toString()
            )
        }

        private fun openCoupon(item: CartProductItem) {
            controller?.cartBundleActionCouponVFP(item)
        }

        private fun openCcid(item: CartProductItem) {
            controller?.cartBundleActionCCid(item)
        }

        private fun handleUrl(url: String) {
            controller?.cartBundleActionHandleUrl(url)
        }

        /**
         * The sheet and the popup below both go to the same controller method name, chosen by
         * payload type.
         */
        private fun handleWowDiscountSheet(bottomSheetVO: CartWowDiscountBottomSheetVO) {
            controller?.cartBundleActionOverThresholdCoupon(bottomSheetVO)
        }

        private fun handleDiscountPopup(popupVO: CartDiscountCouponPopupVO) {
            controller?.cartBundleActionOverThresholdCoupon(popupVO)
        }
    }
}
