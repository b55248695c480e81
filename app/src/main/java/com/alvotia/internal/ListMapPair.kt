/*
 * Holds a nullable list and a nullable map, exposed to Java as plain fields.
 */
package com.alvotia.internal

internal data class ListMapPair(@JvmField val list: ArrayList<*>?, @JvmField val map: HashMap<*, *>?)
