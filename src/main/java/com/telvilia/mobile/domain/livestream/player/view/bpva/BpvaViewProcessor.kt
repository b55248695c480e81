/*
 * Drives the overlay controls of an autoplay video card. When the view is created it adds a
 * transparent controller view to the dispatcher's primary container and sets up the mute and play
 * buttons from media-source extras. After start2 registers it for info, lifecycle and play-state
 * callbacks, info events update the duration display, remove the legal text and reveal the
 * controller. Play-state changes are passed on to both the controller and the autoplay target.
 * Button presses flip the shared muted flag or route pause and resume through AutoPlayManager, and
 * user actions are logged to a tracker obtained from BpvaActivityViewModel.
 */
package com.telvilia.mobile.domain.livestream.player.view.bpva

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.CardPlayerControllerBinding
import com.telvilia.mobile.domain.livestream.dto.VideoLinkEntity
import com.telvilia.mobile.domain.livestream.internal.findLifecycleOwner
import com.telvilia.mobile.domain.livestream.log.bpva.BpvaWeblogTracker
import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.EventPlayerStarted
import com.telvilia.mobile.domain.livestream.playersdk.framework.event.ILiveCycleMonitor
import com.telvilia.mobile.domain.livestream.playersdk.framework.processor.AbsBusinessProcessor
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.Action
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.AutoPlayConstraintLayout
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.AutoPlayController
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.AutoPlayManager
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.AutoPlayTarget
import com.telvilia.mobile.domain.livestream.widget.view.VideoLegalText
import com.telvilia.mobile.domain.livestream.widget.view.rollingbanner.AutoplayStateListener
import com.telvilia.mobile.foundation.util.view.ToastUtil
import java.lang.ref.WeakReference

class BpvaViewProcessor : AbsBusinessProcessor(),
    ILiveCycleMonitor,
    IMediaPlayer.PlayStateChangeListener,
    IMediaPlayer.OnInfoListener {

    // ToDo : 5초가 지나면 자동으로 사라지게 하는게 아니라 영상이 실제로 시작할 때 함수만들어서 꺼주는게 좋아보임
    private var legalText: VideoLegalText? = null

    /**
     * Created in onViewCreated and cleared when the player reaches End, after which the null
     * checks in the callbacks leave the view alone.
     */
    private var controller: BpvaViewController? = null

    /**
     * Held weakly so this processor does not keep the card alive; resolveAutoPlayTarget looks the
     * target up again after the reference is cleared or collected.
     */
    private var targetRef: WeakReference<AutoPlayTarget>? = null

    /**
     * Seeded from the media source in onViewCreated and flipped only by toggleMute, so the icon
     * and the player's mute follow this copy.
     */
    private var muted = true

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        val dispatcher = dispatcher ?: return

        muted = dispatcher.mediaSourceContext.isMuted()

        val container = dispatcher.primaryContainer

        // Stays at alpha 0 until onInfo sees info code 1 or 65538.
        val view = BpvaViewController(v.context).apply {
            alpha = 0f
        }
        controller = view
        container?.addView(view, MATCH_PARENT, MATCH_PARENT)
        view.applyBinding(::bindViewEvent)
    }

    private fun bindViewEvent(view: BpvaViewController, binding: CardPlayerControllerBinding) {
        val dispatcher = dispatcher ?: return

        val mediaContext = dispatcher.mediaSourceContext
        // Extras are read as strings, and toBoolean yields true only for "true", ignoring case, so
        // a missing extra hides that button.
        val hasPlayButton = mediaContext.getExtra("hasPlayButton").toBoolean()
        // A missing or non-numeric buttonStyle falls back to layout preset 0.
        val showSound = mediaContext.getExtra("buttonStyle").toIntOrNull() ?: 0
        val hasLearnMoreButton = mediaContext.getExtra("hasLearnMoreButton").toBoolean()

        // Unlike the other flags, hasTimer defaults to true when the extra is absent.
        view.hasTimer = (mediaContext.extras["hasTimer"] ?: "true").toBoolean()
        view.hasPlayButton = hasPlayButton
        view.hasMuteButton = mediaContext.isMuteFixed().not()
        view.hasLearnMoreButton = hasLearnMoreButton
        view.updateMuteIcon(muted)
        view.applyLayoutPreset(showSound) // style

        ClickHookDispatcher.setOnClickListener(binding.ibMuteState) { toggleMute() }
        ClickHookDispatcher.setOnClickListener(binding.ibPlayButton) { togglePlayback() }
    }

    /**
     * Returns the cached target while it is still reachable; otherwise it asks the controller's
     * lifecycle owner, if that is an AutoPlayController, and caches only a non-null result.
     * Callers must handle a null target.
     */
    private fun resolveAutoPlayTarget(): AutoPlayTarget? {
        var target: AutoPlayTarget? = targetRef?.get()
        if (target == null) {
            target = (controller?.findLifecycleOwner() as? AutoPlayController)?.findAutoplayTarget()
            if (target != null) {
                targetRef = WeakReference(target)
            }
        }
        return target
    }

    /**
     * Returns null when the dispatcher, its context or the view model is missing; otherwise
     * returns the tracker for this source's viewType.
     */
    private fun getWeblogTracker(): BpvaWeblogTracker? {
        val dispatcher = dispatcher ?: return null
        return BpvaActivityViewModel.obtain(dispatcher.context ?: return null)
            ?.getOrCreateTracker(dispatcher.mediaSourceContext.viewType)
    }

    private fun toggleMute() {
        val context = dispatcher ?: return

        // With mute fixed, the mute state is never changed; the user only sees a toast.
        if (context.mediaSourceContext.isMuteFixed()) {
            ToastUtil.showResourceToast(context.context, R.string.msg_video_mute)
        } else {
            // The flag is flipped first so the player, the icon and the log all receive the same
            // new value.
            muted = muted.not()
            context.mediaPlayerContext.setMute(muted)
            controller?.updateMuteIcon(muted)

            getWeblogTracker()?.onMuteChanged(muted)
        }
    }

    private fun togglePlayback() {
        val context = dispatcher ?: return
        val target = resolveAutoPlayTarget() ?: return

        val playState = context.mediaPlayerContext.getPlayState()
        // The click is logged before the when, so it is recorded even for play states the when
        // ignores.
        trackAutoPlayTarget(target)
        // Example: a click while Started pauses through AutoPlayManager, and a click while Paused
        // or Prepared resumes. After PlaybackComplete the start position is reset to 0 so playback
        // restarts from the beginning, while after Error it starts without that reset.
        when (playState) {
            IMediaPlayer.PlayState.Started -> {
                AutoPlayManager.updateByUser2(target, Action.PAUSE)
            }
            IMediaPlayer.PlayState.Paused,
            IMediaPlayer.PlayState.Prepared -> {
                AutoPlayManager.updateByUser2(target, Action.RESUME)
            }
            IMediaPlayer.PlayState.Error,
            IMediaPlayer.PlayState.PlaybackComplete -> {
                if (playState == IMediaPlayer.PlayState.PlaybackComplete) {
                    context.mediaPlayerContext.setStartPosition(0)
                }
                context.mediaPlayerContext.start()
                // Only this restart path sends EventPlayerStarted; pause and resume go through
                // AutoPlayManager instead.
                context.sendEvent(EventPlayerStarted)
            }
            else -> {
            }
        }
    }

    private fun trackAutoPlayTarget(target: AutoPlayTarget) {
        // Log fields come from originalData only when it is a VideoLinkEntity; otherwise the type
        // and uri are logged as null.
        var vo: LinkVO? = (target as AutoPlayConstraintLayout<*>).originalData as? VideoLinkEntity
        getWeblogTracker()?.trackPlayClicked(vo?.type, vo?.requestUri, "")
    }

    override fun start2() {
        // Nothing is registered when the dispatcher is null.
        dispatcher?.let { disp ->
            disp.addOnInfoListener(this)
            disp.addLiveCycleMonitor(this)

            disp.mediaPlayerContext.addPlayStateChangeListener(this)
        }
    }

    override fun onInfo(mp: IMediaPlayer, what: Int, extra: Int, info: Bundle?): Boolean {
        // Info code 4 carries video_progress and video_duration, each defaulting to 0 when the
        // bundle or the key is absent.
        if (what == 4) {
            val position = info?.getLong("video_progress") ?: 0L
            val target = resolveAutoPlayTarget()

            val text = legalText
            // Once progress reaches 5000, the legal text is detached before its timer from
            // onPlayStateChanged fires.
            if (text != null && position >= 5000) {
                (text.parent as? ViewGroup)?.removeView(text)
                legalText = null
            }

            val duration = info?.getLong("video_duration") ?: 0L
            controller?.updateDuration(duration, position)

            // Progress is forwarded only to targets that also implement AutoplayStateListener.
            if (target is AutoplayStateListener) {
                target.onPlayProgress(target, duration, position)
            }
        }

        // 영상 재생 시작 + 재생 중지 후 재개 둘다 사용
        if (what == 1 || what == 65538) {
            controller?.alpha = 1f
        }

        return false
    }

    override fun onPlayStateChanged(before: IMediaPlayer.PlayState, now: IMediaPlayer.PlayState) {
        val controller = controller ?: return

        val target = resolveAutoPlayTarget()
        if (target is AutoplayStateListener) {
            target.onPlayStateChanged(target, now)
        }

        controller.updatePlayState(now)

        // After Error or Stopped the play button stays hidden; within this class only
        // bindViewEvent sets it again.
        if (now == IMediaPlayer.PlayState.Error || now == IMediaPlayer.PlayState.Stopped) {
            controller.hasPlayButton = false
        }

        // A Prepared to Started transition marks a fresh start, and the disclaimer is shown only
        // when playback begins at position 0.
        if (before == IMediaPlayer.PlayState.Prepared && now == IMediaPlayer.PlayState.Started) {
            val context = dispatcher ?: return
            val mediaSourceData = context.mediaSourceContext ?: return
            val footNote = mediaSourceData.getExtra("viewType")

            if (mediaSourceData.startPosition == 0L) {
                // A missing streamerId is passed as an empty string. The block stores the attached
                // text in legalText so onInfo can remove it early, and schedules its removal after
                // 6_000 ms.
                VideoLegalText.hasDisclaimer(mediaSourceData.streamerId ?: "") {
                    val text = VideoLegalText.createAndAttach(controller, footNote)
                    legalText = text
                    text?.postDelayed({
                        legalText?.let { (it.parent as? ViewGroup)?.removeView(it) }
                        legalText = null
                    }, 6_000)
                }
            }
        }

        // Dropping both references here means later callbacks skip the view and any later target
        // lookup starts over.
        if (now == IMediaPlayer.PlayState.End) {
            this.controller = null
            targetRef = null
        }
    }

    override fun release() {
        targetRef = null
    }
}
