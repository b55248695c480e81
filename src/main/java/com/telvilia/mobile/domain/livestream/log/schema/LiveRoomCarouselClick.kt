/*
 * Builds the payload for a click on the product carousel inside a live room. The Builder gathers
 * the live batch, the current product identifiers and the streamer through chained setters. Its
 * build call forwards them with the builder's extra map to the private constructor, in the same
 * order as its parameters. The mandatory getter then combines five fixed labels with those five
 * values each time it is read.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

class LiveRoomCarouselClick private constructor(private val liveBatchId: String?,
                                                    private val curProductVendorItemId: String?,
                                                    private val curProductId: String?,
                                                    private val curProductItemId: String?,
                                                    private val streamerUserId: String?,
                                                    private val extraMap: MutableMap<String, Any>,
                                                    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf()): SchemaModel {

    override val id: String = "5567"

    override val version: String = "1"

    override val extra: Map<String, Any> = extraMap

    /**
     * Values not set on the builder are still written with a null value. For example, a builder
     * with only setLiveBatchId("b1") yields ten entries, with curProductVendorItemId,
     * curProductId, curProductItemId and streamerUserId all null.
     */
    override val mandatory: MutableMap<String, Any?>
        get() {
            mandatoryMap["domain"] = "cmgLive"
            mandatoryMap["logCategory"] = "event"
            mandatoryMap["logType"] = "click"
            mandatoryMap["pageName"] = "liveRoom"
            mandatoryMap["eventName"] = "carouselClick"
            mandatoryMap["liveBatchId"] = liveBatchId
            mandatoryMap["curProductVendorItemId"] = curProductVendorItemId
            mandatoryMap["curProductId"] = curProductId
            mandatoryMap["curProductItemId"] = curProductItemId
            mandatoryMap["streamerUserId"] = streamerUserId

            return mandatoryMap
        }

    data class Builder(private var liveBatchId: String? = null,
                       private var curProductVendorItemId: String? = null,
                       private var curProductId: String? = null,
                       private var curProductItemId: String? = null,
                       private var streamerUserId: String? = null,
                       private val extra: MutableMap<String, Any> = mutableMapOf()){

        fun setLiveBatchId(liveBatchId: String) : Builder {
            this.liveBatchId = liveBatchId
            return this
        }

        /**
         * The three product setters accept null, so a caller can clear a value, while
         * setLiveBatchId and setStreamerUserId only take non-null strings.
         */
        fun setCurProductVendorItemId(curProductVendorItemId: String?) : Builder {
            this.curProductVendorItemId = curProductVendorItemId
            return this
        }

        fun setCurProductId(curProductId: String?) : Builder {
            this.curProductId = curProductId
            return this
        }

        fun setCurProductItemId(curProductItemId: String?) : Builder {
            this.curProductItemId = curProductItemId
            return this
        }

        fun setStreamerUserId(streamerUserId: String) : Builder {
            this.streamerUserId = streamerUserId
            return this
        }

        /**
         * The arguments are positional and all five are String?, so swapping two of them would
         * still compile but would put values under the wrong log fields.
         */
        fun build(): LiveRoomCarouselClick {
            return LiveRoomCarouselClick(liveBatchId, curProductVendorItemId, curProductId, curProductItemId, streamerUserId, extra)
        }
    }

    companion object
}
