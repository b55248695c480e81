/*
 * Inflates the quick add-to-cart button from a ViewStub in the product image binding on first need
 * and caches the resulting QuickAddToCartGroupView, so later calls reuse it.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.productunit

import android.view.View

import com.telvilia.mobile.commonui.databinding.ProductUnitGroupProductImageQatcBinding
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.QuickAddToCartGroupView

class QatcViewOverlayViewBindingBridgeImpl(private val binding: ProductUnitGroupProductImageQatcBinding) : QatcOverlayViewBindingBridge {
    private var qatcButtonLayout: QuickAddToCartGroupView? = null

    /**
     * Calling the getter inflates the stub on first access.
     */
    override fun getQatcButtonLayout(): QuickAddToCartGroupView? {
        inflateQatcButtonIfNotYet()
        return qatcButtonLayout
    }

    override fun inflateQatcButtonIfNotYet() {
        // A ViewStub can be inflated only once, so the cached view guards against a second inflate
        // call.
        if (qatcButtonLayout == null) {
            qatcButtonLayout = binding.qatcViewStub.inflate() as QuickAddToCartGroupView
        }
    }

    /**
     * Only VISIBLE forces inflation; other values set before inflation have no effect because the
     * view does not exist yet.
     */
    override fun setQatcButtonVisibility(visibility: Int) {
        if (visibility == View.VISIBLE) {
            inflateQatcButtonIfNotYet()
        }
        qatcButtonLayout?.visibility = visibility
    }
}
