/*
 * Returns LazyHolder.lazyString's current value each time it is invoked.
 */
package com.alvotia.internal

object LazyStringProvider : () -> Any? {
    override fun invoke() = LazyHolder.lazyString.value
}
