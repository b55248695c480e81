package com.alvotia.internal

data class SignalSnapshot(
    val wifiScans: ArrayList<Any?>?,
    val cellTowers: ArrayList<Any?>?,
    val sensorReadings: ArrayList<Any?>?,
    val flagged: Boolean?,
    val bluetoothDevices: ArrayList<Any?>?,
    val accounts: List<Any?>?,
    val installedApps: List<Any?>?,
    val locationSamples: List<Any?>?,
    val isEmulator: Boolean?,
)
