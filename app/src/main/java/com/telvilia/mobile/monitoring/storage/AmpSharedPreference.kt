/*
 * Wraps the private preferences file "amp" with typed read and write helpers for Int, Long and
 * String values, each returning the caller's default when the key is absent.
 */
package com.telvilia.mobile.monitoring.storage

import android.content.Context
import android.content.SharedPreferences

class AmpSharedPreference(context: Context) {
    private var prefs: SharedPreferences = context.getSharedPreferences("amp", Context.MODE_PRIVATE)

    fun readInt(key: String, defValue: Int): Int {
        return prefs.getInt(key, defValue)
    }

    fun readLong(key: String, defValue: Long): Long {
        return prefs.getLong(key, defValue)
    }

    fun readString(key: String, defValue: String?): String? {
        return prefs.getString(key, defValue)
    }

    fun writeInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    fun writeLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }

    /**
     * apply() commits to disk asynchronously, but the in-memory value updates at once, so a read
     * right after sees it; passing null removes the key.
     */
    fun writeString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }
}
