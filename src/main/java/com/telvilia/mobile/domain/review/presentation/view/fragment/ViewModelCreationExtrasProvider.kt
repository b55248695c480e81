/*
 * Chooses the CreationExtras for creating a view model. The caller's producer wins if one was
 * given. Otherwise it uses the owner's default extras when the owner supplies them, and otherwise
 * Empty.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * Reading ownerDelegate.value forces the owner lazy on this path only, when no producer is
     * set.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
