/*
 * Implements OneClickPurchase.Factory for one Activity. create hands that Activity and the
 * nullable model to lazyOneClickPurchaseOperation and returns the value it yields, which may be
 * null.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view

import android.app.Activity
import com.telvilia.mobile.domain.sdp.business.handlebar.di.module.lazyOneClickPurchaseOperation
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation.OneClickPurchase
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel

class OneClickPurchaseFactory internal constructor(private val activity: Activity) : OneClickPurchase.Factory {
    override fun create(model: ProductDetailSharedViewModel?): OneClickPurchase? {
        return lazyOneClickPurchaseOperation(activity, model).value
    }
}
