/*
 * Defines the contract for a view that starts and stops video playback as its visibility changes,
 * exposing its player container, source, attachment flags and visible fraction. The companion
 * holds a single inert target that always answers STOP, which PlayPendingPool assigns to released
 * items in place of a real target.
 */
package com.telvilia.mobile.domain.livestream.widget.autoplay.play

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.domain.livestream.shortvideo.model.entity.VideoSource
import com.telvilia.mobile.duplo.ModuleManager

/**
 * Screen visible 에 따른 영상 재생 처리
 */
interface AutoPlayTarget : AutoPlayController {
    // getter setter
    var action: Action
    var playerToken: String
    var isPlayerAttached: Boolean
    val playerContainer: ViewGroup
    /**
     * Defaults to null, so implementers need not supply play settings.
     */
    val playerSettings: PlaySetting?
        get() = null
    val playerSource: VideoSource?
    val isAttached: Boolean
    val viewVisibleFraction: Float

    companion object {
        private val EMPTY: AutoPlayTarget = object : AutoPlayTarget {
            override var action: Action = Action.STOP

            override var playerToken: String = ""

            override var isPlayerAttached = false

            // Built once, from the application context supplied by ModuleManager, when EMPTY is
            // first initialised.
            override val playerContainer: ViewGroup = FrameLayout(ModuleManager.getModule<Context>(CommonModule.APPLICATION_CONTEXT)) // No operation

            override val playerSource: VideoSource?
                get() = null

            override val isAttached = false

            override val viewVisibleFraction = 0f

            override fun onBeginPlayAction(reason: Reason, action: Action, setting: PlaySetting): Action? {
                return Action.STOP
            }

            override fun onEndPlayAction(reason: Reason, action: Action, finished: Boolean) {}
        }

        /**
         * Returns the same instance on each call, so comparing against it identifies released
         * items.
         */
        fun empty(): AutoPlayTarget {
            return EMPTY
        }
    }
}
