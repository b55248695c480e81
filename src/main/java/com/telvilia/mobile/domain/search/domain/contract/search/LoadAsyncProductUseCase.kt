package com.telvilia.mobile.domain.search.domain.contract.search

import com.telvilia.mobile.foundation.arch.UseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

import io.reactivex.rxjava3.core.Observable

/**
 * invoke returns a stream typed only as Response. Consumers must therefore check each item against
 * the Result subtypes.
 */
interface LoadAsyncProductUseCase : UseCase{
    operator fun invoke(): Observable<out UseCaseContract.Response>

    interface Result : UseCaseContract.Response {
        // The list is untyped and may be null. The two ints give the product position before
        // loading and the scroll position.
        data class LoadAsyncListSuccess(
            val list: List<*>?,
            val productPositionBeforeLoad: Int,
            val scrollPosition: Int
        ): Result
        // Even on error a non-null list is delivered.
        data class LoadAsyncListError(val list: List<*>) : Result
    }
}
