/*
 * Applies a Parser to every element of a Gson array or object and keeps only the non-null results.
 */
@file:JvmName("DcoPropertyReaderKt")

package com.telvilia.mobile.ads.dco.core.util

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Appends to mutableList when one is given and returns that same instance; null results are
 * dropped.
 */
fun JsonArray.parseArray(parser: Parser<out Any?>, mutableList: MutableList<Any>? = null): MutableList<Any> {
    val aList = mutableList ?: ArrayList()
    forEach {
        parser.onAction(it)?.also(aList::add)
    }
    return aList
}

/**
 * Keys whose parsed value is null are left out of the map.
 */
fun JsonObject.parseObject(parser: Parser<out Any?>, mutableMap: MutableMap<String, Any>? = null): MutableMap<String, Any> {
    val aMap = mutableMap ?: HashMap()
    entrySet().forEach {
        parser.onAction(it.value)?.also { v ->
            aMap[it.key] = v
        }
    }
    return aMap
}
