/*
 * A local data source that drops values that were read but never confirmed. Each getString first
 * marks its key in unstablePref, and markAsStable clears all marks. Creating a new instance
 * removes from pref every key still marked. For example, reading "a" and then constructing again
 * without markAsStable removes "a" from pref.
 */
package com.telvilia.mobile.common.multisourcemap.datasource

import android.content.SharedPreferences
import androidx.core.content.edit
import com.telvilia.mobile.common.multisourcemap.common.Key
import com.telvilia.mobile.common.multisourcemap.common.MutableDataSource

/** 읽은 키를 unstablePref 에 표시하고, markAsStable 전에 남아 있던 키는 다음 생성 시 pref 에서 폐기하는 로컬 DataSource */
internal class StableMarkLocalDataSource(
    private val pref: SharedPreferences,
    private val unstablePref: SharedPreferences
) : MutableDataSource {

    /** 이전에 unstable 로 남은 항목을 폐기 */
    init {
        discardUnstableEntries()
    }

    private fun markKeyUnstable(key: Key) {
        unstablePref.edit {
            putString(key.key, "")
        }
    }

    private fun discardUnstableEntries() {
        val unstableKeys = unstablePref.all.keys
        if (unstableKeys.isNotEmpty()) {
            pref.edit {
                unstableKeys.forEach {
                    remove(it)
                }
            }
            // Marks are cleared only after their keys were removed from pref.
            unstablePref.edit {
                clear()
            }
        }
    }

    override fun getAll(): Map<String, String?> {
        return pref.all.mapValues { it.value.toString() }
    }

    override fun getString(key: Key): String? {
        // The mark is written before the read, so it stays even if markAsStable is never reached.
        markKeyUnstable(key)
        return pref.getString(key.key, null)
    }

    override fun markAsStable() {
        unstablePref.edit {
            clear()
        }
    }

    override fun putString(key: Key, value: String) {
        pref.edit{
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
            clear()
            map.forEach { (k, v) ->
                putString(k, v)
            }
        }
    }
}
