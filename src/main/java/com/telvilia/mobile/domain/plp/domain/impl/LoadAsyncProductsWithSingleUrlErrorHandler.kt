/*
 * Error-resume function for a single-URL async load: it removes its entity from the shared mutable
 * list and emits that list as LoadAsyncListError. The error is swallowed, so downstream sees an
 * ordinary result.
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
internal class LoadAsyncProductsWithSingleUrlErrorHandler(
    private val list: MutableList<DummyEntity>,
    private val entity: DummyEntity
) : Function<Throwable, SingleSource<LoadProductListUseCase.Result>> {
    override fun apply(error: Throwable): SingleSource<LoadProductListUseCase.Result> {
        // The caller's list is changed in place and only the first equal element goes. The
        // throwable's type and message are never examined.
        list.remove(entity)
        return Single.just(LoadProductListUseCase.Result.LoadAsyncListError(list))
    }
}
