/*
 * A floating mini-player view that watches FloatVideoDTO results from its FloatPlayerViewModel. It
 * inflates either a video/cover layout or the plain entry layout, and can host a FloatPlayer
 * through a PlayerContextHostImpl tied to lifecycleOwner. Observation starts on attach to the
 * window while the view is empty, and each successful result goes through bindFloatVideo. Closing
 * the view, a handled click-through, or a resume while DataRepository reports live active
 * collapses it to the entry layout through rebuildContent. rebuildContent releases the player and
 * shifts the view to match the new size. Pending gravity and offsets are applied once the view is
 * laid out or drawn.
 */
package com.telvilia.mobile.domain.livestream.video.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.dto.FloatVideoDTO
import com.telvilia.mobile.domain.livestream.initializer.LiveInitializer
import com.telvilia.mobile.domain.livestream.internal.Result
import com.telvilia.mobile.domain.livestream.internal.findActivity
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.domain.livestream.util.ClickUtils
import com.telvilia.mobile.domain.livestream.util.PlayUrlUtils
import com.telvilia.mobile.domain.livestream.util.isTypeFive
import com.telvilia.mobile.domain.livestream.util.isTypeTwo
import com.telvilia.mobile.domain.livestream.util.loadImageWithOptions
import com.telvilia.mobile.domain.livestream.video.player.PlayerContextHostImpl
import com.telvilia.mobile.domain.livestream.video.view.float_.FloatPlayer
import com.telvilia.mobile.domain.livestream.video.view.float_.FloatPlayerViewModel
import com.telvilia.mobile.domain.livestream.widget.view.FloatConstraintLayout
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.parts.util.getScreenLongSide
import dagger.hilt.android.EntryPointAccessors
import java.util.Objects

/**
 * 使用 [FloatConstraintLayout] 在内容布局之间维护坐标映射关系.
 *
 * @property viewModel 浮层播放器的视图模型，负责管理流媒体状态与播放控制.
 * @property lifecycleObserver 生命周期变化观察者，响应页面恢复事件.
 */
class ActivityFloatPlayerContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FloatConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Non-null only between attachPlayer and detachPlayer; a replaced host is released before the
     * new one is created.
     */
    private var playerContextHost: PlayerContextHostImpl? = null

    /**
     * Pending alignment from setPendingLayout. All three at zero means nothing is pending, and
     * applyPendingLayout resets them after use.
     */
    private var gravity = 0
    private var offsetX = 0
    private var offsetY = 0

    /**
     * Must be set before a result arrives. Otherwise attachPlayer returns without creating a
     * player and the resume observer is never added. detachPlayer sets it back to null.
     */
    var lifecycleOwner: LifecycleOwner? = null
    val viewModel = FloatPlayerViewModel()
    /**
     * Only Success results are bound; any other result leaves the current content as it is.
     */
    private val resultObserver = Observer<Result<FloatVideoDTO>> { result ->
        if (result is Result.Success) {
            bindFloatVideo(result.data)
        }
    }
    private val muteObserver = Observer<Boolean> { updateMuteIcon(it) }
    private val lifecycleObserver = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            // On resume, a view still showing video content collapses to the entry layout when
            // DataRepository reports live active.
            if (event == Lifecycle.Event.ON_RESUME &&
                contentLayoutId != R.layout.view_float_video_entry &&
                DataRepository.isLiveActive()
            ) {
                this@ActivityFloatPlayerContainer.rebuildContent()
            }

            // Once the entry layout is showing there is nothing left to collapse, so the observer
            // removes itself if the owner is still set.
            if (contentLayoutId == R.layout.view_float_video_entry) {
                lifecycleOwner?.lifecycle?.removeObserver(this)
            }
        }
    }

    init {
        // Stays hidden until bindFloatVideo has content to show.
        setVisible(false)
        setBackgroundResource(R.drawable.background_float_video)
    }

    /**
     * Keeps the view placed sensibly when its content size changes. Example: a container 1000 tall
     * and an old box with bottom 800 and height 200 give ratio (1000-800)/(1000-200)=0.25.
     * Shrinking to height 100 gives dh=-100, so translationY moves by -25. A box right of the
     * container's center also shifts translationX by the width change, and then snapToPinnedSide
     * pins it again.
     */
    private fun adjustTranslation(old: Rect, new: Rect) {
        val container = parentBounds
        val dh = new.height() - old.height()
        val ratio = (container.bottom - old.bottom).toFloat() / (container.height() - old.height())
        if (old.centerX() > container.centerX()) {
            translationX += new.width() - old.width()
        }
        translationY += dh * ratio
        snapToPinnedSide()
    }

    private fun rebuildContent() {
        // Copies the current bounds so the old value survives the layout swap.
        val oldViewport = Rect(updateContentBounds())
        // The player and its observers are released before the layout is replaced.
        detachPlayer()
        contentLayoutId = R.layout.view_float_video_entry
        // When the view is laid out with no layout pending, the new bounds are already available.
        // Otherwise a one-shot listener waits for the next layout pass and removes itself on its
        // first call.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            relocate(oldViewport, updateContentBounds())
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    relocate(oldViewport, updateContentBounds())
                }
            })
        }
    }

    /**
     * lifecycleOwner doubles as the attached flag. The teardown runs and then sets it to null, so
     * later calls do nothing. Removing resultObserver also stops any further results from being
     * bound.
     */
    private fun detachPlayer() {
        if (lifecycleOwner != null) {
            viewModel.muted.removeObserver(muteObserver)
            viewModel.videoLiveData.removeObserver(resultObserver)
            lifecycleOwner?.lifecycle?.removeObserver(lifecycleObserver)
            playerContextHost?.release()
            playerContextHost = null
            lifecycleOwner = null
        }
    }

    /**
     * Initializes the player SDK with the Activity if one is found, otherwise with the view
     * context. It then releases any previous host and builds a new one, which initializes the
     * FloatPlayer and follows the owner's lifecycle.
     */
    private fun attachPlayer(playerContainer: ViewGroup, mediaSourceContext: MediaSourceContext) {
        val owner = lifecycleOwner ?: return
        val host = owner.findActivity() ?: context
        LiveInitializer.ensurePlayerSdkInit(host, true)
        playerContextHost?.release()
        playerContextHost = PlayerContextHostImpl(
            owner, playerContainer, FloatPlayer(host, mediaSourceContext, viewModel)
        )
        // observeForever has no lifecycle of its own, so detachPlayer is what removes this
        // observer.
        viewModel.muted.observeForever(muteObserver)
    }

    private fun openRequestUri(data: FloatVideoDTO) {
        // A missing or blank URI does nothing, not even click logging.
        val uri = data.requestUri?.takeIf { it.isNotBlank() }
            ?: return
        val entryPoint = EntryPointAccessors.fromApplication(
            context.applicationContext, CommonModuleEntryPoint::class.java
        )
        val handled = entryPoint.getSchemeHandler().handleUrl(context, uri)
        sendClickLogs(data)
        // After a handled navigation, a view that still holds a player_container collapses to the
        // entry layout after 250 ms.
        if (handled && findViewById<View?>(R.id.player_container) != null) {
            postDelayed({ rebuildContent() }, 250)
        }
    }

    private fun sendClickLogs(data: FloatVideoDTO) {
        data.bypass?.clickSchemas?.takeIf { it.isNotEmpty() }?.forEach {
            FluentLogger.createEventBuilder()
                .withModel(it)
                .send()
        }
    }

    private fun sendExposureLogs(data: FloatVideoDTO) {
        data.bypass?.exposureSchemas?.takeIf { it.isNotEmpty() }?.forEach {
            FluentLogger.createEventBuilder()
                .withModel(it)
                .send()
        }
    }

    private fun bindFloatVideo(data: FloatVideoDTO) {
        // When isTypeTwo(feedType) holds, the play URL type is 8; otherwise it is 4. The same
        // value becomes playerType and decides the loop extra.
        val playUrlType = if (isTypeTwo(data.feedType)) 8 else 4
        val playUrl = PlayUrlUtils.findBestPlayUrl(data.videoTranscodeInfoDTOList, playUrlType)
        val streamImage = data.streamImage
        // Image mode needs a non-blank streamImage, and icon mode always ends in the entry layout.
        val showImage = data.mode == "MODE_IMAGE" && !streamImage.isNullOrBlank()
        val showIcon = data.mode == "MODE_ICON"

        pinSideThresholdX = context.getScreenLongSide()
        pinSideThresholdY = 0

        // The video layout is used only when live is not active, the mode is not icon, and either
        // an image can be shown or a non-image mode has a non-blank play URL. Example: MODE_IMAGE
        // with a blank streamImage makes showImage false and also fails the second branch, so the
        // entry layout is used.
        if (!DataRepository.isLiveActive() && !showIcon &&
            (showImage || data.mode != "MODE_IMAGE" && !playUrl.isNullOrBlank())
        ) {
            contentLayoutId = R.layout.view_float_video
            // The cover is loaded in both image and video modes.
            findViewById<ImageView?>(R.id.iv_video_cover)?.also {
                it.loadImageWithOptions(
                    streamImage, R.drawable.list_loadingimage_hc
                )
            }
            findViewById<ImageView?>(R.id.iv_video_tag)?.also { it.updateFeedTag(data.feedType) }
            findViewById<View?>(R.id.iv_video_close)?.also {
                ClickUtils.setClickListener(it) { rebuildContent() }
            }

            // showImage is false here only when a non-image mode has a non-blank play URL, so only
            // that case attaches a player.
            if (!showImage && playUrl != null) {
                val mediaSourceContext = playUrl.buildMediaSourceContext(playUrlType, data)
                findViewById<ViewGroup?>(R.id.player_container)?.also {
                    attachPlayer(it, mediaSourceContext)
                }
                findViewById<ImageView?>(R.id.iv_mute_state)?.also {
                    // The button is visible only when playback is not user-started. As built here,
                    // isStartByUser is set true, so the button is hidden.
                    it.setVisible(!mediaSourceContext.isStartByUser)
                    ClickUtils.setClickListener(it) {
                        // Toggles from the current value, treating an unset value as unmuted.
                        viewModel.setMuted(!(viewModel.muted.value ?: false))
                    }
                }
            }
            // Registers the resume check; this does nothing while lifecycleOwner is null.
            lifecycleOwner?.lifecycle?.addObserver(lifecycleObserver)

        } else {
            contentLayoutId = R.layout.view_float_video_entry
        }

        // In either layout, a click anywhere on the view opens the request URI.
        ClickUtils.setClickListener(this) { openRequestUri(data) }
        setVisible(true)
        sendExposureLogs(data)
    }

    private fun String.buildMediaSourceContext(
        playUrlType: Int, data: FloatVideoDTO
    ): MediaSourceContext {
        // feedType 为 5 且视频横向时居中完整显示
        val renderCenterInside = when (data.feedType) {
            5 -> {
                // The size comes from this play URL. For example, 1280x720 gives true, while
                // 720x1280 gives false.
                val (width, height) = data.getCompatibleVideoSize(this)
                width > height
            }
            else -> {
                false
            }
        }
        return MediaSourceContext().apply {
            feedType = data.feedType
            playerType = playUrlType
            liveId = data.liveId.orEmpty()
            // viewType depends on both liveId and feedType.
            viewType = Objects.hash(liveId, feedType)
            playUrl = this@buildMediaSourceContext
            streamImage = data.streamImage
            initialOffset = 0
            payload = data
            autoPlay = true
            seekable = true
            floating = true
            isStartByUser = true
            isLoop = true
            putExtra("reportPlayStatus", false.toString())
            // The loop extra is false only for player type 8, even though isLoop is set true.
            putExtra("loop", (playerType != 8).toString())
            putExtra("renderCenterInside", renderCenterInside.toString())
        }
    }

    private fun updateMuteIcon(isMuted: Boolean) {
        val screenOpt = if (isMuted) R.drawable.ic_player_mask_audio_mute
        else R.drawable.ic_player_mask_audio_on
        // Expects iv_mute_state in the current layout; this observer is registered only by
        // attachPlayer, after the video layout is inflated.
        findViewById<ImageView>(R.id.iv_mute_state).setImageResource(screenOpt)
    }

    /**
     * When isTypeTwo holds, the tag is 16dp high with svg_live_tag; when isTypeFive holds, it is
     * 18dp high with ic_short_widget. Any other feed type hides the tag.
     */
    private fun ImageView.updateFeedTag(feedType: Int) {
        when {
            isTypeTwo(feedType) -> {
                layoutParams?.height = 16.dpToPixels(context)
                setImageResource(R.drawable.svg_live_tag)
            }
            isTypeFive(feedType) -> {
                layoutParams?.height = 18.dpToPixels(context)
                setImageResource(R.drawable.ic_short_widget)
            }
            else -> setVisible(false)
        }
    }

    /**
     * Aligns the view by the pending gravity using getOverflow for each side. For centering it
     * takes the integer average of the two sides, so -40 and 60 give 10. It then adds the offsets
     * and clears the pending state so the work runs only once.
     */
    private fun applyPendingLayout() {
        val gravityV = gravity and Gravity.VERTICAL_GRAVITY_MASK
        val gravityH = gravity and Gravity.HORIZONTAL_GRAVITY_MASK

        // Bounds are refreshed first so that getOverflow works on the current layout.
        updateParentBounds(false)
        updateContentBounds()

        val across = when (gravityH) {
            Gravity.LEFT -> getOverflow(-1, true)
            Gravity.RIGHT -> getOverflow(1, true)
            Gravity.CENTER_HORIZONTAL -> {
                val left = getOverflow(-1, true)
                val right = getOverflow(1, true)
                (left + right) / 2
            }
            else -> 0
        }
        val down = when (gravityV) {
            Gravity.TOP -> getOverflow(-1, false)
            Gravity.BOTTOM -> getOverflow(1, false)
            Gravity.CENTER_VERTICAL -> {
                val up = getOverflow(-1, false)
                val down = getOverflow(1, false)
                (up + down) / 2
            }
            else -> 0
        }

        translateWithinBounds(across + offsetX, down + offsetY)
        gravity = 0
        offsetX = 0
        offsetY = 0
    }

    /**
     * 记录待应用的对齐方式与偏移，视图可见且已完成布局时立即应用.
     */
    fun setPendingLayout(gravity: Int, offsetX: Int, offsetY: Int) {
        this.gravity = gravity
        this.offsetX = offsetX
        this.offsetY = offsetY

        // Applies the layout at once only when the view is visible, laid out and has something
        // pending. Otherwise dispatchDraw applies it on a later draw.
        if (visibility == View.VISIBLE && isLaidOut && (this.gravity != 0 || this.offsetX != 0 || this.offsetY != 0)) {
            applyPendingLayout()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // The deferred path runs after a draw with pending values; the fields cleared by
        // applyPendingLayout stop it from repeating.
        if (gravity != 0 || offsetX != 0 || offsetY != 0) {
            applyPendingLayout()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Starts observing results only while no content is inflated.
        if (childCount == 0) {
            viewModel.videoLiveData.observeForever(resultObserver)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Leaving the window releases the player and removes every observer detachPlayer manages.
        detachPlayer()
    }

    companion object {

        /**
         * relocate only forwards to adjustTranslation.
         */
        private fun ActivityFloatPlayerContainer.relocate(old: Rect, new: Rect) {
            adjustTranslation(old, new)
        }
    }
}
