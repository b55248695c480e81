/*
 * Builds one ad video card from a BpvaWidgetEntity inside the autoplay layout. createPlayerSource
 * turns the main creative's asset map into a MediaSourceContext. bindItem then builds a
 * BpvaVideoContext, loads the cover and duration, and wires up the click, feedback and
 * sponsored-label behavior. A click goes either to the app's scheme handler or to the
 * CreativeNavigator, depending on which landing URL is present and what kind of creative it is.
 * Visibility and playback callbacks feed the activity-scoped impression tracker, keyed by the
 * entity's mainImpressionUrl, and the view listens to that tracker only while it is attached.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.domain.advertising.scopedmodule.CreativeNavigator
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewDcoVideoBinding
import com.telvilia.mobile.domain.livestream.dto.BpvaWidgetEntity
import com.telvilia.mobile.domain.livestream.dto.CreativeEntity
import com.telvilia.mobile.domain.livestream.log.bpva.BpvaAdzerkImpressionTracker.ImpressionEvent
import com.telvilia.mobile.domain.livestream.log.bpva.BpvaAdzerkImpressionTracker.ImpressionEventListener
import com.telvilia.mobile.domain.livestream.log.bpva.BpvaImpressionRecord
import com.telvilia.mobile.domain.livestream.log.bpva.BpvaVideoContext
import com.telvilia.mobile.domain.livestream.log.bpva.BpvaWeblogTracker
import com.telvilia.mobile.domain.livestream.log.bpva.VideoAdsImpression
import com.telvilia.mobile.domain.livestream.log.video.PlayRecorder
import com.telvilia.mobile.domain.livestream.log.video.VideoContext
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.domain.livestream.player.view.bpva.BpvaActivityViewModel
import com.telvilia.mobile.domain.livestream.shortvideo.model.entity.VideoSource
import com.telvilia.mobile.domain.livestream.util.TimeFormatter
import com.telvilia.mobile.domain.livestream.util.applyButtonText
import com.telvilia.mobile.domain.livestream.util.applyRippleForeground
import com.telvilia.mobile.domain.livestream.util.applyText
import com.telvilia.mobile.domain.livestream.util.loadImageWithOptions
import com.telvilia.mobile.domain.livestream.util.viewBindingViewGroup
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.Action
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.AutoPlayConstraintLayout
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.PlaySetting
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.PlaySettings
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.Reason
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ScrollerOwnerDetectorFactory
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ViewBoundsOwner
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ViewVisibleOwner
import com.telvilia.mobile.domain.livestream.widget.dialog.AdsFeedback
import com.telvilia.mobile.foundation.util.view.findRecyclerView
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.gone
import dagger.hilt.android.EntryPointAccessors
import java.util.Objects

/**
 * DCO 单视频 View（支持自动播放 + 上报 + 曝光监听）。
 */
class DcoVideoView
    /**
     * JvmOverloads generates the one-, two- and three-argument constructors that Android needs to
     * inflate this view from XML.
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : AutoPlayConstraintLayout<BpvaWidgetEntity>(
            context,
            attrs,
            defStyleAttr,
        ),
        ImpressionEventListener {
        // The layout is inflated into this view group through the delegate, so every child view
        // below exists once construction reaches the property initializers.
        private val binding by viewBindingViewGroup(ViewDcoVideoBinding::inflate)

        // This is a second binding over the same inflated root, so its views are the same
        // instances as the ones in binding.
        private val viewBinding = ViewDcoVideoBinding.bind(binding.root)

        // The sponsored label. It is hidden when the feedback entry shows or when the video URL
        // carries isNotFeedBack=1.
        val adMarkView: TextView = binding.tvAdTag

        // Shown and hidden together with playerContainer in bindEntity.
        override val coverView: ImageView = viewBinding.ivCover

        // Filled by bindCoverAndDuration, then hidden in bindItem when the video URL asks to hide
        // the remaining time.
        val tvDuration: TextView = viewBinding.tvDuration

        // Gets its text from the main creative's buttonTextAttr, and init re-anchors it under the
        // cover.
        val brandZoneButton: TextView = viewBinding.btnBrandZone

        // Passed as is to ViewEventLogHelper.logClick.
        protected val trackingLogger: TrackingLogger? by inject<TrackingLogger>()

        // Used only through the hasCreativeNavigator check, as the fallback landing path for
        // product brand-zone creatives.
        protected val creativeNavigator: CreativeNavigator? by inject<CreativeNavigator>()

        // Built once per view from configurePlaySetting, and returned as the same instance by
        // playerSettings.
        protected val playSettings: PlaySetting = PlaySettings.setting { configurePlaySetting(this) }

        // When this is non-null, the cover load is wrapped in a LatencyManager listener under this
        // key; otherwise it goes through plain loadImageWithOptions.
        protected var latencyKey: String? = null

        // Replaced on each bind by updateVideoContext, and read by the feedback, sponsored-label,
        // logging and impression paths.
        protected var videoContext: VideoContext? = null

        // Reset to -1 when the view detaches.
        protected var displayContainerVisibleRate: Float = 0F

        // Read once, when the runnable posted from init runs, so only changes made before that
        // runnable executes take effect.
        protected var enableClickEffect: Boolean = true

        private var buttonStyleEnabled: Boolean = false

        // Resolved from the context on first access, which happens at the latest in
        // onAttachedToWindow.
        val activityModel: BpvaActivityViewModel by lazy { resolveActivityModel(context) }
        // Fetched from the application-level Hilt entry point the first time a click resolves to
        // the scheme path.
        private val schemeHandler: SchemeHandler by lazy {
            EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java)
                .schemeHandler
        }

        override val playerSettings: PlaySetting?
            get() = playSettings

        // Every asset value is read as a string, and a missing key becomes "". When there is no
        // videoUrl the method returns null, so the card has no player source.
        override fun createPlayerSource(data: BpvaWidgetEntity): VideoSource? {
            val assetMap: Map<String, Any?> = data.mainCreative.assetMap ?: emptyMap()
            val videoFileId = assetMap["videoFileId"]?.toString() ?: ""
            val videoUrl = assetMap["videoUrl"]?.toString() ?: ""
            val videoCoverUrl = assetMap["videoCoverUrl"]?.toString() ?: ""
            val videoDuration = assetMap["videoDuration"]?.toString() ?: ""
            // True only when the asset map holds the String "false". A missing key or any other
            // value leaves muted false.
            val muted = assetMap["videoHasAudio"] == "false"
            val eventId = data.mainCreative.logging?.adzerkLog?.eventId ?: ""
            val mainImpressionUrl = data.mainImpressionUrl ?: ""
            if (videoUrl.isNotEmpty()) {
                val sourceContext = MediaSourceContext()
                sourceContext.bizType = 10
                sourceContext.sourceType = 2
                sourceContext.videoId = videoFileId
                // Hashing all four strings means a change in any one of them, such as a new
                // eventId on the same URL, gives a different key.
                sourceContext.uniqueKey = Objects.hash(videoFileId, videoUrl, mainImpressionUrl, eventId)
                sourceContext.videoUrl = videoUrl
                sourceContext.coverUrl = videoCoverUrl
                // For example, "15000" gives 15000L, while "" or "abc" gives 0L.
                sourceContext.duration = videoDuration.toLongOrNull() ?: 0L
                sourceContext.muted = muted
                // Attaches whatever the field holds at this moment; the field changes only in
                // updateVideoContext.
                sourceContext.videoContext = videoContext
                sourceContext.autoPlay = true
                sourceContext.reusePlayer = true
                sourceContext.preload = true
                sourceContext.cacheEnabled = true
                sourceContext.putExtra("loop", "true")
                sourceContext.putExtra("reportPlayStatus", "true")
                sourceContext.putExtra("viewType", data.viewType?.toString() ?: "")
                // This is a plain substring test. A URL ending in "?isHiddenRemainingTime=1" gives
                // "false", and any other URL gives "true".
                sourceContext.putExtra("hasTimer", (!videoUrl.contains("isHiddenRemainingTime=1")).toString())
                sourceContext.putExtra("renderCenterInside", "true")
                return sourceContext
            }
            return null
        }

        // bindEntity runs first because it replaces videoContext, and the feedback,
        // sponsored-label and duration checks that follow read the new context.
        override fun bindItem(
            data: BpvaWidgetEntity,
            position: Int,
        ) {
            bindEntity(data)
            bindSponsoredDescription(data)
            // The first sub-creative serves as the brand-zone fallback. When subCreatives is
            // empty, that argument is null.
            ClickHookDispatcher.setOnClickListener(playerContainer) { handleCreativeClick(it, data.mainCreative, data.subCreatives.firstOrNull()) }
            // The feedback view may not exist in the layout, so the block runs only when it is
            // found.
            findViewById<View>(R.id.tv_feedback)?.apply {
                // AdsFeedback both sets the view's visibility and returns a flag. The visibility
                // it leaves behind is read on the next line.
                val isFeedbackVisible = AdsFeedback.updateFeedbackVisibility(videoContext, this)
                val isShowFeedback = visibility == FEED_BACK_VISIBLE
                val hasBrandZone = isShowFeedback && brandZoneButton.visibility == View.VISIBLE
                ClickHookDispatcher.setOnClickListener(this) { AdsFeedback.show(it.context, videoContext) }
                // The explicit visibility is applied only when AdsFeedback reported the entry as
                // visible and the player container has an id.
                if (isFeedbackVisible && playerContainer.id != View.NO_ID) {
                    setVisible(isShowFeedback)
                }
                if (isShowFeedback) {
                    // 反馈入口出现时隐藏“贊助”标签
                    adMarkView.gone()
                }
                if (buttonStyleEnabled) {
                    (playerSource as? MediaSourceContext)?.putExtra(
                        "buttonStyle",
                        (if (hasBrandZone) "3" else "0"),
                    )
                }
            }
            // Exposure logs are sent on every bind, including rebinds of the same entity.
            ComponentLogFacade.sendExposureLogs(data.loggingVO)
            // 隐藏剩余时间时隐藏时长标签
            if (tvDuration.visibility == View.VISIBLE && videoContext?.videoUrl?.contains("isHiddenRemainingTime=1") == true) {
                tvDuration.gone()
            }
        }

        protected fun logCreativeClick(
            view: View,
            item: CreativeEntity,
            skuId: String?,
            logVO: LoggingVO?,
        ) {
            val skuId =
                skuId
                    ?: if ("PRODUCT" == item.type) {
                        item.displayItemData.vendorItemId
                    } else {
                        item.assetMap?.get("vendorItemId")?.toString() ?: ""
                    }
            // When no logging object is passed in, the creative's own loggingVO is used.
            val logVO = logVO ?: item.loggingVO
            ViewEventLogHelper.logClick(
                trackingLogger,
                view,
                logVO,
            )
        }

        /**
         * 创意点击
         */
        private fun handleCreativeClick(
            view: View,
            creative: CreativeEntity,
            brandZoneCreative: CreativeEntity?,
        ) {
            var landingUrl: String? = (creative.landingUrl ?: "").ifEmpty { null } ?: brandZoneCreative?.landingUrl

            // The scheme path is taken when there is a URL and it is the main creative's, or the
            // brand zone is not a PRODUCT, or no navigator is available. With main empty, a
            // PRODUCT brand zone that has a URL, and a navigator present, this is false.
            val useSchemeHandler =
                !landingUrl.isNullOrEmpty() &&
                    (landingUrl == creative.landingUrl || brandZoneCreative?.type != "PRODUCT" || !hasCreativeNavigator())
            val loggingVO = creative.loggingVO ?: brandZoneCreative?.loggingVO

            // A sku is passed on the navigator path, or when the URL came from the brand zone.
            // When the main creative's own URL is used, null is passed and the creative's fields
            // are used instead.
            logCreativeClick(
                view,
                creative,
                if (!useSchemeHandler || landingUrl != creative.landingUrl) brandZoneCreative?.displayItemData?.vendorItemId else null,
                loggingVO,
            )

            // The click is always logged first. If neither branch below matches, for example with
            // no URLs and no sub-creative, nothing else happens.
            if (useSchemeHandler) {
                schemeHandler.handleUrl(context, landingUrl)
            }
            if (!useSchemeHandler && brandZoneCreative != null && hasCreativeNavigator()) {
                creativeNavigator?.landing(brandZoneCreative.convertToBpaData(), view)
            }
        }

        // The lazily injected navigator is read inside try, so any throwable thrown while
        // resolving it yields false.
        private fun hasCreativeNavigator(): Boolean = try {
            creativeNavigator != null
        } catch (ignore: Throwable) {
            false
        }

        // Player-source values win over the freshly built context for duration, and over the asset
        // map for the cover URL.
        private fun bindEntity(entity: BpvaWidgetEntity) {
            val playerSource = this.playerSource
            val videoContext = updateVideoContext(entity, playerSource)
            val duration =
                if (playerSource != null) {
                    playerSource.duration
                } else {
                    videoContext?.duration
                }
            val mainCreative = entity.mainCreative
            val coverUrl = playerSource?.coverUrl ?: mainCreative.assetMap?.get("videoCoverUrl")?.toString()
            // For example, with no cover URL and no player-source video URL, both the player
            // container and the cover are hidden.
            val handleVideo = !coverUrl.isNullOrEmpty() || !playerSource?.videoUrl.isNullOrEmpty()

            bindCoverAndDuration(coverUrl, duration)
            brandZoneButton.applyButtonText(mainCreative.buttonTextAttr)
            playerContainer.setVisible(handleVideo)
            coverView.setVisible(handleVideo)
        }

        private fun bindSponsoredDescription(entity: BpvaWidgetEntity) {
            // This marker hides the label and skips wiring its dialog.
            if (videoContext?.videoUrl?.contains("isNotFeedBack=1") == true) {
                adMarkView.gone()
                return
            }
            adMarkView.let { view ->
                val sponsoredDescription = entity.mainCreative.sponsored?.sponsoredDescription
                // The dialog listener is attached only when there is a description to show.
                if (!sponsoredDescription.isNullOrEmpty()) {
                    ClickHookDispatcher.setOnClickListener(view) {
                        BpvaCardView.showMessageDialog(it, sponsoredDescription)
                    }
                }
            }
        }

        // The tracker is updated only when videoId changes. When there is no old context, the
        // comparison is made against 0.
        private fun updateVideoContext(
            entity: BpvaWidgetEntity,
            videoSource: VideoSource?,
        ): VideoContext {
            val newContext = BpvaVideoContext.fromWidgetEntity(this, entity, videoSource)
            val oldContext = videoContext
            if ((oldContext?.videoId ?: 0) != newContext.videoId) {
                val rate = viewVisibleFraction
                val oldVideoId = (oldContext as? BpvaVideoContext)?.impressionUrl
                val newVideoId = newContext.impressionUrl
                // The old impression's play state is reset, with a flag saying whether the new
                // impression URL is the same one.
                if (oldVideoId != null) {
                    activityModel.getOrCreateTracker()?.resetPlayState(oldVideoId, newVideoId == oldVideoId)
                }
                // The new impression is marked visible only if part of the view is already on
                // screen. Its play state is reset only when it is a different URL from the old
                // one.
                if (newVideoId != null && rate > 0) {
                    // 可见比率大于 0 才认为当前是可见状态
                    activityModel.getOrCreateTracker()?.updateVisibleFraction(newVideoId, rate, true)
                    if (newVideoId != oldVideoId) {
                        activityModel.getOrCreateTracker()?.resetPlayState(newVideoId, false)
                    }
                }
            }
            // The field is replaced even when videoId did not change, so later reads always see
            // the latest entity.
            videoContext = newContext
            return newContext
        }

        // Both branches use the same placeholder. They differ only in whether the load is wrapped
        // for latency measurement.
        private fun bindCoverAndDuration(
            coverUrl: String?,
            duration: Long?,
        ) {
            val latencyKey = latencyKey
            if (latencyKey == null) {
                coverView.loadImageWithOptions(coverUrl, R.drawable.list_loadingimage_hc)
            } else {
                ImageLoader.requesterFromContext(context).load(coverUrl, true).apply {
                    placeholder(R.drawable.list_loadingimage_hc)
                }.into(
                    coverView,
                    LatencyManager.create().wrapListenerForImage(
                        latencyKey,
                        coverUrl,
                        coverView,
                    ),
                )
            }
            // A null duration is passed to applyText as null.
            tvDuration.applyText(duration?.let { TimeFormatter.formatDuration(it, true, true) })
        }

        // When the activity holds no tracker for this videoId, each read builds a new tracker over
        // a new PlayRecorder, and nothing here keeps it.
        private val logTracker: BpvaWeblogTracker?
            get() {
                val videoContext = videoContext ?: return null
                return activityModel.getWeblogTracker(videoContext.videoId)
                    ?: BpvaWeblogTracker(PlayRecorder(videoContext))
            }

        override fun dispatchViewBoundsChanged(boundsOnScreen: Rect): Boolean =
            super.dispatchViewBoundsChanged(boundsOnScreen)

        // Each bounds change pushes the current visible fraction to the tracker under
        // mainImpressionUrl. A null or empty URL is skipped.
        override fun onViewBoundsChanged(
            viewOwner: ViewBoundsOwner,
            boundsOnScreen: Rect,
            before: Rect,
        ) {
            originalData?.mainImpressionUrl?.takeIf { it.isNotEmpty() }?.let {
                activityModel.getOrCreateTracker()?.updateVisibleFraction(it, viewVisibleFraction, true)
            }
        }

        override fun onViewVisibleChanged(
            viewOwner: ViewVisibleOwner,
            visible: Boolean,
        ) {
            super.onViewVisibleChanged(viewOwner, visible)
            // Bounds are computed during scrolling only while the view is visible.
            enableCalculateBoundsOnScrolling = visible
        }

        override fun onPlayAction(
            reason: Reason,
            action: Action,
            setting: PlaySetting,
        ): Action {
            // The activity model hears about a start before super decides the final action. It is
            // notified even if super then returns a different action.
            if (action === Action.START) {
                videoContext?.let { activityModel.onVideoStart(it) }
            }
            return super.onPlayAction(reason, action, setting)
        }

        override fun onEndPlayAction(
            reason: Reason,
            action: Action,
            immediately: Boolean,
        ) {
            // Only an immediate STOP resets the play state. Delayed stops and other actions leave
            // the tracker unchanged.
            if (immediately && action === Action.STOP) {
                originalData?.mainImpressionUrl?.takeIf { it.isNotEmpty() }?.let {
                    activityModel.getOrCreateTracker()?.resetPlayState(it, false)
                }
            }
        }

        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            // This pairs with removeListener in onDetachedFromWindow, so impression events reach
            // the view only while it is attached.
            activityModel.getOrCreateTracker()?.addListener(this)
        }

        override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()
            val tracker = activityModel.getOrCreateTracker()
            tracker?.removeListener(this)
            val record = originalData?.mainImpressionUrl?.let { viewUrl ->
                tracker?.getRecord(viewUrl)
            }
            // A record that is not yet reported as completed gets the latest duration and watch
            // time. A recorder found for the videoId overrides the context's duration.
            if (record != null && !record.reportedCompleted) {
                record.videoDuration = videoContext?.duration ?: record.videoDuration
                videoContext?.let { videoContext ->
                    activityModel.getPlayRecorder(videoContext.videoId)?.let { recorder ->
                        record.videoWatchTime = recorder.watchTime
                        record.videoDuration = recorder.duration
                    }
                }
            }
            displayContainerVisibleRate = -1F
        }

        /** Impression 上报信号更新回调 */
        override fun onImpressionEvent(
            record: BpvaImpressionRecord,
            event: ImpressionEvent,
        ) {
            // The tracker is shared, so events for non-video records or for other cards'
            // impression URLs are ignored here.
            if (!record.videoType || record.viewUrl != originalData?.mainImpressionUrl) {
                return
            }
            // logTracker is read once here, so the impression and the trigger below go to the same
            // tracker instance.
            logTracker?.let { tracker ->
                tracker.impression(event.toImpressionTriggerType()) {
                    fillImpressionTimes(record, this)
                }
                if (event === ImpressionEvent.TRIGGERED) {
                    tracker.onImpressionTriggered()
                }
            }
        }

        override fun onPrepareImpressionReport(
            record: BpvaImpressionRecord,
            params: MutableMap<Any?, Any?>,
        ) {
            // This uses the same filter as onImpressionEvent. Only this card's video record gets
            // the recorder's duration and watch time.
            if (!record.videoType || record.viewUrl != originalData?.mainImpressionUrl) {
                return
            }
            videoContext?.let { videoContext ->
                activityModel.getPlayRecorder(videoContext.videoId)?.let { recorder ->
                    params["videoDuration"] = recorder.duration
                    params["videoWatchedTime"] = recorder.watchTime
                }
            }
        }

        // Clones the current constraints, removes the button's top anchor, and pins its bottom to
        // the cover's bottom. The existing top margin is reused as the bottom margin, so a
        // topMargin of 8px puts the button's bottom 8px above the cover's bottom.
        private fun alignBelowCover(brandZoneButton: TextView) {
            val brandZoneId = brandZoneButton.id
            val constraintSet = ConstraintSet()
            val margin = (brandZoneButton.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
            constraintSet.clone(this)
            constraintSet.clear(brandZoneId, ConstraintSet.TOP)
            constraintSet.connect(brandZoneId, ConstraintSet.BOTTOM, R.id.iv_cover, ConstraintSet.BOTTOM, margin)
            constraintSet.applyTo(this)
        }

        private fun updateButtonVisibility() {
            // Ripple foregrounds are added only when the click effect is enabled. Nothing is
            // removed when it is disabled.
            if (enableClickEffect) {
                playerContainer.applyRippleForeground()
                brandZoneButton.applyRippleForeground()
            }
        }

        init {
            // keepScreenOn keeps the screen awake while this view is visible in a window.
            keepScreenOn = true
            enableCalculateVisible = true
            // Posting defers the ripple setup until after construction, so a caller can still
            // change enableClickEffect first.
            post { updateButtonVisibility() }
            brandZoneButton.let {
                // The realignment happens only when the player container has an id.
                if (playerContainer.id != View.NO_ID) {
                    alignBelowCover(it)
                }
            }
            addOnAttachStateChangeListener(
                object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(view: View) {
                        // On each attach, the scroll detector of the enclosing RecyclerView, if
                        // one is found, is told that the data set changed.
                        ScrollerOwnerDetectorFactory.findDetector(findRecyclerView(this@DcoVideoView))?.notifyDataSetChanged()
                    }

                    override fun onViewDetachedFromWindow(view: View) {
                    }
                },
            )
        }

        companion object {
            private const val FEED_BACK_VISIBLE = View.VISIBLE

            private fun resolveActivityModel(context: Context): BpvaActivityViewModel =
                BpvaActivityViewModel.from(context)

            /**
             * Copies the record's total viewed time and video watch time into the impression
             * extras.
             */
            private fun fillImpressionTimes(
                record: BpvaImpressionRecord,
                params: VideoAdsImpression.Builder,
            ) {
                params.putExtra("viewedTime", record.totalViewedTime)
                params.putExtra("watchedTime", record.videoWatchTime)
            }

            /**
             * Playback works on any network, saves its state, and stops on pause. pauseThreshold
             * is set 0.000001 above startThreshold, and both delays are zero.
             */
            private fun configurePlaySetting(setting: PlaySetting) {
                setting.wifiOnly = false
                setting.saveState = true
                setting.stopWhenPause = true
                setting.startThreshold = 0.5f
                setting.pauseThreshold = 0.500001f
                setting.stopThreshold = 0.999f
                setting.activeDelay = 0L
                setting.inactiveDelay = 0L
            }
        }
    }
