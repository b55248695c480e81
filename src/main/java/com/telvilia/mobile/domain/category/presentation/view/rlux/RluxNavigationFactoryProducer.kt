package com.telvilia.mobile.domain.category.presentation.view.rlux

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * @param [thisViewModels] Fragment whose default factory is used when the owner provides none
 * @param [ownerDelegate] Lazily resolved ViewModelStoreOwner.
 */
class RluxNavigationFactoryProducer(
        private val thisViewModels: Fragment,
        private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    /**
     * Prefers the owner's default factory; an owner lacking HasDefaultViewModelProviderFactory
     * falls back to the fragment's default factory, so a factory is always returned.
     */
    override operator fun invoke(): ViewModelProvider.Factory =
            ownerDelegate.value.let { owner ->
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                        ?: thisViewModels.defaultViewModelProviderFactory
            }
}
