/*
 * Turns a failed async load into an ordinary result, shaped for an error-resume operator. On any
 * error it drops its entity from the shared list and emits that same list inside
 * LoadAsyncListError, so the stream does not end in an error.
 */
package com.telvilia.mobile.domain.plp.domain.impl

import com.telvilia.mobile.common.dto.DummyEntity
import com.telvilia.mobile.domain.plp.domain.contract.LoadProductListUseCase
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * Removes the failed entity from the list and emits an async load error.
 */
internal class LoadAsyncProductsErrorHandler(
    private val list: MutableList<DummyEntity>,
    private val entity: DummyEntity
) : Function<Throwable, SingleSource<LoadProductListUseCase.Result>> {
    override fun apply(error: Throwable): SingleSource<LoadProductListUseCase.Result> {
        // This changes the caller's list in place and removes only the first equal element. If the
        // entity is absent, the list stays as it is.
        list.remove(entity)
        return Single.just(LoadProductListUseCase.Result.LoadAsyncListError(list))
    }
}
