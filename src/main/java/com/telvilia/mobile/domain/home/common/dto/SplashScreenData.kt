/*
 * Describes splash screen content and decides, by the given time, whether a nested pre-season
 * entry replaces the main entry.
 */
package com.telvilia.mobile.domain.home.common.dto

import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class SplashScreenData(
    val expirationTime: Long? = null,
    val image: ImageVO? = null,
    val backgroundColor: String? = null,
    val logoColor: String? = null,
    val asset: String? = null,
    val extraMandatory: String? = null,
    val animation: SplashAnimationVO? = null,
    val style: SplashStyleVO? = null,
    val preSeason: SplashScreenData? = null,
    val cacheFileSet: CacheFileSet = CacheFileSet("ccm_splash_image.png", "ccm_splash_image.gif")
) : VO {

    // While the pre-season data has not yet expired, it is used with its own cache files.
    fun effective(currentTime: Long): SplashScreenData {
        if (preSeason == null) return this

        // A null pre-season expiration fails this check, so the main data is used. With expiration
        // 100, time 99 picks pre-season and time 100 keeps this.
        return if (preSeason.expirationTime?.let { currentTime < it } == true) {
            preSeason.copy(
                cacheFileSet = CacheFileSet("ccm_splash_pre_image.png", "ccm_splash_pre_image.gif")
            )
        } else {
            this
        }
    }

    /**
     * This is true only when an expiration time is set and lies strictly before currentTime, and a
     * null expiration never expires.
     */
    fun isExpired(currentTime: Long) = expirationTime?.let { it < currentTime } == true
}
