/*
 * Returns the owner's viewModelStore. The lazy owner is only resolved the first time this is
 * invoked.
 */
package com.telvilia.mobile.domain.plp.presentation.view.recommendation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class RecommendationListFragmentViewModelsDefault3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = this.ownerDelegate.value.viewModelStore
}
