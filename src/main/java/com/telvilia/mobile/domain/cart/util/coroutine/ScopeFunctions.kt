/*
 * Suspend-aware versions of Kotlin's scope functions and collection helpers, letting a suspending
 * block run on a receiver or on each element in the caller's coroutine, one after another.
 */
package com.telvilia.mobile.domain.cart.util.coroutine

//region also, apply

suspend inline fun <T> T.alsoCo(block: suspend (T) -> Unit) = this.also { block(this) }

/**
 * Runs the block with the receiver as `this`, then returns that same receiver for chaining.
 */
suspend inline fun <T> T.applyCo(block: suspend T.() -> Unit): T {
    this.block()
    return this
}

//endregion

//region let, run

suspend inline fun <T, R> T.letCo(crossinline block: suspend T.() -> R): R = this.block()

/**
 * The block returns Unit, so unlike the standard `run` this yields no computed result.
 */
suspend inline fun <T> T.runCo(crossinline block: suspend T.() -> Unit) = this.run { block() }

//endregion

//region takeIf, takeUnless
suspend inline fun <T> T.takeIfCo(crossinline predicate: suspend T.() -> Boolean) = if (predicate()) this else null
//endregion


//region collections

suspend fun <T, C : Iterable<T>> C.onEachCo(callback: suspend (T) -> Unit): C {
    // `onEach` is inline, so the suspending callback may be invoked inside its lambda; the
    // original collection is returned.
    return this.onEach { callback(it) }
}

/**
 * Elements are processed in iteration order, each callback finishing before the next begins.
 */
suspend fun <T, R> Iterable<T>.mapCo(callback: suspend (T) -> R): List<R> {
    return this.map { callback(it) }
}

suspend fun <T, C : Iterable<T>> C.forEachCo(callback: suspend (T) -> Unit) {
    for (element in this) callback(element)
}

//endregion
