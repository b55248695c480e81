package com.alvotia.internal

internal data class NamedTimestamp(val name: String?, val timestamp: Long?)
