/*
 * Identifies the playback core, TXC or EXO, and picks one per scene. getName builds a label lazily
 * and caches it. resolveMode combines a stored enable flag, a per-scene feature flag and TXC
 * availability. trySetMode replaces currentMode. currentMode and txcAvailable live in the
 * companion, so all callers share them.
 */
package com.telvilia.mobile.domain.livestream.playercore

import com.telvilia.mobile.domain.livestream.abtest.LiveFeatureFlag
import com.telvilia.mobile.domain.livestream.vod.OnlinePlayerPreference
import com.tencent.rtmp.TXLiveBase

class PlayerMode(
	private val mode: Int,
	_name: String = ""
) {
	private var name: String = _name

	fun getMode(): Int {
		return mode
	}
	
	fun getName(): String {
		// The label is cached after the first success. If the TXC version lookup throws, name
		// stays empty and the lookup is retried on the next call.
		if (name.isEmpty()) {
			name =  if (mode == MODE_TXC) {
				try {
					"tx-" + TXLiveBase.getSDKVersionStr()
				} catch (e: Throwable) {
					""
				}
			} else if (mode == MODE_EXO) {
				"exo"
			} else {
				"player${mode}"
			}
		}
		return name
	}
	
	
	companion object {
		const val MODE_NONE = 0
		const val MODE_TXC = 1
		const val MODE_EXO = 2
		
		const val FLAG_SCENES_CV = 1
		const val FLAG_SCENES_SV = 1 shl 1
		const val FLAG_SCENES_LV = 1 shl 2
		const val FLAG_SCENES_LL = 1 shl 3
		const val FLAG_SCENES_RV = 1 shl 4
		const val FLAG_SCENES_RL = 1 shl 5
		
		const val KEY_SCENES_EXO_FLAG = "keyScenesExoFlag"
		
		var currentMode: PlayerMode = PlayerMode(MODE_TXC)
			private set
		private var txcAvailable: Boolean? = null
		private val modes = arrayOf(MODE_TXC, MODE_EXO)
		
		fun resolveForScenes(scenesFlag: Int): PlayerMode {
			return resolveMode(
				OnlinePlayerPreference.Companion.getInstance().getInt(KEY_SCENES_EXO_FLAG, -1),
				scenesFlag
			)
		}
		
		fun resolveMode(enableFlag: Int, scenesFlag: Int): PlayerMode{
			var mode = currentMode.getMode()
			// `and` binds tighter than `!=`. For example, enableFlag 6 with FLAG_SCENES_SV (2)
			// gives 6 and 2 = 2, which is true, while FLAG_SCENES_CV (1) gives 0, which is false.
			val exoEnabled = enableFlag > 0 && enableFlag and scenesFlag != 0
			if (exoEnabled || enableFlag < 0) {
				val scenesMode = LiveFeatureFlag.getPlayerMode(scenesFlag)
				// A positive feature mode picks EXO only when it contains the scene bit. A
				// negative one picks EXO only when exoEnabled. Zero never switches.
				if (scenesMode < 0 && exoEnabled || scenesMode > 0 && scenesMode and scenesFlag != 0) {
					mode = MODE_EXO
				}
			}
			
			if (mode == MODE_TXC) {
				// Availability is probed once with a throwaway instance. A blank name means the
				// SDK call failed, and the result stays cached for later calls.
				if (null == txcAvailable) {
					txcAvailable = !PlayerMode(MODE_TXC).getName().isBlank()
				}
				if (txcAvailable == false) {
					mode = MODE_EXO
				}
			}
			// resolveMode only returns a mode and never writes currentMode.
			return if (mode == currentMode.getMode()) currentMode else PlayerMode(mode)
		}
		
		fun trySetMode(newMode: Int) : Boolean {
			// Returns false for the current mode or for MODE_NONE.
			if (newMode != currentMode.getMode() && newMode in modes) {
				// 只在可用集合内切换播放器内核
				currentMode = PlayerMode(newMode)
				return true
			}
			return false
		}
	}
}
