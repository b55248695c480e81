/*
 * Builds the analytics record for a click on the brand name in the top navigation bar. A Builder
 * is created with a brandId, filled through chained setters and putExtra, and build copies its
 * values into an immutable instance. Reading mandatory writes fixed domain, page and event values
 * plus the builder's fields into one map owned by the instance.
 */
package com.telvilia.mobile.commonui.gnb.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * Only Builder.build can call this; mandatoryMap gets a new map per instance by default.
 */
class GnbTopBrandClick private constructor(
    private val productId    : Long?,
    private val itemId       : Long?,
    private val vendorItemId : Long?,
    private val brandId      : Long?,
    private val isRlux       : Boolean?,
    private val parentView   : String?,
    private val isFarfetch   : Boolean?,
    private val sdpVisitKey  : String?,
    private val categoryType : String?,
    private val searchId     : String?,
    private val q            : String?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String,Any?>
    = mutableMapOf<String,Any?>().withDefault { key: String -> null }

):SchemaModel{
    // Fixed for every instance, and unrelated to the identifiers of the back-home schema.
    override val id     : String = "14725"
    override val version: String = "2"

    // Each read overwrites these 16 keys in the same map and returns it, so extra keys a caller
    // puts in the returned map persist across reads.
    override val mandatory: MutableMap<String, Any?>
        get() {
            // domain and pageName are constants here, so this record carries no caller-chosen page
            // or domain.
            mandatoryMap["domain"]         = "gnb"
            mandatoryMap["logCategory"]    = "event"
            mandatoryMap["logType"]        = "click"
            mandatoryMap["pageName"]       = "list"
            mandatoryMap["eventName"]      = "top_gnb_brandname_click"
            mandatoryMap["productId"]      = productId
            mandatoryMap["itemId"]         = itemId
            mandatoryMap["vendorItemId"]   = vendorItemId
            mandatoryMap["brandId"]        = brandId
            mandatoryMap["isRlux"]         = isRlux
            mandatoryMap["parentView"]     = parentView
            mandatoryMap["isFarfetch"]     = isFarfetch
            mandatoryMap["sdpVisitKey"]    = sdpVisitKey
            mandatoryMap["categoryType"]   = categoryType
            mandatoryMap["searchId"]       = searchId
            mandatoryMap["q"]              = q
            return mandatoryMap
        }

    // brandId is the only constructor value without a default, so every way of making a builder
    // must supply it, even if it is null.
    data class Builder(
        private var productId    : Long?=null,
        private var itemId       : Long?=null,
        private var vendorItemId : Long?=null,
        private var brandId      : Long?,
        private var isRlux       : Boolean?=null,
        private var parentView   : String?=null,
        private var isFarfetch   : Boolean?=null,
        private var sdpVisitKey  : String?=null,
        private var categoryType : String?=null,
        private var searchId     : String?=null,
        private var q            : String?=null,
        private val extra        : MutableMap<String, Any?> = mutableMapOf<String,Any?>().withDefault { key: String -> null },
        // not used by build()
        private var ignoredField : Boolean? = null
){
        // Passes brandId by name so every other field keeps its default of null.
        constructor(brandId: Long?) : this(brandId = brandId, ignoredField = null)

        // Setters return this for chaining; a null argument clears the field.
        fun setProductId(value:Long?)      : Builder {
            productId = value; return this
        }
        fun setItemId(value:Long?)         : Builder {
            itemId = value; return this
        }
        fun setVendorItemId(value:Long?)   : Builder {
            vendorItemId = value; return this
        }
        fun setIsRlux(value:Boolean?)      : Builder {
            isRlux = value; return this
        }
        fun setParentView(value:String?)  : Builder {
            parentView = value; return this
        }
        fun setIsFarfetch(value:Boolean?)  : Builder {
            isFarfetch = value; return this
        }
        fun setSdpVisitKey(value:String?)  : Builder {
            sdpVisitKey = value; return this
        }
        fun setCategoryType(value:String?) : Builder {
            categoryType = value; return this
        }
        fun setSearchId(value:String?) : Builder {
            searchId = value; return this
        }
        fun setQuery(value:String?)        : Builder {
            q = value; return this
        }

        // Non-null values only; a repeated key overwrites, and the map is shared with objects
        // already built.
        fun putExtra (key: String,    value : Any)              : Builder {
            extra.put(key, value);return this

        }
        // Arguments are positional, so their order must match the constructor's field order
        // exactly or values land under the wrong keys.
        fun build() : GnbTopBrandClick =
            GnbTopBrandClick (
           productId  ,
         itemId     ,
         vendorItemId,
         brandId    ,
         isRlux     ,
         parentView,
         isFarfetch ,
         sdpVisitKey,
         categoryType,
         searchId,
         q,
                extra
            )
    }

    // An empty companion that extension functions can be declared on.
    companion object
}
