/*
 * Builds a PostAction from JSON: the shared action parser yields type and data, then Gson reads
 * the data into a mutable map.
 */
package com.telvilia.mobile.ads.dco.ui.postaction

import com.telvilia.mobile.ads.dco.core.model.PropertyParsers
import com.google.gson.Gson
import com.google.gson.JsonElement

object PostActionParser {
    fun parsePostAction(objData: JsonElement): PostAction? {
        return PropertyParsers.actionParser.onAction(objData)?.run {
            PostAction(type, Gson().fromJson(data, mutableMapOf<String, Any?>()::class.java) as MutableMap<String, Any?>)
        }
    }
}
