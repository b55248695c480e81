/*
 * Lazily supplies CreationExtras for a ViewModel lookup: an explicit producer wins, then the
 * owner's default extras, then an empty set.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    val extrasProducer: (() -> CreationExtras)?,
    val ownerDelegate: Lazy<ViewModelStoreOwner>
) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The lazy owner is touched only when extrasProducer is null, and an owner without a
        // default factory falls through to CreationExtras.Empty.
        return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
