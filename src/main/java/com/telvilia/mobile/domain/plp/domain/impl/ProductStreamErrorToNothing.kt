/*
 * Error-mapping function that replaces any Throwable with Result.Nothing, so a failure upstream
 * becomes a no-update value; the error is dropped without being logged.
 */
package com.telvilia.mobile.domain.plp.domain.impl

import com.telvilia.mobile.domain.plp.domain.contract.LoadProductListUseCase
import io.reactivex.rxjava3.functions.Function

/**
 * Handles error mapping: swallow errors, return Nothing.
 */
internal object ProductStreamErrorToNothing : Function<Throwable, LoadProductListUseCase.Result> {
    override fun apply(error: Throwable): LoadProductListUseCase.Result = LoadProductListUseCase.Result.Nothing
}
