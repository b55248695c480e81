/*
 * On a failed product list load, it cancels the view model's progress indicator when the A/B flag
 * is enabled and a Single was supplied; otherwise the error is ignored.
 */
package com.telvilia.mobile.domain.plp.presentation.viewmodels

import com.telvilia.mobile.common.module.CommonABTestMap

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer

internal class LoadProductListErrorConsumer(
    private val single: Single<*>?,
    private val model: ProductListViewModel,
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // Stop the loading indicator once the request has failed
        if (CommonABTestMap.isCancelLoadingIndicatorEnabled() && single != null) {
            model.progressHandler.onCancel()
        }
    }
}
