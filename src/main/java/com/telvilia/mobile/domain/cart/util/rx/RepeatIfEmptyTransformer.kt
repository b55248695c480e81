package com.telvilia.mobile.domain.cart.util.rx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer

/**
 * Resubscribes until a run emits at least one item, so an upstream that is always empty never
 * terminates. Other errors pass through.
 */
class RepeatIfEmptyTransformer<T> : ObservableTransformer<T, T> {
    internal class EmptyException : Exception()

    companion object

    // An empty upstream is turned into an EmptyException, which triggers a resubscription.
    override fun apply(upstream : Observable<T>) : ObservableSource<T> = upstream
        .switchIfEmpty(Observable.error(EmptyException()))
        .retry { _ : Int, t : Throwable -> t is EmptyException }
}
