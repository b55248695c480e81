package com.alvotia.internal

internal class IntentResolver(
    private val holder: BatteryStatus,
) : Function0<SettingsRecord?> by {
    holder.batteryIntent?.let { BatteryIntentMapper.parseBatteryIntent(it) }
}
