package com.alvotia.internal

internal data class ListMapPair(val list: ArrayList<*>?, val map: HashMap<*, *>?)
