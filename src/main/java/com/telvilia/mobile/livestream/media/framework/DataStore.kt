/*
 * Typed key lookups that return the caller's default here; subclasses override them to supply
 * stored values instead.
 */
package com.telvilia.mobile.livestream.media.framework

abstract class DataStore {
    open fun getInt(key: String, default: Int): Int {
        return default
    }

    open fun getBoolean(key: String, default: Boolean): Boolean {
        return default
    }

    open fun getString(key: String, default: String): String {
        return default
    }

    open fun getFloat(key: String, default: Float): Float {
        return default
    }
}
