/*
 * Turns the stored player configuration string into typed, range-checked settings for the player.
 * The JSON is parsed once, when the object is constructed, and the result is cached in configJson.
 * Every getter reads a single key from it and falls back to a default when the key is missing, of
 * the wrong type, or out of range. toString and toJsonStr report these validated values, not the
 * raw stored text. Because the text is read only at construction, a later setConfig call has no
 * effect on an instance that already exists.
 */
package com.telvilia.mobile.domain.livestream.player.base

import com.telvilia.mobile.domain.livestream.playercore.player.PlayerRemoteConfig
import org.json.JSONObject

class PlayerRemoteConfigImpl : PlayerRemoteConfig {
    private val configJson: JSONObject
    private val autoAdjustCacheTimeKey = "bAutoAdjustCacheTime"
    private val minAutoAdjustCacheTimeKey = "minAutoAdjustCacheTime"
    private val maxAutoAdjustCacheTimeKey = "maxAutoAdjustCacheTime"
    private val cacheTimeKey = "cacheTime"
    private val connectRetryCountKey = "connectRetryCount"
    private val connectRetryIntervalKey = "connectRetryInterval"
    private val enableAccurateSeekKey = "enableAccurateSeek"
    private val groupKey = "group"
    private val softwareDecoderKey = "softwareDecoder"
    private val softwareDecoderVodKey = "softwareDecoderVOD"
    private val playerModeKey = "playerMode"
    private val keyScenesExoFlagKey = "keyScenesExoFlag" // 씬즈 플래그
    companion object {
        const val tag = "PlayerConfig"
    }

    /**
     * A blank string and malformed JSON both produce an empty object, so a bad stored config never
     * throws here and every getter returns its default instead.
     */
    init {
        val configStr = PlayerConfigPref.getConfig()
        configJson = if (configStr.isNullOrBlank()) {
            JSONObject()
        } else {
            kotlin.runCatching {
                JSONObject(configStr)
            }.getOrElse {
                JSONObject()
            }
        }
    }

    override fun getAutoAdjustCacheTime(): Boolean {
        return configJson.optBoolean(autoAdjustCacheTimeKey, true)
    }

    override fun getMinAutoAdjustCacheTime(): Float {
        // A value outside 1 to 10 falls back to 1 rather than being clamped. For example, a stored
        // 12 gives 1f, and a missing key gives the default 1.0, which is in range.
        return configJson.optDouble(minAutoAdjustCacheTimeKey, 1.0).toFloat().takeIf { it in 1.0..10.0 }
            ?: 1f
    }

    /**
     * This uses the same 1 to 10 window as the minimum but falls back to 5. For example, a stored
     * 0.5 gives 5f. The two bounds are checked separately from each other.
     */
    override fun getMaxAutoAdjustCacheTime(): Float =
        configJson.optDouble(maxAutoAdjustCacheTimeKey, 5.0)
            .toFloat().takeIf { it in 1.0..10.0 } ?: 5f


    /**
     * A stored 7.5 passes and is returned as 7.5f, while a stored 20 gives 5f.
     */
    override fun getCacheTime(): Float =
        configJson.optDouble(cacheTimeKey, 5.0).toFloat().takeIf {
            it in 1.0..10.0
        } ?: 5.0f

    /**
     * optInt truncates a stored double, so 4.9 becomes 4. Anything outside 1 to 10, such as 0,
     * gives 3.
     */
    override fun getConnectRetryCount(): Int =
        configJson.optInt(connectRetryCountKey, 3).takeIf { it in 1..10 } ?: 3

    /**
     * The lower bound here is 3, not 1, so a stored 1 or 2 also gives the default of 3.
     */
    override fun getConnectRetryInterval(): Int =
        configJson.optInt(connectRetryIntervalKey, 3).takeIf { it in 3..30 } ?: 3

    override fun enableAccurateSeek(): Boolean =
        configJson.optBoolean(enableAccurateSeekKey, true)

    override fun getGroup(): String =
        configJson.optString(groupKey, "")

    /**
     * Every getter is called, so the text shows the values after defaults and range checks, not
     * what was stored.
     */
    override fun toString(): String {
        return "validate player config:" +
                "\n   $autoAdjustCacheTimeKey : ${getAutoAdjustCacheTime()}" +
                "\n   $minAutoAdjustCacheTimeKey : ${getMinAutoAdjustCacheTime()}" +
                "\n   $maxAutoAdjustCacheTimeKey : ${getMaxAutoAdjustCacheTime()}" +
                "\n   $cacheTimeKey : ${getCacheTime()}" +
                "\n   $connectRetryCountKey : ${getConnectRetryCount()}" +
                "\n   $connectRetryIntervalKey : ${getConnectRetryInterval()}" +
                "\n   $enableAccurateSeekKey : ${enableAccurateSeek()}" +
                "\n   keyGroup : ${getGroup()}" +
                "\n   should use software decode : ${shouldUseSoftwareDecode()}" +
                "   should use software decode vod: ${shouldUseSoftwareDecodeForVod()}"
    }

    /**
     * The player mode and scenes flag are not written here, so this output does not round-trip
     * every setting.
     */
    override fun toJsonStr(): String {
        val json = JSONObject()
        json.put(autoAdjustCacheTimeKey, getAutoAdjustCacheTime())
        json.put(minAutoAdjustCacheTimeKey, getMinAutoAdjustCacheTime())
        json.put(maxAutoAdjustCacheTimeKey, getMaxAutoAdjustCacheTime())

        json.put(cacheTimeKey, getCacheTime())

        json.put(connectRetryCountKey, getConnectRetryCount())
        json.put(connectRetryIntervalKey, getConnectRetryInterval())

        json.put(enableAccurateSeekKey, enableAccurateSeek())
        json.put(groupKey, getGroup())
        json.put(softwareDecoderKey, shouldUseSoftwareDecode())
        json.put(softwareDecoderVodKey, shouldUseSoftwareDecodeForVod())
        return json.toString()
    }

    override fun shouldUseSoftwareDecode(): Boolean =
        configJson.optBoolean(softwareDecoderKey, false)

    override fun shouldUseSoftwareDecodeForVod(): Boolean =
        configJson.optBoolean(softwareDecoderVodKey, false)

    override fun getPlayerMode(): Int {
        // Only 0, 1 and 2 are accepted, and any other number gives 0.
        return configJson.optInt(playerModeKey, 0).takeIf { it in 0..2 } ?: 0
    }

    override fun getScenesExoFlag(): Int {
        // Unlike the other numeric getters, this has no range check. Any stored integer is
        // returned as is, and -1 is returned when the key is absent.
        return configJson.optInt(keyScenesExoFlagKey, -1)
    }
}
