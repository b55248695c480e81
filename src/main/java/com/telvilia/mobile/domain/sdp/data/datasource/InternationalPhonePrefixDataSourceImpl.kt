/*
 * Downloads the international calling code table as JSON and turns it into the set of accepted
 * phone prefixes. A custom parser keeps only entries whose values are numbers or numeric strings,
 * and the map step emits each code both bare and with a leading plus.
 */
package com.telvilia.mobile.domain.sdp.data.datasource

import com.telvilia.mobile.common.network.CoupangNetwork
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.rxjava3.core.Single

import java.io.Reader

class InternationalPhonePrefixDataSourceImpl(
    private val network: CoupangNetwork,
    private val gson: Gson,
) : InternationalPhonePrefixDataSource {

    override fun fetchPrefixes(): Single<Set<String>> =
        network
            .get(
                url = "https://assets.shop.example/customjs/international_code/latest/international_code_full.json",
                clazz = InternationalCodes::class.java,
            )
            .header("Referer", "https://www.shop.example/")
            .header("Origin",  "https://www.shop.example/")
            .setParser { reader, cls, name -> parseCodes(this, reader, cls, name) }
            .observe()
            .L0()
            .map { codes ->
                val set = linkedSetOf<String>()
                // For codes 82 and 1 the set holds 82, +82, 1, +1 in that order; a repeated code
                // is stored once.
                codes.codes.forEach { (_, code) ->
                    val f = code.toString()
                    set.add(f)
                    set.add("+$f")
                }
                set.toSet()
            }


    private fun parseCodes(
        self: InternationalPhonePrefixDataSourceImpl,
        reader: Reader,
        cls: Class<*>,
        name: String
    ): InternationalCodes {
        val type = object : TypeToken<Map<String, Any>>() {}.type
        // Malformed JSON yields an empty map, so the request succeeds with an empty prefix set
        // instead of failing.
        val m = runCatching {
            self.gson.fromJson<Map<String, Any>>(reader, type)
        }.getOrNull().orEmpty()

        // Numbers are truncated by toInt, so 82.0 becomes 82; strings such as "abc" are dropped.
        val map = m.mapNotNull { (k, v) ->
            val code = when (v) {
                is Number -> v.toInt()
                is String -> v.toIntOrNull()
                else -> null
            }
            code?.let { k to it }
        }.toMap()

        return InternationalCodes(map)
    }

    companion object

    data class InternationalCodes(
        val codes: Map<String, Int>
    )
}
