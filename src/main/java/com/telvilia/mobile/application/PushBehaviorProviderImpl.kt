/*
 * Supplies the push behaviour, built from the device user module on the first read and cached so
 * that later reads return the same instance.
 */
package com.telvilia.mobile.application

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.domain.notification.common.push.PushBehavior
import com.telvilia.mobile.domain.notification.common.push.PushBehaviorProvider

class PushBehaviorProviderImpl : PushBehaviorProvider {
    private var cachedBehavior: PushBehaviorImpl? = null

    /**
     * Resolved from ModuleManager only when the first pushBehavior read builds PushBehaviorImpl.
     */
    private val deviceUser: DeviceUser by lazy {
        ModuleManager.get<DeviceUser>(CommonModule.DEVICE_USER)
    }

    override val pushBehavior: PushBehavior
        get() = cachedBehavior
            ?: PushBehaviorImpl(deviceUser).also {
                cachedBehavior = it
            }
}
