/*
 * Reads an array slot with a bounds check, giving null for negative or out-of-range indices
 * instead of throwing.
 */
package com.telvilia.mobile.ads.dco.util

internal fun Array<Any?>.getOrNull(index: Int): Any? {
    return if(index in indices) this[index] else null
}
