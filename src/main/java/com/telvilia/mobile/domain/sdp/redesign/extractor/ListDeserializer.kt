/*
 * Turns a JSON array into a List by deserializing each element with the context and the list's
 * declared item type. JSON nulls and elements that deserialize to null are dropped, and each drop
 * is reported to the crashlytics module. Non-array input gives an empty list.
 */
package com.telvilia.mobile.domain.sdp.redesign.extractor

import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Collections

class ListDeserializer : JsonDeserializer<List<*>> {

    override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): List<*> {
        // The context is required because every item is deserialized through it.
        if (json == null || !json.isJsonArray || context == null) {
            return Collections.EMPTY_LIST
        }

        val jsonArray = json.asJsonArray
        // The cast assumes a parameterized type such as List<Foo>; a raw List type would throw
        // ClassCastException here.
        var itemType = (typeOfT as ParameterizedType).actualTypeArguments.get(0)
        val list = mutableListOf<Any?>()
        // Example: [a, null, b] gives a two-item list and one logged exception.
        repeat(jsonArray.size()) { index ->
            val element = jsonArray.get(index)
            // List Item 안에 json null 값이 있는 경우 구분하기 위해 제외 + log 추가
            if (element is JsonNull) {
                ModuleManager.get(CommonModule.CRASHLYTICS).logException(Exception("Product Detail Server return null object in list, ItemType : $itemType"))
            } else {
                val obj: Any? = context.deserialize(element, itemType)
                if (obj == null) {
                    ModuleManager.get(CommonModule.CRASHLYTICS).logException(Exception("Json Parse Deserialize Null Exception, ItemType : $itemType"))
                } else {
                    list.add(obj)
                }
            }
        }

        return list
    }
}
