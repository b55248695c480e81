/*
 * Wraps a plain owner-producing function as a class so it can be passed where a () ->
 * ViewModelStoreOwner is expected.
 */
package com.telvilia.mobile.domain.category.presentation.view.rlux

import androidx.lifecycle.ViewModelStoreOwner

/**
 * @param [ownerProducer] Function returning the ViewModelStoreOwner.
 */
class RluxNavigationOwnerProducer(
        private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override operator fun invoke(): ViewModelStoreOwner = ownerProducer()
}
