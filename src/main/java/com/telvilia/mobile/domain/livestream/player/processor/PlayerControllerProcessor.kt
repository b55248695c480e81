/*
 * Controls the live player and registers itself with the dispatcher as lifecycle monitor, info and
 * error listener, and controller service. Info callbacks record the last progress and the
 * duration, which error -257 uses to seek back. Pause and resume share a user-pause flag so that
 * automatic resumes do not undo a pause the user made. Start is skipped while the known lifecycle
 * owner is not resumed. If no owner is known yet, the player starts muted and onViewCreated later
 * adds a one-shot ON_RESUME observer that reapplies the stored mute setting.
 */
package com.telvilia.mobile.domain.livestream.player.processor

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.telvilia.mobile.domain.livestream.internal.findLifecycleOwner
import com.telvilia.mobile.domain.livestream.internal.isAtLeast2
import com.telvilia.mobile.domain.livestream.player.service.IPlayerControllerService
import com.telvilia.mobile.domain.livestream.player.swipe.SwipeController
import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.EventPlayerStarted
import com.telvilia.mobile.domain.livestream.playersdk.framework.processor.AbsBusinessProcessor
import com.telvilia.mobile.domain.livestream.simpleplayer.SimplePlayerActivity
import com.telvilia.mobile.domain.livestream.store.MemLiveStore
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.domain.livestream.util.parseActivity

open class PlayerControllerProcessor: AbsBusinessProcessor(), IPlayerControllerService, IMediaPlayer.OnErrorListener,
    IMediaPlayer.OnInfoListener{
    private var lastProgress = 0L
    private var videoDuration = 0L
    private var pausedByUser = false
    private var awaitingResume = false
    /**
     * Set by startPlayer when it starts without a known lifecycle owner. Consumed by
     * observeLifecycleResume, either from onViewCreated or from a later start.
     */
    private var resumePending = false
    private var lifecycleOwner: LifecycleOwner? = null

    companion object {
        const val tag = "PlayerControllerProcessor"
    }

    override fun start2() {
        dispatcher?.addLiveCycleMonitor(this)
        dispatcher?.addOnInfoListener(this)
        dispatcher?.addOnErrorListener(this)
        dispatcher?.addService("IPlayControllerService", this)
    }

    override fun release() {
    }

    override fun onActivityResume() {
        // Passes byUser false, so a pause the user made is kept.
        if (!MemLiveStore.getChatEnabled()) {
            resumePlayer(false)
        }
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        lifecycleOwner = v.findLifecycleOwner()
        if (resumePending) {
            observeLifecycleResume()
        }
    }

    override fun onFragmentDestroy() {
        lifecycleOwner = null
        // Stops before releasing the player context.
        dispatcher?.getMediaPlayerContext()?.stop()
        dispatcher?.getMediaPlayerContext()?.release()
    }

    /**
     * 播放器出错
     * @return 返回false，表示没有处理
     */
    override fun onError(mp: IMediaPlayer, what: Int, extra: Int, bundle: Bundle?): Boolean {
        // Seeks back only when the recorded progress lies before the end. Returning false reports
        // the error as not handled.
        if (what == -257) {
            if(lastProgress < videoDuration) {
                dispatcher?.getMediaSourceContext()?.setPlayPosition(lastProgress)
            }
        }
        return false
    }

    override fun onInfo(mp: IMediaPlayer, what: Int, extra: Int, bundle: Bundle?): Boolean {
        when (what) {
            4 -> {
                // A missing bundle gives 0 for both values. Progress at or past the duration is
                // not stored: progress 60000 with duration 60000 keeps the previous lastProgress.
                val progress = bundle?.getLong("video_progress") ?: 0L
                val duration = bundle?.getLong("video_duration") ?: 0L
                videoDuration = duration
                if (progress < duration) {
                    lastProgress = progress
                }
            }

        }
        return false
    }

    override fun pausePlayer(byUser: Boolean) {
        val currentState = dispatcher?.getMediaPlayerContext()?.getPlayState()
        // A user pause always pauses. An automatic pause acts only in Started, Preparing or
        // Prepared, and it clears pausedByUser.
        if (byUser ||
            currentState == IMediaPlayer.PlayState.Started ||
            currentState == IMediaPlayer.PlayState.Preparing ||
            currentState == IMediaPlayer.PlayState.Prepared
        ) {
            pausedByUser = byUser
            dispatcher?.getMediaPlayerContext()?.pause()
        }
    }

    override fun resumePlayer(byUser: Boolean) {
        val currentState = dispatcher?.getMediaPlayerContext()?.getPlayState()
        val isPault =
            (currentState == IMediaPlayer.PlayState.Paused || currentState == IMediaPlayer.PlayState.Stopped)
        // A Prepared player is started first, and startPlayer applies its own lifecycle check.
        if (currentState == IMediaPlayer.PlayState.Prepared) {
            startPlayer()
        }
        // Resumes on user request, or automatically from Paused/Stopped unless the last pause came
        // from the user. Both flags are then reset, so the next automatic resume is allowed.
        if (byUser || (!pausedByUser && isPault)) {
            dispatcher?.getMediaPlayerContext()?.resume()
        }
        pausedByUser = false
        awaitingResume = false
    }

    override fun startPlayer() {
        val lifecycle = lifecycleOwner?.isAtLeast2(Lifecycle.State.RESUMED)
        // The result is null when no owner is known and false when an owner is known but not
        // resumed. Only false skips the start.
        if (lifecycle != false) {
            //至少在resumed生命周期以后才可以调用 start
            val report = dataRepository?.getLifeCycleLiveData()?.value
            report?.let {
                // Enter-room time is set only for a report that has not started playing yet, and
                // only after at least one swipe.
                if (it.getStartPlayTime() == 0L) {
                    if (SwipeController.getSwipeCount() > 0) {
                        it.setEnterRoomTime(System.currentTimeMillis())
                    }
                }
            }
            resumePending = lifecycle != true
            val activity: FragmentActivity? = dispatcher?.getContext()?.parseActivity()
            var isSimplePlayer = activity is SimplePlayerActivity
            // Outside SimplePlayerActivity, mutes when the owner is unknown or the stored mute
            // setting is on. With the owner unknown and the stored setting off, it still mutes.
            dispatcher?.getMediaPlayerContext()?.setMute(!isSimplePlayer && (resumePending || SpLiveStore.getPlayMute2()))
            dispatcher?.getMediaPlayerContext()?.start()
            dispatcher?.sendEvent(EventPlayerStarted)
        }
        // With an owner known, this consumes a resumePending left by an earlier start that ran
        // before the owner was found.
        if (lifecycle != null) {
            observeLifecycleResume()
        }
    }

    private fun observeLifecycleResume() {
        if (resumePending) {
            // Clearing the flag first means each pending start adds at most one observer.
            resumePending = false
            lifecycleOwner?.lifecycle?.addObserver(object : androidx.lifecycle.LifecycleEventObserver {
                override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_RESUME) {
                        val activity: SimplePlayerActivity? =
                            (dispatcher?.getContext()?.parseActivity() as? SimplePlayerActivity)
                        // Applies the stored mute setting at the first ON_RESUME, never muting in
                        // SimplePlayerActivity. The observer then removes itself, so it runs once.
                        dispatcher?.getMediaPlayerContext()?.setMute(activity == null && SpLiveStore.getPlayMute2())
                        lifecycleOwner?.lifecycle?.removeObserver(this)
                    }
                }
            })
        }
    }

}
