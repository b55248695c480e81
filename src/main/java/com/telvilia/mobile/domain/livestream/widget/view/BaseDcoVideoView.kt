/*
 * Binds a BpvaWidgetEntity to a DCO video ad card in a live-stream list: cover image, duration
 * label, ad mark, feedback and brand-zone buttons, and the MediaSourceContext that the autoplay
 * base plays. Subclasses supply the three abstract TextViews, and the autoplay base drives
 * bindData, buildVideoSource, the play callbacks and the bounds and visibility callbacks.
 * videoContext is the shared state. bindCreativeData replaces it first, and the click, feedback
 * and logging paths then read it, with its contentHash keying the recorder and tracker lookups in
 * activityModel. Ad exposure goes to activityModel.adTracker: bindData seeds it, bounds changes
 * push the visible fraction, a STOP finishes the record, and tracker callbacks act only on records
 * whose viewUrl matches this card's main impression URL.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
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
import com.telvilia.mobile.domain.livestream.abtest.LiveABTestMap
import com.telvilia.mobile.domain.livestream.dto.BpvaWidgetEntity
import com.telvilia.mobile.domain.livestream.dto.CreativeEntity
import com.telvilia.mobile.domain.livestream.log.bpva.BpvaAdzerkImpressionTracker
import com.telvilia.mobile.domain.livestream.log.bpva.BpvaImpressionRecord
import com.telvilia.mobile.domain.livestream.log.bpva.BpvaVideoContext
import com.telvilia.mobile.domain.livestream.log.bpva.BpvaWeblogTracker
import com.telvilia.mobile.domain.livestream.log.bpva.VideoAdsImpression
import com.telvilia.mobile.domain.livestream.log.video.PlayRecorder
import com.telvilia.mobile.domain.livestream.log.video.VideoContext
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.domain.livestream.player.view.bpva.BpvaActivityViewModel
import com.telvilia.mobile.domain.livestream.shortvideo.model.entity.VideoSource
import com.telvilia.mobile.domain.livestream.util.applyRippleForeground
import com.telvilia.mobile.domain.livestream.util.bindAttributedText
import com.telvilia.mobile.domain.livestream.util.loadImageWithOptions
import com.telvilia.mobile.domain.livestream.util.setTextOrHide
import com.telvilia.mobile.domain.livestream.util.TimeFormatter
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.Action
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.AutoPlayConstraintLayout
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.PlaySetting
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.PlaySettings
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.Reason
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ScrollerOwnerDetectorFactory
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ViewBoundsOwner
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ViewVisibleOwner
import com.telvilia.mobile.domain.livestream.widget.dialog.AdsFeedback
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.findRecyclerView
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible as setVisibleRds
import dagger.hilt.android.EntryPointAccessors
import java.util.Objects

/**
 * AutoPlayConstraintLayout 기반 DCO 비디오 광고 공통 베이스 뷰
 * 구현체들의 공통 비즈니스 로직(클릭/로그/비디오 컨텍스트/애드트래커) 를 모아두는 클래스
 */
abstract class BaseDcoVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AutoPlayConstraintLayout<BpvaWidgetEntity>(context, attrs, defStyleAttr),
    BpvaAdzerkImpressionTracker.ImpressionEventListener {

    // region 각 구현체가 알고 있어야 하는 View 의존
    /**
     * 광고 마크 TextView
     */
    protected abstract val adMarkView: TextView

    /**
     * 브랜드존 버튼 TextView
     */
    protected abstract val brandZoneButton: TextView

    /**
     * 영상 길이 표시 TextView.
     */
    protected abstract val tvDuration: TextView
    // endregion

    // region 공통 상태
    /** 피드백 버튼 상태에 따라 buttonStyle extra 를 갱신할지 여부 */
    private var buttonStyleEnabled: Boolean = false

    /**
     * Replaced on every bind by updateVideoContext and null before the first bind; while null,
     * getLogTracker returns null and the recorder lookups are skipped.
     */
    protected var videoContext: VideoContext? = null

    /** TTI 측정 key - 없으면 기본 이미지 로드 사용 */
    protected var latencyKey: String? = null

    /**
     * Starts at 0 and is set to -1 in onDetachedFromWindow.
     */
    protected var displayContainerVisibleRate: Float = 0f
    // endregion

    // region 각 구현체에서 직접 사용하는 공통 Lazy 의존성
    private val trackingLoggerLazy: Lazy<TrackingLogger?> = inject<TrackingLogger>()

    /**
     * Resolved on first access and may yield null; isCreativeNavigatorAvailable wraps the read in
     * runCatching, so a failing lookup counts as unavailable rather than throwing into the click
     * path.
     */
    private val creativeNavigatorLazy: Lazy<CreativeNavigator?> = inject<CreativeNavigator>()

    /**
     * Handed to the autoplay base through getPlayerSettings. activeDelay and inactiveDelay are 0,
     * so no wait is configured between a threshold crossing and the resulting play or pause.
     */
    protected val playSettings: PlaySetting = PlaySettings.build {
        wifiOnly = false
        saveStateUrl = true
        stopWhenPause = true
        startThreshold = 0.5f // 50% 노출시 재생
        pauseThreshold = 0.500001f // 50% 이하시 멈춤
        stopThreshold = 0.999f
        activeDelay = 0
        inactiveDelay = 0
    }

    /**
     * Built from the view's context on first use rather than in the constructor; the tracker,
     * recorder and log-tracker lookups all go through it.
     */
    private val activityModelLazy: Lazy<BpvaActivityViewModel> = lazy {
        BpvaActivityViewModel.from(context)
    }

    protected var enableClickEffect: Boolean = true

    /**
     * Fetched from the application-level Hilt entry point only when the first scheme landing
     * happens.
     */
    private val schemeHandlerLazy: Lazy<SchemeHandler> = lazy {
        EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).schemeHandler
    }
    // endregion

    // region 초기화
    init {
        // Keeps the display awake while this view is shown in a window, so a playing ad does not
        // let the screen time out.
        keepScreenOn = true
        setEnableCalculateVisible(true)

        // Deferred with post because this init block runs before subclass constructors; a subclass
        // that sets enableClickEffect to false in its own init is therefore still honoured.
        post {
            if (enableClickEffect) {
                playerContainer.applyRippleForeground()
                brandZoneButton?.run { applyRippleForeground() }
            }
        }

        // 브랜드존 버튼을 커버 이미지 하단 기준으로 배치
        if (brandZoneButton != null && playerContainer.id != View.NO_ID) {
            // Reattaches the brand-zone button's bottom to the bottom of iv_cover and drops its
            // top constraint; it runs once, at construction time.
            positionBelowCover(brandZoneButton)
        }
        // 윈도우에 붙을 때 상위 스크롤러의 detector 를 찾아 갱신
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // The detector of the nearest enclosing RecyclerView, if one is found, is told to
                // refresh once this view joins the window.
                val detector = ScrollerOwnerDetectorFactory.findDetector(findRecyclerView())
                detector?.notifyDataSetChanged()
            }
            override fun onViewDetachedFromWindow(v: View) {}
        })
    }
    // endregion

    // region 공통 바인딩 로직
    /**
     * AI 생성 광고 여부에 따라 광고마크 문구를 설정
     */
    private fun setAdMarkText(targetView: TextView, data: BpvaWidgetEntity) {
        // The AI mark string is used when AdsFeedback reports that the video was generated by AI;
        // otherwise the plain ad mark string is used.
        val text = if (AdsFeedback.isVideoGenByAi(data)) {
            R.string.ad_ai_mark
        } else {
            R.string.ad_mark
        }
        targetView.setText(text)
    }

    /**
     * 커버 이미지, 영상 길이, 브랜드존 버튼 문구와 플레이어/커버 노출 여부를 바인딩한다
     */
    private fun bindCreativeData(data: BpvaWidgetEntity) {
        // Snapshot of the current player source, so the context update and the cover lookup below
        // see the same value.
        val playerSource = playerSource
        // Must come before the duration fallback below, which reads the freshly replaced
        // videoContext.
        updateVideoContext(data, playerSource)

        // 영상 길이 라벨 용도로 사용
        val videoDuration =
            playerSource
                ?.timestamp
                ?: videoContext
                    ?.duration

        // The asset map's videoCoverUrl is used only when the player source has no cover URL.
        val mainCreative = data.mainCreative
        val source = playerSource?.coverUrl
        val thumbnail = source
            ?: mainCreative.assetMap?.get("videoCoverUrl")?.toString()

        // The player and cover are shown if either a thumbnail or a title exists. For example,
        // with no cover URL anywhere and an empty title, both are hidden.
        val visibility =
            !thumbnail.isNullOrEmpty() ||
            !playerSource?.title.isNullOrEmpty()

        // 썸네일 커버
        loadCover(thumbnail, videoDuration)

        // 브랜드존 버튼 문구 바인딩
        brandZoneButton?.bindAttributedText(mainCreative.buttonTextAttr)

        // playerContainer and coverView always get the same visibility flag.
        playerContainer.setVisible(visibility)

        coverView.setVisible(visibility)
    }

    /**
     * Loads the cover image and fills the duration label. A null duration hides the label through
     * setTextOrHide.
     */
    private fun loadCover(
        url: String?,
        videoDuration: Long?,
    ) {
        // latencyKey 가 있으면 TTI 측정 리스너를 붙여 로드
        val latencyKey = latencyKey
        // Without a latency key, the standard loader is used with the loading placeholder.
        if (latencyKey == null) {
            coverView.loadImageWithOptions(url, R.drawable.list_loadingimage_hc)
        } else {
            // With a key, the same placeholder is used, but the image target is wrapped by
            // LatencyManager so that this cover load is measured under that key.
            val imageOption = ImageLoader
                .requesterFromContext(context)
                .load(url, true)
            imageOption.placeholder(R.drawable.list_loadingimage_hc)
            imageOption.into(
                coverView,
                LatencyManager
                    .create()
                    .wrapListenerForImage(
                        latencyKey,
                        url,
                        coverView,
                    )
            )
        }
        // 비디오 러닝 타임
        tvDuration.setTextOrHide(
            videoDuration
                ?.let { duration ->
                    TimeFormatter.formatDuration(
                        duration,
                        true,
                        true,
                    )
                }
        )
    }

    /**
     * buttonStyle 값에 따라 영상 길이 뷰를 상단("0") 또는 하단에 붙인다
     */
    private fun updateDurationConstraint(buttonViewType: String) {
        // Constraint changes are skipped entirely when playerContainer has no id.
        if (playerContainer.id != View.NO_ID) {
            // A ConstraintSet can only be applied to a ConstraintLayout parent, so any other
            // parent leaves the label where it is.
            val parent = tvDuration.parent as? ConstraintLayout ?: return
            val viewId = tvDuration.id
            val constraintSet = ConstraintSet()
            val extraSpace = dpToPixels(10, context)

            constraintSet.apply {
                clone(parent)
                // "0" pins the label to the parent top; every other value pins it to the parent
                // bottom. buildVideoSource stores "2" for 1_1 and 3_4 aspect ratios (bottom) and
                // "0" otherwise (top); bindData may overwrite the value with "3" or "0".
                if (buttonViewType == "0") {
                    // 루트 레이아웃 상단 붙이기
                    clear(viewId, ConstraintSet.BOTTOM)
                    // Target id 0 is ConstraintSet.PARENT_ID, so the label is anchored to the
                    // parent's edge with a 10dp margin.
                    connect(viewId, ConstraintSet.TOP, 0, ConstraintSet.TOP, extraSpace)
                } else {
                    // 루트 레이아웃 하단 붙이기
                    clear(viewId, ConstraintSet.TOP)
                    connect(viewId, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, extraSpace)
                }
            }
            // Applying the set replaces the parent's constraints with the cloned and edited copy.
            constraintSet.applyTo(parent)
        }
    }

    /** 컨텐츠가 바뀐 경우 이전/새 광고의 노출 기록을 갱신하고 videoContext 를 교체한다 */
    private fun updateVideoContext(entity: BpvaWidgetEntity, videoSource: VideoSource?): VideoContext {
        // Built on every call, but the tracker is touched only when its content hash differs from
        // the previous context's.
        val newContext = BpvaVideoContext.fromWidgetEntity(
            this,
            entity,
            videoSource,
        )
        // A missing previous context counts as hash 0, so the first bind is treated as a content
        // change unless the new hash is also 0.
        val contentChanged = (videoContext?.contentHash ?: 0) != newContext.contentHash
        if (contentChanged) {
            // The current visible fraction is read before the swap, so it can seed the exposure of
            // the new ad URL.
            val exposureRate = viewVisibleFraction
            val oldViewUrl = (videoContext as? BpvaVideoContext)?.viewUrl
            val newViewUrl = newContext.viewUrl
            // The old ad's record is finished; the second argument tells the tracker whether the
            // new ad reuses the same view URL.
            if (oldViewUrl != null) {
                activityModel
                    .adTracker
                    ?.finishRecord(
                        oldViewUrl,
                        oldViewUrl == newViewUrl,
                    )
            }
            // Exposure is seeded only if the view is partly visible right now. A fraction of 0
            // leaves the new URL for the next bounds change.
            if (newViewUrl != null && exposureRate > 0) {
                activityModel
                    .adTracker
                    ?.updateExposure(
                        newViewUrl,
                        exposureRate,
                        true,
                    )
                // When the URL actually changed, the new record is finished right after its
                // exposure update, with the reused flag set to false.
                if (newViewUrl != oldViewUrl) {
                    activityModel
                        .adTracker
                        ?.finishRecord(
                            newViewUrl,
                            false,
                        )
                }
            }
        }
        // Stored even when the content hash is unchanged, so fields other than the hash always
        // come from the latest entity.
        videoContext = newContext
        return newContext
    }

    /** 광고 데이터 바인딩: 커버/광고마크/클릭/피드백 버튼/영상 길이 위치를 갱신한다 */
    override fun bindData(creative: BpvaWidgetEntity, innerViewVisibleRate: Int) {
        // Runs first because it replaces videoContext, which the ad mark, feedback and duration
        // steps below all read.
        bindCreativeData(creative)

        bindAdMarkClick(creative)

        // Clicks on the player go through ClickHookDispatcher to handleCreativeClick with the main
        // creative and the first sub-creative.
        ClickHookDispatcher.setOnClickListener(playerContainer) { clickedView ->
            onPlayerContainerClick(creative, clickedView)
        }

        // The whole feedback block, including the buttonStyle extra update, runs only when the
        // layout contains tv_feedback.
        findViewById<View?>(R.id.tv_feedback)?.let { feedbackView ->
            // 비디오 광고 피드백 여부 업데이트
            val hasFeedback = AdsFeedback.updateFeedbackVisibility(videoContext, feedbackView)

            // 실제 노출 여부 플래그 (visibility = View.VISIBLE 상태)
            val isFeedbackVisible = feedbackView.visibility == View.VISIBLE

            // 피드백 버튼과 브랜드존 버튼이 모두 보이면 3, 아니면 0
            val hasButton = isFeedbackVisible && brandZoneButton?.visibility == View.VISIBLE
            // For example, feedback and brand-zone buttons both visible gives 3; a hidden feedback
            // button gives 0 whatever the brand-zone button shows.
            val buttonStateValue = if (hasButton) 3 else 0

            // 이벤트 바인딩
            ClickHookDispatcher.setOnClickListener(feedbackView) {
                onFeedbackClick(feedbackView)
            }

            // Reapplies the visibility that was just read, and only when AdsFeedback reported
            // feedback and the player container has an id.
            if (hasFeedback && playerContainer.id != View.NO_ID) {
                feedbackView.setVisible(isFeedbackVisible)
            }

            // 피드백 버튼 노출 시 AD 마크 제거 (AB에 따라 feedback 뷰에 광고마크 문구 설정)
            if (isFeedbackVisible) {
                // The visible feedback button takes over the ad mark's slot. Under the feedback
                // A/B flag, it also receives the ad mark text when it is a TextView.
                adMarkView.setGone()
                if (LiveABTestMap.isFeedbackEnabled) {
                    if (feedbackView is TextView) setAdMarkText(feedbackView, creative)
                }
            } else {
                // With feedback hidden, the flag only changes the ad mark's text, and only when
                // the ad mark itself is showing.
                if (LiveABTestMap.isFeedbackEnabled) {
                    if (adMarkView.visibility == View.VISIBLE) setAdMarkText(adMarkView, creative)
                }
            }

            // Overwrites the buttonStyle extra set by buildVideoSource with "3" or "0", which
            // changes how updateDurationConstraint places the label further down.
            if (buttonStyleEnabled) {
                (playerSource as? MediaSourceContext)?.putExtra("buttonStyle", buttonStateValue.toString())
            }
        }
        // Exposure logs are sent on every bind, whether or not the content changed.
        ComponentLogFacade.sendExposureLogs(creative.loggingVO)

        // A title containing isHiddenRemainingTime=1 hides the duration and returns early, which
        // skips the constraint update and the final visibility call.
        if (tvDuration.visibility == View.VISIBLE) {
            videoContext
                ?.title
                ?.takeIf { it.contains("isHiddenRemainingTime=1") }
                ?.let {
                    tvDuration.setGone()
                    return
                }
        }
        (playerSource as? MediaSourceContext)
            ?.getExtra("buttonStyle")
            ?.let { updateDurationConstraint(it) }
        // Reached only when the early return above did not fire.
        tvDuration.setVisibleRds()
    }
    // endregion

    // region 각 구현체에서 공통으로 사용하는 내부로직
    // 의존성 조회 중 예외가 나면 사용 불가로 본다
    private fun isCreativeNavigatorAvailable(): Boolean {
        // Any exception thrown while resolving the navigator is treated as the navigator being
        // absent.
        return runCatching {
            creativeNavigator != null
        }.getOrElse {
            false
        }
    }

    /**
     * Copies the record's total viewed time and video watch time into the impression payload, for
     * use by onImpressionEvent.
     */
    private fun fillImpressionBuilder(record: BpvaImpressionRecord, builder: VideoAdsImpression.Builder) {
        builder.putExtra("viewedTime", record.totalViewedTime)
        builder.putExtra("watchedTime", record.videoWatchTime)
    }

    protected val trackingLogger: TrackingLogger? get() {
        return trackingLoggerLazy.value
    }

    protected val creativeNavigator: CreativeNavigator? get() {
        return creativeNavigatorLazy.value
    }

    /**
     * Prefers the tracker that activityModel holds for this content hash; when there is none, a
     * new tracker around a fresh PlayRecorder for the current context is returned.
     */
    private fun getLogTracker(): BpvaWeblogTracker? {
        val videoContext = videoContext ?: return null
        return activityModel.getOrCreateTracker(
            videoContext.contentHash,
        ) ?: BpvaWeblogTracker(
            PlayRecorder(
                videoContext,
            ),
        )
    }

    /**
     * 공통 creative 클릭 처리
     * 클릭 로그 전송 후 scheme handler 를 통한 랜딩 또는 creativeNavigator 를 통한 상품 랜딩을 진행한다.
     */
    protected open fun handleCreativeClick(
        targetView: View,
        creative: CreativeEntity,
        productCreative: CreativeEntity?,
    ) {
        // url 정보 조합
        val url = creative
            .landingUrl
            ?.takeIf { it.isNotEmpty() }
            ?: productCreative
                ?.landingUrl

        // Scheme landing happens when the URL is non-empty and the URL is the creative's own
        // instance (an identity check), or the product is not of type "PRODUCT", or no navigator
        // is available. Example: the creative URL is empty, the product is "PRODUCT" and a
        // navigator exists, so the flag is false and navigator landing is used.
        val isLandingWithProductData = url != null &&
            url.isNotEmpty() &&
            (creative.landingUrl === url ||
                productCreative?.type != "PRODUCT" ||
                !isCreativeNavigatorAvailable())

        // modelName 정보 조합
        val modelName = productCreative
            .takeIf {
                // The product model name is logged only when the click does not go to the
                // creative's own URL, either because navigator landing is used or because the URL
                // came from the product.
                isLandingWithProductData.not() ||
                    creative.landingUrl != url
            }?.displayItemData
            ?.modelName

        // loggingVO 정보 조합
        val loggingVO = creative.loggingVO ?: productCreative?.loggingVO

        // 클릭로그 전송
        logCreativeClick(
            targetView,
            creative,
            modelName,
            loggingVO,
        )

        // landing invocation
        if (isLandingWithProductData) {
            // url is known to be non-null here, because the flag requires it.
            schemeHandler.handleUrl(context, url)
        }
        // creative navigator invocation
        if (!isLandingWithProductData && productCreative != null && isCreativeNavigatorAvailable()) {
            // The navigator path and the scheme path exclude each other, because the flag is
            // checked with opposite values.
            creativeNavigator?.landing(
                productCreative.convertToBpaData(),
                targetView,
            )
        }
    }

    private val schemeHandler: SchemeHandler get() = schemeHandlerLazy.value

    /**
     * Public, so code outside the view hierarchy can share the same tracker and recorders.
     */
    val activityModel: BpvaActivityViewModel get() = activityModelLazy.value

    override fun getPlayerSettings(): PlaySetting? { return playSettings }

    /**
     * Returns null when no videoUrl asset exists, so nothing is played for image-only creatives.
     */
    override fun buildVideoSource(creative: BpvaWidgetEntity): VideoSource? {
        val assetMap = creative.mainCreative.assetMap ?: emptyMap()
        val videoFileId = assetMap["videoFileId"]?.toString().orEmpty()
        val videoSrc = assetMap["videoUrl"]?.toString().orEmpty()
        val videoCoverSrc = assetMap["videoCoverUrl"]?.toString().orEmpty()
        val videoDuration = assetMap["videoDuration"]?.toString().orEmpty()
        // Only an asset value equal to the string "false" marks the video as muted.
        val videoMute = assetMap["videoHasAudio"] == "false"
        val adzerkLog = creative.mainCreative.logging
        val confirmCode = adzerkLog?.adzerkLog?.eventId.orEmpty()
        val trackingUrl = creative.mainImpressionUrl.orEmpty()
        return if (videoSrc.isNotEmpty()) {
            MediaSourceContext().apply {
                playState = 10
                startPosition = 2

                streamerId = videoFileId
                // The identity hash combines file id, video URL, tracking URL and event id, so a
                // change to any of them yields a different viewType.
                viewType = Objects.hash(videoFileId, videoSrc, trackingUrl, confirmCode)
                url = videoSrc
                coverUrl = videoCoverSrc
                // A missing or non-numeric videoDuration becomes 0.
                duration = videoDuration.toLongOrNull() ?: 0L
                isMuted = videoMute
                videoContext = this@BaseDcoVideoView.videoContext

                isStartByUser = true
                isLoop = true
                isAutoPlay = true
                isResumable = true

                putExtra("loop", true.toString())
                putExtra("reportPlayStatus", true.toString())
                putExtra("viewType", creative.viewType?.toString().orEmpty())
                // hasTimer is "false" when the video URL carries isHiddenRemainingTime=1, matching
                // the title check in bindData.
                putExtra("hasTimer", (!videoSrc.contains("isHiddenRemainingTime=1")).toString())
                // Center-inside rendering is requested only when this instance is a
                // FullDcoVideoView.
                putExtra("renderCenterInside", (this@BaseDcoVideoView is FullDcoVideoView).toString())

                // 화면 비율이 1_1 또는 3_4 이면 "2", 아니면 "0"
                val aspectRatio = assetMap["videoAspectRatio"]?.toString().orEmpty()
                // Example: "3_4" gives "2" (label at the bottom), while "16_9" or a missing ratio
                // gives "0" (label at the top).
                val buttonViewType = if (aspectRatio == "1_1" || aspectRatio == "3_4") "2" else "0"
                putExtra("buttonStyle", buttonViewType)
            }
        } else {
            null
        }
    }
    // endregion

    // region 각 구현체에서 공통으로 사용하는 로직
    protected fun logCreativeClick(
        targetView: View,
        creative: CreativeEntity,
        modelName: String?,
        loggingVO: LoggingVO?,
    ) {
        val customActionJsonArray = modelName
            ?: if (creative.type == "PRODUCT") {
                creative.displayItemData.modelName
            } else {
                creative.assetMap?.get("vendorItemId")?.toString().orEmpty()
            }
        // An explicitly passed loggingVO takes priority over the creative's own.
        val adLogging = loggingVO ?: creative.loggingVO
        ViewEventLogHelper.logClickAction(
            trackingLogger,
            targetView,
            adLogging,
        )
    }

    override fun onPlayAction(
        suspendReason: Reason,
        phase: Action,
        playSettings: PlaySetting,
    ): Action {
        // 플레이어 시작 마커
        if (phase == Action.START) {
            // Registers the current context with the recorder on START, so that later lookups by
            // contentHash find playback progress.
            videoContext?.let { activityModel.updateRecorder(it) }
        }
        return super.onPlayAction(suspendReason, phase, playSettings)
    }
    // endregion

    // region View lifecycle 구간에서 공통으로 사용
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The listener is registered only while attached and removed again on detach, so tracker
        // callbacks never reach a view outside a window.
        activityModel.adTracker?.addListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val adTracker = activityModel.adTracker
        adTracker?.removeListener(this)
        // On detach, the main record is updated with the latest duration and watch time unless its
        // completion has already been reported.
        val mainUrl = originalData?.mainImpressionUrl
        val mainRecord = mainUrl
            ?.let {
                adTracker?.getRecord(it)
            }
        if (mainRecord != null && !mainRecord.reportedCompleted) {
            // Keeps the record's own duration when no context exists. If a recorder is found
            // below, its values replace this one.
            mainRecord.videoDuration = videoContext?.duration ?: mainRecord.videoDuration
            videoContext
                ?.let { activityModel.getRecorder(it.contentHash) }
                ?.let {
                    mainRecord.videoWatchTime = it.maxPosition
                    mainRecord.videoDuration = it.videoDuration
                }
        }
        // Marks the detached state with -1, distinct from the 0 start value.
        displayContainerVisibleRate = -1F
    }

    override fun onEndPlayAction(suspendReason: Reason, phase: Action, canStop: Boolean) {
        // 플레이어 종료 마커
        if (canStop && phase == Action.STOP) {
            originalData
                ?.mainImpressionUrl
                ?.takeIf { it.isNotEmpty() }
                ?.let { mainUrl ->
                    activityModel
                        .adTracker
                        ?.finishRecord(mainUrl, false)
                }
        }
    }

    override fun onImpressionEvent(record: BpvaImpressionRecord, event: BpvaAdzerkImpressionTracker.ImpressionEvent) {
        // Ignores records that are not video records or that belong to another card's impression
        // URL, since every attached card listens to the same tracker.
        if (!record.videoType || record.viewUrl != originalData?.mainImpressionUrl) return
        getLogTracker()
            ?.run {
                // 노출 로그 트래킹
                trackAdImpression(event.toImpressionTriggerType()) {
                    // The impression is logged with the viewed and watched times from the record.
                    fillImpressionBuilder(record, this)
                }
                // 노출 완료 로그 트래킹
                if (event == BpvaAdzerkImpressionTracker.ImpressionEvent.TRIGGERED) {
                    // A TRIGGERED event additionally logs the ad as viewed.
                    trackAdViewed()
                }
            }
    }

    /**
     * 노출 리포트 전송 전 영상 길이와 시청 시간을 추가한다.
     */
    override fun onPrepareImpressionReport(record: BpvaImpressionRecord, receiver: MutableMap<String, Any>) {
        // Same filter as onImpressionEvent, so only this card's video record is enriched.
        if (!record.videoType || record.viewUrl != originalData?.mainImpressionUrl) return
        videoContext
            ?.let { activityModel.getRecorder(it.contentHash) }
            ?.run {
                // Values come from the recorder registered on START; without a context or
                // recorder, the report map is left untouched.
                receiver["videoDuration"] = videoDuration
                receiver["videoWatchedTime"] = maxPosition
            }
    }

    /**
     * 뷰 경계 변경 시 현재 노출률을 광고 트래커에 전달한다.
     */
    override fun onViewBoundsChanged(viewOwner: ViewBoundsOwner, boundsOnScreen: Rect, before: Rect) {
        // Each bounds change pushes the current visible fraction for the main impression URL; an
        // empty or missing URL is skipped.
        originalData
            ?.mainImpressionUrl
            ?.takeIf { it.isNotEmpty() }
            ?.let { mainUrl ->
                activityModel
                    .adTracker
                    ?.updateExposure(
                        mainUrl,
                        viewVisibleFraction,
                        true,
                    )
            }
    }

    override fun onViewVisibleChanged(viewOwner: ViewVisibleOwner, visible: Boolean) {
        super.onViewVisibleChanged(viewOwner, visible)
        // Bounds are recalculated on scroll only while the view is visible, so hidden cards do not
        // trigger onViewBoundsChanged while the list scrolls.
        setEnableCalculateBoundsOnScrolling(visible)
    }

    override fun dispatchViewBoundsChanged(boundsOnScreen: Rect): Boolean {
        return super.dispatchViewBoundsChanged(boundsOnScreen)
    }
    // endregion

    // region 각 구현체의 인터렉션 로직 정의

    private fun onPlayerContainerClick(creative: BpvaWidgetEntity, clickedView: View) {
        // The first sub-creative, if any, serves as the product fallback for the landing URL,
        // model name and logging.
        handleCreativeClick(
            clickedView,
            creative.mainCreative,
            creative.subCreatives.firstOrNull(),
        )
    }

    /**
     * feedback 버튼 클릭
     */
    private fun onFeedbackClick(feedbackView: View) {
        // The A/B flag chooses between the bottom sheet, which also receives the AI-generated
        // flag, and the plain feedback dialog.
        if (LiveABTestMap.isFeedbackEnabled) {
            AdsFeedback.showBottomSheet(
                feedbackView.context,
                videoContext,
                AdsFeedback.isVideoGenByAi(originalData),
            )
        } else {
            AdsFeedback.show(
                feedbackView.context,
                videoContext,
            )
        }
    }

    /**
     * 광고마크(admark) 클릭 바인딩
     */
    private fun bindAdMarkClick(data: BpvaWidgetEntity) {
        // isNotFeedBack=1 옵션이 있으면 광고마크를 숨긴다
        if (videoContext?.title
                ?.contains("isNotFeedBack=1") == true
        ) {
            // The early return also skips the click binding below, so a hidden ad mark gets no
            // dialog.
            adMarkView.setGone() // 광고마크 UI Remove
            return
        }

        // 광고 설명이 있을 때만 광고마크 클릭시 광고 설명 노출
        if (adMarkView != null) {
            // A dialog click is bound only for a non-empty sponsored description; otherwise any
            // listener bound earlier stays in place.
            data
                .mainCreative
                .sponsored
                ?.sponsoredDescription
                ?.takeIf { it.isNotEmpty() }
                ?.let { closeUpDesc ->
                    ClickHookDispatcher.setOnClickListener(adMarkView) {
                        BpvaCardView.showMessageDialog(it, closeUpDesc)
                    }
                }
        }
    }
    // endregion

    // region 레이아웃 보정 로직

    /**
     * 브랜드존 버튼을 커버 이미지 하단에 맞춘다
     */
    private fun positionBelowCover(view: View) {
        val viewId = view.id
        val constraintSet = ConstraintSet()
        // The view's top margin is reused as the bottom margin, or 0 when the layout params carry
        // no margins.
        val extraMargin = view.layoutParams
            .takeIf { it is ViewGroup.MarginLayoutParams }
            ?.let { it as ViewGroup.MarginLayoutParams }
            ?.topMargin
            ?: 0
        constraintSet.run {
            clone(this@BaseDcoVideoView)
            clear(viewId, ConstraintSet.TOP)
            // Aligns the button's bottom with iv_cover's bottom, using that margin as the offset.
            connect(viewId, ConstraintSet.BOTTOM, R.id.iv_cover, ConstraintSet.BOTTOM, extraMargin)
            applyTo(this@BaseDcoVideoView)
        }
    }
    // endregion

    companion object
}
