/*
 * Returns an empty read-only list of integers on every call.
 */
package com.alvotia.internal

internal object EmptyIntegerListSupplier : () -> List<Int> {
    override fun invoke(): List<Int> = emptyList()
}
