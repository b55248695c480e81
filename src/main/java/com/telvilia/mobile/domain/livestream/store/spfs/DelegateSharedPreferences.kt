/*
 * Puts the same store interface over an Android SharedPreferences file named by fileName, opened
 * on first use through the context held by the companion. Keyed operations pass keys through
 * normalizeKey. Writes go through apply, so reads see them at once while the disk write happens
 * later. Which typed getter or setter runs is chosen from the runtime class of the value or
 * default: String, Boolean, Int, Long, Float or a string set, and any other type throws.
 */
package com.telvilia.mobile.domain.livestream.store.spfs

import android.content.Context
import android.content.SharedPreferences
import com.telvilia.mobile.domain.livestream.initializer.LiveInitializer
import com.telvilia.mobile.domain.livestream.store.IStoreVisitor

@Suppress("UNCHECKED_CAST")
open class DelegateSharedPreferences(
    private val fileName: String,
    private val mode: Int = Context.MODE_PRIVATE
) : IStoreVisitor {

    companion object {
        /**
         * Read once, when the companion is first initialized, so LiveInitializer must have set
         * appContext before then or the !! in openPreferences throws on first access.
         */
        private var appContext: Context? = LiveInitializer.appContext

        private fun openPreferences(
            preferences: DelegateSharedPreferences
        ): SharedPreferences = appContext!!.getSharedPreferences(preferences.fileName, preferences.mode)
    }

    /**
     * The file is opened at most once per instance, on the first read of preferences, not at
     * construction.
     */
    private val preferencesLazy = lazy { openPreferences(this) }

    val preferences: SharedPreferences
        get() = preferencesLazy.value

    override fun clear() {
        preferences.edit().clear().apply()
    }

    override fun contain(key: String): Boolean = normalizeKey(key).let {
        preferences.contains(it)
    }

    /**
     * Keys in this map are the normalized keys as written to the file.
     */
    override fun getAll(): Map<String, *> = preferences.all

    override fun remove(key: String) {
        normalizeKey(key).let {
            preferences.edit().remove(it).apply()
        }
    }

    /**
     * For example, store("k", 3) goes to putInt. A set is copied into a new HashSet before
     * putStringSet.
     */
    @Suppress("UNCHECKED_CAST")
    override fun store(key: String, value: Any): Any = normalizeKey(key).let { k ->
        when (value) {
            is String -> preferences.edit().putString(k, value)
            is Boolean -> preferences.edit().putBoolean(k, value)
            is Int -> preferences.edit().putInt(k, value)
            is Long -> preferences.edit().putLong(k, value)
            is Float -> preferences.edit().putFloat(k, value)
            is Set<*> -> preferences.edit().putStringSet(k, HashSet(value as MutableSet<String>))
            else -> throw RuntimeException(
                "sp($fileName) set unknown type of " + value::class.java + " with key $key"
            )
        }.apply()
        // Hands back the same value it was given, so callers can store and use it in one
        // expression.
        value
    }

    /**
     * The default's type picks the getter, so visit("k", 0L) uses getLong and returns 0L when the
     * key is absent. SharedPreferences throws ClassCastException if the key holds a value of
     * another type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T: Any> visit(key: String, default: T): T = normalizeKey(key).let { k ->
        when (default) {
            is String -> preferences.getString(k, default)
            is Boolean -> preferences.getBoolean(k, default)
            is Int -> preferences.getInt(k, default)
            is Long -> preferences.getLong(k, default)
            is Float -> preferences.getFloat(k, default)
            is Set<*> -> preferences.getStringSet(k, default as MutableSet<String>)
            else -> throw RuntimeException(
                "sp($fileName) get unknown type of " + default::class.java + " with key $key"
            )
        }
    } as T
}
