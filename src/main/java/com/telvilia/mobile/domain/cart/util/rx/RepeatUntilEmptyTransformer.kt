package com.telvilia.mobile.domain.cart.util.rx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer

/**
 * Items from each non-empty run are passed on. The stream completes after the first empty run, and
 * upstream errors still propagate.
 */
class RepeatUntilEmptyTransformer<T> : ObservableTransformer<T, T> {
    internal class EmptyException : Exception()
    internal class NotEmptyException : Exception()

    companion object

    // A non-empty run ends with a NotEmptyException and is resubscribed;
    // an empty run ends with an EmptyException, which completes the stream.
    override fun apply(upstream : Observable<T>) : ObservableSource<T> = upstream
        .switchIfEmpty(Observable.error(EmptyException()))
        .concatWith(Observable.error(NotEmptyException()))
        .onErrorComplete { t : Throwable -> t is EmptyException }
        .retry { _ : Int, t : Throwable -> t is NotEmptyException }
}
