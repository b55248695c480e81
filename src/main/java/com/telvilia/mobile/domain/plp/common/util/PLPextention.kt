/*
 * Helpers that wrap a list as a one-item Observable and check text or collections for content,
 * treating null as empty.
 */
package com.telvilia.mobile.domain.plp.common.util

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

internal fun List<Any>.toObservable2(): Observable<List<Any>> {
    return Single.just(this).toObservable()
}

fun CharSequence?.hasText(): Boolean {
    return !this.isNullOrEmpty()
}

fun <T> Collection<T>?.hasItems(): Boolean {
    return !this.isNullOrEmpty()
}
