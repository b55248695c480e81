/*
 * Casts the untyped producer's result to ViewModelStoreOwner. A null result passes through as
 * null; a non-null value of another type throws.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsOwnerProducer(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner? {
    override fun invoke(): ViewModelStoreOwner? {
        return ownerProducer() as ViewModelStoreOwner?
    }
}
