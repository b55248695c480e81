/*
 * Builds the analytics record for a click on the back-home control in the top navigation bar.
 * Callers create a Builder with a Domain and page name, chain setters and putExtra, then call
 * build, which copies the builder's values into an immutable instance. Reading mandatory fills one
 * map held by the instance with the fixed event keys plus those values, while extra carries the
 * same map the builder filled.
 */
package com.telvilia.mobile.commonui.gnb.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * The constructor is private, so build is the only way to get an instance; each instance gets its
 * own mandatoryMap unless one is passed in.
 */
class GnbTopBackHomeClick private constructor(
    private val domain        : String?,              /* domain         */
    private val pageName      : String?,              /* pageName       */
    private val parentView    : String?,              /* parentView     */
    private val trafficName   : String?,              /* trafficName    */
    private val isRlux        : Boolean?,             /* rlux 체크      */
    private val productId     : Long?,                /* productId      */
    private val itemId        : Long?,                /* itemId         */
    private val vendorItemId  : Long?,                /* vendorItemId   */
    private val brandId       : Long?,                /* brandId        */
    private val isFarfetch    : Boolean?,             /* farfetch 체크  */
    private val sdpVisitKey   : String?,              /* sdp visitKey   */
    private val categoryType  : String?,              /* categoryType   */
    private val searchId      : String?,
    private val q             : String?,
    private val sourceType    : String?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String,Any?>
        = mutableMapOf<String,Any?>().withDefault { key: String -> null }

):SchemaModel{
    // Both values are the same for every instance, whatever the builder held.
    override val id     : String = "20"
    override val version: String = "4"

    // Each read rewrites the same 19 keys into the one mandatoryMap and returns that same object,
    // so keys a caller adds stay there across reads, while changes to these 19 are overwritten on
    // the next read.
    override val mandatory: MutableMap<String, Any?>
        get() {
            mandatoryMap["domain"]         = domain
            // logCategory, logType, eventName and eventGroup are constants; only the other keys
            // vary between instances.
            mandatoryMap["logCategory"]    = "event"
            mandatoryMap["logType"]        = "click"
            mandatoryMap["pageName"]       = pageName
            mandatoryMap["eventName"]      = "click_top_gnb_back_home"
            mandatoryMap["eventGroup"]     = "top_gnb"
            mandatoryMap["parentView"]     = parentView
            mandatoryMap["trafficName"]    = trafficName
            // Null flags and ids are stored as null entries rather than left out, so the key set
            // is the same on every read.
            mandatoryMap["isRlux"]         = isRlux
            mandatoryMap["productId"]      = productId
            mandatoryMap["itemId"]         = itemId
            mandatoryMap["vendorItemId"]   = vendorItemId
            mandatoryMap["brandId"]        = brandId
            mandatoryMap["isFarfetch"]     = isFarfetch
            mandatoryMap["sdpVisitKey"]    = sdpVisitKey
            mandatoryMap["categoryType"]   = categoryType
            mandatoryMap["searchId"]       = searchId
            mandatoryMap["q"]              = q
            mandatoryMap["sourceType"]     = sourceType
            return mandatoryMap
        }

    // Being a data class, copy() gives a second builder that shares the same extra map, so
    // putExtra on either one is seen by both.
    data class Builder(
        private var domain       : Domain?,
        private var pageName     : String?,
        private var parentView   : String?=null,
        private var trafficName  : String?=null,
        private var isRlux       : Boolean?=null,
        private var productId    : Long?=null,
        private var itemId       : Long?=null,
        private var vendorItemId : Long?=null,
        private var brandId      : Long?=null,
        private var isFarfetch   : Boolean?=null,
        private var sdpVisitKey  : String?=null,
        private var categoryType : String?=null,
        private var searchId     : String?=null,
        private var q            : String?=null,
        private var sourceType    : String?=null,
        private val extra        : MutableMap<String, Any?> = mutableMapOf<String,Any?>().withDefault { key: String -> null },
        // not used by build()
        private var ignoredField : Boolean? = null
){
        // Lets a caller start from just the domain and page name; every other field starts null.
        constructor(domain: Domain?, pageName: String?) : this(domain, pageName, ignoredField = null)

        // Each setter returns this for chaining, and passing null clears a value set earlier.
        fun setParentView(value:String?)  : Builder {
            parentView = value; return this
        }
        fun setIsRlux(value:Boolean?)      : Builder {
            isRlux = value; return this
        }
        fun setProductId(value:Long?)      : Builder {
            productId = value; return this
        }
        fun setItemId(value:Long?)         : Builder {
            itemId = value; return this
        }
        fun setVendorItemId(value:Long?)   : Builder {
            vendorItemId = value; return this
        }
        fun setBrandId(value:Long?)        : Builder {
            brandId = value; return this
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
        fun setSourceType(value:String?)        : Builder {
            sourceType = value; return this
        }

        // The value must be non-null; a repeated key replaces the earlier value in the map.
        fun putExtra (key: String,    value : Any)              : Builder {
            extra.put(key, value);return this

        }
        // The extra map is handed over as is, not copied, so putExtra calls on this builder after
        // build still change the extra of the built object.
        fun build() : GnbTopBackHomeClick =
            GnbTopBackHomeClick (
                domain?.value,
                 pageName,
                 parentView,
                 trafficName,
                 isRlux     ,
                 productId  ,
                 itemId     ,
                 vendorItemId,
                 brandId    ,
                 isFarfetch ,
                 sdpVisitKey,
                 categoryType,
                 searchId ,
                 q,
                 sourceType,
                extra
            )
    }

    // An empty companion that extension functions can be declared on.
    companion object;

    // build sends value, not the constant name, as the domain: LAPSED_MLGW becomes "lapsed_mlgw",
    // and a null Domain becomes a null domain entry.
    enum class Domain(val value:String){
        GNB("gnb"),
        MLSDP("mlsdp"),
        MLP("mlp"),
        LAPSED_MLGW("lapsed_mlgw"),
        MLGW("mlgw")
    }
}
