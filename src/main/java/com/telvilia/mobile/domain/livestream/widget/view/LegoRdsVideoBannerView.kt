/*
 * Plays an ad video banner inside a list, built on an autoplay layout that decides when to start,
 * pause and stop the player from the banner's visibility. bindData draws a cover and
 * remaining-time label and wires the play button. The autoplay base then calls createVideoSource
 * and resolveAction, and reports back through onPlayStateChanged and onEndPlayAction. The mutable
 * fields videoContext, playState, userStarted, autoPlayed, animating and activityObserved are
 * shared across these callbacks. bindCover sets videoContext, so it must run before the start
 * logic, click logging and impression handlers can do anything; while it is null they all skip
 * their work.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.core.view.ancestors
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.business.CmgVideoVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.action.SendVideoLogVO
import com.telvilia.mobile.common.dto.action.ShowVideoFeedbackPopupVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.rds.bussiness.livestream.SendVideoLogUActionHandler
import com.telvilia.mobile.commonui.rds.bussiness.livestream.ShowVideoFeedbackPopupUActionHandler
import com.telvilia.mobile.commonui.widget.commonlist.template.extra.LegoExtraLayoutParams
import com.telvilia.mobile.commonui.widget.commonlist.template.extra.SduiLayoutUtils
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.RdsViewPagerHolder.PlayStateListener
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewVideoBannerLegoBinding
import com.telvilia.mobile.domain.livestream.dto.CmgVideoWrapper
import com.telvilia.mobile.domain.livestream.internal.findLifecycleOwner
import com.telvilia.mobile.domain.livestream.log.bpva.BpvaAdzerkImpressionTracker
import com.telvilia.mobile.domain.livestream.log.bpva.BpvaImpressionRecord
import com.telvilia.mobile.domain.livestream.log.bpva.BpvaVideoContext
import com.telvilia.mobile.domain.livestream.log.bpva.BpvaWeblogTracker
import com.telvilia.mobile.domain.livestream.log.video.PlayRecorder
import com.telvilia.mobile.domain.livestream.log.video.VideoContext
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.domain.livestream.player.view.bpva.BpvaActivityViewModel
import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer
import com.telvilia.mobile.domain.livestream.shortvideo.model.entity.VideoSource
import com.telvilia.mobile.domain.livestream.util.TimeFormatter
import com.telvilia.mobile.domain.livestream.util.setTextOrHide
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.Action
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.AutoPlayConstraintLayout
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.AutoPlayManager
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.AutoPlayTarget
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.PlaySetting
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.PlaySettings
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.Reason
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ScrollerOwnerDetectorFactory
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ViewBoundsOwner
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ViewVisibleOwner
import com.telvilia.mobile.domain.livestream.widget.dialog.AdsFeedback
import com.telvilia.mobile.domain.livestream.widget.view.rollingbanner.AutoplayStateListener
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageDownLoadListener
import java.util.Objects
import kotlin.math.roundToInt

class LegoRdsVideoBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : AutoPlayConstraintLayout<CmgVideoWrapper>(context, attrs, defStyleAttr),
    AutoplayStateListener,
    ShowVideoFeedbackPopupUActionHandler.Delegate,
    SendVideoLogUActionHandler.Delegate,
    BpvaAdzerkImpressionTracker.ImpressionEventListener {
    /**
     * Inflates the banner layout with this view as the parent and exposes the needed child views
     * through LegoRdsVideoViewLayout.
     */
    private class VideoLayout(context: Context, view: LegoRdsVideoBannerView) :
        LegoRdsVideoViewLayout {
        private val binding: ViewVideoBannerLegoBinding =
            ViewVideoBannerLegoBinding.inflate(LayoutInflater.from(context), view)

        override val coverView: ImageView
            get() = binding.ivCover
        override val brandZoneButton: View
            get() = binding.btnBrandZone
        override val playButton: View
            get() = binding.ivPlayButton
        override val durationTextView: TextView
            get() = binding.tvDuration
        override val feedbackButton: View
            get() = binding.videoFeedback.tvFeedback
    }

    /**
     * Lets the banner logic reach its cover, play button, duration label and feedback button
     * without depending on the generated binding class.
     */
    interface LegoRdsVideoViewLayout {
        val coverView: ImageView
        val brandZoneButton: View
        val playButton: View
        val durationTextView: TextView
        val feedbackButton: View
    }

    /**
     * Returns the nearest RecyclerView among the ancestors, or null when the banner is not inside
     * one.
     */
    override fun getAncestorScrollView(): ViewGroup? {
        return ancestors.filterIsInstance<RecyclerView>().firstOrNull()
    }

    /**
     * Lazy, so the view model is obtained from the view's context only on first use, not during
     * construction.
     */
    private val activityModelLazy = lazy { getActivityViewModel(context) }
    private val activityModel: BpvaActivityViewModel
        get() = activityModelLazy.value
    /**
     * Set by bindVideoContext. When it is null, the start logic, the log tracker, the feedback
     * popup match and the impression handlers do nothing.
     */
    private var videoContext: BpvaVideoContext? = null
    private var imageLoadListener: ImageDownLoadListener? = null
    /**
     * True when the current start came from autoplay and not the user. onPlayStateChanged reads it
     * to choose which PlayStateListener callback to fire.
     */
    private var autoPlayed: Boolean = false
    /**
     * Last state reported by onPlayStateChanged. It decides play button visibility and what a
     * click on the play button targets.
     */
    private var playState: IMediaPlayer.PlayState = IMediaPlayer.PlayState.Idle

    /**
     * Built once per view with the defaults from initPlaySetting in the companion.
     */
    private val playSetting: PlaySetting =
        PlaySettings.create { initPlaySetting(this) }

    /**
     * A popup request applies to this banner only when its adsId equals the adsId of the bound
     * video context.
     */
    override fun isTargetOfVideoFeedbackPopup(data: ShowVideoFeedbackPopupVO): Boolean {
        val sourceId = data.adsId
        return sourceId == videoContext?.adsId
    }

    override fun showVideoFeedbackPopup() {
        val context = context ?: return
        AdsFeedback.show(context, videoContext)
    }

    override val playerSettings: PlaySetting
        get() = playSetting
    override val coverView: ImageView
        get() = videoLayout.coverView
    override val cmgVideoVO: CmgVideoVO?
        get() = originalData?.vo

    /**
     * Returns null, so there is nothing to play, when the video has no file id or its URL is null
     * or empty. viewType hashes the file id, the URL, the main impression URL and the ads event
     * id, so a change in any of them gives a different key. bindCover uses that key to look up the
     * recorder and cached frames.
     */
    protected override fun createVideoSource(data: CmgVideoWrapper): VideoSource? {
        val videoFileId = data.vo.videoFileId ?: return null
        val videoUrl = data.vo.videoUrl
        if (videoUrl.isNullOrEmpty()) {
            return null
        }
        val context = MediaSourceContext()
        context.priority = 10
        context.retryCount = 1
        context.sourceId = videoFileId
        context.viewType = Objects.hash(
            videoFileId,
            videoUrl,
            originalData?.vo?.mainImpressionUrl ?: "",
            originalData?.vo?.adsEventId ?: ""
        )
        context.title = videoUrl
        context.url = data.vo.cover?.url
        context.timestamp = data.vo.videoDuration
        context.looping = !data.vo.videoHasAudio
        context.payload = videoContext
        context.startByUser = true
        context.loop = true
        context.muted = data.vo.videoMute
        context.autoPlay = data.vo.videoAutoPlay
        context.putExtra("loop", "false")
        context.putExtra("reportPlayStatus", "false")
        context.putExtra("snapshotAllow", "true")
        context.putExtra("hasPlayButton", "true")
        context.putExtra("viewType", data.vo.viewType ?: "")
        context.putExtra("buttonStyle", "3")
        return context
    }

    /**
     * Only START and RESUME are changed here; every other action goes straight to the base class.
     * Example for START: a recorder exists, its session has ended, videoAutoPlay is true and
     * userStarted is false. That gives autoPlay true and start position 0. With an unfinished
     * session at position 12000, autoPlay becomes false and play resumes at 12000.
     */
    protected override fun resolveAction(
        reason: Reason,
        action: Action,
        setting: PlaySetting
    ): Action {
        if (action == Action.START) {
            val videoContext = videoContext
            if (videoContext != null) {
                activityModel.updateRecorder(videoContext)
                val recorder = activityModel.getRecorder(videoContext.contextId)
                val videoSource = videoContext.videoSource
                var firstSession = false
                if (videoSource is MediaSourceContext) {
                    // A first session is one whose recorder exists but has not counted any session
                    // yet. With no recorder, firstSession stays false.
                    firstSession = recorder != null && recorder.sessionCount == 0
                    if (recorder == null) {
                        videoSource.autoPlay = originalData?.vo?.videoAutoPlay ?: false
                    } else {
                        videoSource.autoPlay =
                            (originalData?.vo?.videoAutoPlay
                                ?: false) && !this.userStarted && recorder.isSessionEnded
                        videoSource.startPosition =
                            if (recorder.isSessionEnded) 0L else recorder.position
                    }
                    autoPlayed = videoSource.isAutoPlay
                    // The flag is passed as the string "true" or "false" because extras are
                    // strings.
                    videoSource.putExtra("startByUser", userStarted.toString())
                    // When prepareStartSettings asks to hold back, a start not triggered by the
                    // user becomes NONE. The play button is shown only if no player view has been
                    // attached yet, so the user can still start by hand.
                    if (prepareStartSettings(setting, videoSource, firstSession) && reason != Reason.USER) {
                        if (playerContainer.childCount == 0) {
                            videoLayout.playButton?.setVisible(true)
                        }
                        return Action.NONE
                    }
                }
            }
        } else if (action == Action.RESUME) {
            // A RESUME counts as autoplay unless the user triggered it.
            this.autoPlayed = reason != Reason.USER
        }
        return super.resolveAction(reason, action, setting)
    }

    /**
     * Returns true only below Android S, for a restricted autoplay in its first session, while the
     * scroll state has changed fewer than two times. Otherwise it sets both activity delays and
     * returns false. Restricted means autoplay without a user start: 32 for restricted, 0 for
     * anything else.
     */
    private fun prepareStartSettings(
        setting: PlaySetting,
        context: MediaSourceContext,
        firstSession: Boolean
    ): Boolean {
        val restrict = context.isAutoPlay && !userStarted
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S &&
            restrict && firstSession &&
            PlayStateListener.of(this).getScrollStateChangeCount() < 2
        ) {
            return true
        }
        val duration = when {
            restrict -> 32L
            else -> 0L
        }
        setting.activeDelay = duration
        setting.inactiveDelay = duration
        return false
    }

    /**
     * Binds the cover first so that videoContext exists before the play button logic and scroller
     * registration run.
     */
    protected override fun bindData(data: CmgVideoWrapper, position: Int) {
        bindCover(data)
        ClickHookDispatcher.setOnClickListener(
            videoLayout.playButton
        ) { view: View -> onPlayButtonClick(view) }
        updatePlayButtonVisibility()
        ScrollerOwnerDetectorFactory.registerOwner(
            this,
            Int.MAX_VALUE
        )
    }

    /**
     * The activityObserved flag keeps the view from observing the frame pool twice and from
     * removing an observer it never added. Enabling does nothing when no lifecycle owner is found.
     */
    private fun toggleActivityObserver(enable: Boolean) {
        if (enable && !activityObserved) {
            val lifecycleOwner = findLifecycleOwner(this)
            if (lifecycleOwner != null) {
                activityObserved = true
                activityModel.framePool.observe(lifecycleOwner, activityObserver)
            }
        }
        if (!enable && activityObserved) {
            activityObserved = false
            activityModel.framePool.removeObserver(activityObserver)
        }
    }

    /**
     * Reacts only to updates for the bound context id. When a frame is bound, the label shows the
     * remaining time: duration 30000 with a frame at 12000 shows 18000. After one matching update
     * the observer is turned off, whether or not a frame was found.
     */
    private fun onPlayRecordUpdated(contextId: Int) {
        val videoContext = videoContext ?: return
        if (videoContext.contextId == contextId) {
            val frameTimestamp = activityModel.framePool.bindFrame(contextId, coverView)
            if (frameTimestamp > 0) {
                videoLayout.durationTextView?.setTextOrHide(
                    TimeFormatter.formatDuration(
                        videoContext.duration - frameTimestamp,
                        showSign = true,
                        missDefine = true
                    )
                )
            }
            toggleActivityObserver(false)
        }
    }

    /**
     * The click is always logged as manual. With no player attached it marks the start as the
     * user's and asks the manager to start. Otherwise, in Started state it clicks the cover, but
     * only once the recorder's session has a positive start time. In other states it clicks the
     * play button inside the attached player view. The button then fades out, and animatorListener
     * restores it afterwards.
     */
    private fun onPlayButtonClick(view: View) {
        getLogTracker()?.trackPlayClicked(
            "MANUAL",
            originalData?.vo?.landingUrl,
            null
        )
        if (playerContainer.childCount == 0) {
            userStarted = true
            AutoPlayManager.updateByUser2(this, Action.START)
        } else {
            val playView = if (playState == IMediaPlayer.PlayState.Started) {
                if ((videoContext?.let { activityModel.getRecorder(it.contextId)?.session?.startTime }
                        ?: 0L) <= 0L
                ) {
                    null
                } else {
                    coverView
                }
            } else {
                playerContainer.getChildAt(
                    0
                ).findViewById<View>(R.id.ib_play_button)
            }
            if (playView != null) {
                playView.performClick()
            }
        }

        view.animate()
            .alpha(0f)
            .setListener(animatorListener)
            .start()
    }

    /**
     * Skipped while the fade-out runs so the animation is not cut short. The button shows only
     * when a player source exists and the state is neither Started nor Error. Alpha is reset to 1
     * because the fade leaves it at 0.
     */
    private fun updatePlayButtonVisibility() {
        if (animating) {
            return
        }
        videoLayout.playButton?.visibility = if (getPlayerSource() != null &&
            (playState != IMediaPlayer.PlayState.Started &&
                playState != IMediaPlayer.PlayState.Error)
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
        videoLayout.playButton?.alpha = 1f
    }

    /**
     * Uses the view model's tracker for this context id. If that returns null, each call builds a
     * new tracker around a new PlayRecorder. Returns null when no video context is bound.
     */
    private fun getLogTracker(): BpvaWeblogTracker? {
        return videoContext?.let {
            activityModel.getOrCreateTracker(it.contextId) ?: BpvaWeblogTracker(
                PlayRecorder(
                    it
                )
            )
        }
    }

    private fun bindVideoContext(wrapper: CmgVideoWrapper, videoSource: VideoSource?): VideoContext {
        val current = BpvaVideoContext.fromCmgVideoWrapper(this, wrapper, videoSource)
        // A missing old context counts as id 0, so the first bind with a nonzero id always runs
        // this block. The old impression is finished, and discarded when it has the same view URL
        // as the new one. Exposure for the new URL is recorded only while part of the view is
        // visible.
        if ((videoContext?.contextId ?: 0) != current.contextId) {
            val tillViewPortPercent = viewVisibleFraction
            val oldViewUrl: String? = videoContext?.viewUrl
            val newViewUrl = current.viewUrl
            // update exposure of old impression
            oldViewUrl?.let {
                activityModel.adTracker?.finishRecord(it, discard = it == newViewUrl)
            }
            // update exposure of new impression
            if (tillViewPortPercent > 0) {
                activityModel.adTracker?.updateExposure(
                    newViewUrl,
                    tillViewPortPercent,
                    first = true
                )
                // restart exposure if diff view url
                if (newViewUrl != oldViewUrl) {
                    activityModel.adTracker?.finishRecord(
                        newViewUrl,
                        discard = false
                    )
                }
            }
        }
        videoContext = current
        return current
    }

    private fun bindCover(wrapper: CmgVideoWrapper): Unit = with(wrapper) {
        val playerSource = getPlayerSource()
        val videoContext = bindVideoContext(wrapper, playerSource)
        // Prefers the player source's timestamp and falls back to the context's duration.
        val duration = playerSource?.timestamp ?: videoContext.duration

        val mediaSource = playerSource as? MediaSourceContext
        val recordId = mediaSource?.viewType ?: 0

        val record = activityModel.getRecorder(recordId)
        // An ended session or a missing recorder means position 0.
        val position = if (record?.isSessionEnded == true) 0L else record?.position
            ?: 0L
        // If a cached frame lies within 100 of the saved position, that frame replaces the cover
        // and the label shows the remaining time. The return then skips the network cover load.
        if (activityModel.framePool.hasFrameNear(recordId, position, 100L)) {
            val timestamp =
                activityModel.framePool.bindFrame(recordId, coverView)
            if (timestamp >= 0L) {
                videoLayout.durationTextView?.setTextOrHide(
                    TimeFormatter.formatDuration(
                        duration - position,
                        showSign = true,
                        missDefine = true
                    )
                )
                return@with
            }
        }
        // Fallback path: shows the full duration and loads the cover image from the view object.
        videoLayout.durationTextView?.setTextOrHide(
            TimeFormatter.formatDuration(
                duration,
                showSign = true,
                missDefine = true
            )
        )
        val cover = wrapper.vo.cover
        if (cover != null) {
            val cover4j = ImageVO()
            cover4j.url = cover.url
            cover4j.width = cover.width.roundToInt()
            cover4j.height = cover.height.roundToInt()
            cover4j.scaleType = cover.scaleType
            AutoplayBannerSectionView.loadImage(
                this@LegoRdsVideoBannerView.coverView,
                cover4j,
                "C1_VIDEO",
                true,
                imageLoadListener
            )
            // runCatching falls back to CENTER_CROP when scaleType is null or not a valid
            // ImageView.ScaleType name.
            this@LegoRdsVideoBannerView.coverView?.scaleType =
                runCatching { ImageView.ScaleType.valueOf(cover.scaleType!!) }.getOrDefault(
                    ImageView.ScaleType.CENTER_CROP
                )
        }
    }

    /**
     * A ratio of zero or less makes onMeasure use normal measuring.
     */
    fun setWidthHeightRatio(ratio: Float) {
        extraLayoutParams.ratio = ratio
    }

    /**
     * Re-registers for impression events on every attach. The cover is rebound only when it has no
     * drawable, for example after releaseFrame cleared it on detach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val data = originalData
        activityModel.adTracker?.addListener(this)
        if (coverView?.getDrawable() == null && data != null) {
            bindCover(data)
        }
    }

    /**
     * Copies watch time and duration from the recorder into an impression record that is not yet
     * reported as complete. If no session was counted but the impression was triggered and never
     * reported, the record is finished. The cached frame on the cover is released last.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        toggleActivityObserver(false)
        val tracker = activityModel.adTracker
        tracker?.removeListener(this)
        val data = originalData
        val impressionUrl = data?.vo?.mainImpressionUrl
        if (impressionUrl != null) {
            val record = tracker?.getRecord(impressionUrl)
            if (record != null && !record.reportedCompleted) {
                record.videoDuration = videoContext?.duration ?: record.videoDuration
                videoContext?.let { videoContext ->
                    activityModel.getRecorder(videoContext.contextId)?.let { recorder ->
                        record.videoWatchTime = recorder.maxPosition
                        record.videoDuration = recorder.videoDuration
                        if (recorder.sessionCount == 0 && record.triggered && !record.reportedOnce) {
                            activityModel.adTracker?.finishRecord(impressionUrl, false)
                        }
                    }
                }
            }
        }
        activityModel.framePool.releaseFrame(coverView)
    }

    /**
     * Finishes the main impression only when a STOP reached its end state and the URL is not
     * empty. After a START, userStarted is cleared so the next automatic start is not treated as
     * the user's.
     */
    override fun onEndPlayAction(reason: Reason, action: Action, endState: Boolean) {
        if (endState && action == Action.STOP) {
            originalData?.vo?.mainImpressionUrl?.takeIf { it.isNotEmpty() }
                ?.let { impressionUrl ->
                    activityModel.adTracker?.finishRecord(impressionUrl, false)
                }
        }
        if (action == Action.START) {
            userStarted = false
        }
    }

    /**
     * Adds recorder duration and furthest watched position only to video records for this banner's
     * main impression URL.
     */
    override fun onPrepareImpressionReport(
        record: BpvaImpressionRecord,
        extras: MutableMap<String, Any?>
    ) {
        if (record.videoType && record.viewUrl == originalData?.vo?.mainImpressionUrl) {
            videoContext?.let { videoContext ->
                activityModel.getRecorder(videoContext.contextId)?.let { recorder ->
                    extras["videoDuration"] = recorder.videoDuration
                    extras["videoWatchedTime"] = recorder.maxPosition
                }
            }
        }
    }

    /**
     * Logs the impression with viewed and watched times for this banner's video record. Only
     * TRIGGERED events also log an ad view.
     */
    override fun onImpressionEvent(
        record: BpvaImpressionRecord,
        event: BpvaAdzerkImpressionTracker.ImpressionEvent,
    ) {
        if (record.videoType && record.viewUrl == originalData?.vo?.mainImpressionUrl) {
            val logTracker = getLogTracker() ?: return
            logTracker.trackAdImpression(event.toImpressionTriggerType()) {
                putExtra("viewedTime", record.totalViewedTime)
                putExtra("watchedTime", record.videoWatchTime)
            }
            if (event == BpvaAdzerkImpressionTracker.ImpressionEvent.TRIGGERED) {
                logTracker.trackAdViewed()
            }
        }
    }

    override fun onPlayProgress(target: AutoPlayTarget, position: Long, duration: Long) {
    }

    /**
     * Turns the frame-pool observer off when a new playback initializes. It turns it back on only
     * for the change from Started to Stopped, so a frame saved at stop can be drawn on the cover.
     */
    override fun onPlayStateChanged(target: AutoPlayTarget, playState: IMediaPlayer.PlayState) {
        val oldPlayState: IMediaPlayer.PlayState = this.playState
        this.playState = playState
        if (playState == IMediaPlayer.PlayState.Initialized) {
            toggleActivityObserver(false)
        }
        if (playState == IMediaPlayer.PlayState.Stopped
            && oldPlayState == IMediaPlayer.PlayState.Started
        ) {
            toggleActivityObserver(true)
        }
        updatePlayButtonVisibility()
        when (playState) {
            IMediaPlayer.PlayState.Started -> {
                // For an autoplayed start, the listener gets a callback that pauses this target
                // through the manager.
                if (autoPlayed) {
                    PlayStateListener.of(this)
                        .onStartedByAutoPlay { AutoPlayManager.updateByUser2(target, Action.PAUSE) }
                } else {
                    PlayStateListener.of(this).onStartedByPlayButton()
                }
            }
            IMediaPlayer.PlayState.Paused, IMediaPlayer.PlayState.PlaybackComplete -> PlayStateListener.of(
                this
            ).onPaused()
            else -> {}
        }
    }

    /**
     * Only VIDEO_ADS_CLICK_PRODUCT produces a log entry; NONE is ignored.
     */
    override fun sendVideoLog(data: SendVideoLogVO) {
        when (data.loggingCase) {
            SendVideoLogVO.LoggingCase.NONE -> {
            }
            SendVideoLogVO.LoggingCase.VIDEO_ADS_CLICK_PRODUCT -> {
                getLogTracker()?.trackAdClicked(
                    originalData?.vo?.creativeType,
                    originalData?.vo?.landingUrl,
                    null
                )
            }
        }
    }

    /**
     * With a positive ratio, SduiLayoutUtils turns both measure specs into a pair that the base
     * measure then uses.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (extraLayoutParams.ratio <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            val resolved =
                SduiLayoutUtils.resolveMeasureSpecs(
                    widthMeasureSpec,
                    heightMeasureSpec,
                    layoutParams,
                    extraLayoutParams
                )
            super.onMeasure(resolved.first, resolved.second)
        }
    }

    /**
     * Bounds are calculated during scrolling only while the view is visible.
     */
    override fun onViewVisibleChanged(viewOwner: ViewVisibleOwner, visible: Boolean) {
        super.onViewVisibleChanged(viewOwner, visible)
        setEnableCalculateBoundsOnScrolling(visible)
    }

    override fun onViewBoundsChanged(
        viewOwner: ViewBoundsOwner,
        boundsOnScreen: Rect,
        boundsOnParent: Rect
    ) {
    }

    companion object {
        // Autoplay thresholds and delays for the banner video
        private fun initPlaySetting(self: PlaySetting) {
            self.ignoreNetwork = true
            self.saveState = true
            self.stopWhenPause = true
            self.startThreshold = 0.5f
            self.pauseThreshold = 0.5f + 0.000001f
            self.stopThreshold = 0.999f
            self.activeDelay = 0L
            self.inactiveDelay = 0L
        }

        /**
         * The companion helpers take the view as an explicit parameter and forward to its private
         * members.
         */
        private fun onActivityChanged(self: LegoRdsVideoBannerView, updateId: Int) {
            self.onPlayRecordUpdated(updateId)
        }

        private fun getActivityViewModel(context: Context): BpvaActivityViewModel {
            return BpvaActivityViewModel.obtain(context)
        }

        private fun refreshPlayButton(self: LegoRdsVideoBannerView) {
            self.updatePlayButtonVisibility()
        }

        private fun setAnimating(self: LegoRdsVideoBannerView, animating: Boolean) {
            self.animating = animating
        }
    }

    private var userStarted = false
    private var animating = false
    private var activityObserved = false

    /**
     * Kept as a field so toggleActivityObserver can pass this same instance to removeObserver.
     */
    private val activityObserver = Observer<Int> { updateId -> onActivityChanged(this, updateId) }

    /**
     * Marks the fade-out as running so updatePlayButtonVisibility waits. When the fade ends, it
     * clears the mark and recomputes the button's visibility and alpha.
     */
    private val animatorListener = object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            setAnimating(this@LegoRdsVideoBannerView, true)
        }

        override fun onAnimationEnd(animation: Animator) {
            setAnimating(this@LegoRdsVideoBannerView, false)
            refreshPlayButton(this@LegoRdsVideoBannerView)
        }
    }

    /**
     * Inflates the layout during construction, after the fields declared above it are set.
     */
    private val videoLayout: LegoRdsVideoViewLayout = VideoLayout(context, this)

    init {
        keepScreenOn = false
        // Turns on visibility calculation, which drives the autoplay thresholds.
        setEnableCalculateVisible(true)
    }

    private var extraLayoutParams = LegoExtraLayoutParams()
}
