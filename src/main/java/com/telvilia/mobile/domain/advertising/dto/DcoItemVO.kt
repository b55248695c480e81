/*
 * Bundles one DCO item's decoded or raw content with its placement, status, variables and context.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.foundation.dto.VO
import com.google.gson.JsonObject

import java.util.UUID

data class DcoItemVO(val content: DcoTypeItem? = null,
                     val id: Long = 0,
                     val status: String? = null,
                     val placementName: String? = "",
                     val variableFacade: VariableFacade? = null,
                     val placementId: String? = null,
                     val contentString: String? = null,
                     val rawContent: DcoItem? = null,
                     val context: JsonObject? = null,
                     val updatedAt: Long = 0) : VO {
    /**
     * A fresh random key is made for each instance, including copies. Because it is a body
     * property, data-class equals and hashCode ignore it.
     */
    val key = UUID.randomUUID().toString()
    /**
     * Prefers the decoded content and falls back to rawContent only when content is null.
     */
    val dcoContent: DcoItem?
        get() = if (content == null) rawContent else content
}
