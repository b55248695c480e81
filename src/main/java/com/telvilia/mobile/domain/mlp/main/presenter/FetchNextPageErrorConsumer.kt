/*
 * Handles a failed next-page fetch by clearing the group's list footer and passing the group back
 * to the view model.
 */
package com.telvilia.mobile.domain.mlp.main.presenter

import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import io.reactivex.rxjava3.functions.Consumer

internal class FetchNextPageErrorConsumer(
        private val entity: MixedProductGroupEntity?,
        private val model: WidgetListViewModel
) : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        onFetchNextPageError(it)
    }

    private fun onFetchNextPageError(error: Throwable) {
        // A null entity skips the clearing, but updateWidget still receives null.
        entity?.listFooter = null
        model.updateWidget(entity)
    }
}
