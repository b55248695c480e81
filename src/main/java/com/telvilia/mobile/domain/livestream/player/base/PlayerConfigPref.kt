/*
 * Key-value store holding one raw player configuration string under a single key, returning an
 * empty string when nothing is saved.
 */
package com.telvilia.mobile.domain.livestream.player.base

import com.telvilia.mobile.common.data.sharedpref.BaseSharedPref

object PlayerConfigPref : BaseSharedPref() {
    private const val keyPlayerConfig = "key_player_config"


    fun getConfig(): String {
        return getSharedPref().getString(keyPlayerConfig, "")
    }

    fun setConfig(config: String) {
        getSharedPref().putString(keyPlayerConfig, config)
    }

}
