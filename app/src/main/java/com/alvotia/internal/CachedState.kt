package com.alvotia.internal

data class CachedState(val timestamp: Long, val count: Int, val items: List<Any?>?) {
    constructor(count: Int, timestamp: Long) : this(timestamp, count, null)
}
