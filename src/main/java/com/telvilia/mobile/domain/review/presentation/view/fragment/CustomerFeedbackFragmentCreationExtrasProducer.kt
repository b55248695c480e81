/*
 * Supplies view model creation extras, using the given producer when it yields a value and
 * otherwise the owner's default extras.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CustomerFeedbackFragmentCreationExtrasProducer(
  @JvmField val extrasProducer: Function0<CreationExtras>?,
  @JvmField val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
  override fun invoke(): CreationExtras {
    // The owner is resolved only on this fallback path. An owner without a default factory gives
    // CreationExtras.Empty.
    return extrasProducer?.invoke()?: (if(ownerDelegate.value is HasDefaultViewModelProviderFactory) (ownerDelegate.value
        as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras else
        CreationExtras.Empty)
  }
}
