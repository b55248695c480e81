/*
 * Implements ChangeOptionInCart.Factory for one Activity. create forwards the model and two
 * optional callbacks to lazyChangeOptionInCartOperation and returns the resolved operation or
 * null.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view

import android.app.Activity
import com.telvilia.mobile.domain.sdp.business.handlebar.di.module.lazyChangeOptionInCartOperation
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation.ChangeOptionInCart
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel

class ChangeOptionInCartFactory internal constructor(
    private val activity: Activity
) : ChangeOptionInCart.Factory {

    override fun create(
        model: ProductDetailSharedViewModel?,
        openWidget: (() -> Unit)?,
        hideFloatingWidget: ((isHide: Boolean) -> Unit)?
    ): ChangeOptionInCart? {
        // Both callbacks go through unchanged and may be null, so the built operation decides what
        // happens when either one is missing.
        return lazyChangeOptionInCartOperation(
            activity,
            model,
            openWidget,
            hideFloatingWidget
        ).value
    }
}
