/*
 * Holds one cached template with its status, contents string, device rules and a flag for keeping
 * it in memory.
 */
package com.telvilia.mobile.ads.dco.cache.model

import com.telvilia.mobile.ads.dco.model.VO
import com.google.gson.JsonElement

data class DcoTemplate(
    val templateId: String? = null,
    val status: String? = null,
    val contents: String? = null,
    val templateDevices: List<DcoDevice>? = null,
    val shouldStoreInMemory: Boolean = false,
    val updatedAt: String? = null,
) : VO {
    /**
     * Mutable and declared outside the constructor, so equals, hashCode, copy and toString ignore
     * it.
     */
    var dcoItemJsonTree: JsonElement? = null
}
