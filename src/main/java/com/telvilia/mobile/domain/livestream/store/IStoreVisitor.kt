/*
 * Declares a string-keyed store contract; normalizeKey returns the key unchanged unless an
 * implementer overrides it.
 */
package com.telvilia.mobile.domain.livestream.store

interface IStoreVisitor {

    fun <T : Any> visit(key: String, value: T): T

    fun <T : Any> store(key: String, value: T): T

    fun contain(key: String): Boolean

    fun remove(key: String)

    fun normalizeKey(key: String): String {
        return key
    }

    fun clear()
    fun getAll(): MutableMap<String, *>

}
