package com.alvotia.internal

public data class FlagSet(
    val name: String? = null,
    val collectLocation: Boolean = false,
    val collectWifi: Boolean = true,
    val collectBluetooth: Boolean = false,
    val collectSensors: Boolean = false
)
