/*
 * Holds one DCO render request: cache keys, placement and template ids, the item tree, data rows
 * and optional lookup maps. Unless one is passed in, each instance gets its own new stateMap.
 */
package com.telvilia.mobile.ads.dco.core.model

import androidx.annotation.Keep

@Keep
data class DcoData(
    val type: String,
    val templateCacheKey: String,
    val viewCacheKey: String,
    val placementId: String?,
    val templateId: String?,
    val adHashCode: String?,
    val dcoContent: DcoItem?,
    val data: List<Map<String, Any>>,
    val clientMap: Map<String, Any>? = null,
    val variableMap: Map<String, Any>? = null,
    val carouselItemMaps: List<Map<String, Any>>? = null,
    val stateMap: MutableMap<String, Any>? = mutableMapOf()
)
