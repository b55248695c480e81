package com.alvotia.internal

data class TaggedValue(@JvmField val key: String, @JvmField val value: GeoDeviceInfo)
