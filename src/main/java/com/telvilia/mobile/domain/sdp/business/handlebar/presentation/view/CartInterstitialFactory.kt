/*
 * Implements CartInterstitial.Factory for one Activity. Each create call passes that Activity and
 * the nullable model to lazyCartInterstitialOperation and returns its value, which may be null.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view

import android.app.Activity
import com.telvilia.mobile.domain.sdp.business.handlebar.di.module.lazyCartInterstitialOperation
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation.CartInterstitial
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel

class CartInterstitialFactory internal constructor(private val activity: Activity) : CartInterstitial.Factory {
    override fun create(model: ProductDetailSharedViewModel?): CartInterstitial? {
        return lazyCartInterstitialOperation(activity, model).value
    }
}
