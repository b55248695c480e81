/*
 * Holds an optional flag paired with an optional PagedRange, and either one may be null.
 */
package com.alvotia.internal

internal data class FlagPair(@JvmField val flag: Boolean?, @JvmField val value: PagedRange?)
