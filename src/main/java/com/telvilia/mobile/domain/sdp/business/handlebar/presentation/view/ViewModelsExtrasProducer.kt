/*
 * Supplies CreationExtras for view-model creation, using an optional explicit producer first and
 * the owner's defaults second.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelsExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner?>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // Fallback order: a non-null result from extrasProducer wins; otherwise the owner's
        // defaults are used if it implements HasDefaultViewModelProviderFactory; otherwise the
        // result is Empty, so the result is never null.
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
