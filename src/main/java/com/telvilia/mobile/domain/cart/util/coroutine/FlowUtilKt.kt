package com.telvilia.mobile.domain.cart.util.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.takeWhile

/**
 * Every collection awaits the same Deferred and gets its one result or its exception. A
 * collector's cancellation stops only its own await.
 */
fun <T> Deferred<T>.asFlow(): Flow<T> = flow {
    emit(await())
}

/**
 * Shares this flow with replay; a [Poison] marker emitted on upstream completion
 * lets collectors of the shared flow complete as well.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<T>.completingReplay(scope: CoroutineScope, started: SharingStarted, replay: Int): Flow<T> =
    map { it as Any? }
        .onCompletion { emit(Poison) }
        .shareIn(scope, started, replay)
        .takeWhile { it != Poison }
        .map { it as T }
