/*
 * Extension helpers that flatten a VariableFacade into a variable map and collect one map per
 * carousel item. The carousel helper passes each item a display rank counted from startIndex.
 */
@file:JvmName("DcoItemVOKt")

package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.foundation.util.UrlUtil
import com.google.gson.internal.LinkedTreeMap

fun VariableFacade?.isEmptyFacade(): Boolean {
    return this == null || isEmpty
}

fun VariableFacade.buildVariableMap(index: Int = -1): Map<String, Any?>? {
    var facadeMap: MutableMap<String, Any?>? = null
    // Returns null when variableMap and logging are both null. Otherwise variables are copied
    // first and logging is stored under "logging".
    if (variableMap != null || logging != null) {
        facadeMap = HashMap()
        if (variableMap != null) {
            facadeMap.putAll(variableMap)
        }
        if (logging != null) {
            val facadeLogging = logging
            // Only ranks above zero tag the URIs, so the default -1 skips this step. Index 3
            // appends label=display_rank_3, and adLog is changed in place.
            if (index > 0) {
                val adLog = facadeLogging["adLog"] as? LinkedTreeMap<String, Any?>
                adLog?.let {
                    it["clickLogUri"] = UrlUtil.appendQueryParamSafe(it["clickLogUri"] as? String, "label", "display_rank_$index")
                    it["impressionLogUri"] = UrlUtil.appendQueryParamSafe(it["impressionLogUri"] as? String, "label", "display_rank_$index")
                    it["viewImpression"] = UrlUtil.appendQueryParamSafe(it["viewImpression"] as? String, "label", "display_rank_$index")
                }
            }
            facadeMap["logging"] = facadeLogging
        }
    }
    return facadeMap
}

fun VariableFacade.collectCarouselVariables(startIndex: Int = 1): List<Map<String, Any?>> {
    val carouselVariables = mutableListOf<Map<String, Any?>>()
    // Null items and null maps are skipped, but ranks follow the original index. With startIndex
    // 1, the second item gets rank 2.
    carouselItemVariableFacades?.forEachIndexed { index, itemFacade ->
        itemFacade?.buildVariableMap(index + startIndex)?.let { variables ->
            carouselVariables.add(variables)
        }
    }
    return carouselVariables
}
