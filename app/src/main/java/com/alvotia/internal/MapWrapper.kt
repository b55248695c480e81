package com.alvotia.internal

data class MapWrapper(val map: Map<*, *> = emptyMap<Any, Any>())
