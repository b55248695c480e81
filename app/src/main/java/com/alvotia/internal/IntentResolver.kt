package com.alvotia.internal

internal class IntentResolver(
    private val holder: BatteryStatus,
) : Function0<BatteryState?> by {
    holder.intent?.let { BatteryIntentMapper.fromIntent(it) }
}
