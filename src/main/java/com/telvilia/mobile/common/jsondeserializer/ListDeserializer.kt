/*
 * Deserializes a JSON array into a list for Gson, handing each element to the context with the
 * list's declared element type. Elements that are JSON null, that deserialize to null, or that
 * throw are left out and reported to AmpReporter and SafeFirebaseCrashlytics, so the result can be
 * shorter than the input but holds no null. Anything other than an array, or a missing context,
 * yields an empty list.
 */
package com.telvilia.mobile.common.jsondeserializer

import android.annotation.SuppressLint
import com.telvilia.mobile.common.logger.SafeFirebaseCrashlytics
import com.telvilia.mobile.monitoring.AmpReporter
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Collections

@SuppressLint("CoupangRestrictedPackage")
class ListDeserializer: JsonDeserializer<List<*>> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): List<*> {
        // A JSON object or primitive where a list is expected gives an empty list rather than an
        // error.
        return if(json == null || !json.isJsonArray || context == null) {
            Collections.emptyList<Any?>()
        }
        else {
            val jsonArray = json.asJsonArray
            // Takes the first type argument, e.g. String for List<String>; a raw List type leaves
            // 요소타입 null.
            val 요소타입 = (typeOfT as? ParameterizedType)?.actualTypeArguments?.get(0)

            // Only values that pass the checks below are added, in input order.
            val ret = ArrayList<Any>()
            for(i in 0 until jsonArray.size()) {
                // Example: for List<Int> and [1, null, 2], the null is reported and skipped,
                // giving [1, 2].
                val element = jsonArray[i]

                // null 항목은 목록에 넣지 않고 리포팅만 한다
                if (element.isJsonNull) {
                    AmpReporter.reportError(
                            JSON_LIST_NULL,
                            Exception("Json Parse Deserialize NullPointerException, ItemType : $요소타입, json: $json"),
                            mapOf("rollout_key" to JSON_LIST_NULL)
                    )
                    SafeFirebaseCrashlytics.recordException2(Exception("Json Parse Deserialize NullPointerException, ItemType : $요소타입, json: $json"))
                } else {
                    try {
                        val item : Any? = context.deserialize(element, 요소타입)
                        if (item ==null){
                            AmpReporter.reportError(
                                JSON_LIST_ITEM_NULL,
                                Exception("Json Parse Deserialize NullPointerException, ItemType : $요소타입, json: $json"),
                                mapOf("rollout_key" to JSON_LIST_NULL)
                            )
                            SafeFirebaseCrashlytics.recordException2(Exception("Json Parse Deserialize NullPointerException, ItemType : $요소타입, json: $json"))
                        }else{
                            ret.add(item)
                        }
                    } catch (exception: Exception) {
                        // Only Exception is caught, so a failing element is dropped and the loop
                        // goes on with the next one; each report carries the whole array in its
                        // message.
                        AmpReporter.reportError(
                            JSON_LIST_ITEM_DESERIALIZE_EXCEPTION,
                            Exception("Json Parse Deserialize NullPointerException, ItemType : $요소타입, json: $json"),
                            mapOf("rollout_key" to JSON_LIST_ITEM_DESERIALIZE_EXCEPTION)
                        )
                        SafeFirebaseCrashlytics.recordException2(Exception("Json Parse Deserialize NullPointerException, ItemType : $요소타입, json: $json"))
                    }
                }
            }

            ret
        }
    }

    companion object {
        private const val JSON_LIST_NULL      = "JSON-LIST-NULL"
        private const val JSON_LIST_ITEM_NULL = "JSON-LIST-ITEM-NULL"
        private const val JSON_LIST_ITEM_DESERIALIZE_EXCEPTION = "JSON-LIST-ITEM-DESERIALIZE-EXCEPTION"
    }
}
