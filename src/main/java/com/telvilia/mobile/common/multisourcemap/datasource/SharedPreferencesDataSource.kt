/*
 * A local data source that reads and writes string entries in one SharedPreferences file; marking
 * as stable does nothing.
 */
package com.telvilia.mobile.common.multisourcemap.datasource

import android.content.SharedPreferences
import androidx.core.content.edit
import com.telvilia.mobile.common.multisourcemap.common.Key
import com.telvilia.mobile.common.multisourcemap.common.MutableDataSource

/** SharedPreferences 기반 로컬 DataSource */
class SharedPreferencesDataSource(
    private val pref: SharedPreferences
) : MutableDataSource {

    override fun getAll(): Map<String, String?> {
        // Every stored value is turned into its string form, so an Int 5 comes back as "5".
        return pref.all.mapValues { it.value.toString() }
    }

    override fun getString(key: Key): String? {
        return pref.getString(key.key, null)
    }

    override fun putString(key: Key, value: String) {
        pref.edit {
            putString(key.key, value)
        }
    }

    override fun remove(key: Key) {
        pref.edit {
            remove(key.key)
        }
    }

    override fun replaceAll(map: Map<String, String?>) {
        pref.edit {
            // Within one editor, clear() is applied before the puts when the edit is committed, so
            // the file ends up holding only the given map.
            clear()
            map.forEach { (k, v) ->
                putString(k, v)
            }
        }
    }

    override fun markAsStable() { }
}
