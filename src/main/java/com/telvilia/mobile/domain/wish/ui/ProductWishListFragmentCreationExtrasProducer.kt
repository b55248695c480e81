/*
 * Supplies CreationExtras for building a ViewModel: an explicit producer's result first, then the
 * owner's default extras, then CreationExtras.Empty.
 */
package com.telvilia.mobile.domain.wish.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ProductWishListFragmentCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasFromProducer = extrasProducer?.invoke()
        // A non-null result from extrasProducer wins, and ownerDelegate is not read on that path.
        if (extrasFromProducer != null) return extrasFromProducer

        val owner = ownerDelegate.value
        val hasDefaultCreationExtras = (owner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
        // An owner that does not implement HasDefaultViewModelProviderFactory gets Empty extras.
        return hasDefaultCreationExtras ?: CreationExtras.Empty
    }
}
