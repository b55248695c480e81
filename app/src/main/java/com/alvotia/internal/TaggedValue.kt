package com.alvotia.internal

data class TaggedValue(val key: String, val value: GeoDeviceInfo)
