/*
 * Reads the ever_green_gateway_link feature flag as a string at application lifecycle scope and
 * reports whether it selects variant B; a separate call sends the tracking log for the same flag
 * and scope.
 */
package com.telvilia.mobile.domain.notification.test

import com.telvilia.mobile.platform.featureflag.FeatureFlagClient
import com.telvilia.mobile.platform.featureflag.Utils.FeatureFlagLifecycle
import com.telvilia.mobile.platform.featureflag.Utils.LogType

object NotificationFeatureFlag {

    private const val EVER_GREEN_GATEWAY_LINK = "ever_green_gateway_link"

    @JvmStatic
    fun isGatewayLinkVariantB(): Boolean {
        val value = FeatureFlagClient.getInstance().getValue(
            EVER_GREEN_GATEWAY_LINK,
            String::class.java,
            FeatureFlagLifecycle.APPLICATION,
            LogType.MANUAL
        )
        // Only an exact match with "B" returns true; every other value returns false.
        return value == "B"
    }

    @JvmStatic
    fun refreshEverGreenGatewayLinkFlag() {
        FeatureFlagClient.getInstance().sendTrackingLog(
            EVER_GREEN_GATEWAY_LINK,
            FeatureFlagLifecycle.APPLICATION
        )
    }
}
