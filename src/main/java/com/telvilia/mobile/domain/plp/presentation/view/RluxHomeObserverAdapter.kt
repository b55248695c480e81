/*
 * Wraps a function as an Observer, handing each changed value straight to it.
 */
package com.telvilia.mobile.domain.plp.presentation.view

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class RluxHomeObserverAdapter internal constructor(
    private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {

    // Adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            // Compares with any Observer that is also a FunctionAdapter, not only with this class,
            // by its wrapped function.
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Hashes the wrapped function so that hashing agrees with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function(value)
    }
}
