/*
 * Adapts SharedPref to StringSharedPref by pinning both reads and writes to the single key
 * entrance_service_json.
 */
package com.telvilia.mobile.domain.startup.region.entrance.datasource.pref

import com.telvilia.mobile.foundation.cache.SharedPref

internal class StringSharedPrefImpl(private val pref: SharedPref) : StringSharedPref {
    override fun getSharedPreferences(defValue: String): String {
        return pref.getSharedPreferences("entrance_service_json", defValue)
    }

    override fun setSharedPreferences(value: String) {
        pref.commitString("entrance_service_json", value)
    }
}
