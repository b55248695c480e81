/*
 * Pairs a list of any element type with a nullable flag, both exposed as JVM fields.
 */
package com.alvotia.internal

data class ListFlagPair(
    @JvmField val items: ArrayList<*>?,
    @JvmField val enabled: Boolean?,
)
