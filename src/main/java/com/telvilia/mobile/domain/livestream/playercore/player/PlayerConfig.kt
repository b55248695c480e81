/*
 * Wraps a PlayerRemoteConfig so that per-player local settings sit alongside the remote values.
 * Most overrides pass straight through to the wrapped config. Two are changed by local fields:
 * forceAccurateSeek can force accurate seek on, and playbackSpeed scales the connect retry count.
 */
package com.telvilia.mobile.domain.livestream.playercore.player

import com.telvilia.mobile.domain.livestream.player.base.PlayerRemoteConfigImpl
import kotlin.math.roundToInt

@Suppress("unused")
class PlayerConfig constructor(private val remoteConfig: PlayerRemoteConfig) : PlayerRemoteConfig {
    var bufferSize: Int = 0

    /**
     * 播放器资源tag
     */
    var sourceTag: String = ""

    /**
     * 播放速率
     */
    var playbackSpeed: Float = 1.0f

    /**
     * 是否循环
     */
    var isLooping: Boolean = false

    /**
     * 强制精准seek
     */
    var forceAccurateSeek: Boolean = false

    /**
     * 强制开启硬解
     */
    var hardwareDecode: Boolean = false

    /**
     * 播放器缓存开关
     */
    var cacheEnabled: Boolean = true

    /**
     * 播放开关
     */
    var playbackEnabled: Boolean = true

    /**
     * 是否开启低延迟模式
     */
    var isLowLatency: Boolean = false

    /**
     * Restores the default speed of 1.0, so getConnectRetryCount again returns the remote count
     * unchanged.
     */
    fun resetPlaybackSpeed() {
        playbackSpeed = 1.0f
    }

    override fun enableAccurateSeek(): Boolean {
        // The local flag can only turn accurate seek on. When it is false, the remote value
        // decides.
        return if(forceAccurateSeek) true else remoteConfig.enableAccurateSeek()
    }

    override fun getAutoAdjustCacheTime(): Boolean {
        return remoteConfig.getAutoAdjustCacheTime()
    }

    override fun getCacheTime(): Float {
        return remoteConfig.getCacheTime()
    }

    override fun getConnectRetryCount(): Int {
        // The remote count is multiplied by the current speed and rounded. For example, 3 retries
        // at speed 1.5 gives 4.5, which rounds to 5. At speed 2.0 it gives 6, and at speed 0 it
        // gives 0.
        return (remoteConfig.getConnectRetryCount() * playbackSpeed).roundToInt()
    }

    override fun getConnectRetryInterval(): Int {
        return remoteConfig.getConnectRetryInterval()
    }

    override fun getGroup(): String {
        return remoteConfig.getGroup()
    }

    override fun getMaxAutoAdjustCacheTime(): Float {
        return remoteConfig.getMaxAutoAdjustCacheTime()
    }

    override fun getMinAutoAdjustCacheTime(): Float {
        return remoteConfig.getMinAutoAdjustCacheTime()
    }

    override fun getPlayerMode(): Int {
        return remoteConfig.getPlayerMode()
    }

    override fun getScenesExoFlag(): Int {
        return remoteConfig.getScenesExoFlag()
    }

    override fun shouldUseSoftwareDecode(): Boolean {
        return remoteConfig.shouldUseSoftwareDecode()
    }

    override fun shouldUseSoftwareDecodeForVod(): Boolean {
        return remoteConfig.shouldUseSoftwareDecodeForVod()
    }

    override fun toJsonStr(): String {
        // Serializes only the wrapped remote config. Local fields such as playbackSpeed or
        // isLowLatency do not appear in the JSON.
        return remoteConfig.toJsonStr()
    }

    override fun toString(): String {
        // Delegates like toJsonStr, so logs of a PlayerConfig show the remote values but not the
        // local overrides.
        return remoteConfig.toString()
    }

    companion object {
        /**
         * Built on first access from a PlayerRemoteConfigImpl with all local fields at their
         * defaults.
         */
        private val defaultInstance by lazy { createDefault() }

        const val tag = "PlayerRemoteConfigWrapper"

        private fun createDefault(): PlayerConfig {
            return PlayerConfig(PlayerRemoteConfigImpl())
        }
    }
}
