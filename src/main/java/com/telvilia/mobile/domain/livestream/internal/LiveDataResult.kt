/*
 * Specialises LiveDataAware for Result values and gets no listener from its parent, so its
 * shouldUpdate override alone filters updates. Two successes are compared by their data through
 * listener2, and any other pair passes when the two are unequal. close clears lastValue, but only
 * the first time it is called.
 */
package com.telvilia.mobile.domain.livestream.internal

import java.io.Closeable

internal open class LiveDataResult<T>(private val listener2: LiveDataListener<Any?>? = null) :
    LiveDataAware<Result<T>>(), Closeable
{

    private var closed: Boolean = false

    final override fun close() {
        if (!closed) {
            closed = true
            resetValue()
        }
    }

    protected open fun resetValue() {
        lastValue = null
    }

    open fun setIdle() {
        postOrSetValue(Result.Idle)
    }

    override fun shouldUpdate(obj: Result<T>): Boolean {
        val value = this.value
        if (listener2 != null && value is Result.Success<*> && obj is Result.Success<*>) {
            return listener2.shouldUpdate(obj.data, value.data)
        }

        // A null current value always accepts the update, as does any change of Result kind.
        return value == null || value != obj
    }
}
