/*
 * Holds a mutable key-value config map with setters that return the receiver for chaining. A later
 * put under the same key replaces the earlier value.
 */
package com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.mappable

internal interface Configurable<KEY, VALUE> {
    // Extra Config
    val extraConfig: MutableMap<KEY, VALUE>

    fun addConfig(key: KEY, value: VALUE): Configurable<KEY, VALUE> {
        extraConfig[key] = value
        return this
    }

    fun addConfigs(params: Map<KEY, VALUE>): Configurable<KEY, VALUE> {
        extraConfig.putAll(params)
        return this
    }

    fun <T> config(key: KEY): T? {
        // T is erased, so this cast does not check the type: null comes only from a missing key or
        // a stored null.
        return extraConfig[key] as? T
    }
}
