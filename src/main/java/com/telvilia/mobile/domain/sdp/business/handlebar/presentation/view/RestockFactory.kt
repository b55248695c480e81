/*
 * Implements Restock.Factory by passing the held Activity and the nullable model to
 * lazyRestockOperation and returning its value, which can be null.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view

import android.app.Activity
import com.telvilia.mobile.domain.sdp.business.handlebar.di.module.lazyRestockOperation
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation.Restock
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel

class RestockFactory internal constructor(private val activity: Activity) : Restock.Factory {
    override fun create(model: ProductDetailSharedViewModel?): Restock? {
        return lazyRestockOperation(activity, model).value
    }
}
