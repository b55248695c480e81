/*
 * Runs each upstream item through a mapper and drops items that map to null, using flatMap to emit
 * either one value or nothing.
 */
package com.telvilia.mobile.domain.cart.util.rx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer

class MapNotNullTransformer<T, R : Any> : ObservableTransformer<T, R> {
    /**
     * Only create sets this, so an instance built with the bare constructor throws on its first
     * item.
     */
    private lateinit var mapper : (T) -> R?

    companion object {
        fun <T, R : Any> create(mapper : (T) -> R?) : MapNotNullTransformer<T, R> = MapNotNullTransformer<T, R>().apply { this.mapper = mapper }
    }

    override fun apply(upstream : Observable<T>) : ObservableSource<R> = upstream.flatMap { item ->
        val result : R? = mapper(item)
        return@flatMap if (result != null) Observable.just(result) else Observable.empty()
    }
}
