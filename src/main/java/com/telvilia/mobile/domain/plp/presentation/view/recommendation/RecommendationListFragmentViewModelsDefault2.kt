/*
 * Calls the producer and casts what it returns to ViewModelStoreOwner. Any other type throws
 * ClassCastException.
 */
package com.telvilia.mobile.domain.plp.presentation.view.recommendation

import androidx.lifecycle.ViewModelStoreOwner

internal class RecommendationListFragmentViewModelsDefault2(private val producer: Function0<Any>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = this.producer.invoke() as ViewModelStoreOwner
}
