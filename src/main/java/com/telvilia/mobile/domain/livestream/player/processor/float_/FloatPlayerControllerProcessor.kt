/*
 * Pauses and resumes the player when the screen detector reports a visibility change. Observing
 * starts in onActivityResume and stops in onFragmentDestroy. Each change looks up the player
 * controller service through the dispatcher. When the dispatcher, its context or the service is
 * missing, nothing happens.
 */
package com.telvilia.mobile.domain.livestream.player.processor.float_

import com.telvilia.mobile.domain.livestream.player.processor.PlayerControllerProcessor
import com.telvilia.mobile.domain.livestream.player.service.IPlayerControllerService
import com.telvilia.mobile.domain.livestream.vod.business.screencheck.ScreenDetectorImpl

class FloatPlayerControllerProcessor : PlayerControllerProcessor() {
    private val screenDetector = ScreenDetectorImpl()

    /**
     * Acts only on a transition into or out of 0. A change between two non-zero values, such as 4
     * to 8, does nothing, and so does a repeated value.
     */
    private fun onScreenStatusChanged(currentVisibility: Int, previousVisibility: Int) {
        // Leaving 0 (for example from 0 to 8) resumes the player. Entering 0 (from 8 to 0) pauses
        // it.
        if (previousVisibility == 0 && currentVisibility != 0) {
            (dispatcher?.getService("IPlayControllerService", IPlayerControllerService::class.java) as? IPlayerControllerService)
                ?.resumePlayer(false)
        }

        if (currentVisibility == 0 && previousVisibility != 0) {
            (dispatcher?.getService("IPlayControllerService", IPlayerControllerService::class.java) as? IPlayerControllerService)
                ?.pausePlayer(false)
        }
    }

    /**
     * Observing needs the dispatcher's context. Without it, no observer is registered on resume.
     */
    override fun onActivityResume() {
        dispatcher?.context?.let {
            screenDetector.observeScreen(it, ::onScreenStatusChanged)
        }
    }

    override fun onFragmentDestroy() {
        screenDetector.removeObserve(::onScreenStatusChanged)
    }
}
