/*
 * Builds the click log record for images on the sdp page, where the event name is supplied by the
 * caller rather than fixed, and the record carries click area, action, tab, position and video or
 * infographic flags alongside product ids. Callers construct the Builder with an event name, chain
 * setters, then call build(), which passes the values to the private constructor and shares the
 * extra map by reference. On each read of mandatory, four constant routing fields, the event name
 * and thirteen stored values are written into one per-instance map, with null kept as the value
 * for anything unset.
 */
package com.telvilia.mobile.domain.sdp.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * SDP Image Click schema model (Schema ID: 17374)
 */
class SdpImageClick private constructor(
    private val eventName: String?,
    private val productId: Long?,
    private val itemId: Long?,
    private val vendorItemId: Long?,
    private val sdpVisitKey: String?,
    private val clickedArea: String?,
    private val action: String?,
    private val clickedTab: String?,
    private val position: Long?,
    private val isNewVideo: String?,
    private val isAutoPlay: Boolean?,
    private val isAiVideo: Boolean?,
    private val isAiInfographic: Boolean?,
    private val isImageBlockResizing: Boolean?,
    extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
): SchemaModel {
    private val schemaId = "17374"
    // Reported through version; it differs from the "1" used by the two impression schemas.
    private val schemaVersion = "2"

    override val id: String
        get() = schemaId

    override val version: String
        get() = schemaVersion

    // Same map reference the builder held, only typed as read-only.
    override val extra: Map<String, Any?> = extra

    // The mandatory fields are written into the map again on every access.
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryMap.apply {
            set("domain", "sdp")
            set("logCategory", "event")
            set("logType", "click")
            set("pageName", "sdp")
            set("eventName", eventName)

            set("productId", productId)
            set("itemId", itemId)
            set("vendorItemId", vendorItemId)
            set("sdpVisitKey", sdpVisitKey)
            set("clickedArea", clickedArea)
            set("action", action)
            set("clickedTab", clickedTab)
            set("position", position)
            set("isNewVideo", isNewVideo)
            set("isAutoPlay", isAutoPlay)
            set("isAiVideo", isAiVideo)
            set("isAiInfographic", isAiInfographic)
            set("isImageBlockResizing", isImageBlockResizing)
        }

    /**
     * Fluent Builder for SdpImageClick
     */
    data class Builder(
        private var eventName: String?,
        private var productId: Long? = null,
        private var itemId: Long? = null,
        private var vendorItemId: Long? = null,
        private var sdpVisitKey: String? = null,
        private var clickedArea: String? = null,
        private var action: String? = null,
        private var clickedTab: String? = null,
        private var position: Long? = null,
        private var isNewVideo: String? = null,
        private var isAutoPlay: Boolean? = null,
        private var isAiVideo: Boolean? = null,
        private var isAiInfographic: Boolean? = null,
        private var isImageBlockResizing: Boolean? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        // Kept in the builder only; not passed to the built model.
        private var ignoredField: Boolean? = null
    ) {
        // Lets callers pass just the event name; it forwards to the primary constructor with every
        // other field at its default, so all values start null and extra starts as a new empty
        // map.
        constructor(eventName: String?) : this(eventName, ignoredField = null)

        // Each setter overwrites one field and returns this builder, so calls chain and the last
        // call for a field wins; for example withPosition(3).withPosition(null) leaves position
        // null.
        fun withProductId(productId: Long?) = apply { this.productId = productId }
        fun withItemId(itemId: Long?) = apply { this.itemId = itemId }
        fun withVendorItemId(vendorItemId: Long?) = apply { this.vendorItemId = vendorItemId }
        fun withSdpVisitKey(sdpVisitKey: String?) = apply { this.sdpVisitKey = sdpVisitKey }
        fun withClickedArea(clickedArea: String?) = apply { this.clickedArea = clickedArea }
        fun withAction(action: String?) = apply { this.action = action }
        fun withPosition(position: Long?) = apply { this.position = position }
        // isNewVideo is a String, unlike the Boolean flags that follow, and is passed to the
        // record exactly as given.
        fun withIsNewVideo(isNewVideo: String?) = apply { this.isNewVideo = isNewVideo }
        fun withIsAiVideo(isAiVideo: Boolean?) = apply { this.isAiVideo = isAiVideo }
        fun withIsAiInfographic(isAiInfographic: Boolean?) = apply { this.isAiInfographic = isAiInfographic }
        fun withIsImageBlockResizing(isImageBlockResizing: Boolean?) = apply { this.isImageBlockResizing = isImageBlockResizing }

        // Arguments are positional and must follow the private constructor's order; swapping two
        // of the same type, such as two Booleans, would still compile but put values under the
        // wrong keys in mandatory.
        fun build() = SdpImageClick(
            eventName, productId, itemId, vendorItemId, sdpVisitKey,
            clickedArea, action, clickedTab, position, isNewVideo, isAutoPlay, isAiVideo, isAiInfographic, isImageBlockResizing,
            extra
        )
    }
}
