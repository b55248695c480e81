/*
 * Supplies the ViewModelStore of a lazily resolved owner; the Lazy is read only when invoked, so
 * constructing this class resolves nothing.
 */
package com.telvilia.mobile.domain.category.presentation.view.rlux

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * @param [ownerDelegate] Lazily resolved ViewModelStoreOwner.
 */
class RluxNavigationViewModelStoreProducer(
        private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override operator fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
