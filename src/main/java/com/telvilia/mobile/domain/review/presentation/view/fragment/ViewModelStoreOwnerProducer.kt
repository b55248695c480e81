/*
 * Calls ownerProducer on every invoke and casts the result, which throws if it is null or not an
 * owner.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(private val ownerProducer: () -> Any?) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
