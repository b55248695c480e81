/*
 * Precomputes lookup tables for a DCO template tree in a single depth-first walk. The walk gives
 * every item an id, records which property paths hold references or conditional values, numbers
 * product items in visit order, and counts the products under each group item. Builder holds all
 * walk state while build creates the result and fills its maps, which callers then read by item
 * id. Builder counters such as productIndex are never reset, so a second build on the same Builder
 * continues from the previous numbers.
 */
package com.telvilia.mobile.ads.dco.core.processor

import com.telvilia.mobile.ads.dco.core.model.DcoConditionalValue
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.ads.dco.core.model.DcoReference
import com.telvilia.mobile.ads.dco.util.getAsStringOrNull
import com.google.gson.JsonElement
import java.util.UUID

internal class DcoTemplateExtraInfo private constructor(val templateCacheKey: String, val dcoItem: DcoItem) {

    /**
     * Keyed by the item id set in processItem; each reference carries a dotted path such as
     * "property.title" locating its value in the item.
     */
    val references: HashMap<String, ArrayList<DcoReference>> = HashMap()
    val conditionalValues: HashMap<String, ArrayList<DcoConditionalValue>> = HashMap()
    /**
     * For each condition group item id, the indexes of the products nested beneath it.
     */
    val groupIndexes: HashMap<String, ArrayList<Int>> = HashMap()
    private var itemCounts: HashMap<String, Int> = HashMap()

    /**
     * Sum of the product counts over all group items in the tree.
     */
    var itemCount = 0

    class Builder(private val templateCacheKey: String) {
        private var groupId: String? = null
        private var groupItemCount: Int = 0
        private var inGroup: Boolean = false
        private var productIndex = -1
        private var currentProductId: String? = null
        private var references: ArrayList<DcoReference> = ArrayList()
        private var conditionalValues: ArrayList<DcoConditionalValue> = ArrayList()
        private var conditionGroupIds: ArrayList<String> = ArrayList()


        /**
         * Collects data for an item before its childItemProperty and items are visited. After they
         * return, it records group counts and closes the product and condition scopes this item
         * opened.
         */
        private fun processItem(dcoItem: DcoItem, info: DcoTemplateExtraInfo) {
            // The id is written back into the item so that later lookups by dcoItem._id match the
            // keys of these maps.
            val itemId = dcoItem._id ?: UUID.randomUUID().toString()
            dcoItem._id = itemId

            if (dcoItem.product == true) {
                if (inGroup) {
                    groupItemCount++
                }
                // productIndex starts at -1, so the first product visited gets 0 and the next gets
                // 1, counting across the whole tree regardless of nesting.
                productIndex++
                currentProductId = itemId
                // Each condition group still open above this product records the product's index.
                conditionGroupIds.forEach {
                    info.groupIndexes[it]?.add(productIndex)
                }
            }

            (dcoItem.logging?.get("reference") as? String)?.also {
                references.add(DcoReference(itemId, "logging", it, productIndex, dcoItem.dataParts, dcoItem.logging?.get("payload")))
            }
            dcoItem.property?.also { p ->
                collectProperty(dcoItem, "property", p, references, conditionalValues)
            }

            // Only outside any product, an item whose own references include a "condition" path
            // opens a condition group. At this point references holds just this item's entries,
            // because the list is replaced after every item.
            if (currentProductId == null) {
                references.firstOrNull { it.path.contains("condition") }?.also {
                    conditionGroupIds.add(itemId)
                    info.groupIndexes[itemId] = arrayListOf()
                }
            }

            // The list is handed to info and replaced, not cleared, since info keeps that same
            // instance.
            if (references.isNotEmpty()) {
                info.references[itemId] = references
                references = ArrayList()
            }
            if (conditionalValues.isNotEmpty()) {
                info.conditionalValues[itemId] = conditionalValues
                conditionalValues = ArrayList()
            }

            // Marks this item as the group whose products are counted until its walk finishes.
            dcoItem.childItemProperty?.also {
                groupId = itemId
                inGroup = true
                processItem(it, info)
            }

            dcoItem.items?.forEach {
                processItem(it, info)
            }

            // This runs after all descendants are visited, so three product descendants give
            // itemCounts[id] = 3 and add 3 to itemCount.
            if (itemId == groupId) {
                info.itemCounts[itemId] = groupItemCount
                info.itemCount += groupItemCount
                groupItemCount = 0
            }

            // Closing scopes on the way back up means siblings after this subtree no longer count
            // as under this product or condition group.
            if (currentProductId == itemId) {
                currentProductId = null
            }
            if (conditionGroupIds.contains(itemId)) {
                conditionGroupIds.remove(itemId)
            }
        }

        /**
         * Recursively walks the property JSON and extends the path with ".key" for object fields
         * or ".i" for array slots. For example, {"a":[{"reference":"r"}]} yields a reference at
         * "property.a.0", while primitives add nothing.
         */
        private fun collectProperty(dcoItem: DcoItem, path: String, propertyJson: JsonElement, referenceList: MutableList<DcoReference>, conditionalValueList: MutableList<DcoConditionalValue>) {
            if (propertyJson.isJsonObject) {
                val jsonObject = propertyJson.asJsonObject
                jsonObject["reference"]?.getAsStringOrNull()?.also {
                    referenceList.add(DcoReference(dcoItem._id ?: "", path, it, productIndex, dcoItem.dataParts, jsonObject["payload"]))
                    // A reference object is a leaf, so its other keys, including conditionalValue,
                    // are not walked.
                    return
                }
                // A conditionalValue only records the path, and the object's children are still
                // walked below.
                jsonObject["conditionalValue"]?.also {
                    conditionalValueList.add(DcoConditionalValue(path))
                }
                jsonObject.entrySet().forEach { f ->
                    collectProperty(dcoItem, "$path.${f.key}", f.value, referenceList, conditionalValueList)
                }
            } else if (propertyJson.isJsonArray) {
                val jsonArray = propertyJson.asJsonArray
                (0 until jsonArray.size()).forEach { i ->
                    collectProperty(dcoItem, "$path.$i", jsonArray[i], referenceList, conditionalValueList)
                }
            }
        }

        fun build(dcoItem: DcoItem): DcoTemplateExtraInfo {
            return DcoTemplateExtraInfo(templateCacheKey, dcoItem).also {
                processItem(dcoItem, it)
            }
        }

    }

    /**
     * Returns 0 for ids that are not group items.
     */
    fun getItemCountFor(hScrollableStackId: String): Int {
        return itemCounts[hScrollableStackId] ?: 0
    }
}
