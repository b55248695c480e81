/*
 * Handles trim-memory callbacks by passing the level to the TrimMemoryManager singleton. If
 * trimming throws, the level and the low-end flag are reported through the Hilt-provided
 * crashlytics and the exception is rethrown.
 */
package com.telvilia.mobile.business.ecommerce

import android.app.Application
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.foundation.cache.TrimMemoryManager
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import dagger.hilt.android.EntryPointAccessors

object ECommerceBusinessTrimMemoryListener {
    fun onTrimMemory(application: Application, level: Int) {
        var isLowEndDevice = false
        try {
            isLowEndDevice = DeviceInfoUtil.isLowEndDevice(application)
        } catch (e: Exception) {
            // If the low-end check itself fails, no cache trimming happens for this callback.
            return
        }

        try {
            TrimMemoryManager.getInstance().trimMemoryCaches(level)
        } catch (e: Exception) {
            val entry = EntryPointAccessors.fromApplication(application, CommonModuleEntryPoint::class.java)
            entry.crashlytics.logException(Exception("ECommerceBusinessTrimMemoryListener: $level, $isLowEndDevice", e))
            throw e
        }
    }
}
