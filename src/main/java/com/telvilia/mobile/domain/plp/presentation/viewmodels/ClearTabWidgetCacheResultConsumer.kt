/*
 * Accepts an UpdateTabContentsUseCase.Result and discards it, so a subscription can consume a
 * success with no reaction.
 */
package com.telvilia.mobile.domain.plp.presentation.viewmodels

import com.telvilia.mobile.domain.plp.domain.usecase.UpdateTabContentsUseCase

import io.reactivex.rxjava3.functions.Consumer

internal object ClearTabWidgetCacheResultConsumer : Consumer<UpdateTabContentsUseCase.Result> {
    override fun accept(result: UpdateTabContentsUseCase.Result) { /* no-op */ }
}
