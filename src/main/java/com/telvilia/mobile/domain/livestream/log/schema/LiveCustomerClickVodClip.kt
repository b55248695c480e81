/*
 * Describes a VOD clip click in the live room as a SchemaModel whose page and event names are
 * fixed. The instance is created empty, and Builder.build fills its private fields, id, version
 * and extra in one apply block. The mandatory getter later copies those fields into a map held by
 * the instance. Because id, version and extra are lateinit, the model is complete only when it
 * comes from build or the builder helper.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

class LiveCustomerClickVodClip : SchemaModel {

    private var liveBatchId: String? = null
    private var streamerUserId: String? = null
    private var vendorItemId: String? = null
    private var itemId: String? = null
    private var productId: String? = null
    private var isFollowStreamer: Boolean? = null
    private var vodClipId: String? = null
    private var clipStartTime: String? = null
    private var method: String? = null
    /**
     * Only Builder.build assigns this, id and version. Reading any of them on an instance made
     * with the bare constructor throws UninitializedPropertyAccessException.
     */
    override lateinit var extra: MutableMap<String, Any?>
        private set
    private var mandatoryMap: MutableMap<String, Any?> = mutableMapOf()
    override lateinit var id: String
        private set
    override lateinit var version: String
        private set

    override val mandatory: Map<String, Any?>
        get() = mandatoryMap.apply {
            this["domain"] = "cmgLive"
            this["logCategory"] = "event"
            this["logType"] = "click"
            this["pageName"] = "liveRoom"
            this["eventName"] = "vodClipClick"
            this["liveBatchId"] = liveBatchId
            this["streamerUserId"] = streamerUserId
            this["vendorItemId"] = vendorItemId
            this["itemId"] = itemId
            this["productId"] = productId
            this["isFollowStreamer"] = isFollowStreamer
            this["vodClipId"] = vodClipId
            this["clipStartTime"] = clipStartTime
            this["method"] = method
        }

    companion object {

        @JvmSynthetic
        inline fun builder(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    data class Builder(
        private var liveBatchId: String? = null,
        private var streamerUserId: String? = null,
        private var vendorItemId: String? = null,
        private var itemId: String? = null,
        private var productId: String? = null,
        private var isFollowStreamer: Boolean? = null,
        private var vodClipId:  String? = null,
        private var clipStartTime:  String? = null,
        private var method: String? = null,

        private var extra: MutableMap<String, Any?> = mutableMapOf()
    ) {
        fun liveBatchId(liveBatchId: String?) = apply { this.liveBatchId = liveBatchId }
        fun streamerUserId(streamerUserId: String?) = apply { this.streamerUserId = streamerUserId }
        fun vendorItemId(vendorItemId: String?) = apply { this.vendorItemId = vendorItemId}
        fun itemId(itemId: String?) = apply { this.itemId = itemId }
        fun productId(productId: String?) = apply { this.productId = productId }
        fun isFollowStreamer(isFollowStreamer: Boolean) = apply { this.isFollowStreamer = isFollowStreamer }
        fun vodClipId(vodClipId: String) = apply { this.vodClipId = vodClipId }
        fun clipStartTime(clipStartTime: String) = apply { this.clipStartTime = clipStartTime }
        fun method(method: String) = apply { this.method = method }

        /**
         * Builder has no putExtra, so extra holds only what was passed to the Builder constructor.
         * With the defaults, it is empty.
         */
        fun build(): LiveCustomerClickVodClip {
            return LiveCustomerClickVodClip().apply {
                // id and version must be set here, before the instance is returned, because they
                // have no default and no other setter.
                id = "10069"
                version = "1"
                // this@Builder is required because inside apply the bare names resolve to the new
                // model's own private fields. Without it, each assignment would copy a field onto
                // itself and every value would stay null.
                liveBatchId = this@Builder.liveBatchId
                streamerUserId = this@Builder.streamerUserId
                vendorItemId = this@Builder.vendorItemId
                itemId = this@Builder.itemId
                productId = this@Builder.productId
                isFollowStreamer = this@Builder.isFollowStreamer
                vodClipId = this@Builder.vodClipId
                clipStartTime = this@Builder.clipStartTime
                method = this@Builder.method
                // The model gets the builder's map object itself, so later changes to one are seen
                // by the other.
                extra = this@Builder.extra
            }
        }
    }
}
