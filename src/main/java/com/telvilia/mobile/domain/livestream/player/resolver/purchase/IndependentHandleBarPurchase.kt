/*
 * Purchase variant where both direct purchase and option picking open a separate handlebar through
 * IndependentHandlebarProxy, built with this instance and the repository. Each opening also sends
 * the bypass exposure event, and dismissing the detail dialog resets the handlebar's selection.
 */
package com.telvilia.mobile.domain.livestream.player.resolver.purchase

import android.content.Context
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.PidOptionDto
import com.telvilia.mobile.domain.livestream.player.model.Product

/**
 * 별도의 핸들바 모듈을 사용한 구매
 */
class IndependentHandleBarPurchase(
    productPurchaseResolver: ProductPurchaseResolver,
    context: Context?,
    repository: DataRepository?
) : CommonPurchase(productPurchaseResolver, context, repository) {
    private val handlebarProxy = IndependentHandlebarProxy(this, repository)

    private fun showHandlebar(product: Product, purchaseCallback: PurchaseCallback) {
        try {
            // If opening throws IllegalStateException, tracking is skipped and the proxy is asked
            // to dismiss if resumed; other exceptions propagate.
            handlebarProxy.openHandlebar(product, context, purchaseCallback)
            repository?.let {
                trackBypass(product, it)
            }
        } catch (e: IllegalStateException) {
            handlebarProxy.dismissIfResumed()
        }
    }

    override fun directPurchase(
        product: Product,
        purchaseCallback: PurchaseCallback
    ) {
        showHandlebar(product, purchaseCallback)
    }

    fun stopHandlebar() {
        handlebarProxy.commitPurchase()
    }

    /**
     * The option argument is ignored; the same handlebar opens as for direct purchase.
     */
    override fun gotoPidPicker(product: Product, option: PidOptionDto?, purchaseCallback: PurchaseCallback) {
        showHandlebar(product, purchaseCallback)
    }

    override fun dismissDetailDialog() {
        super.dismissDetailDialog()
        handlebarProxy.resetSelection()
    }
}
