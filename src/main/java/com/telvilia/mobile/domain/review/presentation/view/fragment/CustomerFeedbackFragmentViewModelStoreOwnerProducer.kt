/*
 * Adapts a function that returns a ViewModelStoreOwner, calling it again on every invoke without
 * caching the result.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment

import androidx.lifecycle.ViewModelStoreOwner

class CustomerFeedbackFragmentViewModelStoreOwnerProducer(@JvmField val member:
    Function0<ViewModelStoreOwner>) : Function0<ViewModelStoreOwner> {
  override fun invoke(): ViewModelStoreOwner = member.invoke()
}
