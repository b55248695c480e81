/*
 * Value type holding one ad event's id, impression and click URLs, placement and template ids, and
 * the isDco flag with its dcoContext JSON.
 */
package com.telvilia.mobile.domain.advertising.logger

import com.google.gson.JsonObject

data class UEItem(
    val eventId: String?,
    val viewableImpression: String?,
    val impressionUrl: String?,
    val clickUrl: String?,
    val placementId: String?,
    val templateId: String?,
    val isDco: Boolean,
    val dcoContext: JsonObject?
)
