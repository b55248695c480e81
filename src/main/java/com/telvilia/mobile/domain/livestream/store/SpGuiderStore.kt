/*
 * Singleton store that extends DelegateSharedPreferences under the name live_store and holds the
 * guide key constants and a delegated Long property. For the two live-swipe guide keys,
 * normalizeKey prefixes the device user's pcid, so those flags are kept per pcid. All other keys
 * go through the parent's normalizeKey.
 */
package com.telvilia.mobile.domain.livestream.store

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.domain.livestream.store.spfs.DelegateSharedPreferences
import com.telvilia.mobile.duplo.ModuleManager

object SpGuiderStore : DelegateSharedPreferences("live_store") {

    const val GUIDER_LIVE_SWIPE = "guider_live_swipe"
    const val GUIDER_LIVE_SWIPE_VERTICAL = "guider_live_swipe_vertical"
    const val GUIDER_PLAYBACK_ENTRY = "guider_playback_entry"
    const val GUIDER_PLAYBACK_EXIST = "guider_playback_exist"

    var swipeVerticalGuideTimeByBackend: Long by DelegateVisitor(this, "swipe_vertical_guide_time_bt_backend", 0L)

    private fun resolvePcidForKey(normalizedKey: String): String {
        // Only the two swipe keys look up the DeviceUser module; every other key gets an empty
        // pcid.
        return if (normalizedKey == GUIDER_LIVE_SWIPE || normalizedKey == GUIDER_LIVE_SWIPE_VERTICAL) {
            ModuleManager.requireModule<DeviceUser>(CommonModule.DEVICE_USER).pcid
        } else {
            ""
        }
    }

    override fun normalizeKey(key: String): String {
        val pcid = resolvePcidForKey(key)
        // With pcid "abc" and key guider_live_swipe the result is "abc#guider_live_swipe". An
        // empty pcid falls back to the parent normalizeKey.
        return if (pcid.isEmpty()) {
            super.normalizeKey(key)
        } else {
            "$pcid#$key"
        }
    }

}
