/*
 * Holds one set of collected device signals, where every field is nullable so any part can be
 * absent, and @JvmField exposes each as a plain Java field without getters.
 */
package com.alvotia.internal

data class SignalSnapshot(
    @JvmField val wifiScans: ArrayList<Any?>?,
    @JvmField val cellTowers: ArrayList<Any?>?,
    @JvmField val sensorReadings: ArrayList<Any?>?,
    @JvmField val flagged: Boolean?,
    @JvmField val bluetoothDevices: ArrayList<Any?>?,
    @JvmField val accounts: List<Any?>?,
    @JvmField val installedApps: List<Any?>?,
    @JvmField val locationSamples: List<Any?>?,
    @JvmField val isEmulator: Boolean?,
)
