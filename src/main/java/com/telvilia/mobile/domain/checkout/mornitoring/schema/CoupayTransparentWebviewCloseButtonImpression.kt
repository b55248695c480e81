/*
 * Builds a SchemaModel record for a close-button impression, fixed as logCategory and logType
 * impression and eventName close_button_impression. Its Builder's fields all default to null and
 * are set through chained setters. The build() method hands them to the private constructor. The
 * mandatory getter then writes them, with fixed domain and page values, into one map under a fixed
 * id and version.
 */
package com.telvilia.mobile.domain.checkout.mornitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class CoupayTransparentWebviewCloseButtonImpression private constructor(
    private val url: String?,
    private val isWebContentProcessTerminated: Boolean?,
    private val delayTime: Long?,
    override val extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {

    // The id is fixed per class and differs from the click schema's, while both use version 1.
    override val id: String = "20855"
    override val version: String = "1"

    // The mandatory fields are written into the same map on every access.
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryMap.also {
            it.put("domain", "coupay")
            // Here both logCategory and logType are impression, where the click schema writes
            // event and click.
            it.put("logCategory", "impression")
            it.put("logType", "impression")
            it.put("pageName", "payment")
            it.put("eventName", "close_button_impression")
            // A null url, flag or delayTime still adds its key with a null value, because put
            // stores null.
            it.put("url", url)
            it.put("isWebContentProcessTerminated", isWebContentProcessTerminated)
            it.put("delayTime", delayTime)
        }

    data class Builder(
        private var url: String? = null,
        private var isWebContentProcessTerminated: Boolean? = null,
        private var delayTime: Long? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
    ) {

        // Each setter returns this builder through apply, so calls chain and any setter can be
        // skipped.
        fun setUrl(url: String?) = apply { this.url = url }
        fun setIsWebContentProcessTerminated(isWebContentProcessTerminated: Boolean?) =
            apply { this.isWebContentProcessTerminated = isWebContentProcessTerminated }
        fun setDelayTime(delayTime: Long?) = apply { this.delayTime = delayTime }

        // Repeated builds copy the current fields, but every instance reuses the builder's extra
        // map object.
        fun build(): CoupayTransparentWebviewCloseButtonImpression = CoupayTransparentWebviewCloseButtonImpression(
            url = url,
            isWebContentProcessTerminated = isWebContentProcessTerminated,
            delayTime = delayTime,
            extra = extra,
        )
    }

    companion object
}
