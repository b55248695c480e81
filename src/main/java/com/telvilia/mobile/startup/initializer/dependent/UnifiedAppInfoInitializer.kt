/*
 * Startup step that stores the app version, device model, SDK level, OS release and low-memory
 * status in shared preferences, then sets a first-launch flag. create calls initUnifiedAppInfo,
 * which saves this info and then updates the flag. dependencies names the logging,
 * shared-preference, region and data-source-map initializers as prerequisites.
 */
package com.telvilia.mobile.startup.initializer.dependent

import android.content.Context
import android.os.Build

import com.telvilia.mobile.common.data.sharedpref.AppInfoSharedPref
import com.telvilia.mobile.common.data.sharedpref.DeviceInfoSharedPref
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.device.AppInfoUtil
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.integration.AppIntegrationEntryPoint
import com.telvilia.mobile.startup.initializer.DependentInitializer
import com.telvilia.mobile.startup.initializer.independent.LogcatInitializer
import com.telvilia.mobile.startup.initializer.independent.MultiDataSourceMapInitializer
import com.telvilia.mobile.startup.initializer.independent.SharedPreferenceInitializer
import com.telvilia.mobile.startup.initializer.independent.UnifiedRegionInitializer

import dagger.hilt.android.EntryPointAccessors

class UnifiedAppInfoInitializer : DependentInitializer() {
    private fun saveAppAndDeviceInfo(context: Context) {
        val packageInfo = AppInfoUtil.getPackageInfo3(context)
        // A null package info skips only the version fields; the device fields below are still
        // written.
        if (packageInfo != null) {
            // A NoSuchFieldError from either version setter is logged at debug level and
            // swallowed, so device info is still saved.
            try {
                AppInfoSharedPref.setAppCurrentVersion(packageInfo.versionName)
                AppInfoSharedPref.setAppCurrentVersionCode(packageInfo.versionCode)
            } catch (e: NoSuchFieldError) {
                L.d(
                    "initAppInfo",
                    e
                )
            }
        }
        DeviceInfoSharedPref.setDeviceModel(Build.MODEL)
        AppInfoSharedPref.setSdkInt(Build.VERSION.SDK_INT)
        DeviceInfoSharedPref.setOsVersion(Build.VERSION.RELEASE)
        DeviceInfoSharedPref.setLowMemoryDevice(DeviceInfoUtil.isLowMemoryDevice(context))
    }

    private fun updateFirstLaunchFlag(context: Context) {
        // With no region selected, the stored flag is left untouched for this run.
        if (isRegionNotSelected(context)) {
            return
        }

        // First launch only when no flag is stored yet and no older version was recorded
        if (StringUtil.isEmpty(AppInfoSharedPref.getFirstLaunch())) {
            if ("0.0.0" == AppInfoSharedPref.getAppOldVersion()) {
                AppInfoSharedPref.setFirstLaunch("FIRST")
            } else {
                AppInfoSharedPref.setFirstLaunch("NOT FIRST")
            }
        } else {
            // Once any flag is stored, it is overwritten with "NOT FIRST", so "FIRST" lasts only
            // until the next run that has a region selected.
            AppInfoSharedPref.setFirstLaunch("NOT FIRST")
        }
    }

    private fun isRegionNotSelected(context: Context): Boolean {
        // Gets the i18n behavior through the Hilt entry point for the application and negates its
        // region check.
        return !EntryPointAccessors.fromApplication(context, AppIntegrationEntryPoint::class.java)
            .i18nBehavior.hasSelectedRegion()
    }

    fun initUnifiedAppInfo(context: Context) {
        saveAppAndDeviceInfo(context)
        updateFirstLaunchFlag(context)
    }

    override fun create(context: Context) {
        initUnifiedAppInfo(context)
    }

    override fun dependencies(): List<Class<out SingletonInitializer>> = listOf(
        LogcatInitializer::class.java,
        SharedPreferenceInitializer::class.java,
        UnifiedRegionInitializer::class.java,
        MultiDataSourceMapInitializer::class.java
    )
}
