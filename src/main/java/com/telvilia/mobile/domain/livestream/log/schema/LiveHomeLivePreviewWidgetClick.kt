/*
 * Describes a click on a live preview widget on the home page, carrying rank and feed id, as a
 * SchemaModel. The instance is created empty and filled by Builder.build, which sets the lateinit
 * id, version and extra along with the private fields. The mandatory getter later copies those
 * fields into the instance's map. Only instances from build or the builder helper are complete.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

class LiveHomeLivePreviewWidgetClick : SchemaModel {

    private var pageName: String? = null
    private var liveBatchId: String? = null
    private var streamerUserId: String? = null
    private var rank: String? = null
    private var feedsId: String? = null
    /**
     * Like id and version below, only build assigns this. A directly constructed instance throws
     * when any of them is read.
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
            this["pageName"] = pageName
            this["eventName"] = "livePreviewClick"
            this["liveBatchId"] = liveBatchId
            this["streamerUserId"] = streamerUserId
            this["rank"] = rank
            this["feedsId"] = feedsId
        }

    companion object {

        @JvmSynthetic
        inline fun builder(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    data class Builder(
        private var pageName: String? = null,
        private var liveBatchId: String? = null,
        private var streamerUserId: String? = null,
        private var rank: String? = null,
        private var feedsId: String? = null,
        private var extra: MutableMap<String, Any?> = mutableMapOf()
    ) {
        fun pageName(pageName: String) = apply { this.pageName = pageName }
        fun liveBatchId(liveBatchId: String?) = apply { this.liveBatchId = liveBatchId }
        fun streamerUserId(streamerUserId: String?) = apply { this.streamerUserId = streamerUserId }
        fun rank(rank: String?) = apply { this.rank = rank }
        fun feedsId(feedsId: String?) = apply { this.feedsId = feedsId }

        /**
         * No putExtra exists, so extra holds only what the Builder constructor received.
         */
        fun build() = LiveHomeLivePreviewWidgetClick().apply {
            id = "6010"
            version = "1"
            // this@Builder selects the builder's values. A bare name here would resolve to the
            // model's own field and assign it to itself.
            pageName = this@Builder.pageName
            liveBatchId = this@Builder.liveBatchId
            streamerUserId = this@Builder.streamerUserId
            rank = this@Builder.rank
            feedsId = this@Builder.feedsId
            extra = this@Builder.extra
        }
    }
}
