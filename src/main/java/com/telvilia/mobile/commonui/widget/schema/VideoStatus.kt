/*
 * Describes a processing event for a product, item and vendor item as a SchemaModel with a fixed
 * id and version. Values are gathered on a Builder through chained setters. Its build call hands
 * them, along with the builder's own extra map, to the private constructor. Reading mandatory
 * refills one stored map with all fields plus fixed logCategory and logType values, then returns
 * it.
 */
package com.telvilia.mobile.commonui.widget.schema

import com.telvilia.mobile.logger.SchemaModel

class VideoStatus private  constructor(
        private val domain: String?,
        private val pageName: String?,
        private val eventName: String?,
        private val productId: Long?,
        private val itemId: Long?,
        private val vendorItemId: Long?,
        private val extraAttributes: String?,
        private val searchId: String?,
        private val extraMap: MutableMap<String, Any?>,
        private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {
    override val id: String = "5725"

    override val version: String = "1"

    /**
     * Unlike FeedWidgetGoToSdp, this extra map allows null values. It is the builder's own
     * instance, not a copy.
     */
    override val extra: MutableMap<String, Any?>
        get() = extraMap

    /**
     * Each access rewrites the ten keys in the same map. Null fields remain as keys with null
     * values, and the caller gets the shared map back.
     */
    override val mandatory: MutableMap<String, Any?>
        get() {
            mandatoryMap["domain"] = this.domain
            mandatoryMap["logCategory"] = "event"
            mandatoryMap["logType"] = "processing"
            mandatoryMap["pageName"] = this.pageName
            mandatoryMap["eventName"] = this.eventName
            mandatoryMap["productId"] = this.productId
            mandatoryMap["itemId"] = this.itemId
            mandatoryMap["vendorItemId"] = this.vendorItemId
            mandatoryMap["extraAttributes"] = this.extraAttributes
            mandatoryMap["searchId"] = this.searchId

            return mandatoryMap
        }

    companion object


    /**
     * No setter fills extra, so its entries only arrive through the constructor argument. Copy on
     * this data class shares that map.
     */
    data class Builder(
            private var domain: String? = null,
            private var pageName: String? = null,
            private var eventName: String? = null,
            private var productId: Long? = null,
            private var itemId: Long? = null,
            private var vendorItemId: Long? = null,
            private var extraAttributes: String? = null,
            private var searchId: String? = null,
            private val extra: MutableMap<String, Any?> = mutableMapOf()) {

        fun setDomain(domain: String): Builder {
            this.domain = domain
            return this
        }

        fun setEventName(eventName: String): Builder {
            this.eventName = eventName
            return this
        }

        fun setExtraAttributes(extraAttributes: String): Builder {
            this.extraAttributes = extraAttributes
            return this
        }

        fun setItemId(itemId: Long): Builder {
            this.itemId = itemId
            return this
        }

        fun setPageName(pageName: String): Builder {
            this.pageName = pageName
            return this
        }

        fun setProductId(productId: Long): Builder {
            this.productId = productId
            return this
        }

        /**
         * searchId is the only setter here that accepts null, which lets a caller clear it. The
         * Long setters always need a value.
         */
        fun setSearchId(searchId: String?): Builder {
            this.searchId = searchId
            return this
        }

        fun setVendorItemId(vendorItemId: Long): Builder {
            this.vendorItemId = vendorItemId
            return this
        }

        /**
         * Every built event takes a snapshot of the scalar fields but shares the builder's extra
         * map.
         */
        fun build(): VideoStatus {
            return VideoStatus(domain,
                    pageName,
                    eventName,
                    productId,
                    itemId,
                    vendorItemId,
                    extraAttributes,
                    searchId,
                    extra)
        }
    }
}
