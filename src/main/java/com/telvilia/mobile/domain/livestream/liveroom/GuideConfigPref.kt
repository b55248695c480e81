/*
 * Exposes the live guide configuration string from shared preferences, empty when unset.
 */
package com.telvilia.mobile.domain.livestream.liveroom

import com.telvilia.mobile.common.data.sharedpref.BaseSharedPref

object GuideConfigPref : BaseSharedPref() {
    fun getGuideConfig(): String {
        return sharedPref.getString("key_live_guide_config", "")!!
    }
}
