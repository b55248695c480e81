/*
 * Builds a SchemaModel record for a close-button click, fixed as logType click and eventName
 * close_button_click. Its Builder's fields all default to null and are set through chained
 * setters. The build() method hands them to the private constructor. The mandatory getter then
 * writes them, with fixed domain and page values, into one map under a fixed id and version.
 */
package com.telvilia.mobile.domain.checkout.mornitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class CoupayTransparentWebviewCloseButtonClick private constructor(
    private val url: String?,
    private val isWebContentProcessTerminated: Boolean?,
    private val delayTime: Long?,
    override val extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {

    override val id: String = "20856"
    override val version: String = "1"

    // The mandatory fields are written into the same map on every access.
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryMap.also {
            it.put("domain", "coupay")
            it.put("logCategory", "event")
            // Only logCategory, logType and eventName here differ from the impression schema,
            // which writes the same three variable fields.
            it.put("logType", "click")
            it.put("pageName", "payment")
            it.put("eventName", "close_button_click")
            // A null url, flag or delayTime still adds its key with a null value, because put
            // stores null rather than skipping it.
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

        // Each setter returns this builder through apply, so
        // Builder().setUrl(u).setDelayTime(d).build() works and leaves the flag null.
        fun setUrl(url: String?) = apply { this.url = url }
        fun setIsWebContentProcessTerminated(isWebContentProcessTerminated: Boolean?) =
            apply { this.isWebContentProcessTerminated = isWebContentProcessTerminated }
        fun setDelayTime(delayTime: Long?) = apply { this.delayTime = delayTime }

        // The builder can be reused. Each build copies the current field values but passes along
        // the same extra map object.
        fun build(): CoupayTransparentWebviewCloseButtonClick = CoupayTransparentWebviewCloseButtonClick(
            url = url,
            isWebContentProcessTerminated = isWebContentProcessTerminated,
            delayTime = delayTime,
            extra = extra,
        )
    }

    companion object
}
