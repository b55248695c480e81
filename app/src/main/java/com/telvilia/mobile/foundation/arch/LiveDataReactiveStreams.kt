/*
 * Converts RxJava streams to LiveData. The library subscribes to the stream while the LiveData is
 * active and cancels the subscription when it becomes inactive.
 */
package com.telvilia.mobile.foundation.arch

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable

/**
 * RxJava's Flowable to LiveData
 */
fun <T> Flowable<out T>.toLiveData(): LiveData<T> {
    // The cast narrows the LiveData<out T> type that comes from the covariant Flowable to
    // LiveData<T>.
    return LiveDataReactiveStreams.fromPublisher(this) as LiveData<T>
}

fun <T> Observable<T>.toLiveDataWithStrategy(backPressureStrategy: BackpressureStrategy): LiveData<T> {
    // The chosen strategy decides how the Observable's excess items are buffered or dropped once
    // it becomes a Flowable.
    return LiveDataReactiveStreams.fromPublisher(this.toFlowable(backPressureStrategy))
}
