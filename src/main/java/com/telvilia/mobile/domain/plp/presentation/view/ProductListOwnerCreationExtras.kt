/*
 * Builds the CreationExtras passed when a ViewModel is created for a store owner that is obtained
 * lazily.
 */
package com.telvilia.mobile.domain.plp.presentation.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The producer's result is non-null, so the owner is resolved only when no producer was supplied.
 */
class ProductListOwnerCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    // Uses the producer, then the owner's default extras, then empty extras
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
