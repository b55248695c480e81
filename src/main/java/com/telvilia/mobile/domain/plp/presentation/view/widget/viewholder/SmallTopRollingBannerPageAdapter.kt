/*
 * Binds a looping pager of banner pages, each showing an image or a video over a background color,
 * with a gradient overlay and a description layer on top, and drives their page-change
 * transitions. The pager owner supplies items through setItems and injects the lazy navigator and
 * loggers. It then calls selectHolder, deselectHolder, pauseHolder and resumeHolder as pages
 * change, and the adapter forwards each call to its inner ViewHolder. Holders branch on
 * layoutType: for "RLUX" videos resume from remembered positions and images zoom, while other
 * values fade the description in and out. Playback positions live in one adapter-wide map keyed by
 * video id, so they survive holder recycling and rebinding.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder

import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.data.sharedpref.DeviceInfoSharedPref
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.video.VideoPerformanceLogger
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.AdzerkTrackingLinkNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.applyGradientBackground
import com.telvilia.mobile.commonui.widget.viewpager.InfiniteRecyclerViewPagerAdapter
import com.telvilia.mobile.domain.plp.databinding.ItemSmallBannerPagerItemBinding
import com.telvilia.mobile.foundation.util.view.itemContext
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.extension.dynamiclayout.playChildAnimations
import com.telvilia.mobile.rds.parts.util.getScreenShortSide
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class SmallTopRollingBannerPageAdapter : InfiniteRecyclerViewPagerAdapter<SmallTopRollingBannerPageAdapter.ViewHolder>() {
    /**
     * These collaborators are optional Lazy wrappers; while one is unset, the null-safe calls skip
     * navigation, click logging or video metrics without error.
     */
    private var linkNavigator: Lazy<AdzerkTrackingLinkNavigator>? = null
    private var trackingLogger: Lazy<TrackingLogger>? = null
    private var videoPerformanceLogger: Lazy<VideoPerformanceLogger>? = null

    /**
     * Read on every bind, select, deselect, pause and resume, so changing it affects later calls
     * on holders that already exist.
     */
    var layoutType: String? = null
    private var items = listOf<LinkVO>()
    /**
     * Read only in onCreateViewHolder, so holders already created keep the ratio they were built
     * with; set it before the pager creates pages.
     */
    var heightRatio = 1f
    /**
     * Shared by all holders; pause stores the last position per video id, and select or resume
     * read it when the page plays again.
     */
    private val playbackPositions = mutableMapOf<String?, Int>()

    /**
     * Number of distinct pages; onBindViewHolder maps every adapter position back into this range.
     */
    override fun getRealCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // With 3 items, position 7 binds item 7 % 3 = 1; getOrNull leaves the holder unbound if
        // the index misses.
        items.getOrNull(position % getRealCount())?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemSmallBannerPagerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), heightRatio)
    }

    /**
     * This and the next three methods cast the holder and silently ignore any holder of another
     * type.
     */
    fun pauseHolder(holder: RecyclerView.ViewHolder) {
        (holder as? ViewHolder)?.pause()
    }

    fun selectHolder(holder: RecyclerView.ViewHolder, isFirstTime: Boolean) {
        (holder as? ViewHolder)?.select(isFirstTime)
    }

    fun deselectHolder(holder: RecyclerView.ViewHolder, onEnd: (() -> Unit)?) {
        (holder as? ViewHolder)?.deselect(onEnd)
    }

    fun resumeHolder(holder: RecyclerView.ViewHolder) {
        (holder as? ViewHolder)?.resume()
    }

    /**
     * Replaces the whole list and rebinds every page; saved positions are kept unless asked
     * otherwise, so a video with the same id continues where it paused.
     */
    fun setItems(list: List<LinkVO>, clearPlaybackPositions: Boolean = false) {
        this.items = list
        if (clearPlaybackPositions) playbackPositions.clear()

        notifyDataSetChanged()
    }

    fun setLinkNavigator(lazyLinkNavigator: Lazy<AdzerkTrackingLinkNavigator>) {
        linkNavigator = lazyLinkNavigator
    }

    fun setTrackingLogger(lazyTrackingLogger: Lazy<TrackingLogger>) {
        trackingLogger = lazyTrackingLogger
    }

    fun setVideoPerformanceLogger(lazyVideoPerformanceLogger: Lazy<VideoPerformanceLogger>) {
        videoPerformanceLogger = lazyVideoPerformanceLogger
    }

    /**
     * Inner so it can read the adapter's layoutType, the shared playback map and the injected
     * loggers.
     */
    inner class ViewHolder(private val binding: ItemSmallBannerPagerItemBinding, heightRatio: Float) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Set by bindBackground during bind and then read by pause, select and resume; videoId
         * changes only when the bound item has a video source.
         */
        private var hasVideo = false
        private var videoId: String? = null
        /**
         * Holds the fade-out started by deselect so that a later detach from the window can cancel
         * it.
         */
        private var animation: Animation? = null

        /**
         * Gives image, video and fallback background the same height, the screen's short side
         * times the ratio, e.g. 1080 px × 0.5 = 540 px; views without layout params are left as
         * they are.
         */
        init {
            with(binding.itemImage) {
                layoutParams?.let {
                    it.height = (itemContext.getScreenShortSide() * heightRatio).toInt()
                    layoutParams = it
                }
            }
            with(binding.itemVideo) {
                layoutParams?.let {
                    it.height = (itemContext.getScreenShortSide() * heightRatio).toInt()
                    layoutParams = it
                }
            }
            with(binding.fallbackBg) {
                layoutParams?.let {
                    it.height = (itemContext.getScreenShortSide() * heightRatio).toInt()
                    layoutParams = it
                }
            }
        }

        private fun bindClick(view: View, vo: LinkVO) {
            ClickHookDispatcher.setOnClickListener(view) { v ->
                onItemClick(vo, v)
            }
        }

        /**
         * Navigates and logs only when the request URI passes the scheme check; without a tracking
         * logger the return skips logging after navigation has already run.
         */
        private fun onItemClick(vo: LinkVO, v: View) {
            if (SchemeUtil.isCoupangSchemeUrl(vo.requestUri)) {
                linkNavigator?.value?.landing(LinkEntity().apply { link = vo })
                ViewEventLogHelper.logClickAction(trackingLogger?.value ?: return, v, vo.loggingVO)
            }
        }

        private fun startZoomAnimation(view: View) {
            val pivotX = 0.5f
            val pivotY = 0.5f

            // Scales from 100% to 110% around the view's center; fillAfter keeps it enlarged after
            // it ends, and the duration is 250 × 20 = 5000 ms.
            val scale = ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, pivotY).apply {
                fillAfter = true
                duration = ROLLING_BANNER_SELECT_TICK * 20
            }
            view.startAnimation(scale)
        }

        private fun bindDescription(vo: LinkVO) {
            // For "RLUX" the description stays visible and keeps its background color; otherwise
            // it starts at alpha 0 until select fades it in.
            if (layoutType == "RLUX") {
                binding.descriptionContainer.applyDataModel(vo.flexBoxItems, unqualifyBackgroundColor = false)
            } else {
                binding.descriptionContainer.applyDataModel(vo.flexBoxItems)
                binding.descriptionContainer.alpha = 0f
            }
        }

        private fun bindBackground(vo: LinkVO) {
            // A video source takes precedence and sets hasVideo, which bind reads right after this
            // call; its background color is used instead of the image's.
            val colorCode = if (null != vo.videoSource) {
                videoId = vo.videoSource?.id
                hasVideo = true
                vo.videoSource?.background
            } else {
                hasVideo = false
                vo.image?.background
            }

            // A missing color code leaves the fallback background's current color in place.
            colorCode?.let {
                binding.fallbackBg.setBackgroundColor(WidgetUtil.parseColor(it))
            }
        }

        private fun bindGradient(vo: LinkVO) {
            binding.gradientOverlay.applyGradientBackground(vo.gradientBackground, null, Color.BLACK)
        }

        private fun bindImage(vo: LinkVO) {
            // A missing or empty URL changes neither image visibility nor the click listener.
            vo.image?.url?.let { url ->
                if (url.isNotEmpty()) {
                    binding.itemImage.setVisible()
                    if (CommonABTest.isRluxBugfixW4Enabled()) {
                        // Low-memory devices decode in RGB_565 (2 bytes per pixel) instead of
                        // ARGB_8888 (4 bytes), halving bitmap memory; format() takes the enum
                        // ordinal.
                        val format = if (DeviceInfoSharedPref.isLowMemoryDevice()) Bitmap.Config.RGB_565.ordinal else Bitmap.Config.ARGB_8888.ordinal
                        ImageLoader.requesterFromContext(binding.itemImage.context)
                                .load(url)
                                .asBitmap()
                                .asIs()
                                .format(format)
                                .notifyWithLoadingData(true)
                                .into(binding.itemImage,
                                    LatencyManager.create().wrapListenerForImage(SMALL_TOP_BANNER_CARD_ID, url, binding.itemImage)
                                )
                    } else {
                        ImageLoader.requesterFromContext(binding.itemImage.context)
                                .load(url)
                                .into(binding.itemImage,
                                    LatencyManager.create().wrapListenerForImage(SMALL_TOP_BANNER_CARD_ID, url, binding.itemImage)
                                )
                    }
                    // Image items become clickable only when they have a URL; video items get
                    // their click in bindVideo instead.
                    bindClick(binding.root, vo)
                }
            }
        }

        private fun bindVideo(vo: LinkVO) {
            // Bound before the URL check, so a video item stays clickable even when its source has
            // no URL.
            bindClick(binding.root, vo)

            val url = vo.videoSource?.url ?: return
            with(binding.itemVideo) {
                // The image stays visible as a placeholder until the player reports ready, then
                // the video replaces it and start, total and offset times are logged.
                setOnVideoReadyListener { offsetTime, totalTime ->
                    binding.itemVideo.setVisible()
                    binding.itemImage.setGone()
                    videoPerformanceLogger?.value?.logStartTime(url, System.currentTimeMillis())
                    videoPerformanceLogger?.value?.logTotalTime(url, totalTime)
                    videoPerformanceLogger?.value?.logOffsetTime(url, offsetTime)
                }
                setOnVideoEndListener { disposedTime -> videoPerformanceLogger?.value?.logOffsetTime(url, disposedTime) }

                setOnVideErrorListener { videoPerformanceLogger?.value?.logError(url) }
                setCacheListener { videoPerformanceLogger?.value?.useCache(url, it) }
                setSource(url)
            }

            // Init time is logged right after setSource is called, tagged with fixed screen and
            // layout labels.
            videoPerformanceLogger?.value?.logInitTime2(url, System.currentTimeMillis(), "plp", "RLUX_HOME")
        }

        /**
         * Order matters: bindBackground sets hasVideo for the branch below, and bindImage also
         * runs for video items so their image shows until the video is ready.
         */
        fun bind(link: LinkVO) {
            bindBackground(link)
            bindImage(link)
            if (hasVideo) {
                bindVideo(link)
            } else {
                binding.itemVideo.setGone()
            }

            bindGradient(link)
            bindDescription(link)
        }

        /**
         * Stores the paused position under the current video id and shows the image again over the
         * video.
         */
        fun pause() {
            if (layoutType == "RLUX") binding.descriptionContainer.setGone()

            if (hasVideo) {
                videoId?.let {
                    playbackPositions[it] = binding.itemVideo.pauseAndGetPosition()
                }
                binding.itemImage.setVisible()
            }
        }

        fun select(isFirstTime: Boolean) {
            if (layoutType == "RLUX") {
                if (hasVideo) {
                    // The first selection starts at 0; later ones pass the saved position for this
                    // id, which is null if none was saved.
                    binding.itemVideo.seekAndPlay(if (isFirstTime) 0 else playbackPositions[videoId])
                } else {
                    startZoomAnimation(binding.itemImage)
                }

                binding.descriptionContainer.setVisible()
                binding.descriptionContainer.playChildAnimations()
            } else {
                // Restores alpha to 1, then fades in after a 250 ms delay over 500 ms.
                binding.descriptionContainer.alpha = 1f
                val animation = AnimationUtils.loadAnimation(itemContext, android.R.anim.fade_in).apply {
                    startOffset = ROLLING_BANNER_SELECT_TICK
                    duration = ROLLING_BANNER_SELECT_TICK * 2
                }
                binding.descriptionContainer.startAnimation(animation)
            }
        }

        /**
         * For "RLUX" onEnd is called at once; otherwise it is reported only when the fade-out
         * ends.
         */
        fun deselect(onEnd: (() -> Unit)?) {
            if (layoutType == "RLUX") {
                onEnd?.invoke()
            } else {
                with(binding.descriptionContainer) {
                    // If already detached, cancels the previous fade-out; if attached, registers a
                    // one-shot listener that cancels it on detach and removes itself.
                    if (!ViewCompat.isAttachedToWindow(this)) {
                        this@ViewHolder.animation?.cancel()
                    } else {
                        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                            override fun onViewAttachedToWindow(v: View) { /* nothing */
                            }

                            override fun onViewDetachedFromWindow(v: View) {
                                removeOnAttachStateChangeListener(this)
                                this@ViewHolder.animation?.cancel()
                            }
                        })
                    }
                }

                // Fades out over 250 × 2 = 500 ms; on end alpha is set to 0, the same hidden state
                // bindDescription uses, before onEnd runs.
                animation = AnimationUtils.loadAnimation(itemContext, android.R.anim.fade_out).apply {
                    duration = ROLLING_BANNER_SELECT_TICK * 2
                    setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) { /* nothing */
                        }

                        override fun onAnimationRepeat(animation: Animation?) { /* nothing */
                        }

                        override fun onAnimationEnd(animation: Animation?) {
                            binding.descriptionContainer.alpha = 0f
                            onEnd?.invoke()
                        }
                    })
                }
                binding.descriptionContainer.startAnimation(animation)
            }
        }

        /**
         * Unlike select, always continues from the saved position rather than from 0.
         */
        fun resume() {
            if (layoutType == "RLUX") {
                binding.descriptionContainer.setVisible()
            }
            if (hasVideo) videoId?.let {
                binding.itemVideo.seekAndPlay(playbackPositions[it])
            }
        }
    }

    companion object {
        /**
         * Passed to the latency wrapper for every image load of these pages.
         */
        private const val SMALL_TOP_BANNER_CARD_ID = "wide_top_rolling_banner"
        /**
         * Base timing unit in milliseconds; fade, delay and zoom durations are multiples of it.
         */
        private const val ROLLING_BANNER_SELECT_TICK = 250L
    }
}
