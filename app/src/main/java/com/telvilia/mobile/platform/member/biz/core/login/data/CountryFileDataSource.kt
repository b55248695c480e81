/*
 * Reads a country list from a bundled JSON asset and keeps each parsed list in memory, keyed by
 * file name. getCountryData returns a cached list at once. Otherwise it defers the read into a
 * Single, and loadCountryList fills the cache when that Single runs, so later calls for the same
 * file skip the read.
 */
package com.telvilia.mobile.platform.member.biz.core.login.data

import com.telvilia.mobile.platform.member.dto.CountryInfo
import com.telvilia.mobile.platform.member.util.AssetFileReader
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class CountryFileDataSource @Inject constructor(
    private val gson: Gson,
    private val assetFileReader: AssetFileReader
) : CountryInfoLocalDataSource {

    private val countryCache: MutableMap<String, List<CountryInfo>> = mutableMapOf()

    private fun loadCountryList(fileName: String): List<CountryInfo> {
        val json = assetFileReader.read(fileName).readText()

        val mapType = object : TypeToken<Map<String, CountryInfo>>() {}.type
        val trStrArgMap: Map<String, CountryInfo> = gson.fromJson(json, mapType)

        // JSON keys become country codes: an entry {"KR": {...}} yields a CountryInfo whose
        // countryCode is "KR".
        return trStrArgMap
            .map { (k, v) -> v.copy(countryCode = k) }
            .also { countryCache.put(fileName, it) }
    }

    override fun getCountryData(fileName: String): Single<List<CountryInfo>> {
        val valueInMemory = countryCache[fileName]
        if (valueInMemory != null) {
            return Single.just(valueInMemory)
        }

        return Single
            .fromCallable { loadCountryList(fileName) }
    }
}
