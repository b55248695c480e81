/*
 * Result callback that takes any UpdateTradeInProductUseCase.Result and discards it. As an object,
 * a single instance serves every subscription.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels

import com.telvilia.mobile.domain.sdp.domain.UpdateTradeInProductUseCase
import io.reactivex.rxjava3.functions.Consumer

internal object ProductDetailActivityViewModelUpdateTradeInProductInfoResultConsumer : Consumer<UpdateTradeInProductUseCase.Result> {

    override fun accept(result: UpdateTradeInProductUseCase.Result) {
        onResult(result)
    }

    private fun onResult(result: UpdateTradeInProductUseCase.Result) = Unit
}
