/*
 * Stores a result in a shared reference and then releases a latch. A thread blocked on the latch
 * can then read the result.
 */
package com.alvotia.internal

import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

internal class ResultLatchCallback(
    private val resultRef: Ref.ObjectRef<Result<Any?>?>,
    private val latch: CountDownLatch,
) : (Result<Any?>) -> Unit {
    override fun invoke(result: Result<Any?>) {
        // The result is stored before countDown, so the released waiter finds it already set.
        resultRef.element = result
        latch.countDown()
    }
}
