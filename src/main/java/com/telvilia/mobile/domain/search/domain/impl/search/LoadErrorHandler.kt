/*
 * Turns a failed async product load into a normal result. It drops the failed placeholder from the
 * shared list and emits LoadAsyncListError carrying the remaining list, so the merged stream
 * continues with the other requests.
 */
package com.telvilia.mobile.domain.search.domain.impl.search

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.DummyEntity
import com.telvilia.mobile.domain.search.domain.contract.search.LoadAsyncProductUseCase

class LoadErrorHandler(
    private val entityList: MutableList<CommonListEntity>?,
    private val entity: DummyEntity,
) : io.reactivex.rxjava3.functions.Function<Throwable, io.reactivex.rxjava3.core.SingleSource<LoadAsyncProductUseCase.Result>> {

    override fun apply(
        it: Throwable,
    ): io.reactivex.rxjava3.core.SingleSource<LoadAsyncProductUseCase.Result> {
        // remove uses equality and drops only the first matching element; an absent entity leaves
        // the list unchanged.
        entityList?.remove(entity)
        return io.reactivex.rxjava3.core.Single.just(
            LoadAsyncProductUseCase.Result.LoadAsyncListError(entityList!!),
        )
    }
}
