/*
 * Holds state shared by one DCO rendering: post-action LiveData, product and inflate models, tab
 * info, and a lazily created extraData map. Inside extraData, three nested maps keyed by event id
 * hold each event's available elements, its shown elements and a dynamic-elements model string.
 * Adders and the setter create missing maps first. Getters never create them and return null
 * instead. The getters return the element lists as Gson JSON.
 */
package com.telvilia.mobile.ads.dco.core.model

import androidx.lifecycle.MutableLiveData
import com.telvilia.mobile.ads.dco.ui.postaction.PostAction
import com.telvilia.mobile.ads.dco.util.Singleton

class DcoSharedDataModel {

    val postAction: MutableLiveData<PostAction> = MutableLiveData()
    val productModel: DcoProductModel = DcoProductModel()
    /**
     * This map is created on first access, so the getters allocate it even though they never add
     * the nested maps.
     */
    val extraData: HashMap<String, Any> by lazy { HashMap() }
    val inflateEnv = DcoInflateEnv()

    val tabInfo: MutableMap<String, Any> = mutableMapOf()
    /**
     * Each empty map is added only when its key is missing, so existing entries are never
     * replaced.
     */
    private fun initElementManagement() {
        if (!extraData.containsKey("availableElements")) {
            extraData["availableElements"] = mutableMapOf<String, Any>()
        }
        if (!extraData.containsKey("shownElements")) {
            extraData["shownElements"] = mutableMapOf<String, Any>()
        }
        if (!extraData.containsKey("dynamicElementsModel")) {
            extraData["dynamicElementsModel"] = mutableMapOf<String, String>()
        }
    }

    fun addAvailableElement(eventId: String, element: AvailableElement) {
        initElementManagement()
        // If the key holds something that is not a mutable map, a fresh map replaces it and the
        // old value under that key is dropped.
        @Suppress("UNCHECKED_CAST")
        val map: MutableMap<String, Any> = extraData["availableElements"] as? MutableMap<String, Any>
            ?: mutableMapOf<String, Any>().also {
                extraData["availableElements"] = it
            }

        @Suppress("UNCHECKED_CAST")
        val list = (map.getOrPut(eventId) { mutableListOf<AvailableElement>() } as MutableList<AvailableElement>)
        // Each event keeps at most one element per type. For example, [A(type x), B(type y)] plus
        // C(type x) becomes [B, C], with the newest element last.
        list.removeAll { it.type == element.type }
        list.add(element)
    }

    /**
     * Shown elements follow the same per-type replacement rule as addAvailableElement.
     */
    fun addShownElement(eventId: String, element: AvailableElement) {
        initElementManagement()
        @Suppress("UNCHECKED_CAST")
        val shownMap: MutableMap<String, Any> = extraData["shownElements"] as? MutableMap<String, Any>
            ?: mutableMapOf<String, Any>().also {
                extraData["shownElements"] = it
            }
        @Suppress("UNCHECKED_CAST")
        val list = (shownMap.getOrPut(eventId) { mutableListOf<AvailableElement>() } as MutableList<AvailableElement>)
        list.removeAll { it.type == element.type }
        list.add(element)
    }

    /**
     * Removes the event from all three maps without creating any map that is absent.
     */
    fun clearElementManagement(eventId: String) {
        @Suppress("UNCHECKED_CAST")
        (extraData["availableElements"] as? MutableMap<String, Any>)?.remove(eventId)
        @Suppress("UNCHECKED_CAST")
        (extraData["shownElements"] as? MutableMap<String, Any>)?.remove(eventId)
        @Suppress("UNCHECKED_CAST")
        (extraData["dynamicElementsModel"] as? MutableMap<String, String>)?.remove(eventId)
    }

    /**
     * Returns null when no element was ever added or the event has no list. Otherwise it
     * serializes a copy of the list to a JSON array string.
     */
    fun getAvailableElements(eventId: String?): String? {
        @Suppress("UNCHECKED_CAST")
        val availableElements = extraData["availableElements"] as? Map<String, Any> ?: return null
        @Suppress("UNCHECKED_CAST")
        val list = availableElements[eventId] as List<AvailableElement>? ?: return null

        return Singleton.commonGson.toJson(list.toList())
    }

    fun getDynamicElementsModel(eventId: String?): String? {
        @Suppress("UNCHECKED_CAST")
        val dynamicElementsModel = extraData["dynamicElementsModel"] as? Map<String, String> ?: return null

        return dynamicElementsModel[eventId]
    }

    fun getShownElements(eventId: String?): String? {
        @Suppress("UNCHECKED_CAST")
        val shownElements = extraData["shownElements"] as? Map<String, Any> ?: return null
        @Suppress("UNCHECKED_CAST")
        val list = shownElements[eventId] as List<AvailableElement>? ?: return null
        return Singleton.commonGson.toJson(list.toList())
    }

    /**
     * A null model removes the event's entry rather than storing null, so getDynamicElementsModel
     * then returns null.
     */
    fun setDynamicElementsModel(eventId: String, model: String?) {
        initElementManagement()
        @Suppress("UNCHECKED_CAST")
        val map = extraData["dynamicElementsModel"] as? MutableMap<String, String>
            ?: mutableMapOf<String, String>().also {
                extraData["dynamicElementsModel"] = it
            }
        if (model != null) {
            map[eventId] = model
        } else {
            map.remove(eventId)
        }
    }
}
