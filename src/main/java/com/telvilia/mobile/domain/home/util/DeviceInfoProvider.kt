/*
 * Binds static device and accessibility utilities to one Context, so callers can ask for the
 * packages of enabled accessibility services, the device year class, and whether touch exploration
 * is active, without passing a Context each time.
 */
package com.telvilia.mobile.domain.home.util

import android.content.Context
import com.telvilia.mobile.foundation.util.device.AccessibilityUtil
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil

class DeviceInfoProvider(
    private val context: Context
) {

    fun getEnabledAccessibilityServices() : List<*> =
        AccessibilityUtil.getEnabledAccessibilityServicePackages(context)

    fun getDeviceInfoValue() = DeviceInfoUtil.getDeviceYearClass(context)

    fun isAccessibilityEnabled() = AccessibilityUtil.isTouchExplorationActive(context)

}
