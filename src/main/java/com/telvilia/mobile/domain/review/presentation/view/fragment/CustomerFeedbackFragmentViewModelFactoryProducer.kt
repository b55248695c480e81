/*
 * Picks the view model factory for the customer feedback fragment's view models.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class CustomerFeedbackFragmentViewModelFactoryProducer(@JvmField val member: Fragment,
    @JvmField val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory {
    // Uses the owner's default factory when the owner offers one. A plain ViewModelStoreOwner
    // falls back to the fragment's own default factory.
    return (if (ownerDelegate.value is HasDefaultViewModelProviderFactory) (ownerDelegate.value
        as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory else
        member.defaultViewModelProviderFactory)
  }
}
