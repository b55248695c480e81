/*
 * Downloads a JSON table of international dialing codes with fixed Referer and Origin headers and
 * parses it with Gson into a map of key to integer prefix through a custom parser. A map step then
 * flattens the prefixes into a set of dialing strings.
 */
package com.telvilia.mobile.domain.checkout.data.datasource

import com.telvilia.mobile.common.network.CoupangNetwork
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.Single
import java.io.Reader

class InternationalPhonePrefixRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val gson: Gson
) : InternationalPhonePrefixRemoteDataSource {

    companion object

    override fun fetchPrefixes(): Single<Set<String>> {
        return network.get(
            "https://assets.shop-cdn.example/customjs/international_code/latest/international_code_full.json",
            InternationalCodes::class.java
        )
            .addHeader("Referer", "https://www.shop.example/")
            .addHeader("Origin", "https://www.shop.example/")
            .parser(::parsePrefixes)
            .toObservable()
            .singleOrError()
            .map { codes ->
                // Each prefix is offered both bare and with a leading "+"
                codes.codes.values.flatMapTo(linkedSetOf<String>()) { code ->
                    val value = code.toString()
                    // For {"KR": 82, "US": "1"} the set is 82, +82, 1, +1 in that order, and
                    // repeated prefixes collapse to one entry.
                    listOf(value, "+$value")
                }.toSet()
            }
    }

    private fun parsePrefixes(reader: Reader, clazz: Class<*>, tag: String?): InternationalCodes {
        // Malformed JSON makes fromJson throw, and empty input makes it return null; both end up
        // as an empty map, so the result is an empty set rather than an error.
        val json = runCatching {
            gson.fromJson<Map<String, Any>>(reader, object : TypeToken<Map<String, Any>>() {}.type)
        }.getOrNull().orEmpty()
        // Gson reads untyped JSON numbers as Double, so toInt turns 82.0 into 82 and drops any
        // fraction; a string must parse as a whole integer, or the entry is dropped.
        return InternationalCodes(
            codes = json.mapNotNull { (countryCode, value) ->
                val prefix = when (value) {
                    is Number -> value.toInt()
                    is String -> value.toIntOrNull()
                    else -> null
                } ?: return@mapNotNull null
                countryCode to prefix
            }.toMap()
        )
    }

    data class InternationalCodes(
        val codes: Map<String, Int>
    )

}
