/*
 * Reads live-stream settings from a FeatureFlagClient singleton that is only fetched on first use.
 * The cash-back check is true only when the flag's JSON value equals "B", and the two boolean
 * reads default to true. getPlayerMode builds an integer from up to three flag keys, chosen by bit
 * groups of the caller's mode, and merges each later value into the earlier result with bitwise
 * OR.
 */
package com.telvilia.mobile.domain.livestream.abtest

import com.telvilia.mobile.domain.livestream.dto.CarouselStyleDTO
import com.telvilia.mobile.platform.featureflag.FeatureFlagClient

object LiveFeatureFlag {
    /**
     * Creation is deferred until the client getter is first read, so FeatureFlagClient.getInstance
     * is not called when the constants alone are used.
     */
    private val flagClient: Lazy<FeatureFlagClient> = lazy { this.createFlagClient() }
    const val CASH_BACK_SUBSCRIBE_LIVE: String = "FF-Live-Cash-Back-Subscirbe-Coupang-Live"
    const val FF_OPTIMIZE_SDP_LIVE_FLOATING_API: String = "FF-Optimize-SDP-Live-Floating-API"

    private fun createFlagClient(): FeatureFlagClient {
        return FeatureFlagClient.getInstance()
    }

    private val client: FeatureFlagClient
        get() = flagClient.value


    private fun getIntFlag(defaultValue: Int, key: String): Int {
        // A flag value that differs from a non-negative default is merged into it bit by bit
        return client.getInt(key, defaultValue).let {
            // A negative default, such as the -1 that getPlayerMode starts with, returns the flag
            // value unmerged. For example, default 2 and flag 4 give 4 or 2 = 6.
            if(it != defaultValue && defaultValue >= 0) it or defaultValue else it
        }
    }

    fun defaultCarouselStyle(): CarouselStyleDTO {
        return CarouselStyleDTO()
    }

    /**
     * Worked example: mode 0x5 sets bits in 0x3 and 0xC, so ADS is read first and its value is
     * returned as is because the default is -1. CARD is then read with that value as the default,
     * while ROOM (0x30) is skipped. With no matching bit, -1 is returned.
     */
    fun getPlayerMode(mode: Int): Int {
        var result = -0x1

        if ((mode and 0x3) != 0) {
            result = getIntFlag(result, PLAYER_MODE_ADS)
        }
        if ((mode and 0xC) != 0) {
            result = getIntFlag(result, PLAYER_MODE_CARD)
        }
        if ((mode and 0x30) != 0) {
            result = getIntFlag(result, PLAYER_MODE_ROOM)
        }
        return result
    }

    fun isCashBackSubscribe(): Boolean {
        return "B" == client.getJson(CASH_BACK_SUBSCRIBE_LIVE)
    }

    fun isImTcEnabled(): Boolean {
        return client.getBooleanValue(IM_TC_KEY, true)
    }

    const val IM_TC_KEY = "cmg-aos-im-tc"

    fun isFloatingApiEnabled(): Boolean {
        return client.getBooleanValue(FF_OPTIMIZE_SDP_LIVE_FLOATING_API, true)
    }

    const val PLAYER_MODE_ADS = "cmg-aos-player-mode-ads"
    const val PLAYER_MODE_CARD = "cmg-aos-player-mode-card"
    const val PLAYER_MODE_ROOM = "cmg-aos-player-mode-room"
}
