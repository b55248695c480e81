/*
 * Keeps EntranceServiceDataWithVersion as one JSON string in preferences: a read parses the whole
 * string, and a write serializes the data and replaces it.
 */
package com.telvilia.mobile.domain.startup.region.entrance.datasource.pref

import com.telvilia.mobile.domain.startup.region.entrance.datasource.WritableDataSource
import com.telvilia.mobile.domain.startup.region.entrance.model.EntranceServiceDataWithVersion
import com.telvilia.mobile.foundation.cache.SharedPref
import com.google.gson.Gson

class EntranceServicePrefDataSource(
    private val stringPref: StringSharedPref
) : WritableDataSource<EntranceServiceDataWithVersion> {
    override val data: EntranceServiceDataWithVersion
        get() {
            val prefData = stringPref.getSharedPreferences("")

            // An empty stored value, which is also the default passed above, returns the invalid
            // marker instead of being parsed.
            if (prefData.isEmpty()) {
                return EntranceServiceDataWithVersion.getInvalid()
            }

            // Non-empty but malformed JSON makes fromJson throw here; it does not fall back to
            // getInvalid().
            return GsonProvider.gson.fromJson(prefData, EntranceServiceDataWithVersion::class.java)
        }

    override fun setData(data: EntranceServiceDataWithVersion) {
        stringPref.setSharedPreferences(Gson().toJson(data))
    }

    companion object {

        /**
         * Wraps the SharedPref in the fixed-key string adapter.
         */
        fun create(pref: SharedPref): EntranceServicePrefDataSource {
            return EntranceServicePrefDataSource(StringSharedPrefImpl(pref))
        }
    }

}
