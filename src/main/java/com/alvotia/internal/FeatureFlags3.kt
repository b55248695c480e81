package com.alvotia.internal

/**
 * The user-profile flags that DeviceInfoProvider2 reads (ten flags and one count, each null when it
 * cannot be read). ConsentJson writes them and FlagsJsonParser reads them back.
 */
internal data class FeatureFlags3(
    @JvmField val firstFlag: Boolean?,
    @JvmField val secondFlag: Boolean?,
    @JvmField val thirdFlag: Boolean?,
    @JvmField val fourthFlag: Boolean?,
    @JvmField val exposureFlag: Boolean?,
    @JvmField val sixthFlag: Boolean?,
    @JvmField val seventhFlag: Boolean?,
    @JvmField val eighthFlag: Boolean?,
    @JvmField val ninthFlag: Boolean?,
    @JvmField val intervalSeconds: Int?,
    @JvmField val usesVpnFlag: Boolean?
)
