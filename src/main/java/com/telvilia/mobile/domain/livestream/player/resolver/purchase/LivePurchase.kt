/*
 * Carries out live-room purchases by putting the option picker or the LiveHandleBar checkout bar
 * on top of the activity that hosts the context. Tracking then records the bypass once the picker
 * or bar is shown. The resolver chooses this class when the options response turns off the SDP
 * handler bar. If the current live detail does not have handleShowed set, direct purchase falls
 * back to the no-bar purchase path.
 */
package com.telvilia.mobile.domain.livestream.player.resolver.purchase

import android.content.Context
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.ProductPidPickerFragment
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.LiveDetail
import com.telvilia.mobile.domain.livestream.player.model.PidOptionDto
import com.telvilia.mobile.domain.livestream.player.model.Product
import com.telvilia.mobile.domain.livestream.util.findActivity
import com.telvilia.mobile.domain.livestream.util.findFragmentActivity
import com.telvilia.mobile.domain.livestream.widget.view.LiveHandleBar

class LivePurchase(
    productPurchaseResolver: ProductPurchaseResolver,
    context: Context?,
    repository: DataRepository?,
) : CommonPurchase(productPurchaseResolver, context, repository) {

    /**
     * Does nothing if the context has no FragmentActivity. An IllegalStateException from show,
     * such as a commit after the state was saved, is swallowed and skips the tracking.
     */
    override fun gotoPidPicker(product: Product, cartData: PidOptionDto?, purchaseCallback: PurchaseCallback) {
        try {
            val activity = context?.findFragmentActivity() ?: return
            ProductPidPickerFragment.newInstance(product, cartData, repository, resolver)
                .show(activity.supportFragmentManager, "ProductPidPickerFragment")
            // Runs only after show returns without an exception, so a failed picker is never
            // tracked.
            trackBypass(product, repository)
        } catch (_: IllegalStateException) {
        }
    }

    override fun directPurchase(product: Product, purchaseCallback: PurchaseCallback) {
        // The flag is false when the repository is null, the LiveData value is not a LiveDetail,
        // or handleShowed is null or false.
        val isHandliShowEnable = ((repository?.detailLoader?.dataLiveData?.value as? LiveDetail)?.handleShowed == true)
        if (!isHandliShowEnable) {
            // Buys with submit source 1 and the increment flag set, with no bar shown and no
            // bypass tracking.
            directorPurchaseWithoutHandlerBar(product, 1, true)
            return
        }

        val activity = context?.findActivity()
        // No bar appears on a missing or finishing activity, and the tracking below is skipped as
        // well.
        if (activity == null || activity.isFinishing) return

        LiveHandleBar.Builder.create(activity)
            .setStyle(0)
            .build()
            .apply {
                // Cart success goes to the caller's callback. An add-cart submit sends a
                // "liveRoom" product event and posts the cart command to IM message data. A
                // checkout submit goes to trackCheckout.
                setSubmitListener(object : LiveHandleBar.OnHandleBarSubmit {
                    override fun onAddCartSuccess(cartId: Long) {
                        purchaseCallback.onAddCartSuccess(product, cartId)
                    }

                    override fun onSubmitAddCart(orderQuantity: Int) {
                        StreamTracker.sendProductEvent(repository, product,
                                "liveRoom", orderQuantity)
                        repository?.iMState?.messageData?.setValue("CustomCmdMsg_CART")
                    }

                    override fun onSubmitCheckout(orderQuantity: Int) {
                        trackCheckout(product, orderQuantity)
                    }
                })
                setButtonStyle(1)
                showProduct(product)
                show()
            }

        // Tracks the bypass once the bar has been built and shown.
        trackBypass(product, repository)
    }
}
