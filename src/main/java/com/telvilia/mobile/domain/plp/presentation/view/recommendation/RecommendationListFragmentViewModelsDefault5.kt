/*
 * Picks a ViewModelProvider.Factory. It uses the owner's default factory when the lazy owner
 * implements HasDefaultViewModelProviderFactory, and otherwise the fragment's default factory.
 */
package com.telvilia.mobile.domain.plp.presentation.view.recommendation

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class RecommendationListFragmentViewModelsDefault5 protected constructor() : Function0<ViewModelProvider.Factory> {

    /**
     * Both lateinit fields must be set before invoke runs. Reading either one unset throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ownerDelegate: Lazy<ViewModelStoreOwner>
    private lateinit var thisViewModels: Fragment

    override fun invoke(): ViewModelProvider.Factory =
        if (ownerDelegate.value is HasDefaultViewModelProviderFactory) {
            (ownerDelegate.value as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        } else {
            thisViewModels.defaultViewModelProviderFactory
        }
}
