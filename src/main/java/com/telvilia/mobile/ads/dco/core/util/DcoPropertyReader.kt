/*
 * Reads named properties of a DcoItem, either through a Parser or through Gson conversion to a
 * class. Each non-null result is stored in the item's propertyCache, so later reads of the same
 * name skip parsing. Values that fail to parse or convert come back as null and are not cached, so
 * they are retried on every read.
 */
package com.telvilia.mobile.ads.dco.core.util

import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.ads.dco.util.Singleton
import com.telvilia.mobile.ads.dco.util.getAsJsonArrayOrNull
import com.google.gson.Gson
import com.google.gson.JsonArray

internal class DcoPropertyReader(val gson: Gson) {

    fun readProperty(dcoItem: DcoItem, name: String, parser: Parser<out Any?>): Any? {
        // The cache is checked first; a missing property or a null parser result returns null.
        return dcoItem.propertyCache[name] ?: dcoItem.property?.get(name)?.let { p ->
            parser.onAction(p)?.also {
                dcoItem.propertyCache[name] = it
            }
        }
    }

    fun readPropertyAs(dcoItem: DcoItem, name: String, clazz: Class<out Any?>): Any? {
        return dcoItem.propertyCache[name] ?: dcoItem.property?.get(name)?.let { p ->
            runCatching { gson.fromJson(p, clazz) }.getOrNull()?.also {
                dcoItem.propertyCache[name] = it
            }
        }
    }

    /**
     * Converts through a JSON tree, for example to turn a Map into the given class. Nothing is
     * cached.
     */
    fun readMapValue(map: Map<String, Any?>?, name: String, clazz: Class<out Any?>): Any? {
        return map?.get(name)?.let { p ->
            gson.toJsonTree(p)
        }?.let { p ->
            runCatching { gson.fromJson(p, clazz) }.getOrNull()
        }
    }

    fun readPropertyList(dcoItem: DcoItem, name: String, parser: Parser<out Any?>): List<Any>? {
        // A cached value that is not a List is ignored and the property is parsed again. A
        // property that is not an array gives null.
        return dcoItem.propertyCache[name] as? List<Any> ?: dcoItem.property?.get(name)?.let { p ->
            p.getAsJsonArrayOrNull()?.parseArray(parser)?.also {
                dcoItem.propertyCache[name] = it
            }
        }
    }

    fun readPropertyListAs(dcoItem: DcoItem, name: String, clazz: Class<out Any?>): List<Any>? {
        return dcoItem.propertyCache[name] as? List<Any> ?: dcoItem.property?.get(name)?.let { p ->
            (p as? JsonArray)?.let {
                val list = ArrayList<Any>()
                // Elements that fail conversion are skipped, so the list may be shorter than the
                // array; an empty list is still cached.
                it.forEach {
                    runCatching { gson.fromJson(it, clazz) }.getOrNull()?.also {
                        list.add(it)
                    }
                }
                list
            }?.also {
                dcoItem.propertyCache[name] = it
            }
        }
    }

    companion object {
        /**
         * One shared reader, created on first use with the common Gson instance.
         */
        val reader by lazy {
            DcoPropertyReader(Singleton.commonGson)
        }
    }
}
