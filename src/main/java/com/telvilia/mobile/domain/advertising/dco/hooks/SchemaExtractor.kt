/*
 * Reads logging data out of the carousel item maps held by a DcoData. Feed ids come from each
 * item's logging, bypass, first impression schema, then mandatory feedItemId, paired with the
 * item's index. The LoggingVO comes from the first item that has a logging entry: its
 * impressionSchemas are aliased as exposureSchemas in place, the map is parsed, and feedItemId is
 * stripped from the parsed schemas. Missing data or an exception gives an empty list or null.
 */
package com.telvilia.mobile.domain.advertising.dco.hooks

import com.telvilia.mobile.ads.dco.core.model.DcoData
import com.telvilia.mobile.ads.dco.util.toHashMapOrNull
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.util.parseLoggingVo

object SchemaExtractor {

    @JvmStatic
    fun extractFeedItemIds(dcoData: DcoData): List<Pair<Int, String>> {
        // Declared outside the try, so ids collected before an exception are still returned by the
        // catch.
        val feedItemIds = mutableListOf<Pair<Int, String>>()

        return try {
            if (dcoData.carouselItemMaps == null) {
                return emptyList()
            }

            // Indices follow carouselItemMaps, so items without an id leave gaps: ids only in maps
            // 0 and 2 give [(0, id0), (2, id2)].
            dcoData.carouselItemMaps?.forEachIndexed { index, map ->
                val feedItemId = map["logging"]
                    ?.toHashMapOrNull()
                    ?.let { loggingHashMap ->
                        (loggingHashMap["bypass"] as? Map<*, *>)?.let { bypassHashMap ->
                            (bypassHashMap["impressionSchemas"] as? List<*>)
                                ?.firstOrNull()
                                ?.let { impressionSchema ->
                                    (impressionSchema as Map<*, *>)
                                        .let { schemaHashMap ->
                                            (schemaHashMap["mandatory"] as? Map<*, *>)
                                                ?.get("feedItemId")
                                                ?.toString()
                                        }
                                }
                        }
                    }

                // Only the first impression schema of each item is read.
                feedItemId?.let {
                    feedItemIds.add(index to it)
                }
            }
            feedItemIds
        } catch (e: Exception) {
            feedItemIds
        }
    }

    @JvmStatic
    fun extractLoggingVO(dcoData: DcoData): LoggingVO? {
        return try {
            if (dcoData.carouselItemMaps == null) {
                return null
            }

            val loggingMap = dcoData.carouselItemMaps
                ?.firstOrNull { it["logging"] != null }
                ?: return null

            @Suppress("UNCHECKED_CAST")
            val hashMap = (loggingMap["logging"] as HashMap<String, Any?>?)

            aliasExposureSchemas(hashMap)

            val loggingVO = hashMap?.parseLoggingVo()

            // feedItemId is tracked per item, so it is dropped from the shared exposure schemas
            loggingVO?.loggingBypass?.let { bypassLoggingVO ->
                bypassLoggingVO.exposureSchemas?.forEach { schema ->
                    schema.mandatory.remove("feedItemId")
                }
            }

            loggingVO
        } catch (e: Exception) {
            null
        }
    }

    // Copies "impressionSchemas" under "exposureSchemas" inside the bypass map
    private fun aliasExposureSchemas(logging: MutableMap<String, Any?>?) {
        // Does nothing when logging or bypass is missing or bypass is not a MutableMap; an
        // existing exposureSchemas entry is replaced only when impressionSchemas is present.
        logging
            ?.get("bypass")
            ?.let { bypass ->
                @Suppress("UNCHECKED_CAST")
                bypass as? MutableMap<String, Any?>
            }
            ?.let { bypassMap ->
                bypassMap["impressionSchemas"]
                    ?.let { bypassMap["exposureSchemas"] = it }
            }
    }
}
