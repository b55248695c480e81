package com.alvotia.internal

import android.os.SystemClock

internal class TimestampStoreAction(
    private val owner: PackageRuleEvaluator,
    private val key: String
) : () -> Unit {
    override fun invoke() {
        val endpoints = owner.endpoints
        val now = SystemClock.elapsedRealtime()
        SdkGlobals.persistentStringCache.put(endpoints.secondaryUrl, now)
        SdkGlobals.persistentStringCache.put(owner.endpoints.primaryUrl, key)
    }
}
