/*
 * Saves and loads banner display dates for each preference key.
 */
package com.telvilia.mobile.domain.plp.common.util

import com.telvilia.mobile.domain.plp.common.dto.BannerDisplayInfo

interface BannerPref {
    fun saveDisplayInfo(key: PrefKey, displayInfo: BannerDisplayInfo)
    fun loadDisplayInfo(key: PrefKey): BannerDisplayInfo
}
