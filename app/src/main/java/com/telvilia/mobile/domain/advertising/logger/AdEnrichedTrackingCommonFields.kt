/*
 * Holds the fields shared by enriched ad tracking records and derives an AdSize from the private
 * screen width and height.
 */
package com.telvilia.mobile.domain.advertising.logger

import com.telvilia.mobile.domain.advertising.util.AdSize

data class AdEnrichedTrackingCommonFields(
    val platform: String,
    val appVersion: String,
    val pcid: String,
    private val screenWidth: Int,
    private val screenHeight: Int
) {
    val adSize = AdSize(screenWidth, screenHeight)
}
