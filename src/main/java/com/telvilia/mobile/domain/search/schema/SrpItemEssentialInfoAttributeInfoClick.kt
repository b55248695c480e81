/*
 * Builds an analytics click event for the search results page as a SchemaModel. Callers fill
 * optional fields through the nested Builder, build() hands them to the private constructor, and a
 * logger then reads getId, getVersion, getExtra and getMandatory. getMandatory combines fixed
 * event labels with the builder's values into one map, and every call fills that map the same way.
 */
package com.telvilia.mobile.domain.search.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * The constructor is private, so Builder.build() is the only way shown to create an instance.
 * build() never passes mandatory, so each instance starts with its own empty map.
 */
class SrpItemEssentialInfoAttributeInfoClick private constructor(
        private val attribute : String?,
        private val productId : Long?,
        private val itemId : Long?,
        private val vendorItemId : Long?,
        private val searchId : String?,
        private val extra : Map<String, Any>,
        private val mandatory : MutableMap<String, Any?> = mutableMapOf()) : SchemaModel {
    private val id             : String = "7082"
    private val version        : String = "1"
    override fun getId(): String = id
    override fun getVersion(): String = version
    override fun getExtra(): Map<String, Any> = extra
    /**
     * Writes the same ten keys on every call, so repeated calls return the same content. The five
     * builder values are put even when null, so a field that was never set still appears as a key
     * with a null value.
     */
    override fun getMandatory(): Map<String, Any?> {
        return mandatory.apply {
            put("domain","SRP")
            put("logCategory","event")
            put("logType","click")
            put("pageName","srpintermediate")
            put("eventName","click_srp_item_essential_info_attribute_icon")
            put("attribute",attribute)
            put("productId",productId)
            put("itemId",itemId)
            put("vendorItemId",vendorItemId)
            put("searchId",searchId)
        }
    }

    /**
     * Each setter stores its value and returns this so calls can be chained. The three Long
     * setters take a non-null Long, while setAttribute and setSearchId accept null.
     */
    data class Builder(
            private var attribute : String? = null,
            private var productId : Long? = null,
            private var itemId : Long? = null,
            private var vendorItemId : Long? = null,
            private var searchId : String? = null,
            private val extra : MutableMap<String, Any> = mutableMapOf()) {

        /**
         * [JSON Schema Description]  <br></br>
         * required : false <br></br>
         * description : 어트리뷰트 <br></br>
         *
         */
        fun setAttribute(attribute: String?): Builder {
            this.attribute = attribute
            return this
        }

        /**
         * [JSON Schema Description]  <br></br>
         * required : false <br></br>
         * description : productId <br></br>
         *
         */
        fun setProductId(productId: Long): Builder {
            this.productId = productId
            return this
        }

        /**
         * [JSON Schema Description]  <br></br>
         * required : false <br></br>
         * description : itemId <br></br>
         *
         */
        fun setItemId(itemId: Long): Builder {
            this.itemId = itemId
            return this
        }

        /**
         * [JSON Schema Description]  <br></br>
         * required : false <br></br>
         * description : vendorItemId <br></br>
         *
         */
        fun setVendorItemId(vendorItemId: Long): Builder {
            this.vendorItemId = vendorItemId
            return this
        }

        /**
         * [JSON Schema Description]  <br></br>
         * required : false <br></br>
         * description : 검색 아이디 <br></br>
         *
         */
        fun setSearchId(searchId: String?): Builder {
            this.searchId = searchId
            return this
        }

        /**
         * extra is passed as the same map object the Builder holds. No setter adds to it, so it
         * has entries only if they were given through the Builder's constructor.
         */
        fun build() = SrpItemEssentialInfoAttributeInfoClick(
                attribute,
                productId,
                itemId,
                vendorItemId,
                searchId,
                extra
        )
    }

    companion object
}
