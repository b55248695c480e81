/*
 * Models one node of a nested DCO tree: a typed item with a JSON property object, a logging map,
 * optional child items and its own property cache.
 */
package com.telvilia.mobile.ads.dco.core.model

import androidx.annotation.Keep
import com.google.gson.JsonObject

@Keep
open class DcoItem(
    val type:String? = null,
    var property: JsonObject? = null,
    var logging: HashMap<String, Any>? = null,
    var items: ArrayList<DcoItem>? = null,
    val product: Boolean? = false,
    val dataParts: String? = null,
    val tag: String? = null,
    var __id: String? = null
) {
    var childItemProperty: DcoItem? = null

    val propertyCache: MutableMap<String, Any> = HashMap()

    /**
     * Builds a new DcoItem that shares the same property, logging and items references, while
     * childItemProperty starts as null and propertyCache starts empty on the copy.
     */
    fun copy(
        type: String? = this.type,
        property: JsonObject? = this.property,
        logging: HashMap<String, Any>? = this.logging,
        items: ArrayList<DcoItem>? = this.items,
        product: Boolean? = this.product,
        dataParts: String? = this.dataParts,
        tag: String? = this.tag,
        __id: String? = this.__id
    ): DcoItem = DcoItem(type, property, logging, items, product, dataParts, tag, __id)
}
