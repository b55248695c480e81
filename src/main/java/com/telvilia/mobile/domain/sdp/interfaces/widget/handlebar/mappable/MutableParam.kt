/*
 * Holds a mutable key-value parameter map with setters that return the receiver for chaining. A
 * later put under the same key replaces the earlier value.
 */
package com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.mappable

interface MutableParam<KEY, VALUE> {
    // Extra Params
    val extraParams: MutableMap<KEY, VALUE>

    fun appendParam(key: KEY, value: VALUE): MutableParam<KEY, VALUE> {
        extraParams[key] = value
        return this
    }

    fun appendParams(params: Map<KEY, VALUE>): MutableParam<KEY, VALUE> {
        extraParams.putAll(params)
        return this
    }

    fun <T> param(key: KEY): T? {
        // T is erased, so this cast does not check the type: null comes only from a missing key or
        // a stored null.
        return extraParams[key] as? T
    }
}
