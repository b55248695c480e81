/*
 * Models a page view of the visual search disclaimer page. Its logCategory is "view" and its
 * logType is "page", where the click events use "event" and "click". Values reach it only through
 * Builder.build, and are exposed through the mandatory getter.
 */
package com.telvilia.mobile.domain.search.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class VisualSearchDisclaimerPageView private constructor(
    private val clientSessionId: String?, override val extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String = "19295"
    override val version: String = "1"
    // Writes the fixed keys and the session id into the one shared map on each access, then
    // returns that map. A null clientSessionId is stored as a null value under its key.
    override val mandatory: MutableMap<String, Any?>
        get() {
            mandatoryMap["domain"] = "visual_search"
            mandatoryMap["logCategory"] = "view"
            mandatoryMap["logType"] = "page"
            mandatoryMap["pageName"] = "visual_search_disclaimer_page"
            mandatoryMap["eventName"] = "visual_search_disclaimer_page_view"
            mandatoryMap["clientSessionId"] = clientSessionId
            return mandatoryMap
        }

    data class Builder(
        var clientSessionId: String? = null,
        val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        // Every Builder field has a default, so Builder().build() is valid and yields a null
        // session id.
        fun build(): VisualSearchDisclaimerPageView {
            return VisualSearchDisclaimerPageView(
                clientSessionId = clientSessionId,
                extra = extra
            )
        }
    }

    companion object
}
