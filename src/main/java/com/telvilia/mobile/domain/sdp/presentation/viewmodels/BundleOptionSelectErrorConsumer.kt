/*
 * Inverts the bundle item's selected flag, asks the view model to refresh its view state and logs
 * the code, message and url, but only when the error is a ProductDetailFailException; any other
 * Throwable is ignored.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels

import com.telvilia.mobile.domain.sdp.data.model.ProductDetailFailException
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetListItem

import io.reactivex.rxjava3.functions.Consumer

class BundleOptionSelectErrorConsumer(
    private val listItem: BundleSetListItem.BundleListItemVO,
    private val model: ProductDetailViewModel,
    private val url: String
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        if (throwable is ProductDetailFailException) {
            // Negates whatever the flag holds now, so true becomes false and false becomes true.
            listItem.selected = !listItem.selected
            model.refreshViewState()
            model.logRequestFailure(throwable.code, throwable.message, url)
        }
    }
}
