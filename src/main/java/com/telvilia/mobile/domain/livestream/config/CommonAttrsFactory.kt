/*
 * Builds the device and user attributes map that ConfigServiceImpl sends with its config request,
 * drawing on the app version store, network utilities, the device model and the registered
 * device-user module.
 */
package com.telvilia.mobile.domain.livestream.config

import android.content.Context
import android.os.Build

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.data.sharedpref.AppInfoSharedPref
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil

class CommonAttrsFactory : AttrsFactory {
    override fun create(context: Context): Map<String, String> {
        // The cast throws if the module registered under DEVICE_USER is not a DeviceUser.
        val deviceUser = ModuleManager.requireModule(CommonModule.DEVICE_USER) as DeviceUser
        val memberSrl = deviceUser.memberSrl

        return mapOf(
            "platform" to "android",
            "appVersion" to AppInfoSharedPref.getAppCurrentVersion(),
            "networkType" to NetworkInfoUtil.getActiveNetworkType(context),
            "carrier" to NetworkInfoUtil.getOperatorName(context),
            "model" to Build.MODEL,
            "userId" to memberSrl
        )
    }
}
