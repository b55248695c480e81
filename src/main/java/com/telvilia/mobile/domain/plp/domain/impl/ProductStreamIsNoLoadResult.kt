/*
 * Predicate that marks results which carry no update. It returns true for exactly Nothing and
 * FilterUrlIsEmpty, and every other subtype, including LoadAsyncListError, tests false.
 */
package com.telvilia.mobile.domain.plp.domain.impl

import com.telvilia.mobile.domain.plp.domain.contract.LoadProductListUseCase
import io.reactivex.rxjava3.functions.Predicate

/**
 * Predicate: true when result carries no update (Nothing or FilterUrlIsEmpty).
 */
internal object ProductStreamIsNoLoadResult : Predicate<LoadProductListUseCase.Result> {
    override fun test(result: LoadProductListUseCase.Result): Boolean =
        result is LoadProductListUseCase.Result.Nothing ||
            result is LoadProductListUseCase.Result.FilterUrlIsEmpty
}
