/*
 * Turns a DcoTemplate's JSON contents into a tree of DcoItem objects. compile takes the Gson
 * JsonElement cached on the template, or parses contents and stores the result back, then hands
 * the root object to parseItem. parseItem reads the recognised scalar and object keys in one pass
 * and builds the DcoItem. It then recursively parses the items array and the childItemProperty
 * object into nested DcoItems.
 */
package com.telvilia.mobile.ads.dco.core.engine

import com.telvilia.mobile.ads.dco.cache.model.DcoTemplate
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.ads.dco.util.Singleton
import com.telvilia.mobile.ads.dco.util.getAsBooleanOrNull
import com.telvilia.mobile.ads.dco.util.getAsJsonArrayOrNull
import com.telvilia.mobile.ads.dco.util.getAsJsonObjectOrNull
import com.telvilia.mobile.ads.dco.util.getAsStringOrNull
import com.telvilia.mobile.ads.dco.util.toHashMapOrNull
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

class DcoTemplateCompiler {

    private val normalGson by lazy { Singleton.commonGson }

    private val emptyMap by lazy { HashMap<String, Any>() }

    private val decoratingByMap = { key: String, data: Map<String, Any?> -> data[key] }

    private val decoratingChildRefByMap = { key: String, map: Map<String, Any?>? -> map?.get(key) }

    companion object {
        const val KEY_PRODUCT = "product"
        const val KEY_CHILD_ITEM_PROPERTY = "childItemProperty"
        const val KEY_PROPERTY = "property"
        const val KEY_TAG = "tag"
        const val KEY_ID = "__id"
        const val KEY_LOGGING = "logging"
        const val KEY_ITEMS = "items"
        const val KEY_REFERENCE = "reference"
        const val KEY_CONDITION = "condition"
        const val KEY_TYPE = "type"
        const val KEY_DATA_PARTS = "dataParts"
    }

    /**
     * Unknown keys are ignored and missing keys stay null; product stays false unless a boolean
     * value is present.
     */
    private fun parseItem(json: JsonObject): DcoItem {
        var product = false
        var property: JsonObject? = null
        var childItemProperty: JsonObject? = null
        var tag: String? = null
        var id: String? = null
        var logging: HashMap<String, Any?>? = null
        var type: String? = null
        var dataParts: String? = null

        json.entrySet().forEach {
            when (it.key) {
                KEY_TYPE -> {
                    type = it.value?.getAsStringOrNull()
                }
                KEY_PRODUCT -> {
                    it.value.getAsBooleanOrNull()?.let { isProduct ->
                        product = isProduct
                    }
                }
                KEY_PROPERTY -> {
                    property = it.value?.getAsJsonObjectOrNull()
                }
                KEY_DATA_PARTS -> {
                    dataParts = it.value.getAsStringOrNull()
                }
                KEY_TAG -> {
                    tag = it.value?.getAsStringOrNull()
                }
                KEY_ID -> {
                    id = it.value?.getAsStringOrNull()
                }
                KEY_LOGGING -> {
                    logging = it.value?.toHashMapOrNull()
                }
                KEY_CHILD_ITEM_PROPERTY -> {
                    childItemProperty = it.value?.getAsJsonObjectOrNull()
                }
            }
        }

        // A fresh empty list is passed for items, and the following lines fill it in place with
        // child items.
        val dcoItem = DcoItem(type, property, logging, ArrayList(), product, dataParts, tag, id)
        val itemsRef = dcoItem.items!!
        json.entrySet().find { e -> e.key == KEY_ITEMS }?.let { entry ->
            entry.value.getAsJsonArrayOrNull()?.forEach {
                // Array elements that are not JSON objects are skipped, and each object becomes a
                // child DcoItem, in array order.
                it.getAsJsonObjectOrNull()?.let { json ->
                    itemsRef.add(parseItem(json))
                }
            }
        }

        childItemProperty?.let {
            // childItemProperty is parsed as a full item, so it may carry its own items and its
            // own nested childItemProperty.
            dcoItem.childItemProperty = parseItem(it)
        }

        return dcoItem
    }

    fun compile(dcoTemplate: DcoTemplate): DcoItem {
        // contents is read only when no cached tree exists; if both are null, the !! throws.
        val jsonApiResult : JsonElement = dcoTemplate.dcoItemJsonTree ?: kotlin.run { JsonParser.parseString(dcoTemplate.contents!!) }
        // Storing the tree lets later compiles of the same template skip JSON parsing.
        if( dcoTemplate.dcoItemJsonTree == null){
            dcoTemplate.dcoItemJsonTree = jsonApiResult
        }
        // A root that is not a JSON object makes the trailing !! throw a NullPointerException.
        return jsonApiResult.getAsJsonObjectOrNull()?.let { jsonObject ->
            parseItem(jsonObject)
        }!!
    }
}
