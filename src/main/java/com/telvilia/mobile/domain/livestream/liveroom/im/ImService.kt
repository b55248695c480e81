/*
 * Defines the IM service a live room uses, and its companion decides once whether real IM is used
 * at all. create returns a real service built over one main-thread Handler when the feature roll
 * passes, and otherwise the no-op service, so callers need no checks of their own.
 * findSessionHolder reaches the service through the hosting activity and falls back to the shared
 * empty holder.
 */
package com.telvilia.mobile.domain.livestream.liveroom.im

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import com.telvilia.mobile.domain.livestream.abtest.LiveFeatureFlag
import com.telvilia.mobile.domain.livestream.liveroom.im.api.ImMessageCallback
import com.telvilia.mobile.domain.livestream.liveroom.im.api.ImRegister
import com.telvilia.mobile.domain.livestream.liveroom.im.api.ImRegisterImpl
import com.telvilia.mobile.domain.livestream.liveroom.im.api.ImServiceProvider
import com.telvilia.mobile.domain.livestream.liveroom.im.impl.ImInitializerImpl
import com.telvilia.mobile.domain.livestream.liveroom.im.impl.ImServiceImpl
import com.telvilia.mobile.domain.livestream.liveroom.im.model.ImConfig
import com.telvilia.mobile.domain.livestream.liveroom.im.model.ImMessage
import com.telvilia.mobile.domain.livestream.liveroom.im.model.ImUser
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.domain.livestream.util.findActivity
import kotlin.random.Random

/**
 * IM能力的抽象化，实现方式：
 * 实现: ImServiceImpl
 * 空实现：ImServiceNoop
 */
interface ImService : ImRegister {

    /**
     * IM系统是否有效
     */
    val isInitialized: Boolean

    /**
     * 需要把Im相关的内部状态重置,再次需要使用时需要重新启动
     */
    fun release()

    fun initialize(context: Context, lifecycleOwner: LifecycleOwner)

    fun restart()

    fun joinGroup(roomId: String)

    fun quitGroup(roomId: String)

    fun quitGroup()

    fun isJoinedGroup(roomId: String): Boolean

    fun send(msg: ImMessage, callback: ImMessageCallback?)

    fun obtainSession(sessionId: String): ImSessionHolder

    fun getUser(): ImUser

    fun updateConfig(config: ImConfig)

    /**
     * IM是否已被释放
     */
    val isReleased: Boolean

    companion object {

        const val MODULE_VERSION = 1

        /**
         * Computed once, when the companion is first used, so the choice holds for the whole
         * process. A time-seeded roll of 0 to 99 must fall below the stored traffic value, and the
         * feature flag must be on; with a stored value of 30, rolls 0 to 29 pass, about 30
         * percent.
         */
        private val enabled: Boolean = ((Random(System.currentTimeMillis())
            .nextInt(100) < SpLiveStore.getNewImTraffic2() && LiveFeatureFlag.isImTcEnabled()))

        /**
         * IM能力是否打开
         */
        fun isEnabled() = enabled

        /**
         * block runs only on the enabled path; when disabled, no builder is created. The register
         * and the initializer share the same main-looper Handler.
         */
        fun create(block: (ImConfig.Builder) -> Unit): ImService {

            return if (enabled) {
                val builder = ImConfig.Builder()
                block(builder)
                val config = builder.build()
                val handler = Handler(Looper.getMainLooper())
                val register = ImRegisterImpl(handler)
                val initializer = ImInitializerImpl(config, handler)
                ImServiceImpl(register, initializer)
            }  else {
                ImServiceNoop()
            }
        }

        fun findSessionHolder(context: Context, sessionId: String, initialize: Boolean): ImSessionHolder {
            val activity = context.findActivity()

            // A null activity also takes this branch, since null is never an ImServiceProvider.
            return if (activity !is ImServiceProvider) {
                ImSessionHolder.getEmpty()
            } else {
                val service = activity.getImService()
                val holder = service?.obtainSession(sessionId) ?: ImSessionHolder.getEmpty()

                // Initialization is requested only when a real session comes back, so a missing
                // service or the no-op service never triggers it.
                if (initialize && holder != ImSessionHolder.getEmpty()) {
                    activity.initializeImService()
                }
                holder
            }
        }
    }
}
