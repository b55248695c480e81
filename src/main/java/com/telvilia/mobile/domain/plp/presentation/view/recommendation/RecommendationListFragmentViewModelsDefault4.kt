/*
 * Picks CreationExtras in order. First comes the producer's non-null result, then the owner's
 * default extras when it implements HasDefaultViewModelProviderFactory. Last comes
 * CreationExtras.Empty.
 */
package com.telvilia.mobile.domain.plp.presentation.view.recommendation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class RecommendationListFragmentViewModelsDefault4(private val extrasProducer: (() -> CreationExtras?)?,
                                                            private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras = this.extrasProducer?.invoke()
        ?: (if (this.ownerDelegate.value as? HasDefaultViewModelProviderFactory != null) {
            (this.ownerDelegate.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        } else {
            // A null here falls through to CreationExtras.Empty, so invoke never returns null.
            null
        }) ?: CreationExtras.Empty
}
