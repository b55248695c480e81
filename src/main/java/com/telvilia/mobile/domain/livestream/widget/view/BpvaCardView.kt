/*
 * An abstract auto-playing ad card binds a BpvaWidgetEntity into a video player area, a
 * sub-creative display item, an ad mark, a bottom divider and an optional feedback view, and sends
 * clicks either to the scheme handler or to the creative navigator. bindData drives binding:
 * bindVideo rebuilds the VideoContext and reports exposure changes to the activity-wide adTracker
 * before the other parts are bound. Visibility callbacks feed exposure fractions for the main
 * impression URL and the first sub impression URL into that tracker. Attach and detach register
 * this view as an impression listener and copy watch times into impression records that are not
 * yet reported. Tracker events then become weblog calls through logTracker, which is looked up by
 * content hash on the activity view model.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.DividerType
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.design.dialog.DialogButtonInfo
import com.telvilia.mobile.design.dialog.DialogButtonStyle
import com.telvilia.mobile.design.dialog.Popup
import com.telvilia.mobile.domain.advertising.scopedmodule.CreativeNavigator
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.dto.BpvaViewType
import com.telvilia.mobile.domain.livestream.dto.BpvaWidgetEntity
import com.telvilia.mobile.domain.livestream.dto.CreativeEntity
import com.telvilia.mobile.domain.livestream.log.bpva.BpvaAdzerkImpressionTracker
import com.telvilia.mobile.domain.livestream.log.bpva.BpvaImpressionRecord
import com.telvilia.mobile.domain.livestream.log.bpva.BpvaVideoContext
import com.telvilia.mobile.domain.livestream.log.bpva.BpvaWeblogTracker
import com.telvilia.mobile.domain.livestream.log.video.PlayRecorder
import com.telvilia.mobile.domain.livestream.log.video.VideoContext
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.domain.livestream.player.view.bpva.BpvaActivityViewModel
import com.telvilia.mobile.domain.livestream.shortvideo.model.entity.VideoSource
import com.telvilia.mobile.domain.livestream.util.applyRippleForeground
import com.telvilia.mobile.domain.livestream.util.bindTextAttribute
import com.telvilia.mobile.domain.livestream.util.loadImageWithOptions
import com.telvilia.mobile.domain.livestream.util.setTextOrHide
import com.telvilia.mobile.domain.livestream.util.TimeFormatter
import com.telvilia.mobile.domain.livestream.vod.utils.numberToPx
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.Action
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.AutoPlayConstraintLayout
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.PlaySetting
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.PlaySettings
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.Reason
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ViewBoundsDetector
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ViewBoundsOwner
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ViewVisibleOwner
import com.telvilia.mobile.domain.livestream.widget.dialog.AdsFeedback
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.util.getActivity
import com.telvilia.mobile.rds.parts.util.setGone
import dagger.hilt.android.EntryPointAccessors
import java.util.Objects

/**
 * Base card that subclasses finish by supplying the concrete child views; it handles playback
 * settings, exposure reporting and click routing for them.
 */
abstract class BpvaCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AutoPlayConstraintLayout<BpvaWidgetEntity>(context, attrs, defStyleAttr),
    BpvaAdzerkImpressionTracker.ImpressionEventListener {

    /**
     * The display container gets a ripple and a click listener, and its own visible fraction is
     * tracked unless it is a RecyclerView.
     */
    protected abstract val displayContainer: ViewGroup
    protected abstract val adMarkView: View
    protected abstract val imageView: ImageView?
    protected abstract val brandZoneButton: TextView?
    protected abstract val titleView: TextView?
    protected abstract val dividerBottom: Divider?
    protected abstract val tvDuration: TextView

    /**
     * Keeps its value across binds, because it is reassigned only inside the feedback branch when
     * feedback is enabled and playerContainer has an id.
     */
    private var buttonStyleEnabled = false
    protected var videoContext: VideoContext? = null
    /**
     * When non-null, loadCover wraps the cover request in a LatencyManager listener under this
     * key.
     */
    protected var latencyKey: String? = null
    /**
     * Last visible fraction reported for the sub impression URL; -1 after detach means unknown,
     * and onAttachedToWindow then measures it again.
     */
    protected var displayContainerVisibleRate = 0f
    protected var enableClickEffect = true

    /**
     * Resolved on first use through the Hilt entry point of the application context.
     */
    private val schemeHandler: SchemeHandler by lazy {
        EntryPointAccessors.fromApplication(
            context,
            CommonModuleEntryPoint::class.java
        ).schemeHandler
    }
    val activityModel: BpvaActivityViewModel by lazy {
        BpvaActivityViewModel.from(context)
    }
    protected val creativeNavigator: CreativeNavigator? by inject<CreativeNavigator>()
    protected val trackingLogger: TrackingLogger? by inject<TrackingLogger>()
    /**
     * Recomputed on every access and null until a video context exists; when the activity model
     * has no tracker for the content hash, a new tracker wrapping a PlayRecorder is created and
     * returned by this getter without being stored here.
     */
    protected val logTracker: BpvaWeblogTracker?
        get() = videoContext?.let { videoContext ->
            activityModel.getOrCreateTracker(videoContext.contentHash) ?: BpvaWeblogTracker(
                PlayRecorder(videoContext)
            )
        }

    /**
     * Fixed playback settings shared by every bind: playback is allowed on any network, state is
     * saved, play stops on pause, the visibility thresholds are fractions between 0 and 1, and
     * there are no activation delays.
     */
    protected val playSettings: PlaySetting = PlaySettings.create {
        wifiOnly = false
        saveState = true
        stopWhenPause = true
        startThreshold = 0.5f
        pauseThreshold = 0.5000010f
        stopThreshold = 0.9990f
        activeDelay = 0
        inactiveDelay = 0
    }

    /**
     * keepScreenOn keeps the display awake while this view is shown, and visible-fraction
     * calculation is turned on for the base layout.
     */
    init {
        keepScreenOn = true
        setEnableCalculateVisible(true)
        // Posted so that it runs after construction finishes: during superclass init the abstract
        // views are backed by subclass fields that are not yet set, and a subclass may still
        // change enableClickEffect.
        post {
            if (enableClickEffect) {
                playerContainer.applyRippleForeground()
                displayContainer.applyRippleForeground()
                brandZoneButton?.applyRippleForeground()
            }
        }
    }

    /**
     * Any Throwable raised while reading the injected navigator counts as unavailable, so click
     * handling falls back to URL landing.
     */
    private fun isCreativeNavigatorAvailable(): Boolean {
        return try {
            creativeNavigator != null
        } catch (t: Throwable) {
            false
        }
    }

    /**
     * Without a non-empty sponsored description no listener is attached; otherwise tapping the
     * mark opens a message dialog with that text.
     */
    private fun bindAdMark(entity: BpvaWidgetEntity) {
        if (adMarkView == null) return
        val sponsoredText = entity.mainCreative.sponsored?.sponsoredDescription
        if (sponsoredText.isNullOrEmpty()) return
        ClickHookDispatcher.setOnClickListener(adMarkView) {
            showMessageDialog(it, sponsoredText)
        }
    }

    /**
     * Example: with the default vertical=true, SMALL gives HORIZONTAL_SMALL with a 1dp weight,
     * MEDIUM gives HORIZONTAL_MEDIUM, and NONE or null hides the divider; with vertical=false,
     * SMALL or MEDIUM gives VERTICAL_SMALL.
     */
    private fun updateDivider(divider: Divider, type: DividerType?, vertical: Boolean = true) {
        val barStyle = when {
            vertical || type == null || type == DividerType.NONE ->
                when (type) {
                    DividerType.SMALL -> Divider.Style.HORIZONTAL_SMALL
                    DividerType.MEDIUM -> Divider.Style.HORIZONTAL_MEDIUM
                    else -> null
                }
            else -> Divider.Style.VERTICAL_SMALL
        }
        divider.setVisible(barStyle != null)
        barStyle?.let {
            divider.setStyle(it)
            if (barStyle == Divider.Style.HORIZONTAL_SMALL || barStyle == Divider.Style.VERTICAL_SMALL) {
                divider.dividerWeight = 1.dpToPixels(context)
            }
        }
    }

    /**
     * A new context is built on every bind, but the tracker is touched only when the content hash
     * changes, and a missing old context counts as hash 0.
     */
    private fun updateVideoContext(entity: BpvaWidgetEntity, source: VideoSource?): VideoContext? {
        val videoContext = BpvaVideoContext.fromWidgetEntity(this, entity, source)
        val oldContext = this.videoContext
        if ((oldContext?.contentHash ?: 0) != videoContext.contentHash) {
            val oldUrl = (oldContext as? BpvaVideoContext)?.viewUrl
            val url = videoContext.viewUrl
            val visibleRate = getViewVisibleFraction()

            // The previous URL's record is closed, with the flag set when the new ad reuses the
            // same view URL.
            if (oldUrl != null) {
                activityModel?.adTracker?.finishRecord(oldUrl, oldUrl == url)
            }
            // If the new URL is already on screen, its exposure is pushed first; its record is
            // then closed only when it differs from the old URL.
            if (url != null && visibleRate > 0) {
                activityModel?.adTracker?.updateExposure(url, visibleRate, true)
                if (url != oldUrl) {
                    activityModel?.adTracker?.finishRecord(url, false)
                }
            }
        }
        // Stored after the comparison above so that the old hash and URL are still readable while
        // the tracker is updated.
        this.videoContext = videoContext
        return videoContext
    }

    /**
     * The video source is read before updateVideoContext so the new context can be built from it.
     */
    private fun bindVideo(entity: BpvaWidgetEntity) {
        val source = getPlayerSource()
        val context = updateVideoContext(entity, source)
        // The duration label prefers the source timestamp and falls back to the context duration.
        val timestamp = source?.timestamp ?: context?.duration

        val mainCreative = entity.mainCreative
        // buildVideoSource puts the cover URL into source.url and the video URL into title, so
        // content exists if either one is non-empty.
        var imageUrl = source?.url ?: mainCreative.assetMap?.get("videoCoverUrl")?.toString()
        val hasContent = !imageUrl.isNullOrEmpty() || !source?.title.isNullOrEmpty()

        loadCover(imageUrl, timestamp)

        brandZoneButton?.bindTextAttribute(mainCreative.buttonTextAttr)

        // The player area and cover are hidden when there is neither a cover nor a video URL.
        playerContainer.setVisible(hasContent)
        getCoverView()?.setVisible(hasContent)
    }

    /**
     * Only the first sub impression URL is used, and an empty string is treated as none.
     */
    protected open fun findSubImpressionUrl(entity: BpvaWidgetEntity?): String? {
        val subImpressionUrl = entity?.subImpressionUrls?.firstOrNull()
        return if (subImpressionUrl.isNullOrEmpty()) null else subImpressionUrl
    }

    /**
     * Defaults to false; subclasses decide whether the feedback button style applies.
     */
    protected open fun isButtonStyleEnabled(showFeedback: Boolean): Boolean {
        return false
    }

    /**
     * Without a latency key the shared image helper is used; with a key the request is built by
     * hand so that the latency listener can time the cover load.
     */
    protected open fun loadCover(imageUrl: String?, timestamp: Long?) {
        if (latencyKey == null) {
            getCoverView()?.loadImageWithOptions(
                imageUrl,
                R.drawable.list_loadingimage_hc
            )
        } else {
            val option = ImageLoader.requesterFromContext(context).load(imageUrl, true)
            option.placeholder(R.drawable.list_loadingimage_hc)
            option.into(
                getCoverView(), LatencyManager.create().wrapListenerForImage(
                    latencyKey, imageUrl, getCoverView()
                )
            )
        }
        // The duration view is hidden when no timestamp is known.
        tvDuration.setTextOrHide(timestamp?.let { TimeFormatter.formatDuration(it, true, true) })
    }

    // Display Item
    protected open fun bindDisplayItem(data: BpvaWidgetEntity) {
        // Only the first sub-creative is shown, and a missing display item becomes an empty map so
        // title lookup yields null.
        val subCreative = data.subCreatives.firstOrNull()
        val itemData = subCreative?.displayItem.orEmpty()

        val imageUrl = subCreative?.compatibleImage?.url.orEmpty()
        val title = itemData["title"] as? String

        val type = data.viewType

        titleView?.setTextOrHide(title)

        imageView?.loadImageWithOptions(imageUrl, R.drawable.list_loadingimage_hc)

        // For every view type except the two product video types, the image is forced to an 80 by
        // 80 square with a 4 top and start margin, converted by numberToPx.
        if (type != BpvaViewType.SSVA_PRODUCT_VIDEO_ADS && type != BpvaViewType.GW_C3_MULTI_PRODUCT_VIDEO_ADS) {
            val padding = 4.numberToPx(context)
            val size = 80.numberToPx(context)
            (imageView?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                width = size
                height = size
                topMargin = padding
                marginStart = padding
            }
        }

        // The whole display area is hidden when the entity has no sub-creative.
        displayContainer.setVisible(subCreative != null)
    }

    /**
     * bindVideo runs first so that videoContext is current before the feedback view and click
     * handlers read it.
     */
    override fun bindData(data: BpvaWidgetEntity, position: Int) {
        bindVideo(data)
        bindAdMark(data)
        bindDisplayItem(data)

        // divider
        dividerBottom?.let { divider ->
            updateDivider(divider, data.divider?.bottom)
        }

        // Listeners capture this bind's data, so a rebind replaces them with handlers for the new
        // entity.
        ClickHookDispatcher.setOnClickListener(playerContainer) {
            handleMainClick(it, data.mainCreative, data.subCreatives.firstOrNull())
        }

        ClickHookDispatcher.setOnClickListener(displayContainer) {
            handleEntityClick(it, data.subCreatives.firstOrNull())
        }

        // feedback
        findViewById<View?>(R.id.tv_feedback)?.let { view ->
            val enabled = AdsFeedback.updateFeedbackVisibility(videoContext, view)
            // Read after updateFeedbackVisibility has set the view; style index 3 means both
            // feedback and brand button are visible, otherwise it is 0.
            val showFeedback = view.visibility == View.VISIBLE
            val buttonStyleIndex = if (
                showFeedback && brandZoneButton?.visibility == View.VISIBLE) {
                3
            } else {
                0
            }

            ClickHookDispatcher.setOnClickListener(view) {
                AdsFeedback.show(view.context, videoContext)
            }

            // Only here is buttonStyleEnabled recomputed and the feedback visibility reapplied.
            if (enabled && playerContainer.id != View.NO_ID) {
                buttonStyleEnabled = isButtonStyleEnabled(showFeedback)
                view.setVisible(showFeedback)
            }
            // The ad mark gives way to the feedback view whenever feedback is shown.
            if (showFeedback) {
                adMarkView?.setGone()
            }
            // The style index reaches the player only when the source is a MediaSourceContext.
            if (buttonStyleEnabled) {
                val videoSource = getPlayerSource() as? MediaSourceContext
                videoSource?.putExtra("buttonStyle", buttonStyleIndex.toString())
            }
        }

        // An exposure log is sent on every bind, including rebinds of the same entity.
        ComponentLogFacade.exposureLog(data.loggingVO)
    }

    /**
     * The landing URL is the main creative's when non-empty, otherwise the sub-creative's.
     */
    protected open fun handleMainClick(view: View, mainCreative: CreativeEntity, subCreative: CreativeEntity?) {
        val landingUrl = mainCreative.landingUrl?.ifEmpty { null }
            ?: subCreative?.landingUrl

        // URL landing is chosen when a URL exists and either it is the main creative's own
        // (reference equality), the sub-creative is not a PRODUCT, or the navigator is
        // unavailable. Example: main URL empty, PRODUCT sub-creative with a URL, navigator
        // present: copyProduct is false and the navigator lands instead.
        val copyProduct = landingUrl?.isNotEmpty() == true
                && (landingUrl === mainCreative.landingUrl || "PRODUCT" != subCreative?.type || !isCreativeNavigatorAvailable())
        // Click logging prefers the main creative's logging and falls back to the sub-creative's.
        val landingClick = mainCreative.loggingVO ?: subCreative?.loggingVO
        // The sub item's model name is logged unless landing goes to the main creative's URL.
        val itemName = subCreative?.displayItemData?.modelName.takeIf {
            !copyProduct || landingUrl != mainCreative.landingUrl
        }
        sendWeblog(view, mainCreative, itemName, landingClick)

        // landing
        if (copyProduct) {
            schemeHandler.handleUrl(context, landingUrl)
        }

        // The navigator path needs a sub-creative to convert, so a main-only creative with no URL
        // lands nowhere.
        if (!copyProduct && subCreative != null && isCreativeNavigatorAvailable()) {
            creativeNavigator?.landing(subCreative.convertToBpaData(), view)
        }
    }

    protected open fun handleEntityClick(view: View, subCreative: CreativeEntity?) {
        // Without a sub-creative the click is treated as a main click on the currently bound
        // entity.
        if (subCreative == null) {
            getOriginalData()?.mainCreative?.let {
                handleMainClick(view, it, null)
            }
        } else {
            // Same rule as the main click: a non-empty URL is opened directly unless the item is a
            // PRODUCT and the navigator is available.
            val copyProduct = !subCreative.landingUrl.isNullOrEmpty()
                    && ("PRODUCT" != subCreative.type || !isCreativeNavigatorAvailable())

            // weblog
            sendWeblog(view, subCreative)

            // landing
            if (copyProduct) {
                schemeHandler.handleUrl(context, subCreative.landingUrl)
            }

            if (!copyProduct && isCreativeNavigatorAvailable()) {
                creativeNavigator?.landing(subCreative.convertToBpaData(), view)
            }
        }
    }

    /**
     * Sends the click to the weblog tracker and to the tracking logger, with the caller's item
     * name and logging overriding the creative's.
     */
    protected fun sendWeblog(
        view: View,
        creative: CreativeEntity,
        itemName: String? = null,
        landingClick: LoggingVO? = null
    ) {
        // When no item name is passed, a PRODUCT uses its display model name and any other type
        // uses vendorItemId from the asset map, or empty.
        val vendorItemId = itemName ?: if (creative.type ==
            "PRODUCT") {
            creative.displayItemData?.modelName!!
        } else {
            creative.assetMap?.get("vendorItemId")?.toString().orEmpty()
        }
        val logging = landingClick ?: creative.loggingVO
        logTracker?.trackAdClicked(creative.type, creative.landingUrl, vendorItemId)
        ViewEventLogHelper.logViewEvent(trackingLogger, view, logging)
    }

    /**
     * Missing asset entries become empty strings, and no source is built when the video URL is
     * empty.
     */
    override fun buildVideoSource(data: BpvaWidgetEntity): VideoSource? {
        val assetMap = data.mainCreative.assetMap ?: mapOf()
        val videoFileId = assetMap["videoFileId"]?.toString() ?: ""
        val videoUrl = assetMap["videoUrl"]?.toString() ?: ""
        val videoCoverUrl = assetMap["videoCoverUrl"]?.toString() ?: ""
        val videoDuration = assetMap["videoDuration"]?.toString() ?: ""
        // Looping is set only when the asset value equals the string "false".
        val loop = assetMap["videoHasAudio"] == "false"
        val eventId = data.mainCreative.logging?.adzerkLog?.eventId.orEmpty()
        val mainImpressionUrl = data.mainImpressionUrl.orEmpty()

        if (videoUrl.isNotEmpty()) {
            return MediaSourceContext().apply {
                priority = 10
                retryCount = 2
                sourceId = videoFileId
                // The player view type is a hash of file id, video URL, impression URL and event
                // id, so ads that differ in any of these get different types.
                viewType = Objects.hash(videoFileId, videoUrl, mainImpressionUrl, eventId)
                title = videoUrl
                url = videoCoverUrl
                // A non-numeric or empty duration becomes 0.
                timestamp = videoDuration.toLongOrNull() ?: 0L
                looping = loop
                // Carries whatever videoContext holds when this is called.
                payload = this@BpvaCardView.videoContext
                startByUser = true
                isLoop = true
                isMuted = true
                autoPlay = true
                putExtra("loop", "true")
                putExtra("reportPlayStatus", "true")
                val uiType = data.viewType?.toString().orEmpty()
                putExtra("viewType", uiType)
            }
        } else {
            return null
        }
    }

    override fun getPlayerSettings(): PlaySetting? {
        return playSettings
    }

    override fun onPlayAction(
        reason: Reason,
        playAction: Action,
        settings: PlaySetting
    ): Action {
        // On START the current context is handed to the activity model's recorder before the base
        // class decides the action.
        if (playAction == Action.START) {
            videoContext?.let {
                activityModel.updateRecorder(it)
            }
        }
        return super.onPlayAction(reason, playAction, settings)
    }

    override fun dispatchViewBoundsChanged(boundsOnScreen: Rect): Boolean {
        val dispatch = super.dispatchViewBoundsChanged(boundsOnScreen)
        // A RecyclerView container is skipped; for any other container its own visible fraction is
        // reported against the sub impression URL.
        if (displayContainer !is RecyclerView) {
            val lastLaidOut = displayContainer.isLaidOut
            val lastAttached = displayContainer.isAttachedToWindow
            val shouldCalculate = lastLaidOut && lastAttached
            // When the container is not laid out or attached, the base did not dispatch, and a
            // positive fraction was reported earlier, a 0 is sent so the tracker does not keep a
            // stale value.
            val shouldFake = !shouldCalculate && !dispatch && displayContainerVisibleRate > 0
            if (shouldCalculate || shouldFake) {
                // Example: previous rate 0.8 and the container detached gives 0, which differs
                // from 0.8, so updateExposure(url, 0, false) is sent.
                val visibleRate = if (shouldCalculate && enableCalculateVisibleRate()) {
                    ViewBoundsDetector.measureVisibleRatio(displayContainer)
                } else {
                    0f
                }
                // Only real changes reach the tracker.
                if (displayContainerVisibleRate != visibleRate) {
                    displayContainerVisibleRate = visibleRate
                    // update dispatched visible rate
                    val impressionUrl = findSubImpressionUrl(getOriginalData())
                    if (impressionUrl != null) {
                        activityModel?.adTracker?.updateExposure(
                            impressionUrl,
                            visibleRate,
                            false
                        )
                    }
                }
            }
        }
        return dispatch
    }

    /**
     * Registers for impression events, and re-measures the container if detach had marked the rate
     * unknown.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        activityModel?.adTracker?.addListener(this)
        if (displayContainerVisibleRate == -1f) {
            displayContainerVisibleRate = if (enableCalculateVisibleRate()) {
                ViewBoundsDetector.measureVisibleRatio(displayContainer)
            } else {
                0f
            }
        }
    }

    /**
     * Unregisters, then fills the main impression record with duration and watch time from the
     * recorder if that record is not yet reported complete.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        activityModel?.adTracker?.removeListener(this)
        val impressionUrl = getOriginalData()?.mainImpressionUrl
        val impression = impressionUrl?.let {
            activityModel?.adTracker?.getRecord(impressionUrl)
        }
        if (impression != null && !impression.reportedCompleted) {
            // The context duration is set first; a recorder found for the content hash then
            // overrides both values.
            impression.videoDuration = videoContext?.duration ?: impression.videoDuration
            val record = videoContext?.let {
                activityModel?.getRecorder(it.contentHash)
            }
            if (record != null) {
                impression.videoWatchTime = record.maxPosition
                impression.videoDuration = record.videoDuration
            }
        }
        // Marks the rate unknown so the next attach measures it afresh.
        displayContainerVisibleRate = -1f
    }

    override fun onEndPlayAction(
        reason: Reason,
        endAction: Action,
        endByUser: Boolean
    ) {
        // Only a user-initiated STOP closes the main impression record.
        if (endByUser && endAction == Action.STOP) {
            val impressionUrl = getOriginalData()?.mainImpressionUrl?.ifEmpty { null }
            if (impressionUrl != null) {
                activityModel?.adTracker?.finishRecord(impressionUrl, false)
            }
        }
    }

    override fun onImpressionEvent(
        record: BpvaImpressionRecord,
        event: BpvaAdzerkImpressionTracker.ImpressionEvent
    ) {
        // Events for other ads or for non-video records are ignored.
        if (!record.videoType || record.viewUrl != getOriginalData()?.mainImpressionUrl) {
            return
        }

        // Without a video context there is no tracker and nothing is logged.
        val logTracker = logTracker ?: return
        logTracker.trackAdImpression(event.toImpressionTriggerType()) {
            putExtra("viewedTime", record.totalViewedTime)
            putExtra("watchedTime", record.videoWatchTime)
        }
        // The viewed event is logged only for TRIGGERED impressions.
        if (event === BpvaAdzerkImpressionTracker.ImpressionEvent.TRIGGERED) {
            logTracker.trackAdViewed()
        }
    }

    override fun onPrepareImpressionReport(
        record: BpvaImpressionRecord,
        receiver: MutableMap<String, Any?>
    ) {
        // Same filter as onImpressionEvent, so only this card's video record gets its fields
        // filled.
        if (!record.videoType || record.viewUrl != getOriginalData()?.mainImpressionUrl) {
            return
        }

        // The report gets duration and furthest position from the recorder for the current content
        // hash, when one exists.
        videoContext?.let {
            activityModel?.getRecorder(it.contentHash)
        }?.run {
            receiver["videoDuration"] = videoDuration
            receiver["videoWatchedTime"] = maxPosition
        }
    }

    override fun onViewBoundsChanged(viewOwner: ViewBoundsOwner, boundsOnScreen: Rect, before: Rect) {
        // Every bounds change pushes the card's whole visible fraction for the main impression
        // URL, skipping an empty URL.
        val impressionUrl = getOriginalData()?.mainImpressionUrl?.ifEmpty { null }
        if (impressionUrl != null) {
            val exposure = getViewVisibleFraction()
            activityModel?.adTracker?.updateExposure(impressionUrl, exposure, true)
        }
    }

    override fun onViewVisibleChanged(viewOwner: ViewVisibleOwner, visible: Boolean) {
        super.onViewVisibleChanged(viewOwner, visible)
        // Bounds are tracked while scrolling only while the card is visible.
        setEnableCalculateBoundsOnScrolling(visible)
    }

    companion object {
        fun showMessageDialog(view: View, message: String) {
            // Does nothing when the view has no hosting activity; otherwise it shows a popup with
            // the message and a single button that dismisses it.
            val activity = view.context.getActivity() ?: return

            TouchHookDispatcher.showDialog(
                Popup.newPopup(activity).setMessage(message).setRightButton(
                    DialogButtonInfo.createButton(
                        activity.getString(com.telvilia.mobile.commonui.R.string.str_identify),
                        DialogButtonStyle.TEXT_PRIMARY
                    ) { dialog, _ ->
                        dialog.dismiss()
                    }

                ).create()
            )
        }
    }
}
