package com.telvilia.mobile.domain.search.data.repository.impl.imagesearch

import com.telvilia.mobile.domain.search.common.imagesearch.InterpreterApiWrapper

import java.nio.ByteBuffer
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Thread-safe wrapper for InterpreterApiWrapper.
 *
 * This wrapper ensures that close() waits for ongoing runInference() to complete
 * before actually closing the underlying interpreter.
 */
class ThreadSafeInterpreterApiWrapper(
    private val delegate: InterpreterApiWrapper
) : InterpreterApiWrapper {
    /**
     * One lock serializes inference and close, so close cannot run mid-inference; concurrent
     * runInference calls also run one at a time.
     */
    private val lock = ReentrantLock()

    override fun runInference(inputBuffer: Array<ByteBuffer>, outputs: Map<Int, Any?>) {
        lock.withLock {
            delegate.runInference(inputBuffer, outputs)
        }
    }

    override fun close() {
        lock.withLock {
            delegate.close()
        }
    }
}
