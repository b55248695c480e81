/*
 * Advances a rolling banner pager automatically, choosing per page whether to slide after a fixed
 * delay or to wait on that page's video playback. Each page view gets an executor from a small
 * cache: autoplay targets get a RollingAutoplayExecutor that tracks play state and progress, and
 * other views get a RollingNormalExecutor. Pager, visibility and player callbacks update the
 * shared flags scrollIdle, visibleToUser, lastActionTime and currentExecutor, then schedule one of
 * the onAction callbacks through the executor. Those callbacks re-check the flags when they fire
 * and either call controller.slideToNext(true) or reschedule themselves.
 */
package com.telvilia.mobile.domain.livestream.widget.view.rollingbanner

import android.os.Handler
import android.view.View
import com.telvilia.mobile.domain.livestream.internal.LimitLruMap
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer.PlayState
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.Action
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.AutoPlayManager
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.AutoPlayTarget

class RollingBannerBehaviorImpl(
    private val handler: Handler,
    private val controller: RollingBannerController,
) : RollingBannerBehavior {

    companion object {
        /**
         * Delays in milliseconds, since they are added to and compared with
         * System.currentTimeMillis().
         */
        const val PLAY_DURATION = 5300L
        const val PAUSE_DURATION = 2000L
        const val ROLLING_DURATION = 5000L

        const val CHECK_BLOCK_MIN_DURATION = 500L
        const val CHECK_BLOCK_MAX_DURATION = 5000L
    }

    /**
     * Set when a drag ends or playback starts; rollWhilePlayEnd measures the remaining rolling
     * delay from it.
     */
    private var lastActionTime = 0L

    private var currentExecutor: TargetExecutor<*>? = null
    /**
     * Holds at most three view executors; an executor pushed out by the limit is reset through
     * onCacheExceed.
     */
    private val executorCache = LimitLruMap<View, TargetExecutor<*>>(3).apply {
        setExceedCallback(::onCacheExceed)
    }

    private var visibleToUser = true
    private var scrollIdle = true

    /**
     * A new executor is built only when scheduleAction is true, so progress and drag events for an
     * unknown view return null and create nothing.
     */
    private fun getOrCreateExecutor(target: View, scheduleAction: Boolean): TargetExecutor<*>? {
        var executor = executorCache[target]
        if (executor == null && scheduleAction) {
            executor = run {
                if (target is AutoPlayTarget) {
                    RollingAutoplayExecutor(handler, target)
                } else RollingNormalExecutor(handler, target)
            }
            executorCache[target] = executor
        }

        return executor
    }

    /**
     * Keeps re-checking while a video plays. For example, with progressTime 4800 ms ago, restTime
     * is 200 and is raised to 500 before rescheduling; at 5100 ms ago it is -100, so the pager
     * slides. If not idle, visible and selected, the chain stops without scheduling again.
     */
    private fun onActionCheckPlaying(executor: TargetExecutor<*>) {
        val autoplayExecutor = executor as? RollingAutoplayExecutor ?: return
        if (scrollIdle && visibleToUser && autoplayExecutor.target == controller.selectedView) {
            val restTime = autoplayExecutor.progressTime + ROLLING_DURATION - System.currentTimeMillis()
            if (restTime <= 0) {
                controller.slideToNext(true)
            } else {
                val next = restTime.coerceAtLeast(CHECK_BLOCK_MIN_DURATION)
                autoplayExecutor.schedule(next, ::onActionCheckPlaying)
            }
        }
    }

    /**
     * A normal executor has no play state, so it counts as not started and slides. While dragging,
     * the check is retried every PAUSE_DURATION.
     */
    private fun onActionPause(executor: TargetExecutor<*>) {
        if (visibleToUser && executor.target == controller.selectedView) {
            val autoplayExecutor = executor as? RollingAutoplayExecutor
            val playState = autoplayExecutor?.playState
            if (playState != PlayState.Started) {
                if (scrollIdle) {
                    controller.slideToNext(true)
                } else {
                    executor.schedule(PAUSE_DURATION, ::onActionPause)
                }
            }
        }
    }

    /**
     * Runs PLAY_DURATION after a start that had isPaused set. More than 100 of recorded position
     * with an action at or after PAUSE means playback advanced, so the player is told to pause and
     * a pause check follows; otherwise a selected page slides or retries.
     */
    private fun onActionPlay(executor: TargetExecutor<*>) {
        val target = executor.target as? AutoPlayTarget ?: return
        val autoplayExecutor = executor as? RollingAutoplayExecutor ?: return

        val isSelected = visibleToUser && target == controller.selectedView
        val hasProgress = autoplayExecutor.position > 100
        autoplayExecutor.isPaused = false
        if (hasProgress && target.action >= Action.PAUSE) {
            if (target.action == Action.PAUSE) {
                target.action = Action.START
            }
            AutoPlayManager.notifyActionChanged(target, Action.PAUSE)

            if (isSelected) {
                autoplayExecutor.schedule(PAUSE_DURATION, ::onActionPause)
            }
        } else if (isSelected) {
            if (scrollIdle) {
                controller.slideToNext(true)
            } else {
                autoplayExecutor.schedule(PAUSE_DURATION, ::onActionPause)
            }
        }
    }

    /**
     * Slides only while visible, idle and not playing; a playing video leaves the page in place.
     */
    private fun onActionRoll(executor: TargetExecutor<*>) {
        if (!visibleToUser || !scrollIdle) return

        val playing = PlayState.Started == (executor as? RollingAutoplayExecutor)?.playState
        if (!playing) {
            controller.slideToNext(true)
        }
    }

    private fun onCacheExceed(@Suppress("UNUSED_PARAMETER") key: View, executor: TargetExecutor<*>) {
        executor.reset()
    }

    /**
     * A pending play or pause action survives the drag; every other pending action is cancelled.
     */
    private fun onDraggingBegin(executor: TargetExecutor<*>) {
        if (!executor.isScheduledFor(::onActionPlay) && !executor.isScheduledFor(::onActionPause)) {
            executor.cancel()
        }
    }

    /**
     * A pending pause is rescheduled with the full PAUSE_DURATION, so the page is not left right
     * after the finger lifts.
     */
    private fun onDraggingEnd(executor: TargetExecutor<*>) {
        lastActionTime = System.currentTimeMillis()
        when {
            executor.isScheduledFor(::onActionPause) -> {
                executor.schedule(PAUSE_DURATION, ::onActionPause)
            }

            executor.isScheduledFor(::onActionPlay) -> {
                // the pending play action stays as it is
            }

            else -> {
                val autoplayExecutor = executor as? RollingAutoplayExecutor
                if (autoplayExecutor?.playState == PlayState.Started) {
                    executor.schedule(ROLLING_DURATION, ::onActionCheckPlaying)
                } else {
                    executor.schedule(ROLLING_DURATION, ::onActionRoll)
                }
            }
        }
    }

    /**
     * Example on completion: lastActionTime 1000 ms ago gives 4000, kept; 6000 ms ago gives -1000,
     * which becomes 2000. On error a positive rest is kept. A non-positive rest falls back to time
     * since progressTime: 500 ms elapsed gives 1500, and 2000 or more gives 0, which slides at
     * once.
     */
    private fun rollWhilePlayEnd(autoplayExecutor: RollingAutoplayExecutor, playError: Boolean) {
        var restTime = lastActionTime + ROLLING_DURATION - System.currentTimeMillis()
        if (playError) {
            if (restTime <= 0) {
                val elapsed = System.currentTimeMillis() - autoplayExecutor.progressTime
                restTime = if (elapsed >= PAUSE_DURATION) {
                    0L
                } else PAUSE_DURATION - elapsed
            }
        } else {
            if (restTime <= 0) {
                restTime = PAUSE_DURATION
            } else restTime = restTime.coerceAtLeast(PAUSE_DURATION)
        }

        if (restTime <= 0) {
            controller.slideToNext(true)
        } else autoplayExecutor.schedule(restTime, ::onActionRoll)
    }

    override fun onPagerScrollStateChanged(state: Int) {
        // state 1 is dragging
        val idle = state != 1
        if (idle != scrollIdle) {
            scrollIdle = idle
            val selectedView = controller.selectedView
            if (selectedView != null) {
                // false here: a drag never creates an executor for a page that has none.
                val executor = getOrCreateExecutor(selectedView, false)
                if (executor != null) {
                    if (idle) {
                        onDraggingEnd(executor)
                    } else onDraggingBegin(executor)
                }
            }
        }
    }

    override fun onPagerSelect(position: Int) {
        val selectedView = controller.selectedView ?: return
        val executor = getOrCreateExecutor(selectedView, true) ?: return
        val lastExecutor = currentExecutor
        // On a page change the old executor is cancelled. Normal ones are also dropped from the
        // cache, while autoplay ones stay so their play state survives.
        if (lastExecutor != executor) {
            lastExecutor?.cancel()
            if (lastExecutor is RollingNormalExecutor) {
                executorCache.remove(lastExecutor.target)
            }
            currentExecutor = executor
        }
        // A roll is added only when nothing is pending, so a scheduled play or check action is
        // kept.
        if (!executor.isPending) {
            executor.schedule(ROLLING_DURATION, ::onActionRoll)
        }
    }

    override fun onPlayProgress(target: AutoPlayTarget, position: Long) {
        val executor = getOrCreateExecutor(target as View, false) as? RollingAutoplayExecutor
        // Stores the position that onActionPlay compares against 100.
        executor?.position = position
    }

    override fun onPlayStateChanged(target: AutoPlayTarget, status: PlayState) {
        val view = target as? View ?: return
        // Only states ordered at or before Started, and Error, may create an executor; the rest
        // just update one that exists.
        val newExecutor = status <= PlayState.Started || status == PlayState.Error
        val executor = getOrCreateExecutor(view, newExecutor) as? RollingAutoplayExecutor ?: return

        val lastState = executor.playState
        executor.playState = status
        when (status) {
            PlayState.Prepared -> {
                val mediaSource = AutoPlayManager.getSourcePair(target)?.second
                // isPaused takes the media source's autoPlay flag, false when the source is absent
                // or of another type.
                executor.isPaused = (mediaSource as? MediaSourceContext)?.autoPlay ?: false
            }

            PlayState.Started -> {
                if (executor.isPaused) {
                    executor.resetProgressTime()
                    // When resuming from Paused with an action still pending, that action is kept
                    // instead of restarting the play timer.
                    if (lastState != PlayState.Paused || !executor.isPending) {
                        lastActionTime = System.currentTimeMillis()
                        executor.schedule(PLAY_DURATION, ::onActionPlay)
                    }
                } else {
                    lastActionTime = System.currentTimeMillis()
                    if (executor == currentExecutor) {
                        executor.schedule(ROLLING_DURATION, ::onActionCheckPlaying)
                    } else if (currentExecutor == null) {
                        currentExecutor = executor
                    }
                }

                if (executor.isPaused || executor == currentExecutor) {
                    view.keepScreenOn = true
                }
            }

            PlayState.Paused -> {
                view.keepScreenOn = false
                // Rolls after a pause only for the current page while idle and visible; isPaused
                // executors wait for onActionPlay instead.
                if (executor == currentExecutor && scrollIdle && visibleToUser && !executor.isPaused) {
                    executor.schedule(PAUSE_DURATION, ::onActionRoll)
                }
            }

            PlayState.PlaybackComplete -> {
                if (scrollIdle && target == controller.selectedView) {
                    rollWhilePlayEnd(executor, playError = false)
                }
            }

            PlayState.Stopped, PlayState.End -> {
                // Dropping a stopped executor also clears currentExecutor if it was that one.
                val removed = executorCache.remove(view)
                removed?.cancel()
                if (removed == currentExecutor) {
                    currentExecutor = null
                }
            }

            PlayState.Error -> {
                // A failing selected page becomes current so that rollWhilePlayEnd can move past
                // it.
                if (target == controller.selectedView) {
                    currentExecutor = executor
                }
                if (visibleToUser && scrollIdle && currentExecutor != null) {
                    rollWhilePlayEnd(executor, playError = true)
                }
            }

            else -> {}
        }
    }

    override fun onVisibleToUserChanged(isVisible: Boolean) {
        visibleToUser = isVisible
        // On becoming visible the selected page gets a fresh roll; on hiding, every cached
        // executor is cancelled.
        if (visibleToUser) {
            val selectedView = controller.selectedView
            if (selectedView != null) {
                val executor = getOrCreateExecutor(selectedView, true)
                if (executor != null) {
                    executor.schedule(ROLLING_DURATION, ::onActionRoll)
                }
            }
        } else {
            executorCache.values.forEach {
                it.cancel()
            }
        }
    }
}
