package com.telvilia.mobile.domain.category.presentation.view.rlux

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * @param [extrasProducer] Optional producer of the creation extras; the owner's defaults are used otherwise.
 * @param [ownerDelegate] Lazily resolved ViewModelStoreOwner.
 */
class RluxNavigationExtrasProducer(
        private val extrasProducer: (() -> CreationExtras)?,
        private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    /**
     * A supplied extrasProducer wins and the owner is then never resolved; otherwise owners
     * without a default factory yield CreationExtras.Empty.
     */
    override operator fun invoke(): CreationExtras = extrasProducer?.invoke()
            ?: ownerDelegate.value.let { owner -> (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty }
}
