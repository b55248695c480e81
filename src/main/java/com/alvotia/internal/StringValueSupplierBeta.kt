/*
 * Returns the value held by LazyHolder.lazySecond on each call.
 */
package com.alvotia.internal

internal object StringValueSupplierBeta : Function0<String> {

    override fun invoke(): String = LazyHolder.lazySecond.value

}
