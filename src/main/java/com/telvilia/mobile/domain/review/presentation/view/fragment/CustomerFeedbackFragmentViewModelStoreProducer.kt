/*
 * Yields the view model store of a lazily resolved owner. The owner is first resolved on the first
 * invoke.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class CustomerFeedbackFragmentViewModelStoreProducer(@JvmField val member:
    Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore = member.value.viewModelStore
}
