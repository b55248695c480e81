/*
 * Turns a nullable value into a Maybe, which is empty when the value is null.
 */
package com.telvilia.mobile.common.util

import io.reactivex.rxjava3.core.Maybe

fun Any?.toMaybe(): Maybe<Any> = if (this == null) {
    Maybe.empty()
} else {
    Maybe.just(this)
}
