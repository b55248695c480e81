/*
 * Applies the streaming player config group: the traffic value goes to SpLiveStore, the player
 * mode to PlayerMode, and the other keys are saved as JSON in PlayerConfigPref.
 */
package com.telvilia.mobile.domain.livestream.config

import com.telvilia.mobile.domain.livestream.player.base.PlayerConfigPref
import com.telvilia.mobile.domain.livestream.playercore.PlayerMode
import com.telvilia.mobile.domain.livestream.store.SpLiveStore

import org.json.JSONObject

class PlayerConfigTask : ConfigTask {
    override val groupName: String
        get() = "streaming_player_config"

    private fun applyTrafficOptimize(value: Any?) {
        // Non-numeric values are ignored; a fraction is truncated, so 2.7 becomes 2.
        val newImTraffic = value as? Number ?: return
        SpLiveStore.setNewImTraffic(newImTraffic.toInt())
    }

    override fun onGroupUpdate(map: Map<*, *>?) {
        map?.let {
            val obj = JSONObject()
            for (key in it.keys) {
                when (key) {
                    "im_optimize_traffic" -> applyTrafficOptimize(it[key])
                    "playerMode" -> {
                        // Only an Int passes this cast; any other numeric type leaves the mode
                        // unchanged.
                        val playerMode = it[key] as? Int
                        playerMode?.let{mode ->
                            PlayerMode.trySetMode(mode)
                        }
                    }
                }
                // the traffic option is applied directly and not stored with the player config
                if (key != null && key != "im_optimize_traffic") {
                    obj.put(key.toString(), it[key])
                }
            }
            // A null map skips this, so the saved config stays as it was.
            PlayerConfigPref.setConfig(obj.toString())
        }
    }

    override fun onError() {
    }
}
