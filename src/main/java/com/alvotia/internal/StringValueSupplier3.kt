/*
 * Returns the value held by LazyHolder.lazyFirst on each call.
 */
package com.alvotia.internal

internal object StringValueSupplier3 : Function0<String> {

    override fun invoke(): String = LazyHolder.lazyFirst.value

}
