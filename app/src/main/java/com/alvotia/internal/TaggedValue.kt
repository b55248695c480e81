package com.alvotia.internal

data class TaggedValue(val key: String, @JvmField val value: GeoDeviceInfo)
