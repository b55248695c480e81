/*
 * Defines actions whose precondition may have to be met by launching another screen. isAvailable
 * checks the precondition, launch starts the detour from a fragment, and resolveResult turns the
 * returned outcome into success, which by default is the raw result flag.
 */
package com.telvilia.mobile.domain.livestream.util

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.domain.livestream.liveroom.LiveRoomLauncher
import com.telvilia.mobile.duplo.ModuleManager

sealed class CrossAction(val actionId: Int) {
    abstract fun isAvailable(context: Context): Boolean

    open fun resolveResult(context: Context, result: Boolean, data: Bundle): Boolean = result

    abstract fun launch(fragment: Fragment)

    object Login : CrossAction(1) {
        override fun isAvailable(context: Context): Boolean = (ModuleManager.getModule(CommonModule.DEVICE_USER) as DeviceUser).isCoupangLogin
        // Ignores the returned flag and data and reads the device user's login state again.
        override fun resolveResult(context: Context, result: Boolean, data: Bundle): Boolean = isAvailable(context)
        override fun launch(fragment: Fragment) {
            LiveRoomLauncher.openLiveRoomForResult(fragment, actionId)
        }
    }
}
