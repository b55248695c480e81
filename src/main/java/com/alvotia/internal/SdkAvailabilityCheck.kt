package com.alvotia.internal

internal class SdkAvailabilityCheck(private val parent: com.alvotia.internal.FeatureChecker) : () -> Boolean {
    override fun invoke(): Boolean =
        parent.enabled.value && com.alvotia.internal.FeatureChecker.isClassPresent(
            this.parent,
            "com.google.android.gms.ads.identifier.AdvertisingIdClient"
        )
}
