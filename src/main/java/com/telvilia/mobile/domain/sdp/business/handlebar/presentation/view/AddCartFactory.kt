/*
 * Implements AddCart.Factory by passing the held Activity and the nullable model to
 * lazyAddCartOperation and returning its value, which may be null.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view

import android.app.Activity
import com.telvilia.mobile.domain.sdp.business.handlebar.di.module.lazyAddCartOperation
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation.AddCart
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel

class AddCartFactory internal constructor(private val activity: Activity) : AddCart.Factory {
    override fun create(model: ProductDetailSharedViewModel?): AddCart? {
        return lazyAddCartOperation(activity, model).value
    }
}
