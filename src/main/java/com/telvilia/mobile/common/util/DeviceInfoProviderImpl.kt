/*
 * Implements DeviceInfoProvider by forwarding each call to a static helper. Most calls go to
 * DeviceInfoUtil with the held context. Device model and OS version come from DeviceInfoSharedPref
 * instead.
 */
package com.telvilia.mobile.common.util

import android.content.Context
import com.telvilia.mobile.common.data.sharedpref.DeviceInfoSharedPref
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.device.Resolution

class DeviceInfoProviderImpl(private val context: Context) : DeviceInfoProvider {

    override fun getAndroidIdMD5(): String = DeviceInfoUtil.getAndroidIdMD5(context)

    override fun getChromiumVersion(): String = DeviceInfoUtil.getChromiumVersion(context)

    override fun getDeviceDensity(): Double = DeviceInfoUtil.getDensity(context)

    override fun getDeviceDpiInt(): Int = DeviceInfoUtil.getDensityDpi(context)

    override fun getDeviceDpiString(): String = DeviceInfoUtil.getDeviceDpiString(context)

    /**
     * Model and OS version are read from stored preferences, not queried through the context.
     */
    override fun getDeviceModel(): String = DeviceInfoSharedPref.getDeviceModel()

    override fun getDeviceStatusBarHeight(): Int = DeviceInfoUtil.getStatusBarHeight(context)

    override fun getDeviceWidth(): Int = DeviceInfoUtil.getScreenWidth(context)

    override fun getFontScale(): Double = DeviceInfoUtil.getFontScale(context)

    override fun getOsVersion(): String = DeviceInfoSharedPref.getOsVersion()

    override fun getResolution(): Resolution = DeviceInfoUtil.getResolution(context)

    /**
     * Reports DeviceInfoUtil.isSupported(), the only DeviceInfoUtil call here that takes no
     * context.
     */
    override fun isWebPSupported(): Boolean = DeviceInfoUtil.isSupported()
}
